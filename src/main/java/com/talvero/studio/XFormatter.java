/*
 * Package-private NumberFormat that prints values with two decimals, half-up rounding and an "x"
 * suffix. For example, 1.125 becomes "1.13x" and -1.5 becomes "-1.50x".
 */
package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Represents a XFormatter
 */

class XFormatter extends NumberFormat {

	private static final long serialVersionUID = 1L;

	public XFormatter() {

	}

	public StringBuffer format(double number, StringBuffer output,
			FieldPosition pos) {
		// Any earlier content of the caller's buffer is discarded.
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat("#0.00");
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		String result = formatter.format(number);
		if (number < 0) {
			return output.append(result + "x");
		}
		return output.append(result + "x");
	}

	public StringBuffer format(long number, StringBuffer output,
			FieldPosition pos) {
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat("#0.00");
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		// Whole numbers still get two decimals, so 3 becomes "3.00x".
		String result = formatter.format(number);
		if (number < 0) {
			return output.append(result + "x");
		}
		return output.append(result + "x");
	}

	public Number parse(String s, ParsePosition pp) {
		return null;
	}
}
