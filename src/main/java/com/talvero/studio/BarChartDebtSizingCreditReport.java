/*
 * Restyles a JasperReports bar chart with a centered title, the range axis moved to the bottom or
 * right with vertical tick labels, two fixed series colors, wide bars and visible item labels.
 * With a dataset, it pads the auto-computed range away from zero according to the signs of the
 * bounds and writes the padded bounds back. It then checks through the JasperReports label
 * generator whether any cell is nonzero, and hands the bounds and that flag to FormatAxis in a
 * mode chosen from the title. Without a dataset, only the range axis labels, line and ticks are
 * hidden.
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
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.HorizontalAlignment;

public class BarChartDebtSizingCreditReport extends JRAbstractChartCustomizer {
	Logger _log= Logger.getLogger(BarChartDebtSizingCreditReport.class.getName());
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
		 // BOTTOM_OR_RIGHT puts the range axis on the right for a vertical plot and at the bottom
		 // for a horizontal one.
		 plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_RIGHT);
		 ValueAxis leftAxis = plot.getRangeAxis();
		 leftAxis.setTickLabelFont(legendFont);
		
		
		if(title!=null){
			// for graph title
			  title.setHorizontalAlignment(HorizontalAlignment.CENTER);
			  title.setFont(headingFont); title.setMargin(0.0, 7.0,0.0,0.0);
		}
			
				 
		if(dataset!= null){
			int rowCount = dataset.getRowCount();
			render.setSeriesPaint(0, new Color(41, 24, 82));
			render.setSeriesPaint(1, new Color(252, 194, 3));
			// A bar may take up to half of the data area's width.
			render.setMaximumBarWidth(0.5);
			render.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
			render.setBaseItemLabelsVisible(true);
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
		  
			  // Both ratios are computed before the sign checks, but they are used only in the
			  // mixed-sign branch, where neither bound is zero, so a zero bound's infinite or NaN
			  // ratio is never applied.
			  Double ratio = Math.abs(maxValue/minValue); Double ratioMin =
			  Math.abs(minValue/maxValue); Double minMulFactor = null; Double
			  maxMulFactor =null;
			  
			  // With max=100 and min=-40, ratio=2.5 and minMulFactor=3.125, so the lower bound
			  // becomes -40*3.125=-125, that is -1.25*max.
			  minMulFactor = ratio*5.0/4.0; maxMulFactor = ratioMin*5.0/4.0;
			  // Each pad moves its bound 30% further from zero: a max of 100 becomes 130 and a min
			  // of -40 becomes -52.
			  Double marginPercentMax = maxValue + (0.3 * maxValue);
			  Double marginPercentMin = minValue + (0.3 * minValue);
				
			  // Only one side is padded when the data keep a single sign, so a 0 to 200 range
			  // becomes 0 to 260 and the zero baseline stays.
			  if(maxValue > 0 && minValue >= 0) { //only positive
				  calculatedUpperBound= marginPercentMax; } 
			  else if(maxValue <= 0&& minValue < 0) { //only negative 
				  calculatedLowerBound = marginPercentMin; 
			  } else if(maxValue >0 && minValue < 0) { // when both negative and
							  //positive values 
				  if(Math.abs(maxValue) > Math.abs(minValue)){
					  //mod value of max is more
					  calculatedLowerBound = minValue*minMulFactor; 
					  // The larger side gets just the 30% pad, so a max of 100 becomes 130.
					  calculatedUpperBound= marginPercentMax; 
				  } else {
					  // With max=20 and min=-80, maxMulFactor=5, so the axis becomes -104 to 100.
					  calculatedUpperBound= maxValue* maxMulFactor; 
					  calculatedLowerBound = marginPercentMin;
				  }
			  }
														  
			  // If both bounds are zero, no branch matches and the range is written back
			  // unchanged; writing the bounds also turns off auto range, so the axis keeps them.
			  numAxis.setUpperBound(calculatedUpperBound);
			  numAxis.setLowerBound(calculatedLowerBound);
			  
			
		

			leftAxis.setAxisLineVisible(false);
			leftAxis.setTickMarksVisible(false);
			leftAxis.setTickLabelsVisible(true);
			leftAxis.setTickLabelPaint(Color.black);
			leftAxis.setVerticalTickLabels(true);
			leftAxis.setVisible(true);
			
			FormatAxis formatAxis = new FormatAxis();
			boolean itHasData = false;
			CategoryLabelGenerator categoryLabelGenerator =null;
			// The label generator is taken only from a fill-time JRFillChartDataset, and the scan
			// below calls it for every cell.
			if(jasperChart.getDataset() instanceof JRFillChartDataset) {
				JRFillChartDataset jrFillChartDataset =  (JRFillChartDataset)jasperChart.getDataset();
				categoryLabelGenerator = (CategoryLabelGenerator)jrFillChartDataset.getLabelGenerator();							
			}
			// itHasData is true once any generated label is neither null nor "0"; the break exits
			// only the inner loop.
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
			  // Matching uses the lower-cased title; a title in StaticParams.DAYS_AXIS uses mode 3
			  // with the padded bounds and returns early.
			  String text = title.getText().trim().toLowerCase();
			  if(StaticParams.DAYS_AXIS.contains(text)){
				  formatAxis.formatAxis(numAxis, render, calculatedUpperBound, calculatedLowerBound, 3,itHasData);
					return;
			  }
			  
			  String[] split=text.split("\\("); 
			  int length = split.length;
			  if(length > 0) {
				  // The tests run in the order %, x, days, so "(max days)" matches "x" and gets
				  // mode 0; otherwise the mode is 2 for %, 3 for days and 1 when none match.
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
				  // Reached only when the split gives no parts, as for a title of "(" characters
				  // alone.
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
