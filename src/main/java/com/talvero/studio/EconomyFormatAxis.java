/*
 * Chooses a DecimalFormat-style pattern from the axis bounds and an item type code, then applies
 * it both to the value axis ticks and to the item labels of a bar or line renderer. Types 0, 1 and
 * 2 wrap the pattern in XAxisFormattor and ValueFormattor with the suffix "x", none or "%"; any
 * other type uses plain DecimalFormat rounding half up.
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

/**
 *This Class is used to Format the Axis for charts having an Y axis.
 */
public class EconomyFormatAxis {

	/**
	 * render must be a BarRenderer or a LineAndShapeRenderer; any other object fails the cast with
	 * ClassCastException. itHasData may be null, which type 2 treats like true.
	 */
	public void formatAxis(NumberAxis axis,Object render,double maxRange,double minRange , int itemType,Boolean itHasData){
		
		String myFormat = "##0";
		// Within each type the first matching band wins: for type 1, bounds 0.2 and -0.5 give
		// "#0.000", 5 and -3 give "#0.0", and 50000 gives "###,##0".
		if(itemType==1){
			if(maxRange==0 && minRange==0){
				myFormat="#0.0";
			}
			else if ((maxRange < 1) && (minRange > -1)){
				myFormat = "#0.000";
			}else if((maxRange < 10) && (minRange > -10)){
				myFormat = "#0.0";
			}else if((maxRange < 999) && (minRange > -999)){
				myFormat = "#0.0";
			}else if((maxRange < 1000000) && (minRange > -1000000)){
				myFormat = "###,##0";
			}else if((maxRange > 1000000) || (minRange < -1000000)){
				myFormat = "###,##0";
			}else{
				// Reached only when a bound equals exactly 1000000 or -1000000 and the other stays
				// within that band.
				myFormat = "##0";
			}
		}else if(itemType==0){
			// Type 0 uses two decimals at every size, apart from an all-zero range.
			if(maxRange==0 && minRange==0){
				myFormat="#0.0";
			}
			else if ((maxRange < 1) && (minRange > -1)){
				myFormat = "#0.00";
			}else if((maxRange < 10) && (minRange > -10)){
				myFormat = "#0.00";
			}else if((maxRange < 999) && (minRange > -999)){
				myFormat = "#0.00";
			}else if((maxRange < 1000000) && (minRange > -1000000)){
				myFormat = "#0.00";
			}else if((maxRange > 1000000) || (minRange < -1000000)){
				myFormat = "#0.00";
			}else{
				myFormat = "#0.00";
			}
			
		}else if(itemType==2){
			// Type 2 drops to "#0.0" when the caller reports no non-zero labels, whatever the
			// bounds.
			if(itHasData!=null && !itHasData){
				myFormat="#0.0";
			}else if(maxRange==0 && minRange==0){
				myFormat="#0.0";
			}
			else if ((maxRange < 1) && (minRange > -1)){
				myFormat = "#0.000";
			}else if((maxRange < 10) && (minRange > -10)){
				myFormat = "#0.0";
			}else if((maxRange < 999) && (minRange > -999)){
				myFormat = "###,##0";
			}else if((maxRange < 1000000) && (minRange > -1000000)){
				myFormat = "###,##0";
			}else if((maxRange > 1000000) || (minRange < -1000000)){
				myFormat = "###,##0";
			}else{
				myFormat = "#0.0";
			}
		}else if(itemType==3){
			// Type 3 has no all-zero case; bounds 0 and 0 fall in the first band and give "##0".
			if ((maxRange < 1) && (minRange > -1)){
				myFormat = "##0";
			}else if((maxRange < 10) && (minRange > -10)){
				myFormat = "##0";
			}else if((maxRange < 999) && (minRange > -999)){
				myFormat = "#0.0";
			}else if((maxRange < 1000000) && (minRange > -1000000)){
				myFormat = "###,##0";
			}else if((maxRange > 1000000) || (minRange < -1000000)){
				myFormat = "###,##0";
			}else{
				myFormat = "##0";
			}
		}
		
		NumberFormat numberFormat = null;
		NumberFormat numberFormatForValues = null;
		
		if(itemType==0){
			numberFormat = new XAxisFormattor(myFormat,"x");
			numberFormatForValues= new ValueFormattor(myFormat,"x");
		}else if(itemType==1){
			numberFormat = new XAxisFormattor(myFormat,null);
			numberFormatForValues=new ValueFormattor(myFormat,null);
		}else if(itemType==2){
			numberFormat = new XAxisFormattor(myFormat,"%");
			numberFormatForValues= new ValueFormattor(myFormat,"%");
		}else if(itemType==2){
			numberFormat = new XAxisFormattor(myFormat,null);
			numberFormatForValues=new ValueFormattor(myFormat,null);
		}else{
			// Type 3 and unknown codes, which keep the initial "##0", take this branch.
			numberFormat = new DecimalFormat(myFormat);
			numberFormat.setRoundingMode(RoundingMode.HALF_UP);
			numberFormatForValues = new DecimalFormat(myFormat);
			numberFormatForValues.setRoundingMode(RoundingMode.HALF_UP);
		}
		
		axis.setNumberFormatOverride(numberFormat);
		// "{2}" makes each item label show only the data value, formatted by
		// numberFormatForValues.
		StandardCategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}", numberFormatForValues);
		if (render instanceof BarRenderer){
			BarRenderer tempRender = (BarRenderer)render;
			tempRender.setItemLabelGenerator(generator);
		}else{
			LineAndShapeRenderer tempRender = (LineAndShapeRenderer)render;
			tempRender.setItemLabelGenerator(generator);
		}
		
	}	
}
