/*
 * NumberFormat that prints values with one decimal and half-up rounding, with no suffix. Negatives
 * are formatted by their magnitude and then given a leading "-", which keeps "-0.0" from appearing
 * for doubles.
 */
package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Represents a YFormatter
 */

public class YFormatter extends NumberFormat {

	private static final long serialVersionUID = 1L;

	public YFormatter() {

	}

	@Override
	public StringBuffer format(double number, StringBuffer output,
			FieldPosition pos) {
		// The caller's buffer is emptied, so only this value is returned in it.
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat("#0.0");
		// Half-up rounding: 2.25 becomes "2.3".
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		String result = null;
		// Negatives format the magnitude and then prefix "-", unless the magnitude rounds to zero:
		// -0.04 gives "0.0".
		if (number < 0) {
			number = Math.abs(number);
			result = formatter.format(number);
			return output.append((result.equals(formatter.format(0)) ? "" : "-") + result);
		}

		result = formatter.format(number);
		return output.append(result);
	}

	@Override
	public StringBuffer format(long number, StringBuffer output,
			FieldPosition pos) {
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat("#0.0");
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		String result = null;
		// A negative long has magnitude at least 1, so the minus sign is always kept: -3 becomes
		// "-3.0".
		if (number < 0) {
			number = Math.abs(number);
			result = formatter.format(number);
			return output.append("-" + result);
		}

		result = formatter.format(number);
		return output.append(result);
	}

	@Override
	public Number parse(String s, ParsePosition pp) {
		return null;
	}
}
