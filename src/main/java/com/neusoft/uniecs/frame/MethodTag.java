package com.neusoft.uniecs.frame;

/**
 * 方法控制标签
 *
 */

public class MethodTag
{
/**
 * 标签名称
 * 
 * @serial
 */
	protected String name = null;

/**
 * 执行序号
 * 
 * @serial
 */
	protected int scheme;

/**
 * 异常编号
 * 
 * @serial
 */
	protected String mappingID = null;



/**
 * 标签声明
 * 
 * @param	strName
 *	标签名称
 * @param	scheme
 *	执行序号
 * @param	mappingID
 *	异常编号
 */
	public MethodTag(String strName, int scheme, String mappingID)
	{
		// Name and mapping ID are kept without checks, so a null stays null. Nothing limits the
		// range of scheme.
		name = strName;
		this.scheme = scheme;
		this.mappingID = mappingID;
	}


/**
 * 标签声明
 * 
 * @param	strName
 *	标签名称
 * @param	strScheme
 *	执行序号（字符串形式，无法解析时为0）
 * @param	mappingID
 *	异常编号
 */
	public MethodTag(String strName, String strScheme, String mappingID)
	{
		name = strName;
		// Zero here is the fallback handed to ExcPlug.getInt.
		this.scheme = ExcPlug.getInt(strScheme, 0);
		this.mappingID = mappingID;
	}
	

/**
 * 取得标签名称
 * 
 * @return
 *	返回标签名称
 */
	public String getName()
	{
		return name;
	}


/**
 * 取得执行序号
 * 
 * @return
 *	返回执行序号
 */
	public int getScheme()
	{
		return scheme;
	}


/**
 * 取得异常编号
 * 
 * @return
 *	返回异常编号
 */
	public String getMappingID()
	{
		return mappingID;
	}
}
