package com.neusoft.uniecs.logimpl;

import com.neusoft.uniecs.Categories;
import com.neusoft.uniecs.ExcAct;

import java.util.Hashtable;

public class DefaultCategories implements Categories{
	/**
	 * ËµÃ÷ <p>
	 * Ä¬ÈÏµÄ³ö´íÈÕÖ¾ÊµÏÖ
	 */
	/* (ÎÞ Javadoc)
	 * @see com.neusoft.uniecs.Categories#log(java.lang.String, java.lang.Object)
	 */
	public void log(String cat, Object message){
		System.out.println(message);
	}
	/* (ÎÞ Javadoc)
	 * @see com.neusoft.uniecs.Categories#log(java.lang.String, java.lang.Object, java.lang.Throwable)
	 */
	public void log(String cat, Object message, Throwable throwable){
		System.out.println(message);
		throwable.printStackTrace(ExcAct.err);
	}
	/* (ÎÞ Javadoc)
	 * @see com.neusoft.uniecs.Categories#addCategory(java.lang.String, java.util.Hashtable)
	 */
	public void addCategory(String cat, Hashtable options) throws Throwable {}
}
