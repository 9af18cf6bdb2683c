/*
 * Turns configuration text into an int; null, empty or non-numeric text such as "2a" yields the
 * fallback instead of an exception.
 */
package com.neusoft.uniecs.frame;

/** <p>Title:配置值转换类 </p>
 * <p>Description: 将配置中的文本转换为所需的值</p>
 */

public class ExcPlug
{
/**构造函数
 */
    private ExcPlug()
    {    }
/**获取文本对应的整数，无法转换时返回缺省值
 */
    public static int getInt(String text,int fallback)
    {
        try
        {
            return Integer.parseInt(text);
        }
        catch(NumberFormatException exp)
        {
            return fallback;
        }
    }
}
