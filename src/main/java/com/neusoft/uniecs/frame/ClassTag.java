/*
 * A GroupTag that also carries a Vector of MethodTag entries, so ConfigInfo can match a method
 * name inside a class before it falls back to the class-level scheme.
 */
package com.neusoft.uniecs.frame;

import java.util.Vector;

/** <p>Title: 具体类配置表述实现类</p>
 * <p>Description: 具体类配置表述实现类</p>
 */

public class ClassTag extends GroupTag
{
/**方法配置向量
*/
    private Vector methods=null;
/**构造函数
*/
    public ClassTag(String strName,int typeScheme,String logcustom,String mappingID)
    {
        super(strName,typeScheme,logcustom,mappingID);
    }
/**构造函数
*/
    public ClassTag(String strName,int typeScheme,String logcustom,String mappingID,Vector methods)
    {
        super(strName,typeScheme,logcustom,mappingID);
        this.methods=methods;
    }
/**获取方法配置表述向量
*/
    public Vector getMethods()
    {
        // Created lazily, so callers get a non-null Vector even when the constructor received
        // null.
        if(this.methods==null)
            this.methods=new Vector();
        return this.methods;
    }
/**增加方法配置表述
*/
    public void addMethod(String strName,int scheme,String mappingID)
    {
        // Duplicates are not checked, and ConfigInfo stops at the first MethodTag whose name
        // matches.
        getMethods().addElement(new MethodTag(strName,scheme,mappingID));
    }
}
