package com.neusoft.uniecs;

import com.neusoft.uniecs.frame.CodeMap;
import com.neusoft.uniecs.frame.ExcUmpire;

/**
 * <p>Title: ExcCode</p>
 * <p>Description: 与异常Code相关并共用的地方 </p>
 */
public class ExcCode
{

	/**
	 * 此成员变量的模式
	 * 0.覆盖系统定义，只用自定义
	 * 1.忽略自定义
	 * 2.自定义+系统定义
	 * 3.只添加与系统定义不冲突的自定义
	 */
	protected int mode = ExcConst.CODE_CUS_MODE;

	/**
	 * 用于保存code和 Class
	 */
	protected CodeMap map = null;

	/**
	 * 构造函数，默认初始化系统定义
	 */
	public ExcCode()
	{
		// The system codes are loaded at construction, so every mode starts from them unless cover
		// mode later replaces the map.
		map = new CodeMap();
		initCode();
	}

	/**
	 * 设置此类的模式
	 * @param mode int
	 */
	protected void setMode(int mode)
	{
		// Out-of-range values leave the current mode unchanged.
		if (mode >= 0 && mode <= 3)
		{
			this.mode = mode;
		}
                // Cover mode throws away the system codes already loaded. Call it before register,
                // or earlier registrations are lost too.
                if(mode==ExcConst.CODE_COVER_MODE)
                {
                  map = new CodeMap();
                }
	}

	/**
	 * 注册Code,只能给自定义的用
	 * @param cls Class
	 * @param code int
	 */
	protected void register(Class cls, int code)
	{
		// Negative codes and null classes are reported and skipped, never stored.
		if (code < 0)
		{
			ExcUmpire.out(0,
						  String.valueOf(code) +
						  "\u4e0d\u662f\u975e\u8d1f\u6574\u6570",
						  "\u5ffd\u7565\u6b64\u6ce8\u518c\u503c");
			return;
		}

		if (cls == null)
		{
			ExcUmpire.out(0,
						  String.valueOf(cls) +
						  "\u4e0d\u662f\u6709\u6548\u7684\u5f02\u5e38\u7c7b",
						  "\u5ffd\u7565\u6b64\u6ce8\u518c\u503c");
			return;
		}

		switch (mode)
		{
			// A class is added only when neither it nor its code clashes with the system
			// definitions.
			case ExcConst.CODE_DEF_MODE:
				//检测此Code对应的异常类和code是否在系统定义中
				if (!isContain(cls) && !isContain(code))
				{
					add(cls, code);
				}
				break;
			case ExcConst.CODE_CUS_MODE:
				add(cls, code);
				break;
			case ExcConst.CODE_UNUSED_MODE:
				break;
			case ExcConst.CODE_COVER_MODE:
				add(cls, code);
				break;
		}
	}

	/**
	 * 判断此异常类是否在系统定义中
	 * @param cls Class
	 * @return boolean 在系统定义中
	 */
	private boolean isContain(Class cls)
	{
		for (int i = 0; i < ExcConst.EXC_TYPES.length; i++)
		{
			if (ExcConst.EXC_TYPES[i] == cls)
				return true;
		}

		return false;
	}

	/**
	 * 判断此Code是否在系统定义中
	 * @param code int
	 * @return boolean 在系统定义中
	 */
	private boolean isContain(int code)
	{
		// Codes 0 through EXC_TYPES.length - 1 count as taken; with five types that is 0 to 4.
		if (code >= 0 && code < ExcConst.EXC_TYPES.length)
		{
			return true;
		}
		return false;
	}

	/**
	 * 添加Code标识符
	 * @param cls Class
	 * @param code int
	 */
	private void add(Class cls, int code)
	{
		map.put(cls, code);
	}

	/**
	 * 将系统定义的Code保存
	 */
	private void initCode()
	{
		for (int i = 0; i < ExcConst.EXC_TYPES.length; i++)
		{
			// The array index becomes the code, e.g. SQLException gets 1.
			add(ExcConst.EXC_TYPES[i], i);
		}
	}

	/**
	 * 获取这些code集合
	 * @return CodeMap
	 */
	public CodeMap getCode()
	{
		return map;
	}
}
