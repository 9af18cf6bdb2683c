/*
 * Sends error-level messages to log4j loggers chosen by category name, falling back to a logger
 * named after this class when the name is null, empty or not registered. A name gets its own
 * logger only after addCategory has run for it. That call builds a Log4jCategory with a rolling
 * file appender and an optional console appender, then stores it in the table that both log
 * methods read.
 */
package com.neusoft.uniecs.logimpl;

import com.neusoft.uniecs.Categories;

import java.util.Hashtable;

import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class Log4jCategories implements Categories {
    /**
     * Log4jÈÕÖ¾´¦Àí½Ó¿ÚÊµÏÖ	<p>
     */
    private Hashtable loggers = new Hashtable();
    private Logger defaultLogger;
    
    public Log4jCategories() {
        defaultLogger = Logger.getLogger(Log4jCategories.class);
    }
    
    /**
     * ËµÃ÷ <p>
     * Logardµ÷ÓÃLog4jµÄ´íÎó¼¶±ðÊä³ö£»
     * @param cat
     * @param message
     */
    public void log(String cat, Object message) {
	
        // A name that was never passed to addCategory goes to defaultLogger. The table holds only
        // Category values, so the cast holds.
        if (cat != null && !cat.equals("") && loggers.containsKey(cat))
            ((Category) loggers.get(cat)).error(message);
        else
            defaultLogger.error(message);
    }

    /**
     * ËµÃ÷ <p>
     * Logardµ÷ÓÃLog4jµÄ´íÎó¼¶±ðÊä³ö
     * @param cat
     * @param message
     * @param throwable
     */
    public void log(String cat, Object message, Throwable throwable) {
        if (cat != null && !cat.equals("") && loggers.containsKey(cat))
            ((Category) loggers.get(cat)).error(message, throwable);
        else
            defaultLogger.error(message, throwable);
    }

    /**
     * ËµÃ÷ <p>
     * Logard¸øLog4j Ìí¼ÓCategory
     * @param cat
     * @param options
     */
    public void addCategory(String cat, Hashtable options) throws Throwable {
        // A second registration of the same name is ignored, so the options from the first call
        // win and appenders are never attached twice.
        if (loggers.containsKey(cat))
            return;
        Category category = Log4jCategory.getInstance(cat);
        String pattern = (String) options.get("pattern");
        String file = (String) options.get("file");
        // The "append", "maxbackupindex" and "console" options must be a Boolean, an Integer and a
        // Boolean. A missing key fails on unboxing, and a wrong type fails on the cast, before
        // anything is stored.
        boolean append = ((Boolean) options.get("append")).booleanValue();
        String maxsize = (String) options.get("maxfilesize");
        int maxindex = ((Integer) options.get("maxbackupindex")).intValue();
        boolean console = ((Boolean) options.get("console")).booleanValue();

        PatternLayout layout = new PatternLayout(pattern);

        RollingFileAppender fileAppender = new RollingFileAppender(layout, file, append);
        fileAppender.setMaxFileSize(maxsize);
        fileAppender.setMaxBackupIndex(maxindex);

        // The file appender and the console appender share one layout instance.
        category.addAppender(fileAppender);      

        if (console) {
            ConsoleAppender consoleAppender = new ConsoleAppender(layout);
            category.addAppender(consoleAppender);
        }

        // The name is stored only after its appenders are attached, so a failure above leaves it
        // unregistered and its messages go to the default logger.
        loggers.put(cat, category);

    }
}
