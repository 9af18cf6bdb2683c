/*
 * Checks the unconfigured path: messages go to System.out and traces to ExcAct.err, both before
 * and after a no-argument init, with both streams swapped and restored in finally.
 */
package com.neusoft.uniecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;

import org.junit.Test;

public class ExcActTest
{
	@Test
	public void defaultPathLogsMessageAndTrace()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		PrintStream excErr = ExcAct.err;
		System.setOut(new PrintStream(out, true));
		ExcAct.err = new PrintStream(err, true);
		try
		{
			ExcAct.out("before init");
			ExcAct.init();
			// The value 7 comes back unchanged while the message and trace are printed.
			assertEquals(7, ExcAct.doReturn(7, new SQLException("boom")));
			// false drops the trace, so "quiet" never reaches err.
			ExcAct.log("note", new IllegalStateException("quiet"), false);
		}
		finally
		{
			System.setOut(stdout);
			ExcAct.err = excErr;
		}
		assertEquals("before init\nboom\nnote\n", out.toString().replace("\r", ""));
		assertTrue(err.toString().startsWith("java.sql.SQLException: boom"));
		assertFalse(err.toString().contains("quiet"));
	}
}
