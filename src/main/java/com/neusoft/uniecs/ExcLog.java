package com.neusoft.uniecs;

/**
 *  <p>Title: ExcLog</p>
 *  <p>Description: Log接口</p>
 */
public interface ExcLog
{

	/**
	 * 日志输出
	 */
	public void log(Object obj);

	/**
	 * 日志输出
	 */
	public void log(Object obj,Throwable throwable);

}
