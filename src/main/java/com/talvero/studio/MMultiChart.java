/*
 * Styles a JasperReports chart that draws bars on renderer and range axis 0 and a line on renderer
 * and range axis 1, over one category plot. After the shared font, legend, gridline and
 * domain-axis settings, the same padding and format logic runs once per axis. It reads the axis
 * bounds, widens them away from zero, then chooses a tick format from the unpadded bounds and the
 * renderer's first legend label. The two blocks share only the maxRange and minRange locals, which
 * the line block overwrites before use.
 */
package com.talvero.studio;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.ui.TextAnchor;

public class MMultiChart implements JRChartCustomizer{
	@Override
	public void customize(JFreeChart chart, JRChart jasperChart) {
		int barChart=0;
		int lineChart=1;
		Font font = new Font("Helvetica", Font.PLAIN,6);
		Font titleFont = new Font("Helvetica", Font.BOLD,9);
		CategoryPlot plot =  chart.getCategoryPlot();
		
		plot.setNoDataMessageFont(font);		
		plot.setNoDataMessage("No Data Available");
		
		LegendTitle legend = chart.getLegend();
		if(legend != null){
			Font subFont = new Font("Helvetica", Font.PLAIN,5);
			legend.setBorder(0, 0, 0, 0); // top, left, bottom, right
			legend.setItemFont(subFont);
		}		
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);
		// Expects a renderer at index 1; without one this call fails with NullPointerException
		// before any axis is touched.
		plot.getRenderer(lineChart).setSeriesVisible(true);

		CategoryAxis axis1 = plot.getDomainAxis();
		axis1.setAxisLineVisible(true);
		axis1.setTickLabelFont(font);
		axis1.setAxisLinePaint(Color.BLACK);
		axis1.setCategoryLabelPositions(CategoryLabelPositions.UP_45);


		ValueAxis axis2 = plot.getRangeAxis(barChart);
		if(axis2 != null){
			axis2.setTickLabelFont(font);
			axis2.setAxisLineVisible(false);
			axis2.setTickMarksVisible(false);
		}
		
		ValueAxis axis3 = plot.getRangeAxis();
		axis3.setTickLabelFont(font);
		axis3.setAxisLineVisible(false);
		axis3.setTickMarksVisible(false);


		NumberAxis numAxis0 = (NumberAxis)plot.getRangeAxis(barChart);
		NumberAxis numAxis1 = (NumberAxis)plot.getRangeAxis(lineChart);
		double maxRange,minRange;
		String  lineLegendLabel = "";
		String  barLegendLabel = "";
		// The cast requires a BarRenderer at index 0. The width of 0.15 is a fraction of the
		// available space and is narrowed to 0.10 below when the bar legend has no %.
		BarRenderer render1 = (BarRenderer) plot.getRenderer(barChart);
		render1.setMaximumBarWidth(0.15);

		//Bar Chart
		if(numAxis0 != null){
			maxRange = numAxis0.getRange().getUpperBound();
			minRange = numAxis0.getRange().getLowerBound();
			Double ymax=maxRange;
			Double ymin=minRange;
			// A zero bound makes one ratio infinite or NaN, but the ratios feed only the
			// mixed-sign branch, where both bounds are non-zero.
			Double ratio  = Math.abs(maxRange/minRange);
			Double ratioMin  = Math.abs(minRange/maxRange);
			Double minMulFactor=null;
			Double maxMulFactor=null;

			minMulFactor=(ratio*5.0)/(4.0);
			maxMulFactor=(ratioMin*5.0)/(4.0);

			Double marginPercentMax=(maxRange)+(maxRange*0.3);
			Double marginPercentMin=(minRange)+(minRange*0.3);
			// Worked cases: 0 to 100 becomes 0 to 130, and -50 to 0 becomes -65 to 0. Bounds of 10
			// and -4 give ymin = -4 x 2.5 x 1.25 = -12.5 and ymax 13; bounds of 4 and -10 give
			// ymax = 4 x 2.5 x 1.25 = 12.5 and ymin -13. Bounds of exactly 0 and 0 match no branch
			// and stay as they are.
			if(maxRange > 0 && minRange >=0){
				ymax=marginPercentMax;
			}else if(maxRange <= 0 && minRange < 0){
				ymin=marginPercentMin;
			}else if(maxRange >0 && minRange < 0){
				if(Math.abs(maxRange) > Math.abs(minRange)){
					ymin=(minRange*minMulFactor);
					ymax=marginPercentMax;
				}else{
					ymax=(maxRange*maxMulFactor);
					ymin=marginPercentMin;
				}
			}
			// Setting the bounds directly turns off the axis auto-range, so the padded values stay
			// in place when the chart is drawn.
			numAxis0.setUpperBound(ymax);
			numAxis0.setLowerBound(ymin);
			DecimalFormat df = null;
			boolean dfFormat = false;
			// Uses the span of the unpadded bounds, so 0 to 0.8 gets two decimals and -5 to 5 does
			// not.
			if(Math.abs(maxRange-minRange)<=1.00){
				df = new DecimalFormat("0.00");
				dfFormat = true;
			}
			
			if(plot.getRenderer(barChart).getLegendItems().getItemCount()>0){
				barLegendLabel = plot.getRenderer(barChart).getLegendItems().get(0).getLabel();					
			}
			
			// Percentage bars get one decimal place, or two when the unpadded span is at most 1,
			// with a literal % appended. Their item labels keep the renderer's own generator.
			if(barLegendLabel.contains("%")){
				if(dfFormat){
					numAxis0.setNumberFormatOverride(new DecimalFormat("0.00'%'"));
				}else{
					numAxis0.setNumberFormatOverride(new DecimalFormat("0.0'%'"));
				}
			}
			else
			{
				Formatter formatter = new Formatter();
				if(maxRange<10 && minRange>-10){

					YFormatter nformatter = new YFormatter();	  	    		
					if(dfFormat){	  	    		
						numAxis0.setNumberFormatOverride(df);	  	    		
					}else{		
						numAxis0.setNumberFormatOverride(nformatter);
					}
				}else{
					if(maxRange>999 || minRange<-999){
						HFormatter nformatter = new HFormatter();
						numAxis0.setNumberFormatOverride(nformatter);
					}else{
						numAxis0.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
					}
				}					
				// The bar item labels show each value through Formatter, whichever tick format was
				// chosen above.
				StandardCategoryItemLabelGenerator generator2=new StandardCategoryItemLabelGenerator("{2}",formatter);
				plot.getRenderer(barChart).setItemLabelGenerator(generator2);
				render1.setMaximumBarWidth(0.10);
			}



		}




		//Line Chart
		if(numAxis1 != null){
			// The same padding rules as for the bar axis apply here, worked out from the line
			// axis's own bounds.
			maxRange = numAxis1.getRange().getUpperBound();
			minRange = numAxis1.getRange().getLowerBound();
			Double ymax=maxRange;
			Double ymin=minRange;
			Double ratio  = Math.abs(maxRange/minRange);
			Double ratioMin  = Math.abs(minRange/maxRange);
			Double minMulFactor=null;
			Double maxMulFactor=null;

			minMulFactor=(ratio*5.0)/(4.0);
			maxMulFactor=(ratioMin*5.0)/(4.0);

			Double marginPercentMax=(maxRange)+(maxRange*0.3);
			Double marginPercentMin=(minRange)+(minRange*0.3);
			if(maxRange > 0 && minRange >=0){
				ymax=marginPercentMax;
			}else if(maxRange <= 0 && minRange < 0){
				ymin=marginPercentMin;
			}else if(maxRange >0 && minRange < 0){
				if(Math.abs(maxRange) > Math.abs(minRange)){
					ymin=(minRange*minMulFactor);
					ymax=marginPercentMax;
				}else{
					ymax=(maxRange*maxMulFactor);
					ymin=marginPercentMin;
				}
			}
			numAxis1.setUpperBound(ymax);
			numAxis1.setLowerBound(ymin);

			// Places labels for positive values above each line point, anchored at the twelve
			// o'clock outside position with the text's bottom centre on that point.
			plot.getRenderer(lineChart).setBasePositiveItemLabelPosition(
					new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.BOTTOM_CENTER));
			DecimalFormat df = null;
			boolean dfFormat = false;
			if(Math.abs(maxRange-minRange)<=1.00){
				df = new DecimalFormat("0.00");
				dfFormat = true;
			}
			if(plot.getRenderer(lineChart).getLegendItems().getItemCount()>0){
				lineLegendLabel = plot.getRenderer(lineChart).getLegendItems().get(0).getLabel();					
			}

			if(lineLegendLabel.contains("%")){
				if(dfFormat){
					numAxis1.setNumberFormatOverride(new DecimalFormat("0.00'%'"));
				}else{
					numAxis1.setNumberFormatOverride(new DecimalFormat("0.0'%'"));
				}				
			}else	
			{
				Formatter formatter = new Formatter();
				if(maxRange<10 && minRange>-10){
					YFormatter nformatter = new YFormatter();	  	    		
					if(dfFormat){	  	    		
						numAxis1.setNumberFormatOverride(df);	  	    		
					}else{		
						numAxis1.setNumberFormatOverride(nformatter);
					}
				}else{
					if(maxRange>999 || minRange<-999){
						HFormatter nformatter = new HFormatter();
						numAxis1.setNumberFormatOverride(nformatter);
					}else{
						numAxis1.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
					}
				}					
				StandardCategoryItemLabelGenerator generator2=new StandardCategoryItemLabelGenerator("{2}",formatter);
				plot.getRenderer(lineChart).setItemLabelGenerator(generator2);
			}

		}
	}
}
