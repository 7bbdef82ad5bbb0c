/*
 * Restyles a JasperReports category line chart like the other line customizers, then picks the
 * range-axis number format from the axis bounds and the first legend label. The bounds are read
 * once into maxRange and minRange and drive every later choice. A label containing % selects
 * percentage formatting; otherwise the span and magnitude choose between two decimals, YFormatter,
 * HFormatter or integer ticks. All format and item-label choices sit inside the title check, so a
 * chart without a title keeps JFreeChart's default tick format.
 */
package com.talvero.studio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.ui.HorizontalAlignment;

public class MLine implements JRChartCustomizer {

	
	@Override
    public void customize(JFreeChart chart, JRChart jasperChart) {
		
        CategoryPlot categoryPlot = (CategoryPlot) chart.getPlot();
        LineAndShapeRenderer lineAndShapeRenderer = (LineAndShapeRenderer) categoryPlot.getRenderer();
        categoryPlot.setNoDataMessage("NO MACRO DATA");
		LegendTitle legend = chart.getLegend();
		Font font = new Font("Helvetica", Font.PLAIN, 6);
		Font boldFont = new Font("Helvetica", Font.BOLD, 6);
		
		if(legend != null) { 
		 legend.setBorder(0, 0, 0, 0); // top, left, bottom, right
		 legend.setItemFont(font);
		}		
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
		
		
		NumberAxis numAxis1 = (NumberAxis)categoryPlot.getRangeAxis();
   	    
   	    DecimalFormat df = null;
   	    double maxRange,minRange;
   	    boolean dfFormat = false;
   	    String  legendLabel = "";
   	    // These are the bounds the axis has when the customizer runs. The later change to the
   	    // upper bound does not update them, so every format test below uses these values.
   	    maxRange = numAxis1.getRange().getUpperBound();
   	    minRange = numAxis1.getRange().getLowerBound();
   	    
   	 System.out.println("Inside MLine maxrange=== "+maxRange+"    minrange    "+minRange );
   	    if(maxRange<0.1)
   	    {
   	    	// The expression works out to 0.1, so an axis whose top lies below 0.1, for example
   	    	// 0.04, is stretched up to 0.1.
   	    	numAxis1.setUpperBound(numAxis1.getRange().getUpperBound()+0.1-numAxis1.getRange().getUpperBound());
	
   	    }
   	     
   	    // Compares the span of the bounds: 0 to 0.8 switches to two decimals, -5 to 5 does not.
   	    if(Math.abs(maxRange-minRange)<=1.00){
   	    	df = new DecimalFormat("0.00");
   	    	dfFormat = true;
   	    }

		TextTitle title = chart.getTitle();
		
		if(title != null){
			title.setHorizontalAlignment(HorizontalAlignment.CENTER);
			title.setMargin(5,0,5,0);
			
			// Only the first legend item of renderer 0 is checked; with no items the label stays
			// empty and the non-percentage branch runs.
			if(categoryPlot.getRenderer(0).getLegendItems().getItemCount()>0){				
	  	    	legendLabel = categoryPlot.getRenderer(0).getLegendItems().get(0).getLabel();
			}
			
	  	    if(legendLabel.contains("%")){
	  	    	
	  	    	PercentageFormatter pformatter = new PercentageFormatter();
	  	    	if(dfFormat){	  	    		
	  	    		numAxis1.setNumberFormatOverride(new DecimalFormat("0.00'%'"));
	  	    		 TickUnits scale = new TickUnits();  	    
	  	    		 scale.add(new NumberTickUnit(0.01));
	  	    	}else{					  	  
	  	    		numAxis1.setNumberFormatOverride(pformatter);
	  	    	}
	  	    	
	  	    	// The {2} pattern labels each item with its value, formatted by
	  	    	// PercentageFormatter whichever axis format was chosen above.
	  	    	StandardCategoryItemLabelGenerator generator2=new StandardCategoryItemLabelGenerator("{2}",pformatter);
		 		lineAndShapeRenderer.setItemLabelGenerator(generator2);
	  	    }else{
	  	    	Formatter formatter = new Formatter();
	  	    	// Example: bounds of 0 to 5 use YFormatter, or two decimals if the span is at most
	  	    	// 1. Bounds of 0 to 5000 exceed 999 and use HFormatter, while 0 to 500 falls
	  	    	// through to integer tick units with no format override.
	  	    	if(maxRange<10 && minRange>-10){

	  	    	YFormatter nformatter = new YFormatter();	  	    		
	  	    	if(dfFormat){	  	    		
		  	    		numAxis1.setNumberFormatOverride(df);	  	    		
		  	    		 TickUnits scale = new TickUnits();  	    
		  	    		 scale.add(new NumberTickUnit(0.01));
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
		 		lineAndShapeRenderer.setItemLabelGenerator(generator2);
	  	    }			
			
		}		

    }

}
