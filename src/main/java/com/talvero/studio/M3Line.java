/*
 * Restyles a JFreeChart line chart that JasperReports passes to customize after building it. It
 * casts the plot and renderer to their category and line types, sets legend and axis text to
 * 6-point Helvetica, and draws the first three series 2 units wide. It also hides point shapes,
 * gridlines, the range axis line and its tick marks, and prints range tick values through
 * PercentageFormatter. Each call creates its own font, stroke and formatter objects, so charts
 * share no state.
 */
package com.talvero.studio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;

public class M3Line implements JRChartCustomizer {

	
	@Override
    public void customize(JFreeChart chart, JRChart jasperChart) {
		
        // Both casts throw ClassCastException unless the report chart is a category plot drawn by
        // a LineAndShapeRenderer.
        CategoryPlot categoryPlot = (CategoryPlot) chart.getPlot();
        LineAndShapeRenderer lineAndShapeRenderer = (LineAndShapeRenderer) categoryPlot.getRenderer();
        categoryPlot.setNoDataMessage("NO MACRO DATA");
		LegendTitle legend = chart.getLegend();
		Font font = new Font("Helvetica", Font.PLAIN, 6);
		
		if(legend != null) { 
		 legend.setBorder(0, 0, 0, 0); // top, left, bottom, right
		 legend.setItemFont(font);
		}
		
		TextTitle title = chart.getTitle();
		
		if(title !=null)
	     {
	      title.setMargin(5,0,5,0);
	     }
		
 		
		
		// This is the same axis object that axis2 reads below; the cast is needed because
		// setNumberFormatOverride is declared on NumberAxis, not ValueAxis.
		NumberAxis rangeAxis = (NumberAxis) categoryPlot.getRangeAxis();
		
		
        lineAndShapeRenderer.setSeriesStroke(0, new BasicStroke(2));
        lineAndShapeRenderer.setSeriesStroke(1, new BasicStroke(2));
        lineAndShapeRenderer.setSeriesStroke(2, new BasicStroke(2));
        
       
        lineAndShapeRenderer.setBaseShapesVisible( false ) ;	
        
        Color color = new Color(44,138,36);
        
        lineAndShapeRenderer.setBaseFillPaint(color);
        
        
        categoryPlot.setDomainGridlinesVisible(false);
 		categoryPlot.setRangeGridlinesVisible(false);
        
		
		CategoryAxis axis1 = categoryPlot.getDomainAxis();
		axis1.setTickLabelFont(font);
		axis1.setLabelFont(font); 
		
		ValueAxis axis2 = categoryPlot.getRangeAxis();
		axis2.setTickLabelFont(font);
		axis2.setAxisLineVisible(false);
		axis2.setTickMarksVisible(false);
      
	    PercentageFormatter pformatter = new PercentageFormatter();
	    
	    rangeAxis.setNumberFormatOverride(pformatter );

    }

}
