/*
 * Log4j logger subclass whose error methods pass ExcAct's class name as the fully qualified caller
 * name, which log4j uses as the boundary when it locates the calling frame. getInstance fetches
 * named loggers through a shared factory, so new ones are created as this type.
 */
package com.neusoft.uniecs.logimpl;

import com.neusoft.uniecs.ExcAct;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class Log4jCategory extends Logger  {
	
	
	/**
	 * Log4j asks this factory only when no logger with the name exists yet. A name first created
	 * elsewhere as a plain Logger keeps that type.
	 */
	private static Log4jCategoryFactory excFactory = new Log4jCategoryFactory();
	protected static String FQCN = ExcAct.class.getName();
    
    public Log4jCategory(final String name) {
        super(name);
    }

    public static Category getInstance(final String name) {
        return Logger.getLogger(name, excFactory);
    }

    /**
     * ËµÃ÷ <p>
     * Ê¹ÓÃdefault·½·¨Êä³öÈÕÖ¾£¬
     * 
     * @param message object to log.
     */
    public void error(Object message) {

        // forcedLog skips the level check, so the check is done here first.
        if (this.isEnabledFor(Priority.ERROR)) {
            this.forcedLog(FQCN, Priority.ERROR, message, null);
        }
    }
    /**
     * ËµÃ÷ <p>
     * Ê¹ÓÃdefault·½·¨Êä³öÈÕÖ¾£¬°üÀ¨throwable
     * @param message
     * @param t
     */
    public void error(Object message, Throwable t) {
        if (this.isEnabledFor(Priority.ERROR)) {
            this.forcedLog(FQCN, Priority.ERROR, message, t);
        }
    }

}
