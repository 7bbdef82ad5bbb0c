/*
 * Formats every value as a grouped integer with HALF_UP rounding, writing the sign after rounding
 * the magnitude. In the double path a negative that rounds to zero prints "0", not "-0": -0.4
 * gives "0", while -2.5 gives "-3". Both overloads clear the given buffer, and parse always
 * returns null.
 */
package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class HFormatter extends NumberFormat {
	private static final long serialVersionUID = 1L;

	public StringBuffer format(double number, StringBuffer output, FieldPosition pos) {
	    output.setLength(0);

	     	DecimalFormat formatter = new DecimalFormat("###,##0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);

	    
	    if (number< 0) {
		      double n = Math.abs(number);//make +ve and then make it -ve

		      String result = formatter.format(n);
		      return output.append((result.equals(formatter.format(0)) ? "" : "-") + result);//put - infront of o/p
	    }
	    else{
   		      String result = formatter.format(number);
		      return output.append(result);
	    }
  }

	  public StringBuffer format(long number, StringBuffer output, FieldPosition pos) {
	    output.setLength(0);

     	DecimalFormat formatter = new DecimalFormat("###,##0");
 		formatter.setRoundingMode(RoundingMode.HALF_UP);


	    // A negative long never rounds to zero, so the sign is always added.
	    if (number < 0) {     	      
		      long n = Math.abs(number);//make +ve and then make it -ve

			      String result = formatter.format(n);
			      return output.append("-" + result);//put - infront of o/p
		    }
		    else{
	   		      String result = formatter.format(number);
			      return output.append(result);
		    }
	    
	  }

	  public Number parse(String source, ParsePosition parsePosition) {
	    return null;
	  }
}
