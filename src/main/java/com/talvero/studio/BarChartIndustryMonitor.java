/*
 * Customizes a JasperReports bar chart through JFreeChart before drawing: fonts, gridlines, a
 * first-series color from the report parameter chartColor, and padding of the automatically
 * computed value-axis range. The padded bounds go to FormatAxis.formatAxis together with a type
 * code picked from the chart title and a flag telling whether any category label is non-zero.
 * Without a dataset only the range axis ticks, labels and line are hidden.
 */
package com.talvero.studio;

import com.valnelia.utils.StaticParams;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Logger;

import net.sf.jasperreports.charts.util.CategoryLabelGenerator;
import net.sf.jasperreports.engine.JRAbstractChartCustomizer;
import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.fill.JRFillChartDataset;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.HorizontalAlignment;

public class BarChartIndustryMonitor extends JRAbstractChartCustomizer{
   
	
	Logger _log=Logger.getLogger(BarChartIndustryMonitor.class.getName());
	
	/**
	 * This method is used to customize the Bar Chart: colors, fonts,
	 * axis ranges and number formats.
	 */
	@Override
	public void customize(JFreeChart chart, JRChart jasperChart) {

		CategoryPlot plot = chart.getCategoryPlot();
		Font titleFont = new Font ("Helvetica", Font.BOLD, 7);
		Font font = new Font ("Helvetica", Font.PLAIN, 6);
		Font subFont = new Font("Helvetica", Font.PLAIN, 5);
		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(font);
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);
		BarRenderer render = (BarRenderer) plot.getRenderer();

		CategoryDataset dataset = plot.getDataset();
		TextTitle title = chart.getTitle();
		
		CategoryAxis domainAxis = plot.getDomainAxis();
		domainAxis.setTickLabelFont(font);
	 
		ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setTickLabelFont(font);
		
		
		if(title!=null){
			
			title.setHorizontalAlignment(HorizontalAlignment.CENTER);
	 		title.setFont(titleFont);
			title.setMargin(0, 7, 0,0);
		}

		if(dataset!=null){
			int rows   = dataset.getRowCount();
			
			// A null or unknown value falls through to black, since equalsIgnoreCase returns false
			// for a null argument.
			String chartColor = (String)getParameterValue("chartColor");
		
			if("GREEN".equalsIgnoreCase(chartColor)){
				render.setSeriesPaint(0,  new Color(45, 123, 88));
			}else if("BLUE".equalsIgnoreCase(chartColor)){
				render.setSeriesPaint(0, new Color(68, 114, 196));
			}else{
				render.setSeriesPaint(0, Color.BLACK);
			}
			render.setMaximumBarWidth(.10);
			render.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
			render.setBaseItemLabelsVisible(true);
			
			chart.setBorderVisible(false);
			chart.setBorderPaint(Color.WHITE);
			
			render.setItemMargin(.01);
			render.setItemLabelAnchorOffset(0.0);
			
			domainAxis.setAxisLineVisible(true);
			domainAxis.setAxisLinePaint(Color.BLACK);
			
			NumberAxis axis = (NumberAxis) plot.getRangeAxis();
			
			double maxRange = axis.getRange().getUpperBound();
			double minRange= axis.getRange().getLowerBound();
			

			// Axes reaching past plus or minus 999999 get the 5-point item label font so long
			// numbers fit over the bars.
			if((maxRange>999999)||(minRange<-999999)){
				render.setBaseItemLabelFont(subFont);
			}else {
				render.setBaseItemLabelFont(font);
			}
			

			Double ymax = maxRange, ymin = minRange;

			Double ratio =Math.abs(maxRange / minRange);
			Double ratioMin =Math.abs(minRange / maxRange);
			Double minMulFactor = null;
			Double maxMulFactor = null;

			// minRange times minMulFactor equals -1.25 times maxRange, and maxRange times
			// maxMulFactor equals 1.25 times -minRange; a zero bound can make these infinite or
			// NaN, but they are read only when the bounds have opposite signs.
			minMulFactor =(ratio * 5.0 / 4.0);
			maxMulFactor =(ratioMin * 5.0 / 4.0);
			Double marginPercentMax = maxRange + (maxRange * 0.3);
			Double marginPercentMin = minRange +(minRange * 0.3);

			// All-positive data gets 30 percent headroom, e.g. 0..50 becomes 0..65; all-negative
			// data is extended below the same way; a 0..0 range is left as it is.
			if(maxRange > 0 && minRange >= 0) {
				ymax = marginPercentMax;
			} else  if(maxRange <= 0 && minRange < 0) {
				ymin = marginPercentMin;
			} else  if(maxRange > 0 && minRange < 0) {
				// Mixed signs give a near-symmetric axis sized by the larger side: bounds 100 and
				// -20 become 130 and -125.
				if(Math.abs(maxRange) > Math.abs(minRange)){
					ymin =	minRange * minMulFactor;
					ymax = marginPercentMax;
				} else {
					ymax = maxRange * maxMulFactor;
					ymin = marginPercentMin;
				}
			}

			axis.setUpperBound(ymax);
			axis.setLowerBound(ymin);
			
			rangeAxis.setAxisLineVisible(false);
			rangeAxis.setTickMarksVisible(false);
			rangeAxis.setTickLabelsVisible(true);
			rangeAxis.setTickLabelPaint(Color.black);
			rangeAxis.setVerticalTickLabels(false);
			rangeAxis.setVisible(true);
			
			FormatAxis formatAxis = new FormatAxis();
			boolean itHasData=false;
			
			CategoryLabelGenerator categoryLabelGenerator=null;
			if(jasperChart.getDataset() instanceof JRFillChartDataset){
			JRFillChartDataset jrFillChartDataset= (JRFillChartDataset) jasperChart.getDataset();
			categoryLabelGenerator= (CategoryLabelGenerator) jrFillChartDataset.getLabelGenerator();
			}
			
			// itHasData turns true once a generated label is neither null nor "0"; the break
			// leaves only the column loop.
			for (int i = 0; i < dataset.getRowCount(); ++i) {
		           for (int j = 0; j < dataset.getColumnCount(); ++j){
		        	 String generatedLabel= categoryLabelGenerator.generateLabel(dataset, i, j);
		            if(generatedLabel!=null && !generatedLabel.equals("0")){
		            	itHasData=true;
		            	break;
		            }
		           }
			}
	

			if(title!=null){
				// The type code depends on the lowercased, trimmed title: 3 for titles in
				// DAYS_AXIS, otherwise on the text after the last "(": 2 for "%", 0 for "x", 3 for
				// "days", else 1.
				String text = title.getText().trim().toLowerCase();
				//Titles listed as day-based axes
				if(StaticParams.DAYS_AXIS.contains(text)){
					formatAxis.formatAxis(axis,render, ymax, ymin,3,itHasData);
					return;
				}
				// For "margin (%)" the last part is "%)"; a title without "(" has one part and
				// gets type 1, and the checks run in order, so "(x days)" gets 0.
				String[] parts = text.split("\\(");
				int size = parts.length;
				if(size > 0){

					if(size!=1 && parts[size - 1].contains("%")){
						formatAxis.formatAxis(axis,render, ymax, ymin,2,itHasData);
						return;
					} 
					else if(size!=1 && parts[size - 1].contains("x")){
						formatAxis.formatAxis(axis,render, ymax, ymin,0,itHasData);
						return;
					}
					else if(size!=1 && parts[size - 1].contains("days")){
						formatAxis.formatAxis(axis,render, ymax, ymin,3,itHasData);
						return;
					}
					else{
						formatAxis.formatAxis(axis,render, ymax, ymin,1,itHasData);
						return;
					}
				}
				
				// Reached when the split yields no parts, as for a title made only of "("
				// characters.
				formatAxis.formatAxis(axis,render, ymax, ymin,1,itHasData);

			}
		}else{
			rangeAxis.setTickLabelsVisible(false);
			rangeAxis.setAxisLineVisible(false);
			rangeAxis.setTickMarksVisible(false);
		}
	}
}
