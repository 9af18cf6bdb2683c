/*
 * Builds an ExcSet from the uniecs XML configuration read from a file name, stream or URL, and
 * along the way registers log categories with CategoriesTrustee and groups, classes and exception
 * mappings with ConfigInfo. The public parse methods all end in parse(InputSource), which checks
 * the root tag and then walks the tree in a fixed order: logs, extensions, defaults, err, groups,
 * classes, exceptions. Any exception on that path is reported and a default ExcSet is returned
 * instead.
 */
package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.ExcCode;
import com.neusoft.uniecs.ExcConst;
import com.neusoft.uniecs.Output;
import com.neusoft.uniecs.TypeScheme;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/** <p>Title:配置文件解析类 </p>
 * <p>Description: 解析XML配置文件，生成ExcSet并登记输出种类、组、类和异常处理配置</p>
 */

public class Configurator
{
/**构造函数
 */
    private Configurator()
    {    }
/**根据文件名解析配置
 */
    public static ExcSet parse(String fileName)
    {
        // The name becomes a file URI, so a relative path resolves against the working directory;
        // a missing file fails inside builder.parse with FileNotFoundException and takes the
        // fallback path.
        return parse(new InputSource(new File(fileName).toURI().toString()));
    }
/**根据输入流解析配置
 */
    public static ExcSet parse(InputStream is)
    {
        return parse(new InputSource(is));
    }
/**根据URL解析配置
 */
    public static ExcSet parse(URL url)
    {
        return parse(new InputSource(url.toString()));
    }
/**解析配置，失败时返回缺省配置
 */
    private static ExcSet parse(InputSource source)
    {
        try
        {
            DocumentBuilder builder=DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // Parse errors are thrown and reported below instead of being printed by the parser.
            builder.setErrorHandler(new DefaultHandler());
            Element root=builder.parse(source).getDocumentElement();
            // A well-formed document with another root, such as <controls/>, is rejected here and
            // falls back just like a parse error.
            if(!root.getTagName().equals(ExcConst.ROOT))
                throw new ParseException("根标签不是"+ExcConst.ROOT);
            return parse(root);
        }
        catch(Exception exp)
        {
            ExcUmpire.out(exp,0,"配置文件解析失败","使用缺省配置");
            CategoriesTrustee.constructCategories(null);
            // Category construction still happens without a type, and the fresh ExcSet keeps its
            // field defaults: err "true", output through CategoriesTrustee, plain TypeScheme and
            // ExcCode, scheme 0.
            return new ExcSet();
        }
    }
/**根据根标签生成ExcSet并登记各项配置
 */
    private static ExcSet parse(Element root)
    {
        ExcSet set=new ExcSet();
        Element logs=first(root,ExcConst.LOG_CUSTOMS_TAG);
        CategoriesTrustee.constructCategories(attr(first(logs,ExcConst.LOG_LOGSYSTEM),ExcConst.LOG_TYPE));
        // getElementsByTagName searches all descendants, so category elements count wherever they
        // sit under the root; the same holds for groups, classes, methods and exceptions below.
        NodeList list=root.getElementsByTagName(ExcConst.LOG_CUSTOM);
        for(int i=0;i<list.getLength();i++)
        {
            Element e=(Element)list.item(i);
            CategoriesTrustee.addCategory(attr(e,ExcConst.LOG_ID),attr(e,ExcConst.LOG_FILE),
                    attr(e,ExcConst.LOG_APPEND),attr(e,ExcConst.LOG_PATTERN),attr(e,ExcConst.LOG_MAX_FILE_SIZE),
                    attr(e,ExcConst.LOG_MAX_BACKUP_INDEX),attr(e,ExcConst.LOG_CONSOLE));
        }

        Element ext=first(root,ExcConst.EXTENDS_TAG);
        // Each extension is optional; create returns null when the class is unset or cannot be
        // loaded, and the ExcSet default then stays.
        Object obj=create(attr(ext,ExcConst.EXT_OUTPUT),Output.class);
        if(obj!=null)
            set.setOutput((Output)obj);
        obj=create(attr(ext,ExcConst.EXT_TYPECODE),ExcCode.class);
        if(obj!=null)
            set.setExcCode((ExcCode)obj);
        obj=create(attr(ext,ExcConst.EXT_TYPESCHEME),TypeScheme.class);
        if(obj!=null)
            set.setTypeScheme((TypeScheme)obj);

        Element def=first(root,ExcConst.DEFAULT_TAG);
        // A missing or non-numeric scheme, e.g. "two", gives 0 through ExcPlug.getInt.
        set.setDefaultTypeScheme(ExcPlug.getInt(attr(def,ExcConst.TYPE_SCHEME),0));
        set.setDefaultMappingID(attr(def,ExcConst.EXCEPTION_MAPPING));
        CategoriesTrustee.setDefaultID(attr(def,ExcConst.LOG_CUSTOM_VALUE));

        String err=attr(first(root,ExcConst.LOG_ERR),ExcConst.VALUE_ATTR);
        if(err!=null)
            set.setSystemErr(err);

        list=root.getElementsByTagName(ExcConst.GROUP_TAG);
        for(int i=0;i<list.getLength();i++)
        {
            Element e=(Element)list.item(i);
            ConfigInfo.addGroup(attr(e,ExcConst.NAME_ATTR),ExcPlug.getInt(attr(e,ExcConst.TYPE_SCHEME),0),
                    attr(e,ExcConst.LOG_CUSTOM_VALUE),attr(e,ExcConst.EXCEPTION_MAPPING));
        }

        list=root.getElementsByTagName(ExcConst.CLASS_TAG);
        for(int i=0;i<list.getLength();i++)
        {
            Element e=(Element)list.item(i);
            Vector methods=new Vector();
            NodeList ms=e.getElementsByTagName(ExcConst.METHOD);
            for(int j=0;j<ms.getLength();j++)
            {
                Element m=(Element)ms.item(j);
                String name=attr(m,ExcConst.NAME_ATTR);
                if(ExcConst.METHOD_CONSTRUCTOR_CONFIG.equals(name))
                    name=ExcConst.METHOD_CONSTRUCTOR_FLAG;
                // The method's scheme is passed on as raw text, unlike class and group schemes,
                // which are parsed to int here.
                methods.addElement(new MethodTag(name,attr(m,ExcConst.TYPE_SCHEME),attr(m,ExcConst.EXCEPTION_MAPPING)));
            }
            ConfigInfo.addClass(attr(e,ExcConst.NAME_ATTR),ExcPlug.getInt(attr(e,ExcConst.TYPE_SCHEME),0),
                    attr(e,ExcConst.LOG_CUSTOM_VALUE),attr(e,ExcConst.EXCEPTION_MAPPING),methods);
        }

        list=root.getElementsByTagName(ExcConst.EXCEPTION_TAG);
        for(int i=0;i<list.getLength();i++)
        {
            Element e=(Element)list.item(i);
            // Keyed by id, which is the value that mapping attributes refer to.
            ConfigInfo.addException(attr(e,ExcConst.EXCEPTION_ID),
                    new ExceptionTag(attr(e,ExcConst.EXCEPTION_TYPE),attr(e,ExcConst.EXCEPTION_HANDLE)));
        }
        return set;
    }
/**获取第一个指定名称的子标签，不存在时返回null
 */
    private static Element first(Element parent,String tag)
    {
        if(parent==null)
            return null;
        NodeList list=parent.getElementsByTagName(tag);
        // item(0) is null when no descendant has the tag; the match may be nested at any depth,
        // not only a direct child.
        return (Element)list.item(0);
    }
/**获取属性值，标签或属性不存在时返回null
 */
    private static String attr(Element e,String name)
    {
        // Checking hasAttribute first lets callers tell an absent attribute from a present one,
        // and a null element passes through as null.
        if(e==null||!e.hasAttribute(name))
            return null;
        return e.getAttribute(name);
    }
/**创建扩展类实例，未配置或创建失败时返回null
 */
    private static Object create(String className,Class type)
    {
        if(className==null||className.equals(""))
            return null;
        try
        {
            // The class needs a public no-argument constructor; a class of the wrong type fails in
            // cast and is reported like one that cannot be loaded.
            return type.cast(Class.forName(className).getConstructor().newInstance());
        }
        catch(Exception exp)
        {
            ExcUmpire.out(exp,1,"扩展类"+className+"创建失败","使用缺省类");
            return null;
        }
    }
}
