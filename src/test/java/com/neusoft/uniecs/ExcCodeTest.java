/*
 * Tests ExcCode registration under its four modes and the pairing rules of CodeMap, where
 * get(Class) gives -1 for a class without a code and get(int) gives null for an unused code.
 */
package com.neusoft.uniecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.neusoft.uniecs.frame.CodeMap;

import java.io.IOException;
import java.sql.SQLException;

import org.junit.Test;

public class ExcCodeTest
{
	/**
	 * Registers one class after setting the mode, so the mode decides whether the code is kept.
	 */
	private static ExcCode registered(int mode, Class cls, int code)
	{
		ExcCode excCode = new ExcCode();
		excCode.setMode(mode);
		excCode.register(cls, code);
		return excCode;
	}

	@Test
	public void registerFollowsMode()
	{
		// cover: the system codes are gone, the custom one stays
		CodeMap map = registered(ExcConst.CODE_COVER_MODE, IOException.class, 1).getCode();
		assertEquals(1, map.get(IOException.class));
		assertEquals(-1, map.get(NullPointerException.class));
		// unused: custom codes are ignored
		map = registered(ExcConst.CODE_UNUSED_MODE, IOException.class, 9).getCode();
		assertEquals(-1, map.get(IOException.class));
		// System codes survive in unused mode; SQLException keeps code 1.
		assertEquals(1, map.get(SQLException.class));
		// custom: added beside the system codes, taking a system code over
		map = registered(ExcConst.CODE_CUS_MODE, IOException.class, 1).getCode();
		assertEquals(1, map.get(IOException.class));
		// IOException took code 1, so SQLException lost it.
		assertEquals(-1, map.get(SQLException.class));
		assertEquals(0, map.get(NullPointerException.class));
		// default: only what clashes with no system class or code; 5 is free
		assertEquals(-1, registered(ExcConst.CODE_DEF_MODE, IOException.class, 4).getCode().get(IOException.class));
		// SQLException already has system code 1, so 9 is refused and 1 stays.
		assertEquals(1, registered(ExcConst.CODE_DEF_MODE, SQLException.class, 9).getCode().get(SQLException.class));
		assertEquals(5, registered(ExcConst.CODE_DEF_MODE, IOException.class, 5).getCode().get(IOException.class));
	}

	@Test
	public void registerRefusesNegativeCodeAndNullClass()
	{
		assertEquals(-1, registered(ExcConst.CODE_CUS_MODE, IOException.class, -3).getCode().get(IOException.class));
		assertEquals(null, registered(ExcConst.CODE_CUS_MODE, null, 8).getCode().get(8));
	}

	@Test
	public void codeMapKeepsClassesAndCodesPaired()
	{
		// put keeps a one-to-one pairing, with the last put winning: code 1 moves from IOException
		// to SQLException, 3 replaces 2 on IOException and frees 2, then SQLException takes 3 and
		// gives up 1.
		CodeMap map = new CodeMap();
		map.put(IOException.class, 1);
		map.put(SQLException.class, 1);
		assertEquals(-1, map.get(IOException.class));
		map.put(IOException.class, 2);
		map.put(IOException.class, 3);
		assertEquals(null, map.get(2));
		map.put(SQLException.class, 3);
		assertEquals(-1, map.get(IOException.class));
		assertEquals(null, map.get(1));
		assertSame(SQLException.class, map.get(3));
	}
}
