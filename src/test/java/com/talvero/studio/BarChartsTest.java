/*
 * Fills small bar and stacked-bar reports through Reports, one customizer class at a time, and
 * checks the JFreeChart each customizer leaves: series paints, legend and border, number formats
 * on the range axis and item labels, and range padding. The helpers axisText, label and range read
 * the category plot, and the line and general chart tests reuse them. Most tests share the three
 * rows from bars, so their padded ranges can be compared exactly.
 */
package com.talvero.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.Range;
import org.jfree.ui.HorizontalAlignment;
import org.jfree.ui.RectangleEdge;
import org.junit.Test;

public class BarChartsTest {

	/** Revenue 100 and -40, Cost 20: JFreeChart's own range axis runs from -47 to 107. */
	static Reports bars(Class<?> customizer, String title) {
		// JFreeChart's default 5% margins on the -40 to 100 span of 140 add 7 at each end, which
		// gives -47 to 107.
		return new Reports("bar", customizer).title(title)
				.row("Revenue", "2019", 100).row("Revenue", "2020", -40).row("Cost", "2019", 20);
	}

	static String axisText(JFreeChart chart, double value) {
		// Reads the format override the customizer put on the axis; if none was set,
		// getNumberFormatOverride returns null and this throws NullPointerException.
		return ((NumberAxis) chart.getCategoryPlot().getRangeAxis()).getNumberFormatOverride().format(value);
	}

	static String label(JFreeChart chart, int series, int item) {
		CategoryPlot plot = chart.getCategoryPlot();
		// Asks the renderer's generator for one item's text, so this checks the item label format
		// rather than the axis format.
		return plot.getRenderer().getItemLabelGenerator(series, item).generateLabel(plot.getDataset(), series, item);
	}

	static Range range(JFreeChart chart) {
		return chart.getCategoryPlot().getRangeAxis().getRange();
	}

	@Test
	public void barChartColoursSeriesByLegendAndFormatsMultiples() throws Exception {
		JFreeChart chart = bars(BarChart.class, "Cover (x)").fill();
		CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
		assertEquals(new Color(78, 163, 204), renderer.getSeriesPaint(0));
		assertEquals(new Color(158, 194, 101), renderer.getSeriesPaint(1));
		// The (x) in the title gives both the axis and the item labels two decimals and an x
		// suffix.
		assertEquals("2.50x", axisText(chart, 2.5));
		assertEquals("100.00x", label(chart, 0, 0));
	}

	@Test
	public void barChartYrReadsPercentWithoutBracketsAndShrinksLabelsPastAMillion() throws Exception {
		JFreeChart chart = new Reports("bar", BarChartYr.class).title("Growth %").row("A", "2019", 2500000).fill();
		// A % without brackets still selects percent, and a 2.5 million value shrinks the item
		// label font to size 3.
		assertEquals("12.3%", axisText(chart, 12.34));
		assertEquals(3, chart.getCategoryPlot().getRenderer().getBaseItemLabelFont().getSize());
	}

	@Test
	public void creditReportColoursFourSeriesAndHidesValueLabels() throws Exception {
		JFreeChart chart = bars(BarChartCreditReportjava.class, "Debtor Days").fill();
		CategoryPlot plot = chart.getCategoryPlot();
		assertEquals(new Color(18, 62, 106), plot.getRenderer().getSeriesPaint(0));
		assertEquals(new Color(250, 190, 0), plot.getRenderer().getSeriesPaint(3));
		assertFalse(plot.getRangeAxis().isTickLabelsVisible());
		// Debtor Days has no brackets, yet it gives the same plain 2500000.0 as Stock (Days) in
		// titleUnitPicksTheFormatAxisType.
		assertEquals("2500000.0", axisText(chart, 2500000));
	}

	@Test
	public void debtSizingPutsVerticalValueAxisOnTheRightAndPadsIt() throws Exception {
		JFreeChart chart = bars(BarChartDebtSizingCreditReport.class, "Debt").fill();
		CategoryPlot plot = chart.getCategoryPlot();
		assertEquals(new Color(252, 194, 3), plot.getRenderer().getSeriesPaint(1));
		assertEquals(AxisLocation.BOTTOM_OR_RIGHT, plot.getRangeAxisLocation());
		assertTrue(plot.getRangeAxis().isVerticalTickLabels());
		// 107 is the longer side: +30% gives 139.1, and -47 is scaled by 107 / 47 * 1.25.
		assertEquals(new Range(-133.75, 139.1), range(chart));
	}

	@Test
	public void industryMonitorColoursFromChartColorAndPads() throws Exception {
		JFreeChart chart = bars(BarChartIndustryMonitor.class, "Sales").param("chartColor", "GREEN").fill();
		assertEquals(new Color(45, 123, 88), chart.getCategoryPlot().getRenderer().getSeriesPaint(0));
		assertEquals(new Range(-133.75, 139.1), range(chart));
		assertEquals("12.3", axisText(chart, 12.34));
	}

	@Test
	public void sensitivityColoursThreeSeriesPadsAndHidesTickLabels() throws Exception {
		JFreeChart chart = bars(BarChartSensitivityCreditReport.class, "Margin (%)").fill();
		CategoryPlot plot = chart.getCategoryPlot();
		assertEquals(new Color(0, 176, 240), plot.getRenderer().getSeriesPaint(2));
		assertEquals(new Range(-133.75, 139.1), range(chart));
		assertFalse(plot.getRangeAxis().isTickLabelsVisible());
		// Series 1 is Cost, whose only item is 20, labelled as a whole percent because the padded
		// bounds run past 99.
		assertEquals("20%", label(chart, 1, 0));
	}

	@Test
	public void stackBarPutsLegendOnTopLeftAndReadsTheUnit() throws Exception {
		JFreeChart chart = new Reports("stackedBar", StackBar.class).title("Mix (%)")
				.row("A", "2019", 40).row("B", "2019", 60).fill();
		assertEquals(RectangleEdge.TOP, chart.getLegend().getPosition());
		assertEquals(HorizontalAlignment.LEFT, chart.getLegend().getHorizontalAlignment());
		assertEquals("12.3%", axisText(chart, 12.34));
	}

	@Test
	public void summaryHidesLegendAndAxisAndGroupsWholeNumberLabels() throws Exception {
		JFreeChart chart = new Reports("bar", summary.class).title("Totals")
				.row("A", "Sales", 12345).row("A", "Cost", -4321).fill();
		// Both items sit in series A, so label(chart, 0, 1) reads the Cost value of -4321.
		assertNull(chart.getLegend());
		assertFalse(chart.isBorderVisible());
		assertFalse(chart.getCategoryPlot().getRangeAxis().isTickLabelsVisible());
		assertEquals("12,345", label(chart, 0, 0));
		assertEquals("-4,321", label(chart, 0, 1));
	}

	@Test
	public void titleUnitPicksTheFormatAxisType() throws Exception {
		// type 3 plain DecimalFormat, 0 "x", 2 "%" ("###,##0" past 99), 1 no suffix; past a million
		// the Formattors scale to "M".
		String[][] cases = { { "Stock (Days)", "2500000.0" }, { "Cover (x)", "2.50Mx" }, { "Margin (%)", "2M%" },
				{ "Revenue", "2.5M" } };
		for (String[] c : cases) {
			// The title doubles as the failure message; for Cover (x), 2500000 becomes 2.50 with M
			// before the x.
			assertEquals(c[0], c[1], axisText(bars(BarChartCreditReportjava.class, c[0]).fill(), 2500000));
		}
		// Item labels that are all "0" mean no data: one decimal whatever the range.
		JFreeChart zeros = new Reports("bar", BarChartCreditReportjava.class).title("Margin (%)").row("A", "2019", 0).fill();
		assertEquals("0.5%", axisText(zeros, 0.5));
	}

	@Test
	public void valueAxisIsPaddedOnTheDataSide() throws Exception {
		// JFreeChart's ranges: 0 to 105, -105 to 0, and -107 to 47 (the both-signs case the other
		// way round is in the tests above).
		Object[][] cases = { { 100, 20, new Range(0, 136.5) }, { -100, -20, new Range(-136.5, 0) },
				{ -100, 40, new Range(-139.1, 133.75) } };
		for (Object[] c : cases) {
			// No title is set; one-sign data gains 30% on its data side only (105 × 1.3 = 136.5),
			// and for -107 to 47 the negative side grows to -139.1 while the positive becomes 107
			// × 1.25 = 133.75.
			JFreeChart chart = new Reports("bar", BarChartIndustryMonitor.class)
					.row("A", "2019", c[0]).row("A", "2020", c[1]).fill();
			assertEquals(c[2], range(chart));
		}
	}

	@Test
	public void chartColorPicksTheFirstSeriesPaint() throws Exception {
		assertEquals(new Color(68, 114, 196), bars(BarChartIndustryMonitor.class, "Sales").param("chartColor", "blue")
				.fill().getCategoryPlot().getRenderer().getSeriesPaint(0));
		// A lower-case name is recognised above; with no chartColor parameter the first series
		// falls back to Color.BLACK.
		assertEquals(Color.BLACK, bars(BarChartIndustryMonitor.class, "Sales")
				.fill().getCategoryPlot().getRenderer().getSeriesPaint(0));
	}
}
