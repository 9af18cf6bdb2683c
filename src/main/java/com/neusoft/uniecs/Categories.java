/*
 * Declares logging by named category, with or without a throwable, and adding a category from a
 * Hashtable.
 */
package com.neusoft.uniecs;

import java.util.Hashtable;

public interface Categories
{
	// 根据目录名称和具体信息进行记录
	void log(String category,Object message);

	// 根据目录和异常信息记录
	void log(String category,Object message,Throwable t);

	// 添加一个目录
	void addCategory(String name, Hashtable ht) throws Throwable;

}
