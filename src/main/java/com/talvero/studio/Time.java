/*
 * Customizes a time-series XY chart. It sets a date domain axis with vertical tick labels and a
 * number range axis with no line or tick marks. It replaces the renderer with thin lines and no
 * shapes. When a title is present, it chooses the range tick format from the first legend label
 * and the range bounds. A "%" label gets percent text; a narrow span gets two decimals; small
 * values get YFormatter; large ones get HFormatter; anything else gets integer ticks.
 */
package com.talvero.studio;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;

public class Time implements JRChartCustomizer {

	public void customize(JFreeChart chart, JRChart jasperChart) {

		// getXYPlot throws ClassCastException if the plot is not an XYPlot.
		XYPlot plot = chart.getXYPlot();

		LegendTitle legend = chart.getLegend();
		ValueAxis vx = plot.getRangeAxis();
		vx.setAxisLineVisible(false);
		vx.setTickMarksVisible(false);

		Font font = new Font("", Font.PLAIN, 6);

		if (legend != null) {
			legend.setBorder(0, 0, 0, 0);
			legend.setItemFont(font);
			
		}
		plot.setDomainGridlinesVisible(false);
		plot.setRangeGridlinesVisible(false);

		
		plot.setNoDataMessage("No Data Available");

		ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setTickLabelFont(font);
		rangeAxis.setAxisLineVisible(false);
		rangeAxis.setTickMarksVisible(false);

		ValueAxis domainAxis = plot.getDomainAxis();
		domainAxis.setAxisLineVisible(true);
		domainAxis.setTickLabelFont(font);
		domainAxis.setAxisLinePaint(Color.BLACK);
		domainAxis.setLabelFont(font);

		// The domain axis must be a DateAxis and the range axis a NumberAxis, or these casts
		// throw.
		DateAxis axis = (DateAxis) plot.getDomainAxis();
		axis.setTickMarksVisible(false);
		axis.setVerticalTickLabels(true);
		NumberAxis axisn = (NumberAxis) plot.getRangeAxis();
		double maxRange = axisn.getRange().getUpperBound();
		double minRange = axisn.getRange().getLowerBound();
		String legendLabel="";
		if(maxRange<0.1){
			// The expression reduces to 0.1. A maximum of 0.04 therefore lifts the upper bound to
			// 0.1. maxRange still holds the old value for the checks below.
			axisn.setUpperBound(axisn.getRange().getUpperBound()+0.1 -axisn.getRange().getUpperBound());
		}
		


		DecimalFormat df=null;
		boolean dfFormat = false;
		// narrow ranges get two decimal places
		if ((Math.abs(maxRange - minRange) <= 1)) {
			df = new DecimalFormat("0.00");
			dfFormat = true;

		}
		// The new renderer replaces the one built from the report design. Only series 0 to 2 get
		// the 0.5 stroke; any later series keep the renderer default.
		XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
		renderer.setSeriesStroke(0, new BasicStroke(0.5f));
		renderer.setSeriesStroke(1, new BasicStroke(0.5f));
		renderer.setSeriesStroke(2, new BasicStroke(0.5f));
		renderer.setBaseShapesVisible(false);
		plot.setRenderer(renderer);
		TextTitle title = chart.getTitle();
		if (title != null) {

			title.setMargin(0, 10, 0, 0);
			// The label comes from the new renderer's legend items. With no items it stays empty
			// and the non-percent path runs.
			if(plot.getRenderer(0).getLegendItems().getItemCount()>0){
				legendLabel =plot.getRenderer(0).getLegendItems().get(0).getLabel();
			}
			if (legendLabel.contains("%")) {
				PercentageFormatter pformatter = new PercentageFormatter();
				if (dfFormat == true)

				{
					// Quoting % makes it literal rather than DecimalFormat's multiply-by-100
					// percent, so 0.45 shows as "0.45%", not "45.00%".
					axisn.setNumberFormatOverride(new DecimalFormat("0.00'%'"));
					TickUnits units = new TickUnits();
					units.add(new NumberTickUnit(0.01));
				} else {
					axisn.setNumberFormatOverride(pformatter);
				}

			} else {
				// With bounds 0 to 5 and a span over 1, YFormatter gives "2.5". With a maximum of
				// 1500, HFormatter is used. With bounds 0 to 500, integer tick units keep the
				// default format.
				if ((maxRange < 10) && (minRange > -10)) {
					YFormatter nformatter = new YFormatter();
					if (dfFormat == true)

					{
						axisn.setNumberFormatOverride(df);

						TickUnits units = new TickUnits();
						units.add(new NumberTickUnit(0.01));
					} else {
						axisn.setNumberFormatOverride(nformatter);
					}

				} else {
					if ((maxRange > 999) || (minRange < -999)) {
						HFormatter nformatter = new HFormatter();
						axisn.setNumberFormatOverride(nformatter);

					} else {
						axisn
								.setStandardTickUnits(NumberAxis
										.createIntegerTickUnits());
					}
				}
			}

		}
	}
}
