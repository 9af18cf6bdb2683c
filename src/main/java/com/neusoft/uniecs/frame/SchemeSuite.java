/*
 * Finds the public regN(ExcEvent) methods of a key-group class and of TypeScheme, then runs them
 * for one exception handle number. The constructor reads the mode and builds two method lists
 * once: regs from the given class and sregs from TypeScheme. Each handle call turns the handle
 * number into a method name such as reg12 and uses the mode to pick which list runs, in what
 * order, and on which object. Failing or missing methods are logged through ExcUmpire or skipped,
 * and no exception leaves handle.
 */
package com.neusoft.uniecs.frame;

import com.neusoft.uniecs.ExcAct;
import com.neusoft.uniecs.ExcConst;
import com.neusoft.uniecs.ExcEvent;
import com.neusoft.uniecs.TypeScheme;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Vector;

/**
 * 外部模式对象.
 * <br>目的是: 将外部模式的针对性判断，分析和执行方面的代码积分到一起
 * <br>功能:
 * <br>1. 分析由唯一对象攫取的重点组模式对象声明情况
 * <br>2. 对照模式分析执行模式
 * <br>3. 调用外部对象的ecs模式的外部处理
 *
 * reg方法必须  : <br>
 * <br>1. public
 * <br>2. 有一个类型为ExcEvent的参数
 * <br>3. 类中应存在int mode，否则用缺省模式代替
 * <br>4. reg后跟数字
 * <br>5. reg方法无返回值
 *
 */
public class SchemeSuite
{
/*
 * 本地reg方法容器
 */
	private Vector regs = new Vector();

/*
 * 系统reg方法容器
 */
	private Vector sregs = new Vector();

/*
 * 重点组类的引用
 */
	private Class cls = null;

/*
 * 系统TypeScheme类的实例
 */
	private TypeScheme ts = null;

/*
 * 执行模式
 */
	private int mode;

/**
 * 构造方法．分析由唯一对象攫取的重点组模式对象
 *
 * @param	theClass
 *	重点组的Class对象
 *
 * @see
 *	com.neusoft.uniecs.ExcAct
 */
	public SchemeSuite(Class theClass)
	{
		cls = theClass;

		try	
		{
			// getField only finds a public mode field, so a non-public one falls into the
			// NoSuchFieldException branch and the default mode is used.
			Field field = cls.getField("mode");
			mode = field.getInt(ExcAct.getSet().getTypeScheme());
		}
		catch (NoSuchFieldException exp)
		{
			ExcUmpire.out(exp, 0, cls.getName().concat("类中不存在成员变量mode"), "用缺省模式代替");
			mode = TypeScheme.defaultMode;
		}
		catch (IllegalAccessException exp)
		{
			ExcUmpire.out(exp, 0, cls.getName().concat("类中取mode值失败"), "用缺省模式代替");
			mode = TypeScheme.defaultMode;
		}

		// Both lists are built once here, so reg methods are found by reflection only at
		// construction and not on each handle call.
		regs = getValidRegs(cls);

		// When the key group is TypeScheme itself, sregs stays an empty Vector and ts stays null;
		// handle returns before the mode switch in that case, so ts is never used there.
		if (cls != TypeScheme.class)
		{
			sregs = getValidRegs(TypeScheme.class);
			ts = new TypeScheme();
		}
	}

/*
 * 取得指定类中所有合法的reg方法
 * @param	cls
 */
	private Vector getValidRegs(Class cls)
	{
		Vector vec = new Vector();

		Method[] methods = cls.getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			if (isPublicRegMethod(methods[i]))
			{
				vec.addElement(methods[i]);
			}
		}

		return vec;
	}


/**
 * 对照模式分析执行模式
 * <br>1. 重点组类型为TypeScheme
 * 只调用重点组中的reg方法
 * <br>2. 重点组类型为其它
 * 根据mode值，调用相关的代码
 *
 * @param	iHandle
 *	异常处理号
 *
 * @param	event
 *	异常处理事件对象
 *
 * @see
 *	com.neusoft.uniecs.ExcAct
 */
	public void handle(int iHandle, ExcEvent event)
	{
		if (cls == TypeScheme.class)
		{
			// For TypeScheme the mode is ignored and only its own regN runs.
			invoke(iHandle, event, regs, ExcAct.getSet().getTypeScheme());
			return;
		}

		switch (mode)
		{
		// Local reg methods always run on the object from ExcAct.getSet().getTypeScheme(), and
		// system ones on the private ts instance.
		case ExcConst.SCHEME_COVER_MODE:
			invoke(iHandle, event, regs, ExcAct.getSet().getTypeScheme());
			break;
		case ExcConst.SCHEME_UNUSED_MODE:
			invoke(iHandle, event, sregs, ts);
			break;
		case ExcConst.SCHEME_CUS_MODE:
			invoke(iHandle, event, regs, ExcAct.getSet().getTypeScheme());
			// This runs the system regN only when the local list has no regN; the local one has
			// already run on the line above.
			invoke(iHandle, event, regs, sregs, ts);
			break;
		case ExcConst.SCHEME_DEF_MODE:
			invoke(iHandle, event,  sregs, ts);
			// Mirror of the CUS case: the system regN runs first, and the local regN runs only
			// when sregs has no method of that name.
			invoke(iHandle, event, sregs, regs, ExcAct.getSet().getTypeScheme());
			break;
		case ExcConst.SCHEME_CUS_DEF_MODE:
			invoke(iHandle, event, regs, ExcAct.getSet().getTypeScheme());
			invoke(iHandle, event, sregs, ts);
			break;
		case ExcConst.SCHEME_DEF_CUS_MODE:
			invoke(iHandle, event, sregs, ts);
			invoke(iHandle, event, regs, ExcAct.getSet().getTypeScheme());
			break;
		// An unknown mode value runs nothing.
		default:
			break;
		}
	}


/*
 * 取相关的reg方法名称
 */
	private String getMethodName(int iHandle)
	{
		// For example, iHandle 12 gives "reg12", and -1 gives "reg-1", which never matches because
		// isValidName rejects negative numbers.
		return "reg".concat(String.valueOf(iHandle));
	}


/*
 * 在容器中查找相关的reg方法，找不到时返回null
 */
	private Method findReg(int iHandle, Vector vec)
	{
		Method m = null;
		String name = getMethodName(iHandle);

		// This is a linear scan that returns the first method whose name matches.
		for (int i = 0; i < vec.size(); i ++)
		{
			m = (Method)vec.elementAt(i);
			if (m.getName().equals(name))
			{
				return m;
			}
		}

		return null;
	}


/*
 * 在指定对象上调用容器中相关的reg方法
 */
	private void invoke(int iHandle, ExcEvent event, Vector vec, Object obj)
	{
		Method m = findReg(iHandle, vec);

		// A missing regN is not an error, so the call is silently skipped.
		if (m != null)
		{
			Object[] object = {event};
			try
			{
				// Every failure below is logged at level 0 and swallowed, so one bad reg method
				// cannot stop the next invoke call in handle.
				m.invoke(obj, object);
			}
			catch (IllegalAccessException exp)
			{
				String msg = obj.getClass().getName().concat("类的方法");
				msg = msg.concat(m.getName()).concat("不可访问");
				ExcUmpire.out(exp, 0, msg, "忽略此调用");
			}
			catch (IllegalArgumentException exp)
			{
				String msg = obj.getClass().getName().concat("类的方法");
				msg = msg.concat(m.getName()).concat("参数有误");
				ExcUmpire.out(exp, 0, msg, "忽略此调用");
			}
			catch (InvocationTargetException exp)
			{
				String msg = obj.getClass().getName().concat("类的方法");
				msg = msg.concat(m.getName()).concat("抛出异常");
				ExcUmpire.out(exp, 0, msg, "忽略此调用");
			}
			catch (Throwable exp)
			{
				String msg = obj.getClass().getName().concat("类调用方法");
				msg = msg.concat(m.getName()).concat("失败");
				ExcUmpire.out(exp, 0, msg, "忽略此调用");
			}
		}
	}


/*
 * vec1中不存在相关的reg方法时，在指定对象上调用vec2中的reg方法
 */
	private void invoke(int iHandle, ExcEvent event, Vector vec1, Vector vec2, Object obj)
	{
		Method m = findReg(iHandle, vec1);
		// The vec2 method runs only when vec1 has no method of that name; if vec1 has one, this
		// call does nothing.
		if (m == null)
		{
			m = findReg(iHandle, vec2);
			if (m != null)
			{
				Object[] object = {event};
				try
				{
					m.invoke(obj, object);
				}
				catch (IllegalAccessException exp)
				{
					String msg = obj.getClass().getName().concat("类的方法");
					msg = msg.concat(m.getName()).concat("不可访问");
					ExcUmpire.out(exp, 0, msg, "忽略此调用");
				}
				catch (IllegalArgumentException exp)
				{
					String msg = obj.getClass().getName().concat("类的方法");
					msg = msg.concat(m.getName()).concat("参数有误");
					ExcUmpire.out(exp, 0, msg, "忽略此调用");
				}
				catch (InvocationTargetException exp)
				{
					String msg = obj.getClass().getName().concat("类的方法");
					msg = msg.concat(m.getName()).concat("抛出异常");
					ExcUmpire.out(exp, 0, msg, "忽略此调用");
				}
				catch (Throwable exp)
				{
					String msg = obj.getClass().getName().concat("类调用方法");
					msg = msg.concat(m.getName()).concat("失败");
					ExcUmpire.out(exp, 0, msg, "忽略此调用");
				}
			}
		}
	}


/*
 * 是public的reg方法
 */
	private boolean isPublicRegMethod(Method m)
	{
		if (!Modifier.isPublic(m.getModifiers()))
		{
			ExcUmpire.out(3, m.getName().concat("参数个数有误"), "忽略此方法");
			return false;
		}
		return isRegMethod(m);
	}




/*
 * 是reg方法
 */
	private boolean isRegMethod(Method m)
	{
		String strName = m.getName();

		// Names that don't fit the reg pattern, such as toString, return false without a log line,
		// because getMethods also lists every inherited public method.
		if (!isValidName(strName))
		{
			return false;
		}

		Class[] parameters = m.getParameterTypes();

		if (parameters.length != 1)
		{
			ExcUmpire.out(3, strName.concat("参数个数有误"), "忽略此方法");
			return false;
		}


		if (parameters[0] != ExcEvent.class)
		{
			ExcUmpire.out(3, strName.concat("参数类型有误"), "忽略此方法");
			return false;
		}

		if (!m.getReturnType().equals(void.class))
		{
			ExcUmpire.out(3, strName.concat("返回值类型有误"), "忽略此方法");
			return false;
		}

		return true;
	}


/*
 * 名称合法
 */
	private boolean isValidName(String strName)
	{
		if (!strName.startsWith("reg"))
		{
			return false;
		}

		String ends = strName.substring(3);
		// A leading zero is rejected unless the suffix is just "0": "reg0" passes, "reg07" is
		// rejected.
		if (ends.startsWith("0") && (ends.length() != 1))
		{
			ExcUmpire.out(3, strName.concat("不是一个有效的reg方法"), "忽略此方法");
			return false;
		}

		int num;
		try
		{
			// An empty suffix ("reg") or one too large for int, such as "reg99999999999", throws
			// here and is rejected.
			num = Integer.parseInt(ends);
		}
		catch (Throwable exp)
		{
			ExcUmpire.out(exp, 3, strName.concat("不是一个有效的reg方法"), "忽略此方法");
			return false;
		}

		// A suffix such as "-1" parses to a negative number and is refused, so handle numbers
		// below zero never find a method.
		if (num < 0)
		{
			ExcUmpire.out(3, strName.concat("方法数值越界"), "忽略此方法");
			return false;
		}

		return true;
	}
}
