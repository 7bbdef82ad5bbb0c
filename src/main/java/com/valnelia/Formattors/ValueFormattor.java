/*
 * Formats numbers as text by applying a DecimalFormat pattern with half-even rounding and then
 * adding a fixed suffix. The double and long overloads each build a fresh formatter per call, so
 * the instance keeps only the pattern and the suffix.
 */
package com.valnelia.Formattors;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class ValueFormattor extends NumberFormat{

	private static final long serialVersionUID = 1L;
	private String formattorType;
    private String appender;

    public ValueFormattor(String formattorType, String appender) {

        this.formattorType = formattorType;
        // A null or empty appender is stored as an empty string, so the concatenation below never
        // adds the text null.
        if(appender!=null && !appender.equals("")){
            this.appender = appender;
        }
        else{
            this.appender = "";
        }
    }

    @Override
    public StringBuffer format(double number, StringBuffer output,
            FieldPosition pos) {


        output.setLength(0);

        DecimalFormat formatter = new DecimalFormat(formattorType);
        // Ties round to the even digit: with pattern #0.0, 2.25 becomes 2.2.
        formatter.setRoundingMode(RoundingMode.HALF_EVEN);

        String result = formatter.format(number);
        return output.append(result + appender);
    }

    @Override
    public StringBuffer format(long number, StringBuffer output,
            FieldPosition pos) {
        output.setLength(0);

        DecimalFormat formatter = new DecimalFormat(formattorType);
        formatter.setRoundingMode(RoundingMode.HALF_EVEN);

        String result = formatter.format(number);
        return output.append(result+appender);
    }

    @Override
    public Number parse(String source, ParsePosition parsePosition) {
        return null;
    }
}
