/*
 * Pairs an exception class name with a handler class name; both are loaded by name on each check,
 * and a new handler runs only for instances of the type.
 */
package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.ExcHandler;

/** <p>Title:异常处理配置表述类 </p>
 * <p>Description: 一种异常类型及其处理类</p>
 */

public class ExceptionTag
{
/**异常类名
 */
    private String type=null;
/**处理类名
 */
    private String handle=null;
/**构造函数
 */
    public ExceptionTag(String type,String handle)
    {
        this.type=type;
        this.handle=handle;
    }
/**异常属于此类型时由处理类处理并返回true
 */
    public boolean existExceptionHandler(Throwable e)
    {
        ExcHandler handler=null;
        try
        {
            // isInstance lets subclasses match, e.g. SQLWarning under an SQLException mapping.
            if(!Class.forName(type).isInstance(e))
                return false;
            handler=(ExcHandler)Class.forName(handle).getConstructor().newInstance();
        }
        catch(Exception exp)
        {
            ExcUmpire.out(exp,1,"异常"+type+"的处理类"+handle+"无法创建","忽略此处理");
            return false;
        }
        // Runs outside the try, so the handler's own exceptions propagate instead of being
        // reported as a creation failure.
        handler.execute(e);
        return true;
    }
}
