/*
 * Restyles a JasperReports bar chart on a category plot, taking series colors from the legend and
 * number formats from the chart title. When the plot has no dataset, only the no-data message and
 * gridlines are set. Otherwise the renderer, both axes and the title are styled in turn. The
 * title's last parenthesised part then picks a percentage formatter or a FormatAxis mode, which
 * receives the axis bounds read earlier.
 */
package com.talvero.studio;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.ui.HorizontalAlignment;

public class BarChart implements JRChartCustomizer {
	Logger _log = Logger.getLogger(BarChart.class.getName());
	@Override
	public void customize(JFreeChart chart, JRChart jasperChart) {
		
		CategoryPlot plot = chart.getCategoryPlot(); 
		Font headingFont = new Font("Helvetica", Font.BOLD,7);
		Font legendFont = new Font("Helvetica", Font.PLAIN,6);
		Font subLegendFont = new Font("Helvetica", Font.PLAIN,5);
		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(legendFont);
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);

		BarRenderer render = (BarRenderer) plot.getRenderer();
		if(plot.getDataset()!=null){
			int rowCount = plot.getDataset().getRowCount();
			// A single series is drawn black; with two legend entries the loop below may repaint
			// series 0 and 1.
			if(rowCount == 1){
				render.setSeriesPaint(0, Color.BLACK);
			}
			String legend1 = "";
			String legend2 ="";
			boolean isGbcGraph =false;
			// Two legend entries supply the labels the loop matches against row keys; a single
			// entry sets isGbcGraph, which skips the recoloring.
			if(render.getLegendItems().getItemCount() == 2){		
					legend1 = render.getLegendItems().get(0).getLabel();
					legend2 =  render.getLegendItems().get(1).getLabel();
				
			}else if(render.getLegendItems().getItemCount() == 1){
				
				isGbcGraph =true;
				
			}
			for (int i = 0; i < rowCount; i++) {
				String rowKey = plot.getDataset().getRowKey(i).toString();
				
				// Paints go to the fixed series indexes 0 and 1, not to row i. A row key
				// containing the second label turns series 1 green, and one containing the first
				// turns series 0 blue; legend2 is tested first.
				if (!isGbcGraph  && rowKey.contains(legend2)) {
					render.setSeriesPaint(1, new Color(158, 194, 101));
				} else if (!isGbcGraph  && rowKey.contains(legend1)) {
					render.setSeriesPaint(0, new Color(78, 163, 204));
				}
			}
				
			chart.setBorderVisible(false);
			chart.setBorderPaint(Color.WHITE);

			render.setItemMargin(0.01);
			render.setItemLabelAnchorOffset(0);

			CategoryAxis axis = plot.getDomainAxis();
			axis.setAxisLineVisible(true);
			axis.setTickLabelFont(legendFont);
			axis.setAxisLinePaint(Color.BLACK);

			NumberAxis numAxis = (NumberAxis) plot.getRangeAxis();
			double maxValue = numAxis.getRange().getUpperBound();
			double minValue = numAxis.getRange().getLowerBound();

			// Bounds beyond plus or minus 999999 switch item labels to the 5-point font, so an
			// upper bound of 1,200,000 gives 5-point labels.
			if (maxValue > 999999 || minValue < -999999) {
				render.setBaseItemLabelFont(subLegendFont);
			} else {
				render.setBaseItemLabelFont(legendFont);
			}

			ValueAxis leftAxis = plot.getRangeAxis();
			leftAxis.setAxisLineVisible(false);
			leftAxis.setTickMarksVisible(false);
			leftAxis.setTickLabelsVisible(true);
			leftAxis.setTickLabelPaint(Color.black);
			leftAxis.setVerticalTickLabels(false);
			leftAxis.setTickLabelFont(legendFont);
			leftAxis.setVisible(true);
		
			//for graph title		
			TextTitle title = chart.getTitle();
			if(title!=null){
				title.setHorizontalAlignment(HorizontalAlignment.LEFT);
				title.setFont(headingFont);
				title.setMargin(0.0, 7.0,0.0,0.0);
				String text= title.getText().trim();
				// For "Growth (%)" the split gives two parts, and the last, "%)", holds "%", so
				// the percentage branch runs; a title with no "(" yields one part and falls to
				// mode 1. Length 0 occurs only when the trimmed title consists of "(" characters
				// alone, and then nothing is formatted.
				String[] split = text.split("\\(");
				int length = split.length;
				if(length > 0){
					if(length!=1 && split[length-1].contains("%")){
						PercentageFormatter formatter = new PercentageFormatter();
						numAxis.setNumberFormatOverride(formatter);
						// The "{2}" pattern makes each item label show only the value, formatted
						// by the same formatter as the axis.
						StandardCategoryItemLabelGenerator g2 = new StandardCategoryItemLabelGenerator("{2}",formatter);
						render.setItemLabelGenerator(g2);
						
					}else if(length!=1 && split[length-1].contains("x")){
						FormatAxis formatAxis = new FormatAxis();
						formatAxis.formatAxis(numAxis, render, maxValue, minValue, 0,null);
					}else{
						FormatAxis formatAxis = new FormatAxis();
						formatAxis.formatAxis(numAxis, render, maxValue, minValue, 1,null);
					}
				}
				
			}
			
			
		 }

		
	}

	
	
	
}
