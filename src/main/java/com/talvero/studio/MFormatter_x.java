/*
 * Formats numbers as rounded whole values followed by an x suffix, for use wherever a NumberFormat
 * is accepted.
 */
package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class MFormatter_x extends NumberFormat{

	private static final long serialVersionUID = 1L;

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo,
	        FieldPosition pos) {
        // Clears the buffer first, so anything the caller had already appended is discarded and
        // the result holds only this value.
        toAppendTo.setLength(0);
        // The pattern has no grouping and no decimals and rounds HALF_UP, so 2.5 gives 3x and
        // 1234.6 gives 1235x.
        DecimalFormat formatter = new DecimalFormat("##0");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        if(number<0){
            number=Math.abs(number);
            String chartAxisVal=formatter.format(number);
            // The sign is added by hand after the absolute value is formatted, so a negative that
            // rounds to zero loses it: -0.4 gives 0x, while -2.5 gives -3x.
            return toAppendTo.append((chartAxisVal.equals(formatter.format(0)) ? "" : "-")+chartAxisVal+"x");
             
        }else{
            String chartAxisVal=formatter.format(number);
            return toAppendTo.append(""+chartAxisVal+"x");
        }
	}

	@Override
	public StringBuffer format(long number, StringBuffer toAppendTo,
	        FieldPosition pos) {
        toAppendTo.setLength(0);
        DecimalFormat formatter = new DecimalFormat("##0"); 
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        if(number<0){
            number=Math.abs(number);
            String chartAxisVal=formatter.format(number);
            return toAppendTo.append("-"+chartAxisVal+"x");
        }else{
            String chartAxisVal=formatter.format(number);
            return toAppendTo.append(""+chartAxisVal+"x");   
        }
	}

	@Override
	public Number parse(String source, ParsePosition parsePosition) {
		return null;
	}
}
