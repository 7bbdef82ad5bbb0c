/*
 * Formats numbers as text ending in a percent sign, using the DecimalFormat pattern passed to the
 * constructor or "#0.0" by default, with half-even rounding. Both format overloads empty the
 * caller's buffer before writing, so it holds only this value. StackBar and Time set it as an axis
 * or item-label format for series whose unit contains "%".
 */
package com.talvero.studio;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Represents a PercentageFormatter
 */

public class PercentageFormatter extends NumberFormat {
	private static final long serialVersionUID = 1L;
	/**
	 * DecimalFormat pattern for the numeric part; the "%" is appended as plain text, so values are
	 * not multiplied by 100.
	 */
	private String formattor;

	/**
	 *
	 * @param formattor decimal pattern used before the percent sign
	 */
	public PercentageFormatter(String formattor) {
		this.formattor = formattor;
	}

	public PercentageFormatter() {
		this.formattor = "#0.0";

	}

	@Override
	public StringBuffer format(double number, StringBuffer output,
			FieldPosition pos) {
		// Clearing the buffer means text already in it is discarded rather than appended to.
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat(formattor);
		// Half-even rounding: 12.25 with "#0.0" becomes "12.2%", not "12.3%".
		formatter.setRoundingMode(RoundingMode.HALF_EVEN);
		String result = formatter.format(number);
		if (number < 0) {
			return output.append(result + "%");
		}
		return output.append(result + "%");
	}

	@Override
	public StringBuffer format(long number, StringBuffer output,
			FieldPosition pos) {
		output.setLength(0);
		DecimalFormat formatter = new DecimalFormat(formattor);
		formatter.setRoundingMode(RoundingMode.HALF_EVEN);
		String result = formatter.format(number);
		if (number < 0) {
			return output.append(result + "%");
		}
		return output.append(result + "%");
	}

	@Override
	public Number parse(String s, ParsePosition pp) {
		return null;
	}

}
