package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.ExcAct;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 调用者防火墙．用于控制内部异常的反馈．<br>
 * 当异常从ExcAct传递上传时，该类会判断调用者的具体信息．
 *
 */

public class Invoker
{
/*
 * 调用者所在的类名称
 */
	private String className = null;

/*
 * 调用者所在类的方法名称
 */
	private String methodName = null;

/*
 * 接取堆栈信息的打印设备
 */
	private StringWriter sw = null;

/*
 * 指向StringWriter的适配器
 */
	private PrintWriter pw = null;


/**
 * 构造方法
 * 初始化接取堆栈信息的打印设备.
 */
	public Invoker()
	{
		sw = new StringWriter();
		pw = new PrintWriter(sw);
	}


/**
 * 防火墙构造过程
 * <br>调用者的信息都是通过堆栈跟踪信息得到, 需要首先取得异常的堆栈信息, 然后解析.
 * 解决方法分四个步骤:
 * <br>1. 打印堆栈跟踪信息;
 * <br>2. 从打印内容中得到ExcAct之后的第一个堆栈帧对应的串;
 * <br>3. 取得调用者所在类的名称;
 * <br>4. 取得调用者所在类的方法的名称.
 *
 * @param	t
 *	引发异常的信息
 */
	private void create(Throwable t)
	{
		// A null throwable leaves the class and method names from the previous call in place.
		if (t == null)
			return;

		String stack = null;
		// The writer is shared by every call, so reading and clearing happen under one lock.
		// Without clearing, earlier traces would stay in the buffer ahead of the new one.
		synchronized (sw)
		{
			t.printStackTrace(pw);
			stack = sw.toString();
			sw.getBuffer().setLength(0);
		}

		int index = stack.indexOf("ExcAct");
		int startIndex = stack.indexOf("\tat ", index);
		int endIndex = stack.indexOf("(", startIndex);
		// Example: the frame "at com.a.B.run(B.java:10)" gives "com.a.B.run", which splits at the
		// last dot into class "com.a.B" and method "run".
		String fullInfo = stack.substring(startIndex + 4, endIndex);

		index = fullInfo.lastIndexOf(".");
		className = fullInfo.substring(0, index);
		methodName = fullInfo.substring(index + 1);
	}

/**
 * 取得调用者所在类的名称
 *
 * @param	t
 *	引发异常的信息
 *
 * @return
 *	返回调用者所在类的名称
 */
	public String getClassName(Throwable t)
	{
		create(t);
		return getClassName();
	}

/**
 * 取得调用者所在类的名称
 * 
 * @return
 *	返回调用者所在类的名称
 */
	public String getClassName()
	{
		return className;
	}


/**
 * 取得调用者所在类的方法的名称
 * 
 * @param	t
 *	引发异常的信息
 * @return
 *	返回调用者所在类的方法的名称
 */
	private String getMethodName(Throwable t)
	{
		create(t);
		return getMethodName();
	}


/**
 * 取得调用者所在类的方法的名称
 * 
 * @return
 *	返回调用者所在类的方法的名称
 */
	public String getMethodName()
	{
		return methodName;
	}

/**
 * 取得调用者对应的模式
 * 
 * @param	expHandle
 *	传给ConfigInfo的异常处理标志
 *
 * @return
 *	返回调用者对应的模式
 */
	public int getCurrentScheme(boolean expHandle)
		throws Throwable
	{
		// Arguments are evaluated left to right, so create runs before getMethodName() reads the
		// field. Both names therefore come from the same trace.
		return ConfigInfo.getCurrentScheme(getClassName(ExcAct.currentException), getMethodName(), expHandle);
	}
}
