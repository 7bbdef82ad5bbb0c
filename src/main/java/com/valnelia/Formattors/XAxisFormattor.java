/*
 * Formats axis values compactly: a number whose magnitude is at least one million is divided by
 * the largest matching power of a thousand and tagged with its letter. The result is then shaped
 * by a DecimalFormat pattern with half-even rounding and followed by the fixed appender. Both
 * overloads clear the caller's buffer, route through scale, and read back its two-element list of
 * scaled value and suffix. The long overload first widens the number to double.
 */
package com.valnelia.Formattors;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class XAxisFormattor extends NumberFormat{

	private static final long serialVersionUID = 1L;
	private String formattorType;
    private String appender;

    public XAxisFormattor(String formattorType, String appender) {

        this.formattorType = formattorType;
        // Null and empty appenders both become an empty string, so nothing extra is printed.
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


        // Clearing the buffer means the returned text holds only this value, not anything the
        // caller had already written.
        output.setLength(0);

        DecimalFormat formatter = new DecimalFormat(formattorType);
        formatter.setRoundingMode(RoundingMode.HALF_EVEN);

        List<Object> myVal = scale(number);
        // These casts rely on scale putting a Double at index 0 and a String at index 1.
        Double tempNumber = (Double)myVal.get(0);
        String tempSuffix = (String)myVal.get(1);
        String result = formatter.format(tempNumber);
        return output.append(result+tempSuffix+appender);
    }

    @Override
    public StringBuffer format(long number, StringBuffer output,
            FieldPosition pos) {
        output.setLength(0);

        DecimalFormat formatter = new DecimalFormat(formattorType);
        formatter.setRoundingMode(RoundingMode.HALF_EVEN);

        List<Object> myVal = scale((double) number);
        Double tempNumber = (Double)myVal.get(0);
        String tempSuffix = (String)myVal.get(1);
        String result = formatter.format(tempNumber);
        return output.append(result+tempSuffix+appender);
    }

    @Override
    public Number parse(String source, ParsePosition parsePosition) {
        return null;
    }

    // Scales the number by the largest matching divisor; returns [scaled value, suffix]
    private List<Object> scale(Double number){


        // Local class pairing a divisor with the suffix letter printed after numbers scaled by it.
        class TempStore{
            Double divisor;
            String suffix;

            public TempStore(Double divisor, String suffix) {
                this.divisor = divisor;
                this.suffix = suffix;
            }
            public Double getDivisor() {
                return divisor;
            }
            public void setDivisor(Double divisor) {
                this.divisor = divisor;
            }
            public String getSuffix() {
                return suffix;
            }
            public void setSuffix(String suffix) {
                this.suffix = suffix;
            }

            @Override
            public String toString() {
                return "TempStore [divisor=" + divisor + ", suffix="
                        + suffix + "]";
            }
        }



        List myVal;
        // Entries run from largest to smallest divisor, so the loop's first match is the largest
        // divisor not exceeding the magnitude.
        LinkedList<TempStore> tempStoreList = new LinkedList<>();
        tempStoreList.add(new TempStore(1000000000000000000.0, "P"));
        tempStoreList.add(new TempStore(1000000000000000.0, "Q"));
        tempStoreList.add(new TempStore(1000000000000.0, "T"));
        tempStoreList.add(new TempStore(1000000000.0, "B"));
        tempStoreList.add(new TempStore(1000000.0, "M"));
        tempStoreList.add(new TempStore(1000.0, "k"));

        String numberStr = String.valueOf(number);
        Integer numberLength = numberStr.length();

        myVal = new ArrayList(1);
        
        // Magnitudes below one million pass through unchanged with an empty suffix, e.g. 999999.0
        // gives 999999.0 and "".
        if(Math.abs(number)<1000000.0){
                myVal.add(number);
                myVal.add("");
        }else
        if (Math.abs(number) >= 1000000.0) {
            for(int i=0; i<tempStoreList.size(); i++){
                // Comparison uses the magnitude but division keeps the sign: -2500000.0 matches M
                // and becomes -2.5, printed as -2.5M under pattern #0.0.
                if(Math.abs(number) >= tempStoreList.get(i).getDivisor()){
                    Double tempNumber = number/tempStoreList.get(i).getDivisor();
                    myVal.add(0,tempNumber);
                    myVal.add(1,tempStoreList.get(i).getSuffix());
                    break;
                }
            }

        }


        return myVal;
    }
}
