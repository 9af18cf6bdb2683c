/*
 * Holds one process-wide Categories instance and sends log output to it under a category ID.
 * constructCategories must run first: it loads the named implementation by reflection, or uses a
 * DefaultCategories when the name is empty or one of the caught loading errors occurs. addCategory
 * and both log methods call through that shared instance. addCategory turns string settings into a
 * Hashtable of typed values and puts in a default for each null entry. log uses currentID when it
 * is non-empty and defaultID otherwise, and ConfigInfo.getCurrentScheme resets currentID on each
 * lookup, so messages follow the class whose scheme was resolved last.
 */
package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.Categories;
import com.neusoft.uniecs.logimpl.DefaultCategories;

import java.util.Hashtable;

/** <p>Title:输出类扩展托管类 </p>
 * <p>Description: 实现外部输出父类、输出类扩展接口解析，并管理输出扩展类</p>
 */

public class CategoriesTrustee
{
/**当前标识
 */
    private static String currentID=null;
/**缺省标识
 */
    private static String defaultID=null;
/**缺省输出文件参数
 */
    private static String DefaultFile="Error.log";
/**缺省是否追加方式参数
 */
    private static boolean DefaultAppend=true;
/**缺省输出模式参数
 */
    private static String DefaultPattern="%d - %l - %m%n";
/**缺省输出文件大小参数
 */
    private static String DefaultMaxSize="10MB";
/**缺省输出文件备份数参数
 */
    private static int DefaultMaxIndex=3;
/**缺省是否控制台同时输出参数
 */
    private static boolean DefaultConsole=true;
/**外部输出扩展实例对象
 */
    private static Categories categories=null;
/**构造函数
 */
    private CategoriesTrustee()
    {    }
/**设置当前标识
 */
    public static void setCurrentID(String ID)
    {
        // No check is made here: a null or empty ID makes both log methods fall back to defaultID.
        currentID=ID;
    }
/**设置缺省标识
 */
    public static void setDefaultID(String ID)
    {
        defaultID=ID;
        // Also makes the default the current ID, so logging has a target before any scheme lookup
        // sets one.
        setCurrentID(ID);
    }
/**增加输出种类
 */
    public static void addCategory(String ID,String file,
            String append,String pattern,String maxsize,String maxindex,String console)
    {
        // The keys are the names the Categories implementation receives. The values are typed:
        // Boolean for append and console, Integer for maxbackupindex, and String for the rest.
        // Example: addCategory("db",null,"no",null,null,"5",null) gives file Error.log, append
        // false, pattern %d - %l - %m%n, maxfilesize 10MB, maxbackupindex from ExcPlug.getInt on
        // "5", and console true.
        Hashtable par=new Hashtable();
        par.put("file",getParsedFile(file));
        par.put("append",getParsedAppend(append));
        par.put("pattern",getParsedPattern(pattern));
        par.put("maxfilesize",getParsedSize(maxsize));
        par.put("maxbackupindex",getParsedIndex(maxindex));
        par.put("console",getParsedConsole(console));
        try
        {
           // Any Throwable from the implementation is reported through ExcUmpire and swallowed, so
           // one bad category does not stop the rest of the configuration.
           categories.addCategory(ID,par);
        }
        catch(Throwable exp)
        {
           ExcUmpire.out(exp,0,"创建输出种类失败","忽略");
        }

    }
/**获取参数缺省处理后的输出模式参数
 */
    private static String getParsedPattern(String pattern)
    {
        if(pattern==null)
            return DefaultPattern;
        else
            return pattern;
    }
/**获取参数缺省处理后的输出文件参数
 */
    private static String getParsedFile(String file)
    {
        if(file==null)
            return DefaultFile;
        else
            return file;
    }
/**获取参数缺省处理后的是否追加方式参数
 */
    private static Boolean getParsedAppend(String append)
    {
        // Matching is case-insensitive. Any text other than true/yes/false/no, such as "maybe",
        // falls back to DefaultAppend (true) instead of failing.
        if(append==null)
            return new Boolean(DefaultAppend);
        else if(append.equalsIgnoreCase("true")||append.equalsIgnoreCase("yes"))
            return new Boolean(true);
        else if(append.equalsIgnoreCase("false")||append.equalsIgnoreCase("no"))
            return new Boolean(false);
        else
            return new Boolean(DefaultAppend);
    }
/**获取参数缺省处理后的输出文件大小参数
 */
    private static String getParsedSize(String maxsize)
    {
        if(maxsize==null)
            return DefaultMaxSize;
        else
            return maxsize;
    }
/**获取参数缺省处理后的输出文件备份数参数
 */
    private static Integer getParsedIndex(String maxindex)
    {
        if(maxindex==null)
            return new Integer(DefaultMaxIndex);
        else
            return new Integer(ExcPlug.getInt(maxindex,DefaultMaxIndex));
    }
/**获取参数缺省处理后的是否控制台同时输出参数
 */
    private static Boolean getParsedConsole(String console)
    {
        // Same rules as getParsedAppend: "YES" gives true, and "off" is unrecognised, so it gives
        // the default true.
        if(console==null)
            return new Boolean(DefaultConsole);
        else if(console.equalsIgnoreCase("true")||console.equalsIgnoreCase("yes"))
            return new Boolean(true);
        else if(console.equalsIgnoreCase("false")||console.equalsIgnoreCase("no"))
            return new Boolean(false);
        else
            return new Boolean(DefaultConsole);
    }
/**输出通用日志
 */
    public static void log(Object obj)
    {
        // An empty currentID counts as unset, the same as null. defaultID is passed as it is, even
        // when null.
        if(currentID!=null&&!currentID.equals(""))
	    categories.log(currentID,obj);
        else
            categories.log(defaultID,obj);
    }
/**输出异常
 */
    public static void log(Object obj,Throwable e)
    {
        // Picks the ID the same way as log(Object).
        if(currentID!=null&&!currentID.equals(""))
	    categories.log(currentID,obj,e);
        else
            categories.log(defaultID,obj,e);
    }
/**创建输出分类实例
 */
    public static void constructCategories(String logTypeClass)
    {
        // A null or empty class name skips reflection and uses DefaultCategories directly.
        if(logTypeClass!=null&&!logTypeClass.equals(""))
        {
            try
            {
                // newInstance calls the class's no-argument constructor. Each of the three caught
                // reflective failures below is reported and replaced by a DefaultCategories.
                Class cls=Class.forName(logTypeClass);
                categories=(Categories)cls.newInstance();
            }
            catch(ClassNotFoundException exp)
            {
                ExcUmpire.out(exp,0,"扩展类"+logTypeClass+"不存在","使用缺省类");
                categories=new DefaultCategories();
            }
            catch(InstantiationException exp)
            {
                ExcUmpire.out(exp,0,"扩展类"+logTypeClass+"构造器参数有误","使用缺省类");
                categories=new DefaultCategories();
            }
            catch(IllegalAccessException exp)
            {
                ExcUmpire.out(exp,0,"扩展类"+logTypeClass+"实例化失败","使用缺省类");
                categories=new DefaultCategories();
            }
        }
        else
            categories=new DefaultCategories();
    }
}
