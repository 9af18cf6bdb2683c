package com.neusoft.uniecs.logimpl;

import com.neusoft.uniecs.Categories;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoggingCategories implements Categories {

	/**
	 * 说明 <p>
	 * commons.logging的默认实现。
	 */
	/* (无 Javadoc)
	 * @see com.neusoft.uniecs.Categories#log(java.lang.String, java.lang.Object)
	 */
	public void log(String cat, Object message){
		Log log = LogFactory.getLog(cat);

		log.error(message);
	}


	/* (无 Javadoc)
	 * @see com.neusoft.uniecs.Categories#log(java.lang.String, java.lang.Object, java.lang.Throwable)
	 */
	public void log(String cat, Object message, Throwable throwable){
		Log log = LogFactory.getLog(cat);
		log.error(message, throwable);
	}


	/* (无 Javadoc)
	 * @see com.neusoft.uniecs.Categories#addCategory(java.lang.String, java.util.Hashtable)
	 */
	public void addCategory(String cat, Hashtable options) throws Throwable {

	}

}
