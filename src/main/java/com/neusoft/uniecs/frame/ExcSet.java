/*
 * Holds what Configurator produced: output, type scheme, exception codes, default scheme and
 * mapping id, and the err flag. Every field starts with a working default, so a new ExcSet, such
 * as the one returned when parsing fails, can be used at once. Scheme lookup goes through Invoker,
 * and code lookup through the ExcCode's CodeMap.
 */
package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.ExcCode;
import com.neusoft.uniecs.Output;
import com.neusoft.uniecs.TypeScheme;

/** <p>Title:异常机制设置类 </p>
 * <p>Description: 保存初始化后的输出、编码、处理方案及缺省值</p>
 */

public class ExcSet
{
/**是否保留System.err
 */
    private String systemErr="true";
/**输出对象，缺省交给CategoriesTrustee
 */
    private Output output=new Output()
    {
        public void log(Object mes,Throwable th)
        {
            CategoriesTrustee.log(mes,th);
        }
        public void log(Object mes)
        {
            CategoriesTrustee.log(mes);
        }
    };
/**异常处理方案对象
 */
    private TypeScheme typeScheme=new TypeScheme();
/**异常编码对象
 */
    private ExcCode excCode=new ExcCode();
/**缺省处理方案
 */
    private int defaultTypeScheme=0;
/**缺省异常处理配置标识
 */
    private String defaultMappingID=null;
/**调用者查找对象
 */
    private Invoker invoker=new Invoker();
/**构造函数
 */
    public ExcSet()
    {    }
    public String getSystemErr()
    {
        return systemErr;
    }
    public void setSystemErr(String systemErr)
    {
        // Kept as text; Configurator stores whatever the err element's value attribute holds.
        this.systemErr=systemErr;
    }
    public Output getOutput()
    {
        return output;
    }
    public void setOutput(Output output)
    {
        this.output=output;
    }
    public TypeScheme getTypeScheme()
    {
        return typeScheme;
    }
    public void setTypeScheme(TypeScheme typeScheme)
    {
        this.typeScheme=typeScheme;
    }
    public void setExcCode(ExcCode excCode)
    {
        this.excCode=excCode;
    }
    public int getDefaultTypeScheme()
    {
        return defaultTypeScheme;
    }
    public void setDefaultTypeScheme(int defaultTypeScheme)
    {
        this.defaultTypeScheme=defaultTypeScheme;
    }
    public String getDefaultMappingID()
    {
        return defaultMappingID;
    }
    public void setDefaultMappingID(String defaultMappingID)
    {
        this.defaultMappingID=defaultMappingID;
    }
/**获取调用者对应的处理方案，异常已由映射的处理类处理时返回-1
 */
    public int getCurrentTypeScheme(boolean expHandle)
    {
        try
        {
            // Catching Throwable keeps a failed caller lookup from escaping exception handling;
            // the failure is reported at level 1 and the default scheme is used.
            return invoker.getCurrentScheme(expHandle);
        }
        catch(Throwable exp)
        {
            ExcUmpire.out(exp,1,"获取调用者处理方案失败","使用缺省处理方案");
            return defaultTypeScheme;
        }
    }
/**获取异常类对应的编码，未定义时返回-1
 */
    public int getCheckedCode(Throwable t)
    {
        // The lookup key is the exception's runtime class; a null t throws NullPointerException.
        return excCode.getCode().get(t.getClass());
    }
}
