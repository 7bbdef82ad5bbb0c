package com.talvero.studio;

import static org.junit.Assert.assertFalse;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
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
}
