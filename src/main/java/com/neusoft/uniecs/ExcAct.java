package com.neusoft.uniecs;

import com.neusoft.uniecs.frame.CategoriesTrustee;
import com.neusoft.uniecs.frame.Configurator;
import com.neusoft.uniecs.frame.ExcSet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;

public class ExcAct
{

	private static ExcSet excSet = null;

	// 系统错误的通道
	public static PrintStream err = System.err;
	/**
	 * 当前所发生的异常
	 */
	public static Throwable currentException = null;

	private ExcAct() {
	}

	/**
	 * 以默认调用initial
	 */
	public static void init()
	{
		// Default setup. Later calls through sureInit land here when no init overload ran first.
		excSet = new ExcSet();
		CategoriesTrustee.constructCategories(null);
		abateErr();
	}

	/**
	 * 通过一个配置文件名获取整个配置文档
	 * @param strFileName
	 */
	public static void init(String strFileName)
	{
		excSet = Configurator.parse(strFileName);
		abateErr();
	}

	/**
	 * 注入与配置文件方式
	 * @param is
	 */
	public static void init(InputStream is)
	{
		excSet = Configurator.parse(is);
		abateErr();
	}
	/**
	 * 注入与配置文件方式
	 * @param url
	 */
	public static void init(URL url)
	{
		excSet = Configurator.parse(url);
		abateErr();
	}

	public static ExcSet getSet()
	{
		return excSet;
	}

	private static void sureInit()
	{
		// Lazy start: the first out, log or handle call without an earlier init uses the default
		// ExcSet.
		if (excSet == null)
		{
			init();
		}
	}

	private static void abateErr()
	{
		// Only the exact text "false", in any case, silences System.err. Output then goes to an
		// in-memory buffer that is never read.
		if (excSet.getSystemErr().equalsIgnoreCase("false"))
		{
			System.setErr(new PrintStream(new ByteArrayOutputStream()));
		}
	}

	public static void out(Object obj)
	{
		sureInit();
		excSet.getOutput().log(obj);
	}

	public static void out(Object obj, Throwable ex)
	{
		sureInit();
		excSet.getOutput().log(obj, ex);
	}

	/**
	 * 异常的输出
	 * @param obj Object 一般为String常用于描述错误内容
	 * @param exc Throwable 将异常传入
	 */
	public static void log(Object obj, Throwable exc)
	{
		log(obj, exc, true);
	}

	/**
	 * 异常的输出（比上一方法多boolean标识符）
	 * @param obj Object 一般为String常用于描述错误内容
	 * @param exc Throwable 将异常传入
	 * @param printStack boolean 是否输出异常堆栈
	 */
	public static void log(Object obj, Throwable exc, boolean printStack)
	{
		sureInit();

		// Stored before the scheme lookup and output below, so the public field already holds this
		// exception while they run.
		currentException = exc;
		excSet.getCurrentTypeScheme(false);
		if (printStack)
		{
			out(obj, exc);
		}
		else
		{
			out(obj);
		}
	}

	public static void doHandle(Throwable throwable)
	{
		handle(throwable);
	}

	private static void handle(Throwable throwable)
	{
		sureInit();
		currentException = throwable;
		// -1 means no scheme applies. The exception is then dropped silently and never rethrown.
		int schemeId = excSet.getCurrentTypeScheme(true);
		if (schemeId != -1)
		{
			excSet.getTypeScheme().handle(schemeId,
										  new ExcEvent(throwable,
				excSet.getCheckedCode(throwable)));
		}
	}

	/**
	 * 带返回值的异常事件参数
	 * @param returnValue int 存放异常处理完后，要返回的默认值
	 * @param throwable Throwable 将异常传入
	 * @return int
	 */
	public static int doReturn(int returnValue, Throwable throwable)
	{
		// Handles first, then hands back the caller's default, so a catch block can write "return
		// ExcAct.doReturn(0, e);".
		handle(throwable);
		return returnValue;
	}

	/**
	 * 带返回值的异常事件参数
	 * @param returnValue boolean
	 * @param throwable Throwable
	 * @return boolean
	 */
	public static boolean doReturn(boolean returnValue, Throwable throwable)
	{
		handle(throwable);
		return returnValue;
	}
	/**
	 * 带返回值的异常事件参数
	 * @param returnValue long
	 * @param throwable Throwable
	 * @return long
	 */
	public static long doReturn(long returnValue, Throwable throwable)
	{
		handle(throwable);
		return returnValue;
	}
	/**
	 * 带返回值的异常事件参数
	 * @param returnValue char
	 * @param throwable Throwable
	 * @return char
	 */
	public static char doReturn(char returnValue, Throwable throwable)
	{
		handle(throwable);
		return returnValue;
	}
	/**
	 * 带返回值的异常事件参数
	 * @param returnValue double
	 * @param throwable Throwable
	 * @return double
	 */
	public static double doReturn(double returnValue, Throwable throwable)
	{
		handle(throwable);
		return returnValue;
	}
	/**
	 * 带返回值的异常事件参数
	 * @param returnValue float
	 * @param throwable Throwable
	 * @return float
	 */
	public static float doReturn(float returnValue, Throwable throwable)
	{
		handle(throwable);
		return returnValue;
	}
	/**
	 * 带返回值的异常事件参数
	 * @param returnValue Object
	 * @param throwable Throwable
	 * @return Object
	 */
	public static Object doReturn(Object returnValue, Throwable throwable)
	{
		handle(throwable);
		return returnValue;
	}
}
