/*
 * JasperReports customizer for pie charts. It sets a no-data message in 6pt Helvetica, removes the
 * label and plot shadows, and, when the chart has a title, centres it in 7pt bold with a left
 * margin.
 */
package com.talvero.studio;

import java.awt.Font;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRAbstractChartCustomizer;
import net.sf.jasperreports.engine.JRChart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.general.PieDataset;
import org.jfree.ui.HorizontalAlignment;

/**
 * Represents a PieChartIndustryMonitor
 */

public class PieChartIndustryMonitor extends JRAbstractChartCustomizer {

	Logger _log = Logger.getLogger(PieChartIndustryMonitor.class.getName());

	public void customize(JFreeChart chart, JRChart jasperChart) {

		// The cast throws ClassCastException if the chart's plot is not a PiePlot.
		PiePlot plot = (PiePlot) chart.getPlot();
		Font titleFont = new Font("Helvetica", Font.BOLD, 7);
		Font font = new Font("Helvetica", Font.PLAIN, 6);
		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(font);
		// A null paint turns off shadow drawing for the section labels and for the pie itself.
		plot.setLabelShadowPaint(null);
		plot.setShadowPaint(null);
		PieDataset dataset = plot.getDataset();
		TextTitle title = chart.getTitle();
		if (title != null) {
			title.setHorizontalAlignment(HorizontalAlignment.CENTER);
			title.setFont(titleFont);
			// The margin order is top, left, bottom, right, so this adds 7 units on the left only.
			title.setMargin(0, 7, 0, 0);
		}
		if (dataset != null) {
			for (int i = 0; i < dataset.getKeys().size(); i++) {
				Number value = dataset.getValue(i);
			}
		}
	}
}
