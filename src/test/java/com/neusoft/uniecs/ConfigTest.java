/*
 * Tests ExcAct.init with Configurator: the three input kinds, scheme choice by method, class,
 * group or default, mapped handlers taking over from schemes, category log files, the err flag,
 * and fallback to defaults. Every test re-inits the shared ExcAct state, and most set
 * SchemeTest.Recorder as output and read what was logged through seen(). Scheme, code and category
 * follow where the exception was created, not where doHandle is called: every call here comes from
 * a test method, yet the results differ.
 */
package com.neusoft.uniecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.SQLWarning;
import java.util.Vector;

import com.neusoft.uniecs.frame.ConfigInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest
{
	private static final String PRE = "com.neusoft.uniecs.ConfigTest$";

	/**
	 * Default scheme 2, group 3 for this package, class Shop 4 and its method buy 5 with mapping
	 * m; each regN prints its number and the code, so the output shows which level won.
	 */
	private static final String SHOP = "<control><extends output=\"com.neusoft.uniecs.SchemeTest$Recorder\" code=\""
		+ PRE + "Code\" scheme=\"" + PRE + "Scheme\"/><default scheme=\"2\"/>"
		+ "<group name=\"com.neusoft.uniecs.*\" scheme=\"3\"/>"
		+ "<class name=\"" + PRE + "Shop\" scheme=\"4\"><method name=\"buy\" scheme=\"5\" mapping=\"m\"/></class>"
		+ "<exceptions><exception id=\"m\" type=\"java.sql.SQLException\" handle=\"" + PRE + "Handler\"/></exceptions>"
		+ "</control>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Adds code 42 for IllegalStateException to the ExcCode system codes.
	 */
	public static class Code extends ExcCode
	{
		public Code()
		{
			register(IllegalStateException.class, 42);
		}
	}

	public static class Scheme extends TypeScheme
	{
		public void reg2(ExcEvent e) { ExcAct.out("reg2 " + e.getCode()); }
		public void reg3(ExcEvent e) { ExcAct.out("reg3 " + e.getCode()); }
		public void reg4(ExcEvent e) { ExcAct.out("reg4 " + e.getCode()); }
		public void reg5(ExcEvent e) { ExcAct.out("reg5 " + e.getCode()); }
	}

	public static class Handler implements ExcHandler
	{
		public void execute(Throwable throwable)
		{
			ExcAct.out("handled " + throwable.getMessage());
		}
	}

	public static class Shop
	{
		static Exception buy(boolean sql)
		{
			// "at " in the message must not be taken for a stack frame
			return sql ? new SQLWarning("at the till") : new IllegalStateException("what a sale");
		}

		static Exception sell()
		{
			return new Exception();
		}
	}

	public static class Till
	{
		static Exception fail()
		{
			return new Exception("till");
		}
	}

	/**
	 * The exception is created inside Integer.parseInt, so its stack starts in JDK classes that
	 * match no configured group or class.
	 */
	private static Exception thrownByJdk()
	{
		try
		{
			Integer.parseInt("x");
			return null;
		}
		catch (NumberFormatException e)
		{
			return e;
		}
	}

	private static ByteArrayInputStream stream(String xml)
	{
		return new ByteArrayInputStream(xml.getBytes());
	}

	/**
	 * Every init builds a new Recorder, so the list starts empty after each init; the cast fails
	 * if the last init set another output.
	 */
	private static Vector seen()
	{
		return ((SchemeTest.Recorder)ExcAct.getSet().getOutput()).seen;
	}

	@Test
	public void initTakesFileStreamAndUrl() throws Exception
	{
		File file = folder.newFile("uniecs.xml");
		Files.write(file.toPath(), "<control><extends output=\"com.neusoft.uniecs.SchemeTest$Recorder\"/></control>".getBytes());
		ExcAct.init(file.getPath());
		ExcAct.out("file");
		assertEquals("[file]", seen().toString());
		ExcAct.init(new FileInputStream(file));
		ExcAct.out("stream");
		assertEquals("[stream]", seen().toString());
		ExcAct.init(file.toURI().toURL());
		ExcAct.out("url");
		assertEquals("[url]", seen().toString());
	}

	@Test
	public void schemeFollowsMethodOverClassOverGroupOverDefault()
	{
		ExcAct.init(stream(SHOP));
		ExcAct.doHandle(Shop.buy(false));
		ExcAct.doHandle(Shop.sell());
		ExcAct.doHandle(new Exception());
		ExcAct.doHandle(thrownByJdk());
		// buy creates an IllegalStateException: method scheme 5, code 42; sell's plain Exception:
		// class 4, no code; the test's own Exception: group 3; the JDK NumberFormatException:
		// default 2 with system code 3.
		assertEquals("[reg5 42, reg4 -1, reg3 -1, reg2 3]", seen().toString());
	}

	@Test
	public void mappedHandlerRunsInsteadOfScheme()
	{
		ExcAct.init(stream(SHOP));
		// doReturn hands back 3, and the SQLWarning from buy matches mapping m, so Handler prints
		// and no regN runs.
		assertEquals(3, ExcAct.doReturn(3, Shop.buy(true)));
		assertEquals("[handled at the till]", seen().toString());
	}

	@Test
	public void logGoesToCallersCategoryFile() throws Exception
	{
		File a = new File(folder.getRoot(), "a.log");
		File b = new File(folder.getRoot(), "b.log");
		ConfigInfo.groups = ConfigInfo.classes = null; // other tests' groups and classes stay registered
		ExcAct.init(stream("<control><default category=\"b\" mapping=\"r\"/><logs>"
			+ "<logsystem type=\"com.neusoft.uniecs.logimpl.Log4jCategories\"/>"
			+ "<category id=\"a\" file=\"" + a + "\" console=\"false\"/>"
			+ "<category id=\"b\" file=\"" + b + "\" console=\"false\"/></logs>"
			+ "<group name=\"com.neusoft.uniecs.*\" category=\"a\" mapping=\"r\"/>"
			+ "<class name=\"" + PRE + "Till\" category=\"a\"/><exceptions><exception id=\"r\" "
			+ "type=\"java.lang.RuntimeException\" handle=\"" + PRE + "Handler\"/></exceptions></control>"));
		// Created in Till, so message and trace go to category a.
		ExcAct.log("to a", Till.fail());
		// a handler's output goes to the category of the lookup that chose it, not of the last one
		ExcAct.doHandle(thrownByJdk());
		// The exception comes from the JDK, so the default category b applies although the call is
		// made here; false leaves the trace out.
		ExcAct.log("to b", thrownByJdk(), false);
		// Created in this test class, so the group gives category a and mapping r, which covers
		// IllegalStateException as a RuntimeException.
		ExcAct.doHandle(new IllegalStateException("by group"));
		String logA = new String(Files.readAllBytes(a.toPath()));
		String logB = new String(Files.readAllBytes(b.toPath()));
		assertTrue(logA.contains("to a") && logA.contains("java.lang.Exception: till"));
		assertTrue(logB.contains("to b") && !logB.contains("NumberFormatException"));
		assertTrue(logA.contains("handled by group") && logB.contains("handled For input"));
		assertFalse(logA.contains("to b") || logB.contains("to a"));
	}

	@Test
	public void errFalseSilencesSystemErr()
	{
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
		try
		{
			// With err false, writes to System.err after init are dropped; the real stream is put
			// back in finally either way.
			ExcAct.init(stream("<control><err value=\"false\"/></control>"));
			System.err.print("hidden");
		}
		finally
		{
			System.setErr(stderr);
		}
		assertEquals("", err.toString());
	}

	@Test
	public void missingFileOrWrongRootFallsBackToDefaults()
	{
		// Recorder is set first, so output later appearing on System.out shows that each failed
		// init really reset the output to its default.
		ExcAct.init(stream("<control><extends output=\"com.neusoft.uniecs.SchemeTest$Recorder\"/></control>"));
		PrintStream stdout = System.out;
		PrintStream excErr = ExcAct.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		ExcAct.err = new PrintStream(err, true);
		try
		{
			ExcAct.init(new File(folder.getRoot(), "missing.xml").getPath());
			ExcAct.out("after missing file");
			ExcAct.init(stream("<controls/>"));
			ExcAct.out("after wrong root");
		}
		finally
		{
			System.setOut(stdout);
			ExcAct.err = excErr;
		}
		assertEquals("after missing file\nafter wrong root\n", out.toString().replace("\r", ""));
		String[] lines = err.toString().split("\n");
		assertEquals(2, lines.length);
		assertTrue(lines[0].contains("FileNotFoundException"));
		assertTrue(lines[1].contains("ParseException"));
	}
}
