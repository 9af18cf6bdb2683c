/*
 * Passes an exception event to a handling scheme: handle takes the class from run, and getSuite
 * checks it and caches one SchemeSuite built from it, or from TypeScheme if a check fails, then
 * forwards the handler number and event. reg0 and reg1 log events through ExcAct.
 */
package com.neusoft.uniecs;

import com.neusoft.uniecs.frame.ExcUmpire;
import com.neusoft.uniecs.frame.SchemeSuite;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * <p>Title: TypeScheme</p>
 *
 * <p>Description: 控制异常处理事件，可以响应异常处理事件的类 </p>
 */
public class TypeScheme
{
	/**
	 * Built by the first getSuite call and reused afterwards, whatever class run returns later.
	 */
	private SchemeSuite suite = null;

	public int mode;

	/**
	 * 获取默认模式
	 */
	public static int defaultMode = ExcConst.SCHEME_CUS_MODE;

	public TypeScheme()
	{
		setMode(defaultMode);
	}

	/**
	 * 设置此类的模式
	 * @param mode int
	 */
	protected void setMode(int mode)
	{
		// Values outside 0 to 5 fall back to defaultMode.
		if (mode >= 0 && mode <= 5)
			this.mode = mode;
		else
			this.mode = defaultMode;
	}

	protected Class run()
	{
		return this.getClass();
	}

	private SchemeSuite getSuite(Class cls)
	{
		//已创建则直接复用
		if (suite != null)
			return suite;

		//只接受TypeScheme本身或其直接子类
		if (cls != TypeScheme.class)
		{
			Class superClass = cls.getSuperclass();
			// Only a direct subclass passes; a class whose superclass is another TypeScheme
			// subclass is rejected.
			if (superClass != TypeScheme.class)
			{
				ExcUmpire.out(1,
								cls.getName() +
								"\u7c7b\u4e0d\u662fTypeScheme\u7c7b\u6216\u5176\u5b50\u7c7b",
								"\u7528TypeScheme\u7c7b\u4ee3\u66ff");
				suite = new SchemeSuite(TypeScheme.class);
				return suite;
			}
		}

		// getConstructor throws NoSuchMethodException when cls lacks a public no-argument
		// constructor.
		try
		{
			//获取无参的public 构造器
			getConstructor(cls);
		}
		catch (NoSuchMethodException nsme)
		{
			ExcUmpire.out(nsme,
							  1,
							  cls.getName() +
							  "\u7c7b\u7684\u6784\u9020\u5668\u65e0\u6548",
							  "\u7528TypeScheme\u7c7b\u4ee3\u66ff");
			suite = new SchemeSuite(TypeScheme.class);
			return suite;
		}

		// The class must also be public itself; otherwise the TypeScheme fallback is used.
		if (Modifier.isPublic(cls.getModifiers()))
		{
			suite = new SchemeSuite(cls);
			return suite;
		}
		else
		{
			ExcUmpire.out(1,
							  cls.getName() +
							  "\u7c7b\u7f3a\u5c11public\u4fee\u9970\u7b26",
							  "\u7528TypeScheme\u7c7b\u4ee3\u66ff");
			suite = new SchemeSuite(TypeScheme.class);
			return suite;
		}
	}

	private Constructor getConstructor(Class cls) throws NoSuchMethodException
	{
		return cls.getConstructor(new Class[0]);
	}

	protected void handle(int iHandle, ExcEvent event)
	{
		getSuite(run()).handle(iHandle, event);
	}

	/**
	 * 缺省处理函数定义
	 */
	public void reg0(ExcEvent event)
	{
		ExcAct.out(event.getException().getMessage(),
				   event.getException());
	}

	/**
	 * 缺省处理函数定义
	 */

	public void reg1(ExcEvent event)
	{
		ExcAct.out("Code: " + String.valueOf(event.getCode()),
				   event.getException());
	}
}
