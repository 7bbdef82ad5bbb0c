/*
 * Tests the line chart customizers: label colour and point shapes, line widths, the industry
 * monitor padding, and how the title, series name, monitorType and range size choose the axis
 * format. Most tests fill lines, one series of mixed sign, and read the results through the
 * BarChartsTest helpers.
 */
package com.talvero.studio;

import static com.talvero.studio.BarChartsTest.axisText;
import static com.talvero.studio.BarChartsTest.range;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Ellipse2D;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.Range;
import org.junit.Test;

public class LineChartsTest {

	/** Values 100, -40 and 20 of one series: JFreeChart's range axis runs from -47 to 107. */
	static Reports lines(Class<?> customizer, String title) {
		return new Reports("line", customizer).title(title)
				.row("Rate", "2019", 100).row("Rate", "2020", -40).row("Rate", "2021", 20);
	}

	static LineAndShapeRenderer renderer(JFreeChart chart) {
		return (LineAndShapeRenderer) chart.getCategoryPlot().getRenderer();
	}

	@Test
	public void lineLabelsInOrangeWithCirclesAndTitleUnit() throws Exception {
		JFreeChart chart = lines(Line.class, "Cover (x)").fill();
		assertEquals(new Color(217, 102, 9), renderer(chart).getBaseItemLabelPaint());
		assertTrue(renderer(chart).getSeriesShape(0) instanceof Ellipse2D);
		assertEquals("1.50x", axisText(chart, 1.5));
		// The same data under a (%) title gives one-decimal percent, and with no unit in the title
		// it gives grouped whole numbers.
		assertEquals("12.3%", axisText(lines(Line.class, "Yield (%)").fill(), 12.34));
		assertEquals("12,345", axisText(lines(Line.class, "Sales").fill(), 12345));
	}

	@Test
	public void xFormatterFormatsDoublesAndLongs() {
		assertEquals("0.50x", new XFormatter().format(0.5));
		// A long is formatted like its double value, so 3 also gets two decimals and the suffix.
		assertEquals("3.00x", new XFormatter().format(3L));
	}

	@Test
	public void industryMonitorLineFormatsByMonitorTypeAndPads() throws Exception {
		JFreeChart forex = lines(LineIndustryMonitor.class, "Rate (%)").param("monitorType", "FOREX")
				.param("chartColor", "GREEN").fill();
		assertEquals(new Color(45, 123, 88), renderer(forex).getSeriesPaint(0));
		assertEquals(new Range(-133.75, 139.1), range(forex));
		// FOREX gives two decimals without a sign, and a lower-case interest adds the sign even
		// though the title has no unit.
		assertEquals("12.35", axisText(forex, 12.345));
		assertEquals("12.35%", axisText(lines(LineIndustryMonitor.class, "Rate").param("monitorType", "interest").fill(), 12.345));
		// With no monitorType, the (%) title and padded bounds past 99 give whole percent.
		assertEquals("12%", axisText(lines(LineIndustryMonitor.class, "Rate (%)").fill(), 12.345));
	}

	@Test
	public void m3LineDrawsThickLinesWithPercentAxis() throws Exception {
		JFreeChart chart = lines(M3Line.class, "Inflation").fill();
		assertEquals(2f, ((BasicStroke) renderer(chart).getSeriesStroke(0)).getLineWidth(), 0);
		// The title Inflation has no unit, yet M3Line still formats the axis as percent.
		assertFalse(renderer(chart).getBaseShapesVisible());
		assertEquals("12.3%", axisText(chart, 12.34));
	}

	@Test
	public void m4LineDrawsThickLinesWithFormatterAxis() throws Exception {
		JFreeChart chart = lines(M4Line.class, "GDP").fill();
		assertEquals(2f, ((BasicStroke) renderer(chart).getSeriesStroke(2)).getLineWidth(), 0);
		assertEquals("12,345", axisText(chart, 12345));
	}

	@Test
	public void mLineReadsPercentFromTheLegend() throws Exception {
		JFreeChart chart = new Reports("line", MLine.class).title("Rates")
				.row("Rate %", "2019", 3).row("Rate %", "2020", 3.5).fill();
		assertEquals("2.5%", axisText(chart, 2.5));
		// Item labels follow the axis format, so 3.5 reads 3.5%.
		assertEquals("3.5%", BarChartsTest.label(chart, 0, 1));
	}

	@Test
	public void legendAndRangePickTheLineFormat() throws Exception {
		// Bounds at most 1 apart take two decimals; else under 10 YFormatter,
		// past 999 HFormatter, and between them whole-number ticks.
		assertEquals("0.50%", axisText(new Reports("line", MLine.class).title("Rates")
				.row("Rate %", "2019", 0.5).fill(), 0.5));
		assertEquals("0.50", axisText(new Reports("line", MLine.class).title("Rates")
				.row("Rate", "2019", 0.5).fill(), 0.5));
		// A single 5 gives about 0 to 5.25, under 10, hence YFormatter's one decimal.
		assertEquals("2.3", axisText(new Reports("line", MLine.class).title("Rates")
				.row("Rate", "2019", 5).fill(), 2.25));
		// Adding 5000 lifts the upper bound past 999 and switches to HFormatter's grouped whole
		// numbers.
		assertEquals("-1,235", axisText(lines(MLine.class, "GDP").row("Rate", "2022", 5000).fill(), -1234.5));
		NumberAxis axis = (NumberAxis) lines(MLine.class, "GDP").fill().getCategoryPlot().getRangeAxis();
		// No tick unit below 1 is offered, so the ceiling unit for 0.4 is 1.
		assertEquals(1, axis.getStandardTickUnits().getCeilingTickUnit(0.4).getSize(), 0);
	}
}
