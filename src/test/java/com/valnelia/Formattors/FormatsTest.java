/*
 * Exercises the number formats and axis formatters directly, without filling a report. It covers
 * fixed patterns with suffixes, the magnitude-based Formatter and the scaling XAxisFormattor. It
 * also covers the FormatAxis and EconomyFormatAxis bands chosen from bounds, item type, data flag
 * and monitor type. band reduces each formatAxis call to the text it gives 2.25.
 */
package com.valnelia.Formattors;

import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.junit.Test;

import com.talvero.studio.EconomyFormatAxis;
import com.talvero.studio.FormatAxis;
import com.talvero.studio.Formatter;
import com.talvero.studio.HFormatter;
import com.talvero.studio.HFormatter_x;
import com.talvero.studio.MFormatter_x;
import com.talvero.studio.PercentageFormatter;
import com.talvero.studio.YFormatter;
import com.talvero.studio.YFormatter_x;

/** Outside com.talvero.studio, as a report's own expressions use these classes. */
public class FormatsTest {

	/** Each format with a double, its text, a long and its text. */
	private static void check(NumberFormat format, Object... cases) {
		// Steps two at a time, so cases must hold value and expected text in pairs.
		for (int i = 0; i < cases.length; i += 2) {
			assertEquals(format.getClass().getSimpleName(), cases[i + 1], format.format(cases[i]));
		}
	}

	@Test
	public void numberFormatsFormatDoublesAndLongs() {
		// -1234.5 rounds to -1,235 and 2.6 to 3x; YFormatter shows -0.04 as 0.0 with no minus
		// sign.
		check(new HFormatter(), -1234.5, "-1,235", 1234567L, "1,234,567");
		check(new HFormatter_x(), 2.6, "3x", -1500L, "-1,500x");
		check(new MFormatter_x(), -2.5, "-3x", 4L, "4x");
		check(new YFormatter(), -0.04, "0.0", 2L, "2.0");
		check(new YFormatter_x(), -1.25, "-1.3x", 4L, "4.0x");
		check(new PercentageFormatter(), 0.25, "0.2%", -3L, "-3.0%");
		check(new PercentageFormatter("#0.00"), 12.125, "12.12%", 7L, "7.00%");
		// A null suffix adds nothing, and the pattern has no grouping, so 2500000 stays ungrouped.
		check(new ValueFormattor("#0.00", null), 0.125, "0.12", 2500000L, "2500000.00");
	}

	@Test
	public void formatterPicksDecimalsByMagnitude() {
		// Decimals shrink as the magnitude grows, for longs too: 12345.6 has none, 42.25 one and
		// 3.14159 two, and 42 becomes 42.0.
		check(new Formatter(), 12345.6, "12,346", 42.25, "42.3", 3.14159, "3.14", -0.004, "0.00",
				12345L, "12,345", -4321L, "-4,321", 42L, "42.0", -7L, "-7.00");
	}

	@Test
	public void xAxisFormattorScalesPastAMillion() {
		// Values up to 999999 print as they are; 2500000 becomes 2.5Mx and -3000000000 becomes
		// -3.0Bx.
		check(new XAxisFormattor("#0.0", "x"), 999999.0, "999999.0x", 2500000.0, "2.5Mx", -3000000000L, "-3.0Bx");
		check(new XAxisFormattor("#0.0", ""), 4.2e12, "4.2T", 7000L, "7000.0");
	}

	@Test
	public void formatAxisSetsOnePatternOnAxisAndItemLabels() {
		NumberAxis axis = new NumberAxis();
		BarRenderer renderer = new BarRenderer();
		new FormatAxis().formatAxis(axis, renderer, 250, -5, 1, null);
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		dataset.addValue(42.25, "A", "2019");
		assertEquals("42.2", axis.getNumberFormatOverride().format(42.25));
		assertEquals("42.2", renderer.getItemLabelGenerator(0, 0).generateLabel(dataset, 0, 0));
	}

	/** The axis text for 2.25 after formatAxis with these bounds, item type and itHasData. */
	private static String band(Object formatAxis, double max, double min, int itemType, Boolean itHasData) {
		NumberAxis axis = new NumberAxis();
		// Any object that is not a FormatAxis is cast to EconomyFormatAxis.
		if (formatAxis instanceof FormatAxis) {
			((FormatAxis) formatAxis).formatAxis(axis, new LineAndShapeRenderer(), max, min, itemType, itHasData);
		} else {
			((EconomyFormatAxis) formatAxis).formatAxis(axis, new BarRenderer(), max, min, itemType, itHasData);
		}
		return axis.getNumberFormatOverride().format(2.25);
	}

	@Test
	public void formatAxisBandsPerItemType() {
		FormatAxis f = new FormatAxis();
		assertEquals("2.2", band(f, 0, 0, 1, null));
		// Bounds 0.4 and -0.2 span under 1, so type 1 takes three decimals, and at 5000 it drops
		// to whole numbers.
		assertEquals("2.250", band(f, 0.4, -0.2, 1, null));
		assertEquals("2", band(f, 5000, 0, 1, null));
		assertEquals("2.25x", band(f, 5000, 0, 0, null));
		assertEquals("2.2%", band(f, 5, 0, 2, false));
		// For percent at bounds of 5, itHasData true keeps two decimals where false gives one, and
		// 500 drops to whole percent.
		assertEquals("2.25%", band(f, 5, 0, 2, true));
		assertEquals("2.2%", band(f, 50, 0, 2, null));
		assertEquals("2%", band(f, 500, 0, 2, null));
		assertEquals("2", band(f, 0, 0, 3, null));
		assertEquals("2.3", band(f, 500, 0, 3, null));
		assertEquals("2", band(f, 5000, 0, 3, null));
	}

	@Test
	public void formatAxisEconomicsFollowsMonitorType() {
		NumberAxis axis = new NumberAxis();
		new FormatAxis().formatAxisEconomics(axis, new BarRenderer(), 5000, 0, 1, null, "forex");
		assertEquals("2.25", axis.getNumberFormatOverride().format(2.25));
		// The same axis is reused and each call replaces its override; both lower-case forex and
		// upper-case INTEREST are recognised.
		new FormatAxis().formatAxisEconomics(axis, new LineAndShapeRenderer(), 5000, 0, 1, null, "INTEREST");
		assertEquals("15.04%", axis.getNumberFormatOverride().format(15.04));
		for (String otherType : new String[] { "EQUITY", null }) {
			new FormatAxis().formatAxisEconomics(axis, new BarRenderer(), 5000, 0, 1, null, otherType);
			assertEquals("15", axis.getNumberFormatOverride().format(15.04));
		}
	}

	@Test
	public void economyFormatAxisBandsPerItemType() {
		EconomyFormatAxis e = new EconomyFormatAxis();
		assertEquals("2.250", band(e, 0.5, -0.2, 1, null));
		assertEquals("2.2", band(e, 1, 0, 1, null));
		assertEquals("2.25x", band(e, 5, 0, 0, null));
		// Unlike FormatAxis, itHasData true still gives one decimal at bounds of 5.
		assertEquals("2.2%", band(e, 5, 0, 2, true));
		assertEquals("2.2%", band(e, 500, 0, 2, false));
		assertEquals("2%", band(e, 500, 0, 2, null));
		assertEquals("2", band(e, 0, 0, 3, null));
		assertEquals("2.3", band(e, 500, 0, 3, null));
	}
}
