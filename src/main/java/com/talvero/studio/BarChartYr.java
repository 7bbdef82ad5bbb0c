/*
 * Customizes a JasperReports bar chart through JFreeChart: it removes the border and gridlines,
 * applies small fonts, shows value-axis tick labels, left-aligns the title and chooses how values
 * are formatted from the last part of the title. Unlike the padded charts, the auto-computed axis
 * range is passed unchanged, and itHasData is given as null.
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
import org.jfree.chart.title.TextTitle;
import org.jfree.ui.HorizontalAlignment;

/**
 *This Class is used to customize the Chart which is made by jasper 
 *
 */
public class BarChartYr implements JRChartCustomizer {

	/**
	 * This method is used to customize the Bar Chart: colors, fonts,
	 * axes and number formats.
	 */

	public void customize(JFreeChart chart, JRChart jasperChart) {

		CategoryPlot plot = chart.getCategoryPlot();
		
		chart.setBorderVisible(false);
		chart.setBorderPaint(Color.WHITE);
		
		/**
		 * Defining Fonts
		 */
		Font titleFont = new Font ("Helvetica", Font.BOLD, 7);
		Font font = new Font ("Helvetica", Font.PLAIN, 6);
		// This 3-point italic font is used for item labels when the axis passes plus or minus
		// 999999.
		Font subFont = new Font("Helvetica", Font.ITALIC, 3);
		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(font);
		
		BarRenderer render = (BarRenderer) plot.getRenderer();
		// An item margin of 0.03 sets the gap between bars within one category.
		render.setItemMargin(.03);
		render.setItemLabelAnchorOffset(0.0);
		
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);
		
		/**
		 * Setting Domain Axis
		 */
		CategoryAxis domainAxis = plot.getDomainAxis();
		domainAxis.setAxisLineVisible(true);
		domainAxis.setTickLabelFont(font);
		domainAxis.setAxisLinePaint(Color.BLACK);
		
		/**
		 * Setting Range Axis
		 */
		NumberAxis axis = (NumberAxis) plot.getRangeAxis();

		double maxRange = axis.getRange().getUpperBound();
		double minRange= axis.getRange().getLowerBound();

		
		if((maxRange>999999)||(minRange<-999999)){
			render.setBaseItemLabelFont(subFont);
		}else {
			render.setBaseItemLabelFont(font);
		}
		
		ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setAxisLineVisible(false);
		rangeAxis.setTickMarksVisible(false);
		rangeAxis.setTickLabelsVisible(true);
		rangeAxis.setTickLabelPaint(Color.black);
		rangeAxis.setVerticalTickLabels(false);
		rangeAxis.setTickLabelFont(font);
		rangeAxis.setVisible(true);
		
		DecimalFormat format = new DecimalFormat("###,##0.0");
		
		/**
		 * Setting User request Title 
		 */
		TextTitle title = chart.getTitle();
		// Without a title no number format is set here, leaving the axis defaults.
		if(title!=null){
			title.setHorizontalAlignment(HorizontalAlignment.LEFT);
	 		title.setFont(titleFont);
			title.setMargin(0, 7, 0,0);
			 // The title keeps its case, and the last "(" part is tested even when there is no
			 // "(": "Max exposure" contains "x" and so takes type 0.
			 String text = title.getText().trim();
			 String[] parts = text.split("\\(");
			 int size = parts.length;
			 if(size>0){
				   // A "%" suffix installs PercentageFormatter as the axis tick format and in the
				   // item label generator, whose "{2}" pattern prints only the value.
				   if(parts[(size-1)].contains("%")){
				    PercentageFormatter pformatter = new PercentageFormatter();
					axis.setNumberFormatOverride(pformatter);
					StandardCategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}", pformatter);
					render.setItemLabelGenerator(generator);
				  }else if(parts[(size-1)].contains("x")){
					  FormatAxis formatAxis = new FormatAxis();
					  formatAxis.formatAxis(axis,render,maxRange,minRange,0,null);	 
				  }else{
					  FormatAxis formatAxis = new FormatAxis();
					  formatAxis.formatAxis(axis,render,maxRange,minRange,1,null);	
				  }
			}
		}
	}
}
