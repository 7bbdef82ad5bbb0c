/*
 * Works like YFormatter, with one decimal, half-up rounding and negatives signed after formatting
 * their magnitude, but appends "x". XFormatter, by contrast, uses two decimals.
 */
package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Represents a YFormatter_x
 */

public class YFormatter_x extends NumberFormat {

	private static final long serialVersionUID = 1L;

	public YFormatter_x() {

	}

	@Override
	public StringBuffer format(double number, StringBuffer output,
			FieldPosition pos) {
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat("#0.0");
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		String result = null;
		if (number < 0) {
			number = Math.abs(number);
			result = formatter.format(number);
			// -0.04 rounds to "0.0" and becomes "0.0x" with no sign, while -0.25 becomes "-0.3x".
			return output.append((result.equals(formatter.format(0)) ? "" : "-") + result + "x");
		}

		result = formatter.format(number);
		return output.append(result + "x");
	}

	@Override
	public StringBuffer format(long number, StringBuffer output,
			FieldPosition pos) {
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat("#0.0");
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		String result = null;
		if (number < 0) {
			number = Math.abs(number);
			result = formatter.format(number);
			// Long values always keep the sign, so -2 becomes "-2.0x".
			return output.append("-" + result + "x");
		}

		result = formatter.format(number);
		return output.append(result + "x");
	}

	@Override
	public Number parse(String s, ParsePosition pp) {
		return null;
	}
}
