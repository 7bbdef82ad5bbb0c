/*
 * Restyles a category chart after JasperReports has built it: a no-data message, a thin gray outer
 * border, no gridlines, a black domain axis line, and a range axis with its line and tick marks
 * hidden. Every text element it touches reuses the same 6-point plain Helvetica font.
 */
package com.talvero.studio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;

public class Area implements JRChartCustomizer{


	@Override
	public void customize(JFreeChart mainChart, JRChart jasperChart) {
		Font legendFont = new Font("Helvetica", Font.PLAIN,6);
		Font titleFont = new Font("Helvetica", Font.BOLD,9);
		// getCategoryPlot casts the plot, so this customizer only fits charts that use a
		// CategoryPlot.
		CategoryPlot plot = mainChart.getCategoryPlot();
		 
		plot.setNoDataMessageFont(legendFont);
		
		plot.setNoDataMessage("No Data Available");
		
		//for graph title
		TextTitle title = mainChart.getTitle();
		
		//for outer border of chart
		mainChart.setBorderVisible(true);
		mainChart.setBorderPaint(Color.GRAY);
		mainChart.setBorderStroke(new BasicStroke(.5f));
		
		// legend
		LegendTitle legend = mainChart.getLegend();
		// A chart built without a legend returns null here, so the legend styling is skipped
		// rather than failing.
		if(legend != null){
			legend.setBorder(0.0,0.0,0.0,0.0);
			legend.setItemFont(legendFont);
		}
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);
		
		// x-axis
		CategoryAxis axis = plot.getDomainAxis();
		axis.setAxisLineVisible(true);
		axis.setTickLabelFont(legendFont);
		axis.setAxisLinePaint(Color.BLACK);
		
		// primary (left) range axis
		ValueAxis leftAxis =plot.getRangeAxis(0);
		leftAxis.setTickLabelFont(legendFont);
		leftAxis.setAxisLineVisible(false);
		leftAxis.setTickMarksVisible(false);
		
	}
	
	
	
	

}
