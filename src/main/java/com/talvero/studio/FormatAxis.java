/*
 * Picks a number pattern for a chart's value axis and installs it twice: as the axis tick format
 * and, through a "{2}" label generator, as the renderer's item-label format, so ticks and point
 * labels share one pattern. formatAxis chooses the pattern from the narrowest band holding both
 * bounds and the suffix from itemType; formatAxisEconomics ignores the bounds and chooses from a
 * monitor type.
 */
package com.talvero.studio;

import com.valnelia.Formattors.ValueFormattor;
import com.valnelia.Formattors.XAxisFormattor;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;

public class FormatAxis {
	
	/**
	 * Each band tests both bounds, so the wider side decides: max 5 and min -0.5 miss the under-1
	 * band but fit under 10, giving "#0.0" for type 1. An unknown itemType keeps "##0".
	 */
	public void formatAxis(NumberAxis axis, Object render, double maxRange, double minRange, int itemType, Boolean itHasData) {
		String myFormat = "##0";
		
		// Type 1, no suffix: three decimals below 1, one decimal up to 999, grouped integers
		// beyond. A bound of exactly 1,000,000 with the other inside passes no test and reaches
		// the final "##0".
		if (itemType == 1) {
			if (maxRange == 0 && minRange == 0) {
				myFormat = "#0.0";
			} else if (maxRange < 1 && minRange > -1) {
				myFormat = "#0.000";
			} else if (maxRange < 10 && minRange > -10) {
				myFormat = "#0.0";
			} else if (maxRange < 999 && minRange > -999) {
				myFormat = "#0.0";
			} else if (maxRange < 1000000 && minRange > -1000000) {
				myFormat = "###,##0";
			} else if (maxRange > 1000000 || minRange < -1000000) {
				myFormat = "###,##0";
			} else {
				myFormat = "##0";
			}
		} 
		
		else if (itemType == 0) {
			if (maxRange == 0 && minRange == 0) {
				myFormat = "#0.0";
			} else if (maxRange < 1 && minRange > -1) {
				myFormat = "#0.00";
			} else if (maxRange < 10 && minRange > -10) {
				myFormat = "#0.00";
			} else if (maxRange < 999 && minRange > -999) {
				myFormat = "#0.00";
			} else if (maxRange < 1000000 && minRange > -1000000) {
				myFormat = "#0.00";
			} else if (maxRange > 1000000 || minRange < -1000000) {
				myFormat = "#0.00";
			} else {
				myFormat = "#0.00";
			}
		} 
		
		else if (itemType == 2) {
			// Boolean.FALSE forces "#0.0" whatever the bounds; null or TRUE falls through to the
			// range tests. The null test comes first because unboxing null would throw.
			if (itHasData != null && (itHasData == false)) {
				myFormat = "#0.0";
			}

			else if (maxRange == 0 && minRange == 0) {
				myFormat = "#0.0";
			} 
			
			else if (maxRange < 1 && minRange > -1) {
				myFormat = "#0.000";
			} 
			
			else if (maxRange < 10 && minRange > -10) {
				myFormat = "#0.00";
			} 
			
			else if (maxRange < 99 && minRange > -99) {
				myFormat = "#0.0";
			} 
			
			else if (maxRange < 999 && minRange > -999) {
				myFormat = "###,##0";
			} 
			
			else if (maxRange < 1000000 && minRange > -1000000) {
				myFormat = "###,##0";
			} else if (maxRange > 1000000 || minRange < -1000000) {
				myFormat = "###,##0";
			} else {
				myFormat = "#0.0";
			}

		}

		else if (itemType == 3) {
			if (maxRange < 1 && minRange > -1) {
				myFormat = "##0";
			}

			else if (maxRange < 10 && minRange > -10) {
				myFormat = "##0";
			}

			else if (maxRange < 999 && minRange > -999) {
				myFormat = "#0.0";
			}

			else if (maxRange < 1000000 && minRange > -1000000)
				myFormat = "###,##0";
			else if (maxRange > 1000000 || minRange < -1000000) {
				myFormat = "###,##0";
			} else {
				myFormat = "##0";
			}
		}
		
		NumberFormat numberFormat = null;
		NumberFormat numberFormatForValues = null;

		// Suffix by itemType: "x" for 0, none for 1, "%" for 2; both formatters in each pair get
		// the same pattern.
		if (itemType == 0) {// values with x suffix
			numberFormat = new XAxisFormattor(myFormat, "x");
			numberFormatForValues = new ValueFormattor(myFormat, "x");
		} else if (itemType == 1) {// just normal integer/decimal values with no
									// suffix (no x/%)
			numberFormat = new XAxisFormattor(myFormat, null);
			numberFormatForValues = new ValueFormattor(myFormat, null);

		} else if (itemType == 2) // we expect %
		{
			numberFormat = new XAxisFormattor(myFormat, "%");
			numberFormatForValues = new ValueFormattor(myFormat, "%");
		}

		else if (itemType == 2) // same condition as the branch above, never reached
		{
			numberFormat = new XAxisFormattor(myFormat, null);
			numberFormatForValues = new ValueFormattor(myFormat, null);

		}

		else {
			numberFormat = new DecimalFormat(myFormat);
			numberFormat.setRoundingMode(RoundingMode.HALF_UP);
			numberFormatForValues = new DecimalFormat(myFormat);
			numberFormatForValues.setRoundingMode(RoundingMode.HALF_UP);
		}

		axis.setNumberFormatOverride(numberFormat);

		StandardCategoryItemLabelGenerator labelGenerator = new StandardCategoryItemLabelGenerator(
				"{2}", numberFormatForValues);

		// render must be a BarRenderer or a LineAndShapeRenderer; any other object fails the cast
		// below with ClassCastException.
		if (render instanceof BarRenderer) { // means bar chart
			BarRenderer tempRender = (BarRenderer) render;
			tempRender.setItemLabelGenerator(labelGenerator);

		} else {
			LineAndShapeRenderer tempRender = (LineAndShapeRenderer) render;
			tempRender.setItemLabelGenerator(labelGenerator);

		}
	}
	
	
	
	/**
	 * The pattern depends only on monitorType, compared ignoring case: FOREX gives two decimals
	 * with no suffix, INTEREST gives two decimals with "%", any other type or null gives "##0"
	 * with no suffix. maxRange, minRange, itemType and itHasData are not read.
	 */
	public void formatAxisEconomics(NumberAxis axis, Object render, double maxRange, double minRange,
			int itemType, Boolean itHasData, String monitorType) {

		// These defaults stand when monitorType is null or matches neither name below.
		String myFormat = "##0";
		NumberFormat numberFormat = new XAxisFormattor(myFormat, null);
		NumberFormat numberFormatForValues = new ValueFormattor(myFormat, null);

		if (monitorType != null) {
			
			if ("FOREX".equalsIgnoreCase(monitorType)) {
				myFormat = "#0.00";
				numberFormat = new XAxisFormattor(myFormat, null);
				numberFormatForValues = new ValueFormattor(myFormat, null);
			}
			
			if ("INTEREST".equalsIgnoreCase(monitorType)) {
				myFormat = "#0.00";// example 15.04%
				numberFormat = new XAxisFormattor(myFormat, "%");
				numberFormatForValues = new ValueFormattor(myFormat, "%");
			} 
		}

		axis.setNumberFormatOverride(numberFormat);

		StandardCategoryItemLabelGenerator labelGenerator = new StandardCategoryItemLabelGenerator(
				"{2}", numberFormatForValues);

		if (render instanceof BarRenderer) { // means bar chart
			BarRenderer tempRender = (BarRenderer) render;
			tempRender.setItemLabelGenerator(labelGenerator);
		} else {
			LineAndShapeRenderer tempRender = (LineAndShapeRenderer) render;
			tempRender.setItemLabelGenerator(labelGenerator);
		}
	}

}
