package com.neusoft.uniecs;

/**
 * The exception and its code are set only in the constructor and have no setters.
 */
public class ExcEvent
{
	/**
	 * 存放异常
	 */
	private Throwable exp;

	/**
	 * 存放异常对应的编号
	 */
	private int code;

	public ExcEvent(Throwable exp,int code)
	{
		this.exp = exp;
		this.code = code;
	}

	/**
	 * 异常对应的Code
	 * @return int
	 */
	public int getCode()
	{
		return this.code;
	}

	/**
	 * 动态传递过来的参数
	 * @return Throwable
	 */
	public Throwable getException()
	{
		return this.exp;
	}


}
