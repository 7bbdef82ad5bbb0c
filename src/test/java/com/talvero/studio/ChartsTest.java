package com.talvero.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PiePlot;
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
		assertEquals("No Data Available", plot.getNoDataMessage());
		assertNull(plot.getShadowPaint());
	}
}
