package com.talvero.studio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatsTest {

	@Test
	public void formatterGroupsWholeNumbersAsItGroupsDoubles() {
		Formatter formatter = new Formatter();
		assertEquals(formatter.format(12345.0), formatter.format(12345L));
		assertEquals("12,345", formatter.format(12345L));
		assertEquals(formatter.format(-4321.0), formatter.format(-4321L));
	}
}
