package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Same as HFormatter, with "x" appended after the number: 2.6 gives "3x" and -1500 gives
 * "-1,500x". Only whole numbers are shown, so 0.4 gives "0x".
 */
public class HFormatter_x extends NumberFormat {
	private static final long serialVersionUID = 1L;

	public StringBuffer format(double number, StringBuffer output, FieldPosition pos) {
	    // The buffer is cleared, so earlier content is dropped. pos is ignored.
	    output.setLength(0);

	     	DecimalFormat formatter = new DecimalFormat("###,##0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);

	    
	    if (number < 0) {
		      double n = Math.abs(number);//make +ve and then make it -ve

		      String result = formatter.format(n);
		      return output.append((result.equals(formatter.format(0)) ? "" : "-") + result + "x" );//put number and pre, suffix i.e. x
	    }
	    else{
   		      String result = formatter.format(number);
		      return output.append(result + "x" );//put number and pre, suffix i.e. x
	    }
  }

	  public StringBuffer format(long number, StringBuffer output, FieldPosition pos) {
	    output.setLength(0);

     	DecimalFormat formatter = new DecimalFormat("###,##0");
 		formatter.setRoundingMode(RoundingMode.HALF_UP);


	    if (number < 0) {     	      
		      long n = Math.abs(number);//make +ve and then make it -ve

			      String result = formatter.format(n);
			      return output.append("-" + result + "x");//put number and pre, suffix i.e. x
		    }
		    else{
	   		      String result = formatter.format(number);
			      return output.append(result + "x");//put number and pre, suffix i.e. x
		    }
	    
	  }

	  public Number parse(String source, ParsePosition parsePosition) {
	    return null;
	  }
}
