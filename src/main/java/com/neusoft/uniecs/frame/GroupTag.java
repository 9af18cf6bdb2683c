package com.neusoft.uniecs.frame;

/**
 * 重点组控制标签
 *
 */

public class GroupTag
{
/**
 * 标签名称
 * 
 * @serial
 */
	protected String name = null;

/**
 * 模式
 * 
 * @serial
 */
	protected int TypeScheme = 0;

/**
 * 日志定制名称
 * 
 * @serial
 */
	protected String LogCustom = null;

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
 * @param	typeScheme
 *	对应模式
 * @param	logcustom
 *	日志定制名称
 * @param	mappingID
 *	异常编号
 */
	public GroupTag(String strName, int typeScheme, String logcustom, String mappingID)
	{
		// Values are stored as given with no check, so a null name, log name or mapping ID stays
		// null and the getters return it unchanged.
		name = strName;
		TypeScheme = typeScheme;
		LogCustom = logcustom;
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
 * 取得对应模式
 * 
 * @return
 *	返回对应模式
 */
	public int getTypeScheme()
	{
		// No range is enforced here; any int passed to the constructor comes back as is.
		return TypeScheme;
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


/**
 * 取得日志定制名称
 * 
 * @return
 *	返回日志定制名称
 */
	public String getLogCustom()
	{
		return LogCustom;
	}
}
