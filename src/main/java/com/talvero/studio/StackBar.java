/*
 * Customizes a category bar chart. It sets 6pt fonts, moves the legend to the top, hides the
 * gridlines and the range-axis line, and caps the bar width. When a title is present, it picks the
 * number formatting from the text after the title's last "(". A "%" there makes
 * PercentageFormatter format both the tick labels and the bar labels. Other units go to FormatAxis
 * with the axis's current bounds, passing mode 0 for "x" and 1 otherwise. Finally, the first
 * subtitle is left-aligned.
 */
package com.talvero.studio;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;
import org.jfree.ui.HorizontalAlignment;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

public class StackBar implements JRChartCustomizer {

	public void customize(JFreeChart chart, JRChart jasperChart) {
		CategoryPlot plot = chart.getCategoryPlot();
		LegendTitle legend = chart.getLegend();
		// The chart must have a legend; getLegend returns null otherwise, and this line would
		// throw.
		legend.setBorder(0, 0, 0, 0);

		Font font = new Font("", Font.PLAIN, 6);

		Font font2 = new Font("", Font.ITALIC, 6);
		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(font);
		legend.setItemFont(font);
		legend.setPosition(RectangleEdge.TOP);
		legend.setItemFont(font);
		legend.setItemLabelPadding(RectangleInsets.ZERO_INSETS);

		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);

		CategoryAxis domainAxis = plot.getDomainAxis();
		domainAxis.setAxisLineVisible(true);
		domainAxis.setTickLabelFont(font);

		ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setAxisLineVisible(false);
		rangeAxis.setTickMarksVisible(false);
		rangeAxis.setTickLabelsVisible(true);
		rangeAxis.setTickLabelPaint(Color.black);
		rangeAxis.setVerticalTickLabels(false);
		rangeAxis.setTickLabelFont(font);
		// The range axis must be a NumberAxis. The bounds are read here, before any formatting
		// changes, and are passed to FormatAxis.
		NumberAxis axis = (NumberAxis) plot.getRangeAxis();
		double maxRange = axis.getRange().getUpperBound();
		double minRange = axis.getRange().getLowerBound();
		System.out.println(" maxRangeS:  " + maxRange + " | " + "minRangeS: "
				+ minRange);
		BarRenderer br = (BarRenderer) plot.getRenderer();
		br.setBaseItemLabelFont(font);

		// The maximum bar width is a fraction of the available space, so a bar takes at most 20%
		// of it.
		br.setMaximumBarWidth(.2);

		TextTitle title = chart.getTitle();
		if (title != null) {
			title.setHorizontalAlignment(HorizontalAlignment.LEFT);
			title.setMargin(0, 7, 0, 0);

			DecimalFormat decimalFormat = new DecimalFormat("###,##0.0");
			// the unit is taken from the last bracketed part of the title
			String text = title.getText().trim();
			// "Sales (USD) (%)" splits into "Sales ", "USD) " and "%)". The last part contains
			// "%", so the percent branch runs. A title with no "(" stays whole, so a "%" or
			// lowercase "x" anywhere in it decides the branch.
			String[] parts = text.split("\\(");
			int size = parts.length;
			if (parts[size - 1].contains("%")) {
				// yes it contains percent
				PercentageFormatter pformatter = new PercentageFormatter();
				// The same formatter instance serves the axis ticks and, below, the bar labels, so
				// both read like "12.3%".
				axis.setNumberFormatOverride(pformatter);

				// The default label format shows each bar's value, formatted through pformatter.
				StandardCategoryItemLabelGenerator labelGenerator2 = new StandardCategoryItemLabelGenerator(
						StandardCategoryItemLabelGenerator.DEFAULT_LABEL_FORMAT_STRING,
						pformatter);
				br.setItemLabelGenerator(labelGenerator2);
			} else if (parts[size - 1].contains("x")) {
				// This call differs from the fallback below only in its mode argument, 0 here and
				// 1 there.
				new FormatAxis().formatAxis(axis, br, maxRange, minRange, 0, null);
			} else {
				new FormatAxis().formatAxis(axis, br, maxRange, minRange, 1, null);
			}
		}

		// This reads the first entry in the chart's subtitle list and fails if that list is empty.
		Title subtitle = chart.getSubtitle(0);
		subtitle.setHorizontalAlignment(HorizontalAlignment.LEFT);
		// The top, left, bottom and right margins match the title's left inset of 7 and add 2
		// below.
		subtitle.setMargin(0, 7, 2, 0);

	}
}
