/*
 * Styles a JasperReports line chart before rendering: small Helvetica fonts, no gridlines, a
 * centred title, orange item labels and a circle marker for the first series. When the dataset
 * exists and the chart has a title, the text after the title's last "(" picks the number formatter
 * shared by the range axis and the point labels: percentage if it holds "%", the x formatter if it
 * holds "x", otherwise Formatter.
 */
package com.talvero.studio;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.HorizontalAlignment;

public class Line implements JRChartCustomizer
{
	Logger _log = Logger.getLogger(Line.class.getName());
	public void customize(JFreeChart chart, JRChart jasperChart)
	{
		CategoryPlot plot = chart.getCategoryPlot();
		Font titleFont = new Font("Helvetica", Font.BOLD, 7);
		Font font = new Font("Helvetica", Font.PLAIN, 6);
		Font fontTxt = new Font("Helvetica", Font.PLAIN, 5);

		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(font);
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);
		Color color = new Color(217, 102, 9);
		Ellipse2D circle = new Ellipse2D.Double(-2, -2, 4, 4);
		DecimalFormat formatter = new DecimalFormat("###,##0.0");
		CategoryDataset dataset = plot.getDataset();
		TextTitle txt =  chart.getTitle();
		if(txt !=null){
			txt.setHorizontalAlignment(HorizontalAlignment.CENTER);
			txt.setFont(titleFont);
			txt.setMargin(0, 7, 0, 0);
		}
				if (dataset != null)
		{
			LineAndShapeRenderer lasRenderer = (LineAndShapeRenderer)plot.getRenderer();
			lasRenderer.setBaseItemLabelsVisible(Boolean.TRUE);
			lasRenderer.setBaseItemLabelFont(font);
			lasRenderer.setBaseItemLabelPaint(color);
			lasRenderer.setBaseFillPaint(color);		
	  		lasRenderer.setSeriesShape(0,circle);
	  		NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis();
	  		CategoryAxis categoryAxis = plot.getDomainAxis();
	  		categoryAxis.setAxisLineVisible(false);
	  		categoryAxis.setTickLabelFont(font);
	  		NumberAxis axis = (NumberAxis)plot.getRangeAxis();
	  		// This base generator only shows when no title-based formatter is chosen below;
	  		// setItemLabelGenerator sets a renderer-wide generator that JFreeChart checks before
	  		// the base one.
	  		lasRenderer.setBaseItemLabelGenerator(
	                new StandardCategoryItemLabelGenerator());
	  		
	  		if(txt !=null){
	  			String caption = txt.getText().trim();
	  			// "Margin (%)" splits into "Margin " and "%)", so the last part picks the
	  			// formatter; a title with no "(" gives one part and takes the Formatter branch.
	  			String s[] =caption.split("\\(");
	  			
	  			int len = s.length;
	  			// A title made only of "(" characters splits into zero parts, so no formatter is
	  			// set and the base generator stays.
	  			if(len > 0){				  
					if(len != 1 && s[len-1].contains("%")){
	  				PercentageFormatter pformatter = new PercentageFormatter();
	  				numberAxis.setNumberFormatOverride(pformatter);
	  				StandardCategoryItemLabelGenerator labelGenerator = new StandardCategoryItemLabelGenerator(
	  						"{2}", pformatter);
	  				lasRenderer.setItemLabelGenerator(labelGenerator);
	  				}  				
	  				else if(len != 1 && s[len-1].contains("x")){
		  				XFormatter xformatter = new XFormatter();
		  				numberAxis.setNumberFormatOverride(xformatter);
		  				StandardCategoryItemLabelGenerator labelGenerator = new StandardCategoryItemLabelGenerator(
		  						"{2}", xformatter);
		  				lasRenderer.setItemLabelGenerator(labelGenerator);
	  				}  	  			
	  				else{
						Formatter nformatter = new Formatter();
		  				numberAxis.setNumberFormatOverride(nformatter);
		  				StandardCategoryItemLabelGenerator labelGenerator = new StandardCategoryItemLabelGenerator(
		  						"{2}", nformatter);
		  				lasRenderer.setItemLabelGenerator(labelGenerator);	  					
					}
	  			}
	  		}  		
		}
	}
}
