/*
 * Adjusts a JasperReports category chart whose primary renderer draws lines. It sets the no-data
 * message and font, hides gridlines, shows the domain axis line, and left-aligns the title with a
 * 7-unit left margin. Item label text shrinks to 5 point when the primary range axis passes
 * ±999999.
 */
package com.talvero.studio;

import java.awt.Font;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.ui.HorizontalAlignment;

public class MultiChart implements JRChartCustomizer{
	@Override
	public void customize(JFreeChart chart, JRChart jasperChart) {
		int barChart=0;
		int lineChart=1;
		CategoryPlot plot =  chart.getCategoryPlot();
		Font font = new Font("Helvetica", Font.PLAIN,6);
		 
		plot.setNoDataMessage("No Data Available");
		
		plot.setNoDataMessageFont(font);
		
		plot.setDomainGridlinesVisible(false);
 		plot.setRangeGridlinesVisible(false);
 		
		Font subFont = new Font("Helvetica", Font.PLAIN,5);
		
		CategoryAxis axis1 = plot.getDomainAxis();
		axis1.setAxisLineVisible(true);
		
		// Throws ClassCastException unless the primary renderer is a LineAndShapeRenderer.
		LineAndShapeRenderer render = 
		          (LineAndShapeRenderer) plot.getRenderer();
		// RangeAxis
		NumberAxis axis = (NumberAxis)plot.getRangeAxis();
		double maxRange = axis.getRange().getUpperBound();
		double minRange = axis.getRange().getLowerBound();
		
		// Example: an axis reaching 2500000 gets 5-point labels, while one from -500 to 800 keeps
		// 6-point labels.
		if(maxRange>999999 || minRange<-999999){
			render.setBaseItemLabelFont(subFont);
		}else{
			render.setBaseItemLabelFont(font);
		}
		

		TextTitle title = chart.getTitle();
		if(title !=null)
	     {
			title.setHorizontalAlignment(HorizontalAlignment.LEFT);
			title.setMargin(0,7,0,0);
	     }
		
	}

}
