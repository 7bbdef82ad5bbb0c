/*
 * Shared constants, implicitly public static final as interface fields: DecimalFormat patterns,
 * display suffixes, axis label names and a message for absent data.
 */
package com.valnelia.utils;

import java.util.Arrays;
import java.util.List;

public interface StaticParams {

	static String xFormattor = "#0.0";
	static String xFormattorTwoDigit = "#0.00";
	static String percentFormattor = "#0.0";
	static String percentLessThan10Formattor = "#0.00";
	static String lessThanOneFormattor = "#0.000";
	static String thousandFormattor = "###,##0";
	static String millionFormattor = "###,##0";
	static String noFormattor = "##0";
	static String percentDisplay = "%";
	static String xDisplay = "x";
	static String normalFormattor = "#0.0";
	/**
	 * Arrays.asList returns a fixed-size list, so adding or removing labels at runtime throws
	 * UnsupportedOperationException.
	 */
	static List<String> DAYS_AXIS = Arrays.asList("debtor days", "inventory days", "creditor days");
	static String NO_DATA_FOUND = "No Data Available";
	static String forexFormattor = "#0.00";
	static String interestFormattor = "#0.00";

}
