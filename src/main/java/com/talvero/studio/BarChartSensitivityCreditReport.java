/*
 * Customizes a JasperReports bar chart in JFreeChart with fixed colors for the first three series,
 * small fonts, no gridlines and a padded value axis whose tick labels are hidden while item labels
 * on the bars stay visible. After the padding it scans the category labels for any non-zero entry
 * and hands the axis, renderer, padded bounds and a title-derived type code to
 * FormatAxis.formatAxis. With no dataset the range axis ticks, labels and line are hidden instead.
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

public class BarChartSensitivityCreditReport extends JRAbstractChartCustomizer{
   
	
	Logger _log=Logger.getLogger(BarChartSensitivityCreditReport.class.getName());
	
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
			
			// Series beyond index 2 keep whatever paint the renderer supplies by default.
			render.setSeriesPaint(0,  new Color(250, 190, 0));
			render.setSeriesPaint(1, new Color(18, 62, 106));
			render.setSeriesPaint(2, new Color(0, 176, 240));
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
			

			// Values past plus or minus 999999 switch item labels to the 5-point font.
			if((maxRange>999999)||(minRange<-999999)){
				render.setBaseItemLabelFont(subFont);
			}else {
				render.setBaseItemLabelFont(font);
			}
			

			Double ymax = maxRange, ymin = minRange;

			// The factors turn minRange into -1.25 times maxRange, or maxRange into 1.25 times
			// -minRange; division by a zero bound only matters in branches that never read them.
			Double ratio =Math.abs(maxRange / minRange);
			Double ratioMin =Math.abs(minRange / maxRange);
			Double minMulFactor = null;
			Double maxMulFactor = null;

			minMulFactor =(ratio * 5.0 / 4.0);
			maxMulFactor =(ratioMin * 5.0 / 4.0);
			Double marginPercentMax = maxRange + (maxRange * 0.3);
			Double marginPercentMin = minRange +(minRange * 0.3);

			// Padding rules: 0..40 becomes 0..52, -40..0 becomes -52..0, and 0..0 stays unchanged.
			if(maxRange > 0 && minRange >= 0) {
				ymax = marginPercentMax;
			} else  if(maxRange <= 0 && minRange < 0) {
				ymin = marginPercentMin;
			} else  if(maxRange > 0 && minRange < 0) {
				// With opposite signs the smaller side mirrors the larger: bounds 80 and -10 give
				// ymax 104 and ymin -100.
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
			// Tick labels stay off, so the axis shows no numbers while the bar item labels remain
			// on.
			rangeAxis.setTickLabelsVisible(false);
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
			
			// itHasData becomes true when any generated label is non-null and differs from "0";
			// the break ends only the current row's column scan.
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
				// The lowercased, trimmed title decides the type code: DAYS_AXIS entries give 3;
				// otherwise the text after the last "(" gives 2 for "%", 0 for "x", 3 for "days",
				// and 1 when nothing matches or there is no "(".
				String text = title.getText().trim().toLowerCase();
				//Titles listed as day-based axes
				if(StaticParams.DAYS_AXIS.contains(text)){
					formatAxis.formatAxis(axis,render, ymax, ymin,3,itHasData);
					return;
				}
				// E.g. "cover (x)" splits into "cover " and "x)" and selects 0; the earlier check
				// wins when several would match.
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
				
				// Only reached when split returns no parts, as for a title of only "(" characters.
				formatAxis.formatAxis(axis,render, ymax, ymin,1,itHasData);

			}
		}else{
			rangeAxis.setTickLabelsVisible(false);
			rangeAxis.setAxisLineVisible(false);
			rangeAxis.setTickMarksVisible(false);
		}
	}
}
