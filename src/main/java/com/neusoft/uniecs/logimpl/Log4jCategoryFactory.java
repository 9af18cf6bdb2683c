/*
 * Builds every new logger as a Log4jCategory when log4j calls it through
 * Log4jCategory.getInstance.
 */
package com.neusoft.uniecs.logimpl;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class Log4jCategoryFactory implements LoggerFactory {

	public Log4jCategoryFactory() {
		super();
	}

	/* (ÎÞ Javadoc)
	 * @see org.apache.log4j.spi.LoggerFactory#makeNewLoggerInstance(java.lang.String)
	 */
	public Logger makeNewLoggerInstance(final String name) {
		return new Log4jCategory(name);
	}

}
