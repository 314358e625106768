/*
 * Formats a count as plain digits below 1000, as thousands with a "K" suffix, or as millions with
 * an "M" suffix, keeping at most one decimal digit.
 */
package com.allefen.friendship.Setting;

public class ThousandSeparator {
    public String onSetCount(int counter) {
        String count = "";
        if (counter >=1000000){
            float finalCounter = counter / (float) 1000000;
            int counterTag = (int) finalCounter;
            if (finalCounter - counterTag != 0) {
                // Formatting 0.5 as ".%f" gives ".0.500000", so index 3 is the first decimal
                // digit: 1,500,000 gives "1.5M".
                String counterTagLast = String.format(".%f",finalCounter - counterTag).substring(3, 4);
                count = counterTag + (!counterTagLast.equals("0") ? "." + Integer.parseInt(counterTagLast) : "") + "M";
            }else {
                count = counterTag + "M";
            }

        }else {
            float finalCounter = counter / (float) 1000;
            // Values below 1000, including negatives, are returned unchanged, e.g. 999 gives
            // "999".
            if (counter < 1000){
                count = counter + "";
            }else {
                int counterTag = (int) finalCounter;
                if (finalCounter - counterTag != 0) {
                    String counterTagLast = String.format(".%f",finalCounter - counterTag).substring(3, 4);
                    // A first decimal digit of 0 is dropped: 1500 gives "1.5K" while 1050 gives
                    // "1K".
                    count = counterTag + (!counterTagLast.equals("0") ? "." + counterTagLast : "") + "K";
                }else {
                    count = counterTag + "K";
                }
            }

        }

        return count;
    }
}
