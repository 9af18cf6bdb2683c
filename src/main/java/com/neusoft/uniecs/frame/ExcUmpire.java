/*
 * Prints the framework's own problems to ExcAct.err as one line, e.g. "[uniecs 1] reason -> action
 * (java.lang.Exception: x)", with the bracketed part only when a cause is given.
 */
package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.ExcAct;

/** <p>Title:内部问题报告类 </p>
 * <p>Description: 将异常机制自身的问题及其处理方式输出到ExcAct.err</p>
 */

public class ExcUmpire
{
/**构造函数
 */
    private ExcUmpire()
    {    }
/**报告问题及处理方式
 */
    public static void out(int level,String reason,String action)
    {
        out(null,level,reason,action);
    }
/**报告问题、处理方式及引起问题的异常
 */
    public static void out(Throwable t,int level,String reason,String action)
    {
        ExcAct.err.println("[uniecs "+level+"] "+reason+" -> "+action+(t==null?"":" ("+t+")"));
    }
}
