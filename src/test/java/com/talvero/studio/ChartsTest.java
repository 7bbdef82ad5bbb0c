/*
 * Checks the customizers for area, pie, bar-and-line, multi-line and time-series charts, then
 * fills every customizer class with no rows. Each test builds a report through Reports and
 * inspects the chart JasperReports handed to the customizers. Tests that need a second axis or an
 * XY plot read the plot directly instead of through the BarChartsTest helpers.
 */
package com.talvero.studio;

import static com.talvero.studio.BarChartsTest.axisText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.math.BigDecimal;
import java.util.Date;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.Range;
import org.jfree.ui.HorizontalAlignment;
import org.junit.Test;

public class ChartsTest {

	@Test
	public void areaChartGetsItsRangeAxisStyled() throws Exception {
		JFreeChart chart = new Reports("area", Area.class).title("Revenue")
				.row("A", "2019", 10).row("A", "2020", 14).fill();
		ValueAxis axis = chart.getCategoryPlot().getRangeAxis();
		assertFalse(axis.isTickMarksVisible());
		assertFalse(axis.isAxisLineVisible());
	}

	@Test
	public void pieChartTakesDecimalValues() throws Exception {
		PiePlot plot = (PiePlot) new Reports("pie", PieChartIndustryMonitor.class).title("Mix")
				.row("A", "Retail", new BigDecimal("12.5")).row("A", "Energy", new BigDecimal("7")).fill().getPlot();
		// The BigDecimal values fill without error, and the no-data message and the removed shadow
		// are set even though data is present.
		assertEquals("No Data Available", plot.getNoDataMessage());
		assertNull(plot.getShadowPaint());
	}

	@Test
	public void mMultiChartPadsAndFormatsBothAxes() throws Exception {
		// The line axis shows value / 1000 under "Revenue (%)"; JFreeChart's range is -0.047 to 0.107.
		CategoryPlot plot = new Reports("multi", MMultiChart.class).title("Revenue").row("Revenue", "2019", 100)
				.row("Revenue", "2020", -40).row("Revenue", "2021", 20).fill().getCategoryPlot();
		// The bar axis is padded from -47 to 107 as in BarChartsTest, and its first item label
		// shows one decimal.
		assertEquals(new Range(-133.75, 139.1), plot.getRangeAxis(0).getRange());
		assertEquals("100.0", plot.getRenderer(0).getItemLabelGenerator(0, 0).generateLabel(plot.getDataset(0), 0, 0));
		// The line axis is padded the same way from -0.047 to 0.107, so each bound is one
		// thousandth of the bar axis's.
		assertEquals(new Range(-0.13375, 0.1391), plot.getRangeAxis(1).getRange());
		assertEquals("0.12%", ((NumberAxis) plot.getRangeAxis(1)).getNumberFormatOverride().format(0.123));
		assertEquals(ItemLabelAnchor.OUTSIDE12, plot.getRenderer(1).getBasePositiveItemLabelPosition().getItemLabelAnchor());
	}

	@Test
	public void mMultiChartKeepsTwoDecimalsOnANarrowLineAxis() throws Exception {
		// An empty lineUnit drops the percent sign, and values 0.02 to 0.05 span so little that
		// the line axis keeps two decimals.
		CategoryPlot plot = new Reports("multi", MMultiChart.class).title("Revenue").param("lineUnit", "")
				.row("Revenue", "2019", 20).row("Revenue", "2020", 50).row("Revenue", "2021", 30).fill().getCategoryPlot();
		assertEquals("0.03", ((NumberAxis) plot.getRangeAxis(1)).getNumberFormatOverride().format(0.03));
	}

	@Test
	public void multiChartSizesLabelsByRangeAndPutsTitleLeft() throws Exception {
		JFreeChart chart = new Reports("multiLine", MultiChart.class).title("Output").row("A", "2019", 2500000).fill();
		// Here a 2.5 million value gives item labels size 5, where BarChartYr uses size 3.
		assertEquals(5, chart.getCategoryPlot().getRenderer().getBaseItemLabelFont().getSize());
		assertEquals(HorizontalAlignment.LEFT, chart.getTitle().getHorizontalAlignment());
	}

	@Test
	public void timeDrawsThinLinesWithVerticalDatesAndLegendUnit() throws Exception {
		JFreeChart chart = new Reports("time", Time.class).title("Rates")
				.row("Rate %", new Date(0), 4).row("Rate %", new Date(86400000L), 6.5).fill();
		XYPlot plot = chart.getXYPlot();
		XYItemRenderer renderer = plot.getRenderer();
		assertEquals(0.5f, ((BasicStroke) renderer.getSeriesStroke(0)).getLineWidth(), 0);
		assertTrue(plot.getDomainAxis().isVerticalTickLabels());
		assertEquals("12.3%", ((NumberAxis) plot.getRangeAxis()).getNumberFormatOverride().format(12.34));
	}

	@Test
	public void everyCustomizerFillsWithoutRows() throws Exception {
		Object[][] cases = { { "bar", BarChart.class }, { "bar", BarChartYr.class },
				{ "bar", BarChartCreditReportjava.class }, { "bar", BarChartDebtSizingCreditReport.class },
				{ "bar", BarChartIndustryMonitor.class }, { "bar", BarChartSensitivityCreditReport.class },
				{ "stackedBar", StackBar.class }, { "bar", summary.class }, { "area", Area.class }, { "line", Line.class },
				{ "line", LineIndustryMonitor.class }, { "line", M3Line.class }, { "line", M4Line.class },
				{ "line", MLine.class }, { "multi", MMultiChart.class }, { "multiLine", MultiChart.class },
				{ "pie", PieChartIndustryMonitor.class }, { "time", Time.class } };
		for (Object[] c : cases) {
			// matches needs the whole name, so only M3Line, M4Line and MLine expect NO MACRO DATA,
			// and MultiChart and LineIndustryMonitor do not.
			String expected = ((Class<?>) c[1]).getSimpleName().matches("M\\d?Line") ? "NO MACRO DATA" : "No Data Available";
			// The title still carries a unit, so unit parsing also runs on empty data.
			JFreeChart chart = new Reports((String) c[0], (Class<?>) c[1]).title("Empty (%)").fill();
			assertEquals(c[1].toString(), expected, chart.getPlot().getNoDataMessage());
		}
	}
}
