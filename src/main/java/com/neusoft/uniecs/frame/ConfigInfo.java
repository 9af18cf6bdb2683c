/*
 * Keeps the exception-handling configuration in static shared state and works out which scheme
 * applies to a class and method. Configuration loading calls addGroup, addClass and addException;
 * in each, the first entry for a name or ID wins and later duplicates are dropped.
 * getCurrentScheme looks first for an exact class entry, including its method entries, then for
 * the longest matching package group, and last for the default from ExcAct.getSet(). Along the way
 * it sets the logging ID in CategoriesTrustee. A group match is also copied into the class list,
 * so later lookups for that class find it directly.
 */
package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.ExcAct;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** <p>Title:异常机制配置信息类 </p>
 * <p>Description: 实现异常机制配置信息解析并管理</p>
 */

public class ConfigInfo
{
/**组配置向量
 */
	public static Vector groups=null;
/**类配置向量
 */
    public static Vector classes=null;
/**异常处理配置散列表
 */
    private static Hashtable exceptions=new Hashtable();
/**构造函数
 */
    public ConfigInfo()
    {    }
/**获取组配置向量
 */
    public static Vector getGroups()
    {
        if(groups==null)
            groups=new Vector();
        return groups;
    }
/**获取类配置向量
 */
    public static Vector getClasses()
    {
        if(classes==null)
            classes=new Vector();
        return classes;
    }
/**获取去除最后一段后的组名
 */
    private static String getParsedName(String name)
    {
        // Only called for names ending in ".*", so a dot is present: "com.app.*" becomes
        // "com.app".
        int index=name.lastIndexOf(".");
        return name.substring(0,index);
    }
/**增加组配置
 */
    public static void addGroup(String name,int typeScheme,String logcustom,String mappingID)
    {
        if(name==null||name.equals(""))
            return;
        // A name ending in ".*" is a package group, stored without that suffix. Any other name is
        // treated as a single class with no method entries.
        if(name.endsWith(".*"))
        {
            String strName=getParsedName(name);
            // The duplicate check compares the stripped name, so "com.app.*" clashes with an
            // earlier "com.app.*".
            if(isSameInGroup(strName)==true)
            {
                ExcUmpire.out(1,name.concat("组重复配置"),"取第一次配置值");
                return;
            }
            getGroups().addElement(new GroupTag(strName,typeScheme,logcustom,mappingID));
        }
        else
            addClass(name,typeScheme,logcustom,mappingID,null);
    }
/**增加类配置
 */
    public static void addClass(String name,int typeScheme,String logcustom,String mappingID,Vector methods)
    {
        if(name==null||name.equals(""))
            return;
        // The class list also holds entries copied in by getCurrentScheme on a group match, so a
        // class added after such a lookup is dropped as a duplicate.
        if(isSameInClass(name)==true)
        {
            ExcUmpire.out(1,name.concat("类重复配置"),"取第一次配置值");
            return;
        }
        getClasses().addElement(new ClassTag(name,typeScheme,logcustom,mappingID,methods));
    }
/**增加异常处理配置
 */
    public static void addException(String id,ExceptionTag et)
    {
        if(id==null||id.equals(""))
            return;
        // The first ExceptionTag for an ID is kept and later ones are ignored silently, unlike
        // duplicate groups and classes, which are reported.
        if(isSameInException(id)==true)
            return;
        exceptions.put(id,et);
    }
/**查看是否存在对应的异常处理
 */
    private static boolean existExceptionHandler(String id,Throwable e)
    {
        // An empty or unknown mapping ID means there is no handler. Otherwise the ExceptionTag
        // decides whether it handles e.
        if(exceptions==null)
            return false;
        if(id==null||id.equals(""))
            return false;
        ExceptionTag et=(ExceptionTag)exceptions.get(id);
        if(et==null)
            return false;
        else
       	    return et.existExceptionHandler(e);
    }
/**查看同名组配置是否存在
 */
    private static boolean isSameInGroup(String name)
    {
        if(groups==null)
            return false;
        GroupTag groupTag=null;
        for(int i=0;i<groups.size();i++)
        {
            groupTag=(GroupTag)groups.elementAt(i);
            if(groupTag.getName().equals(name))
                return true;
        }
        return false;
    }
/**查看同名类配置是否存在
 */
    private static boolean isSameInClass(String name)
    {
        if(classes==null)
            return false;
        ClassTag classTag=null;
        for(int i=0;i<classes.size();i++)
        {
            classTag=(ClassTag)classes.elementAt(i);
            if(classTag.getName().equals(name))
                return true;
        }
        return false;
    }
/**查看同名异常处理配置是否存在
 */
    private static boolean isSameInException(String id)
    {
        return exceptions.containsKey(id);
    }
/**获取当前异常处理方案，存在异常处理配置时返回-1
 */
    public static int getCurrentScheme(String className,String methodName,boolean expHandle)throws Throwable
    {
        // Class entries match only on the full class name. The first match decides the result, and
        // its log ID becomes current even when that ID is null.
        if(classes!=null)
        {
            ClassTag classTag=null;
            Vector methods=null;
            for(int i=0;i<classes.size();i++)
            {
                classTag=(ClassTag)classes.elementAt(i);
                if(classTag.getName().equals(className))
                {
                    CategoriesTrustee.setCurrentID(classTag.getLogCustom());
                    methods=classTag.getMethods();
                    MethodTag methodTag=null;
                    if(methods!=null)
                    {
                        for(int j=0;j<methods.size();j++)
                        {
                            methodTag=(MethodTag)methods.elementAt(j);
                            // A matching method's own mapping ID and scheme take precedence. If no
                            // method matches, the class-level mapping and scheme below apply.
                            if(methodTag.getName().equals(methodName))
                            {
                            	// When expHandle is true and a handler is configured for
                            	// ExcAct.currentException, -1 tells the caller to use that handler
                            	// instead of a scheme.
                            	if(expHandle==true&&existExceptionHandler(methodTag.getMappingID(),ExcAct.currentException))
                                    return -1;
                                else
                                    return methodTag.getScheme();
                            }
                        }
                    }
                    if(expHandle==true&&existExceptionHandler(classTag.getMappingID(),ExcAct.currentException))
                        return -1;
                    else
                        return classTag.getTypeScheme();
                }
            }
        }
    if(groups!=null)
        {
            GroupTag groupTag=null;
            // Prefixes are tried longest first, so the most specific group wins: for "a.b.C" the
            // names tried are "a.b.C", then "a.b", then "a".
            StringTokenizer st=new StringTokenizer(className,".");
            int count=st.countTokens();
            String[] token=new String[count];
            for(int i=0;i<count;i++)
                token[i]=st.nextToken();
            for(int i=count-1;i>=0;i--)
            {
                String name="";
                for(int j=0;j<=i;j++)
                {
                    if(j==0)
                        name=name.concat(token[j]);
                    else
                        name=name.concat(".").concat(token[j]);
                }
                for(int j=0;j<groups.size();j++)
                {
                    groupTag=(GroupTag)groups.elementAt(j);
                    if(groupTag.getName().equals(name))
                    {
                        // Copies the group's settings into a class entry, so the next lookup for
                        // this class is answered by the class loop above.
                        addClass(className,groupTag.getTypeScheme(),groupTag.getLogCustom(),groupTag.getMappingID(),null);
                        // Set before the handler check, so a handler logs under the group's ID too.
                        CategoriesTrustee.setCurrentID(groupTag.getLogCustom());
                        if(expHandle==true&&existExceptionHandler(groupTag.getMappingID(),ExcAct.currentException))
                            return -1;
                        return groupTag.getTypeScheme();
                    }
                }
            }
        }
        // No class or group matched, so the current ID is cleared and CategoriesTrustee.log uses
        // the default ID, for a default handler too.
        CategoriesTrustee.setCurrentID(null);
        // With no class or group matching, the default mapping ID and type scheme from
        // ExcAct.getSet() are used, with the same -1 rule for a configured handler.
        if(expHandle==true&&existExceptionHandler(ExcAct.getSet().getDefaultMappingID(),ExcAct.currentException))
            return -1;
        return ExcAct.getSet().getDefaultTypeScheme();
    }
}
