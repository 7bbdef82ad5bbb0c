package com.talvero.studio;

import com.valnelia.utils.StaticParams;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRAbstractChartCustomizer;
import net.sf.jasperreports.engine.JRChart;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.HorizontalAlignment;

/**
 * Pads the range axis away from the data, then formats ticks and labels through FormatAxis. The
 * report parameters monitorType and chartColor are read.
 */
public class LineIndustryMonitor extends JRAbstractChartCustomizer {
	
	Logger _log = Logger.getLogger(Line.class.getName());
	
	public void customize(JFreeChart chart, JRChart jasperChart) {
		CategoryPlot plot = chart.getCategoryPlot();
		Font titleFont = new Font("Helvetica", Font.BOLD, 7);
		Font font = new Font("Helvetica", Font.PLAIN, 6);
		plot.setNoDataMessage("No Data Available");
		plot.setNoDataMessageFont(font);
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);
		Color color = new Color(217, 102, 9);
		Ellipse2D circle = new Ellipse2D.Double(-2, -2, 4, 4);		
		CategoryDataset dataset = plot.getDataset();
		TextTitle txt = chart.getTitle();

		CategoryAxis domainAxis = plot.getDomainAxis();
		domainAxis.setTickLabelFont(font);
		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
		rangeAxis.setTickLabelFont(font);
		
		if (txt != null) {
			txt.setHorizontalAlignment(HorizontalAlignment.CENTER);
			txt.setFont(titleFont);
			txt.setMargin(0, 7, 0, 0);
		}
		
		if (dataset != null) {
			
			// FOREX or INTEREST, compared ignoring case, takes precedence over the title-based
			// choice below.
			String monitorType = (String) this.getParameterValue("monitorType");

			LineAndShapeRenderer lasRenderer = (LineAndShapeRenderer) plot
					.getRenderer();
			lasRenderer.setBaseItemLabelsVisible(Boolean.TRUE);
			lasRenderer.setBaseItemLabelFont(font);
			lasRenderer.setBaseItemLabelPaint(color);
			lasRenderer.setBaseFillPaint(color);
			lasRenderer.setSeriesShape(0, circle);
			domainAxis.setAxisLineVisible(true);
			
			/**
			 * The chartColor parameter selects the series colour
			 * (green, blue, otherwise black)
			 */
			String chartColor = (String) this.getParameterValue("chartColor");
			if ("GREEN".equalsIgnoreCase(chartColor))
				lasRenderer.setSeriesPaint(0, new Color(45,123,88));
			else if("BLUE".equalsIgnoreCase(chartColor))
				lasRenderer.setSeriesPaint(0, new Color(68,114,196));
			else lasRenderer.setSeriesPaint(0, Color.BLACK);

			lasRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());

			/**
			 * here I am setting margin to chart by setting max and min values
			 * of range axis
			 */
			
			// current bounds of the range axis
			double maxRange = rangeAxis.getRange().getUpperBound();
			// These are the bounds the axis holds when customize runs, before this method changes
			// them.
			double minRange = rangeAxis.getRange().getLowerBound();

			// Bounds of 0 and 0 match none of the cases below, so the axis is left unchanged.
			Double ymax = maxRange;
			Double ymin = minRange;

			Double ratio = 0D;

			/** for minimum range **/
			ratio = Math.abs(maxRange / minRange);

			/** for maximum range **/
			Double ratioMin = Math.abs(minRange / maxRange);

			Double minMulFactor = null;
			Double maxMulFactor = null;
			// The ratios are used only when maxRange is above 0 and minRange below 0. Any Infinity
			// or NaN from dividing by a zero bound is therefore never applied. With max 100 and
			// min -20: ratio is 5, the factor is 6.25, ymin becomes -125 and ymax becomes 130.
			minMulFactor = ratio * 5 / 4;
			maxMulFactor = ratioMin * 5 / 4;

			/** for both **/
			Double marginPercentMax = maxRange + maxRange * 0.3;
			// With a 30% margin, max 200 becomes 260 and min -50 becomes -65.
			Double marginPercentMin = minRange + minRange * 0.3;

			/**
			 * Add a 30% margin to make the chart look better: above the
			 * values when all are positive, below them when all are negative,
			 * and on both sides, scaled by the ratio, when the range crosses zero
			 **/

			if (maxRange > 0 && minRange >= 0) {
				ymax = marginPercentMax;

			} else if (maxRange <= 0 && minRange < 0) {

				ymin = marginPercentMin;

			} else if (maxRange > 0 && minRange < 0) {

				if (Math.abs(maxRange) > Math.abs(minRange)) {
					ymin = minRange * minMulFactor;
					ymax = marginPercentMax;
				} else {
					ymax = maxRange * maxMulFactor;
					ymin = marginPercentMin;
				}
			}

			/** apply the adjusted bounds to the range axis **/
			rangeAxis.setUpperBound(ymax);
			// Setting explicit bounds turns off auto-range, so the axis keeps these padded values.
			rangeAxis.setLowerBound(ymin);

			// The padded bounds, not the data bounds, choose the pattern. For example, data max
			// 800 pads to 1040 and gets "###,##0" instead of "#0.0".
			FormatAxis formatAxis = new FormatAxis();

			if (txt != null) {
				// Lower-casing makes the "%", "x" and "days" tests below ignore case.
				String caption = txt.getText().trim().toLowerCase();
				
				if (monitorType != null && ("FOREX".equalsIgnoreCase(monitorType) || "INTEREST".equalsIgnoreCase(monitorType))) { 
					// formatAxisEconomics picks its own pattern from monitorType, so the 2 passed
					// here has no effect.
					formatAxis.formatAxisEconomics(rangeAxis,lasRenderer, ymax, ymin, 2, null, monitorType);

				} else if (StaticParams.DAYS_AXIS.contains(caption)) { 
					//for showing days for conditional axis
					formatAxis.formatAxis(rangeAxis,lasRenderer, ymax, ymin, 3, null);
				}

				else {
					// Tests run in the order "%", "x", "days". A title such as "(max days)"
					// contains "x" and is formatted as type 0.
					String s[] = caption.split("\\(");
					int len = s.length;

					if (len > 0) {
						
						if (len == 1) { 
							// means no brackets in title
							formatAxis.formatAxis(rangeAxis,lasRenderer, ymax, ymin, 1, null);
						}

						else if (s[len - 1].contains("%")) {
							formatAxis.formatAxis(rangeAxis,lasRenderer, ymax, ymin, 2, null);
						} 
						
						else if (s[len - 1].contains("x")) {
							formatAxis.formatAxis(rangeAxis,lasRenderer, ymax, ymin, 0, null);
						} 
						
						else if (s[len - 1].contains("days")) {
							//for showing days
							formatAxis.formatAxis(rangeAxis,lasRenderer, ymax, ymin, 3, null);
						} 
						
						
						else {// just normal values, no % nor x involved
							formatAxis.formatAxis(rangeAxis,lasRenderer, ymax, ymin, 1, null);
						}
					}
					else { 
						// title made only of brackets, treat as normal values
						formatAxis.formatAxis(rangeAxis,lasRenderer, ymax, ymin, 1, null);
					}
				}
			}
		} else {
			// Without data the range axis is hidden entirely, so only the no-data message shows.
			rangeAxis.setTickLabelsVisible(false);
			rangeAxis.setAxisLineVisible(false);
			rangeAxis.setTickMarksVisible(false);
		}

	}

}
