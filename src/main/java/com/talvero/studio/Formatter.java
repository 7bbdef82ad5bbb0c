/*
 * Formats chart numbers in three magnitude bands with HALF_UP rounding: above 999 as grouped
 * integers, 10 to 999 with one decimal, below 10 with two. Negative values are formatted by
 * absolute value and then prefixed with "-", so the band depends on magnitude alone. Both
 * overloads clear the given buffer first, so the result holds only this number; pos is not read.
 */
package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class Formatter extends NumberFormat {
	private static final long serialVersionUID = 1L;

	/**
	 * Band edges are tested before rounding: 999.6 is above 999 and prints "1,000", while 9.996
	 * stays in the two-decimal band and prints "10.00".
	 */
	public StringBuffer format(double number, StringBuffer output, FieldPosition pos) {
	    // A caller's buffer content is lost here; NumberFormat.format(double) passes a fresh
	    // buffer, so that path is unaffected.
	    output.setLength(0);
	    if (number >= 0) {
	      if (number > 999) {
	     	// A new DecimalFormat is built on each call, using the default locale's grouping and
	     	// decimal symbols; 12345.6 prints "12,346" under an English locale.
	     	DecimalFormat formatter = new DecimalFormat("###,##0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(number);
	 		return output.append(result);
	   	  	
	      }

	      else if (number >= 10 && number <= 999) {
	     	DecimalFormat formatter = new DecimalFormat("#0.0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(number);
	 		return output.append(result);
	      }

	      else {
	     	DecimalFormat formatter = new DecimalFormat("#0.00");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(number);
	 		return output.append(result);
	      }

	    } else {
	      // The sign is added after rounding, unless the result is zero: -0.004 gives "0.00".
	      double n = Math.abs(number);
	      if (n > 999) {

	     	  DecimalFormat formatter = new DecimalFormat("###,##0");
		 		formatter.setRoundingMode(RoundingMode.HALF_UP);
		 		String result = formatter.format(n);
		 		return output.append("-" + result);


	      }

	      else if (n >= 10 && n <= 999) {
	     	DecimalFormat formatter = new DecimalFormat("#0.0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(n);
	 		return output.append("-" + result);
	      }
	      

	      
	      else {
	     	DecimalFormat formatter = new DecimalFormat("#0.00");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(n);
	 		return output.append((result.equals(formatter.format(0)) ? "" : "-") + result);
	      }

	    }
	  }

	  public StringBuffer format(long number, StringBuffer output, FieldPosition pos) {
	    output.setLength(0);

        if (number >= 0) {           	
	      if(number > 999){
	     	DecimalFormat formatter = new DecimalFormat("###,##0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(number);
	 		return output.append(result);
	      }

		  else if (number >= 10 && number <= 999) {
		     	DecimalFormat formatter = new DecimalFormat("#0.0");
		 		formatter.setRoundingMode(RoundingMode.HALF_UP);
		 		String result = formatter.format(number);
		 		return output.append(result);		      
		  }
		  
	      else{
		     	DecimalFormat formatter = new DecimalFormat("#0.00");
		 		formatter.setRoundingMode(RoundingMode.HALF_UP);
		 		String result = formatter.format(number);
		 		return output.append(result);	       
	      }
	    } else {
	      // No zero check is needed here, unlike the double path, since a negative long has
	      // magnitude at least 1.
	      double n = Math.abs(number);//make +ve and then make it -ve
	      if(n > 999){
	     	DecimalFormat formatter = new DecimalFormat("###,##0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(n);
	 		return output.append("-" + result);
	      }

	      else if (n >= 10 && n <= 999) {
	     	DecimalFormat formatter = new DecimalFormat("#0.0");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(n);
	 		return output.append("-" + result);
	      }
	      
	      else{
	     	DecimalFormat formatter = new DecimalFormat("#0.00");
	 		formatter.setRoundingMode(RoundingMode.HALF_UP);
	 		String result = formatter.format(n);
	 		return output.append("-" + result);
	      }
	      }
	  }

	  /**
	   * Parsing is not supported; the method always returns null.
	   */
	  public Number parse(String source, ParsePosition parsePosition) {
	    return null;
	  }
}
