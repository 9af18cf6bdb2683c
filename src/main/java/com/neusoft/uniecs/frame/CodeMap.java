/*
 * Keeps a one-to-one mapping between error classes and integer codes in two Hashtables, one per
 * direction, with codes stored as decimal Strings.
 */
package com.neusoft.uniecs.frame;

import java.util.Hashtable;

/** <p>Title:错误类键值映射类 </p>
 * <p>Description: 实现键值与错误类双向映射</p>
 */

public class CodeMap
{
/** 错误类与键映射表
*/
    private Hashtable hasClass=null;
/** 键与错误类映射表
*/
    private Hashtable hasCode=null;
/** 构造函数
*/
 public CodeMap()
  {
      hasClass=new Hashtable();
      hasCode=new Hashtable();
  }
/** 增加映射
    @param cls 错误类
    @param code 键值
*/
  public void put(Class cls,int code)
  {
      // Drops any old pairing on either side before storing, so the two tables stay exact
      // inverses. After put(A,1) and put(A,2), code 1 no longer finds A. After a further put(B,2),
      // A has no code at all.
      String oldCode=(String)hasClass.get(cls);
      String strCode=String.valueOf(code);
      if(oldCode!=null)
          hasCode.remove(oldCode);
      Class theClass=(Class)hasCode.get(strCode);
      if(theClass!=null)
        hasClass.remove(theClass);
      hasClass.put(cls,strCode);
      hasCode.put(strCode,cls);
   }
/** 根据键获取错误类
*/
   public Class get(int code)
   {
       return (Class)hasCode.get(String.valueOf(code));
   }
/**
     根据错误类获取键
*/
   public int get(Class cls)
   {
       String value=(String)hasClass.get(cls);
       // A class with no mapping gives -1.
       if(value==null||value.equals(""))
            return -1;
       else
            return ExcPlug.getInt(value,-1);
   }
}
