/*
 * Restyles a JasperReports bar chart and passes its range axis to FormatAxis in a mode picked from
 * the title. Fonts, the centered title and the tick fonts are set first, whatever the data. With a
 * dataset, four fixed series colors, narrow bars and hidden item labels are applied, the auto
 * range is frozen, and every cell is scanned through the JasperReports label generator to learn
 * whether any is nonzero. That flag and the bounds go to formatAxis; without a dataset the range
 * axis labels, line and ticks are hidden instead.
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

public class BarChartCreditReportjava extends JRAbstractChartCustomizer {
	Logger _log= Logger.getLogger(BarChartCreditReportjava.class.getName());
	@Override
	public void customize(JFreeChart chart, JRChart jasperChart) {

		CategoryPlot plot = chart.getCategoryPlot();
		Font headingFont = new Font("Helvetica", Font.BOLD, 7);
		Font legendFont = new Font("Helvetica", Font.PLAIN, 6);
		Font subLegendFont = new Font("Helvetica", Font.PLAIN, 5);
		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(legendFont);
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);

		BarRenderer render = (BarRenderer) plot.getRenderer();
		
		 CategoryDataset dataset = plot.getDataset();
		 TextTitle title = chart.getTitle();
		 CategoryAxis axis = plot.getDomainAxis();
		 axis.setTickLabelFont(legendFont);
		 ValueAxis leftAxis = plot.getRangeAxis();
		 leftAxis.setTickLabelFont(legendFont);
		
		
		if(title!=null){
			// for graph title
			  title.setHorizontalAlignment(HorizontalAlignment.CENTER);
			  title.setFont(headingFont); title.setMargin(0.0, 7.0,0.0,0.0);
		}
			
				 
		if(dataset!= null){
			int rowCount = dataset.getRowCount();
			render.setSeriesPaint(0, new Color(18, 62, 106));
			render.setSeriesPaint(1, new Color(0, 176, 240));
			render.setSeriesPaint(2, new Color(36,122,81));
			render.setSeriesPaint(3, new Color(250,190,0));
			// The maximum bar width is a fraction of the plot's data area, so no bar is wider than
			// 5% of it.
			render.setMaximumBarWidth(0.05);
			
			
			render.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
			render.setBaseItemLabelsVisible(false);

			chart.setBorderVisible(false);
			chart.setBorderPaint(Color.WHITE);

			render.setItemMargin(0.01);
			render.setItemLabelAnchorOffset(0);

			axis.setAxisLineVisible(true);
			axis.setAxisLinePaint(Color.BLACK);

			NumberAxis numAxis = (NumberAxis) plot.getRangeAxis();
			double maxValue = numAxis.getRange().getUpperBound();
			double minValue = numAxis.getRange().getLowerBound();

			if (maxValue > 999999 || minValue < -999999) {
				render.setBaseItemLabelFont(subLegendFont);
			} else {
				render.setBaseItemLabelFont(legendFont);
			}

			
			Double calculatedUpperBound = maxValue;
			Double calculatedLowerBound = minValue;
			 
			  // Setting the bounds to the values just read turns off auto range in JFreeChart,
			  // freezing the axis at its computed range before formatAxis receives it.
			  numAxis.setUpperBound(calculatedUpperBound);
			  numAxis.setLowerBound(calculatedLowerBound);

			leftAxis.setAxisLineVisible(false);
			leftAxis.setTickMarksVisible(false);
			leftAxis.setTickLabelsVisible(false);
			leftAxis.setTickLabelPaint(Color.black);
			leftAxis.setVerticalTickLabels(false);
			leftAxis.setVisible(true);
			
			FormatAxis formatAxis = new FormatAxis();
			boolean itHasData = false;
			CategoryLabelGenerator categoryLabelGenerator =null;
			// The generator is taken only from a fill-time JRFillChartDataset; the scan below
			// calls it for each cell.
			if(jasperChart.getDataset() instanceof JRFillChartDataset) {
				JRFillChartDataset jrFillChartDataset =  (JRFillChartDataset)jasperChart.getDataset();
				categoryLabelGenerator = (CategoryLabelGenerator)jrFillChartDataset.getLabelGenerator();							
			}
			// itHasData becomes true when any cell's generated label is neither null nor "0"; the
			// break leaves only the inner loop, but the flag stays set. Data whose labels are all
			// "0" leaves it false.
			for (int i=0; i < dataset.getRowCount(); i++) {
				for (int j=0; j < dataset.getColumnCount(); j++) {
					String generatedLabel = categoryLabelGenerator.generateLabel(dataset, i, j);
					if(generatedLabel != null && !generatedLabel.equals("0")) {
						itHasData = true;
						break;
					}
				}
			}
		   
			if (title != null) {
			  // The title is lower-cased before matching, and a title listed in
			  // StaticParams.DAYS_AXIS uses mode 3 and returns before the split.
			  String text = title.getText().trim().toLowerCase();
			  if(StaticParams.DAYS_AXIS.contains(text)){
				  formatAxis.formatAxis(numAxis, render, calculatedUpperBound, calculatedLowerBound, 3,itHasData);
					return;
			  }
			  
			  String[] split=text.split("\\("); 
			  int length = split.length;
			  if(length > 0) {
				  // The suffix tests run in the order %, x, days, so a title ending "(max days)"
				  // contains "x" and gets mode 0, not 3. The modes are 2 for %, 0 for x, 3 for
				  // days and 1 otherwise.
				  if(length!=1 && split[length-1].contains("%")) {
					  formatAxis.formatAxis(numAxis, render,calculatedUpperBound, calculatedLowerBound,2,itHasData);
					 
				  }else if(length!=1&& split[length-1].contains("x")) {
					  
					  formatAxis.formatAxis(numAxis, render,calculatedUpperBound,calculatedLowerBound,0,itHasData);
				  }
				  
				  else if(length!=1&& split[length-1].contains("days")){
					  formatAxis.formatAxis(numAxis, render,calculatedUpperBound,calculatedLowerBound,3,itHasData);
				  }
				  else {
					  formatAxis.formatAxis(numAxis, render, calculatedUpperBound, calculatedLowerBound,1,itHasData); 
				  } 
			  }
			  else {
				  // Reached only when the split yields no parts, as for a title made of "("
				  // characters alone.
				  formatAxis.formatAxis(numAxis, render, calculatedUpperBound,calculatedLowerBound,1,itHasData); 
			  } 
			}
		}else{
			leftAxis.setTickLabelsVisible(false);
			leftAxis.setAxisLineVisible(false);
			leftAxis.setTickMarksVisible(false);

		}
	}
}
