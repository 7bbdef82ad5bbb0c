/*
 * Reduces a category bar chart to a bare summary. It removes the border and the legend, turns off
 * gridlines and axis lines, and hides the range ticks and labels. Values therefore appear only as
 * bar labels, formatted by Formatter.
 */
package com.talvero.studio;

import java.awt.Color;
import java.awt.Font;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;

/**
 * Represents a summary
 */

public class summary implements JRChartCustomizer {

    public void customize(JFreeChart chart, JRChart jasperChart)  {
        CategoryPlot plot = chart.getCategoryPlot();
        chart.setBorderVisible(false);
        chart.setBorderPaint(Color.WHITE);
        chart.removeLegend();
        Font font = new Font("Helvetica", Font.PLAIN, 6);
        plot.setNoDataMessage("No Data Available");
        plot.setNoDataMessageFont(font);
        plot.setDomainGridlinesVisible(false);
        plot.setRangeGridlinesVisible(false);

        // Below code is to remove the axis lines
        CategoryAxis domainAxis = plot.getDomainAxis();
        domainAxis.setAxisLineVisible(false);
        // Long category names may wrap over up to five lines under each bar.
        domainAxis.setMaximumCategoryLabelLines(5);
        domainAxis.setTickLabelFont(font);

        ValueAxis rangeAxis = plot.getRangeAxis();
        rangeAxis.setAxisLineVisible(false);
        rangeAxis.setTickMarksVisible(false);
        rangeAxis.setTickLabelsVisible(false);
        // The renderer must be a BarRenderer, or this cast throws.
        BarRenderer render = (BarRenderer)plot.getRenderer();
        render.setItemMargin(0.1);
        // A bar takes at most 10% of the available space.
        render.setMaximumBarWidth(0.1);
        // This overrides the 0.1 set two lines above, so only -1.7 takes effect.
        render.setItemMargin(-1.7);
        render.setBaseItemLabelFont(font);
        render.setItemLabelAnchorOffset(-0.5);
        Formatter nformatter = new Formatter();
        // The default label format shows each bar's value, so each label is that value passed
        // through nformatter.
        StandardCategoryItemLabelGenerator labelGenerator2 = new StandardCategoryItemLabelGenerator(StandardCategoryItemLabelGenerator.DEFAULT_LABEL_FORMAT_STRING, nformatter);
        render.setItemLabelGenerator(labelGenerator2);
    }
}
