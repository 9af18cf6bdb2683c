/*
 * Callback that is handed a throwable to act on and returns nothing.
 */
package com.neusoft.uniecs;

public interface ExcHandler
{
	void execute(Throwable throwable);
}
