/*
 * Tests how TypeScheme.handle picks regN methods: the mode decides whether the subclass's reg1
 * ("local"), TypeScheme's own reg1 (which logs "Code: -1" here), or both in either order run, and
 * only some method shapes qualify.
 */
package com.neusoft.uniecs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import org.junit.Test;

public class SchemeTest
{
	public static class Recorder implements Output
	{
		public Vector seen = new Vector();

		public void log(Object mes, Throwable th)
		{
			seen.addElement(mes);
		}

		public void log(Object mes)
		{
			seen.addElement(mes);
		}
	}

	public static class Scheme extends TypeScheme
	{
		public void reg1(ExcEvent event)
		{
			ExcAct.out("local");
		}

		public void reg6(Object event)
		{
			ExcAct.out("reg6");
		}

		public void reg7(ExcEvent event)
		{
			ExcAct.out("reg7");
		}

		public int reg9(ExcEvent event)
		{
			ExcAct.out("reg9");
			return 0;
		}
	}

	private static Scheme init(int mode)
	{
		ExcAct.init(new ByteArrayInputStream(("<control><extends output=\"" + Recorder.class.getName()
			+ "\" scheme=\"" + Scheme.class.getName() + "\"/><default scheme=\"1\"/></control>").getBytes()));
		Scheme scheme = (Scheme)ExcAct.getSet().getTypeScheme();
		// Set after init on the instance Configurator created, overriding its mode.
		scheme.setMode(mode);
		return scheme;
	}

	private static Vector seen()
	{
		return ((Recorder)ExcAct.getSet().getOutput()).seen;
	}

	@Test
	public void modeCombinesLocalAndSystemRegs()
	{
		// Modes 0 and 2 run only the subclass, 1 and 3 only TypeScheme, 4 both with the subclass
		// first, 5 both with TypeScheme first.
		String[] expected = {"[local]", "[Code: -1]", "[local]", "[Code: -1]", "[local, Code: -1]", "[Code: -1, local]"};
		for (int mode = 0; mode <= 5; mode++)
		{
			init(mode);
			ExcAct.doHandle(new Exception());
			assertEquals("mode " + mode, expected[mode], seen().toString());
		}
	}

	@Test
	public void onlyPublicVoidRegNumberWithExcEventRuns()
	{
		Scheme scheme = init(ExcConst.SCHEME_COVER_MODE);
		for (int i = 6; i <= 9; i++)
		{
			scheme.handle(i, new ExcEvent(new Exception(), i));
		}
		// reg6 takes Object, reg8 is absent and reg9 returns int, so only reg7 runs and the other
		// numbers print nothing.
		assertEquals("[reg7]", seen().toString());
	}
}
