package com.neusoft.uniecs.frame;

/**
 * 分析异常
 *
 */

public class ParseException extends Exception
{ 
/**
 * 指定异常信息构造异常实例
 *
 * @param	str
 *	异常信息
 */
	public ParseException(String str)
	{ 
		// The message is passed to Exception unchanged. As a checked exception, callers must catch
		// or declare it.
		super(str);
	}
}
