/*
 * Converts between Persian dates and Julian day numbers using only arithmetic over a repeating
 * 2820-year cycle offset by year 474, and tests leap years the same way. julianToPersian calls
 * persianToJulian to find the epoch, the start of the found year and the start of the found month.
 */
package com.allefen.friendship.Setting;

public class PersianCalendarUtils {

    /**
     * Floor modulo, where the result takes the sign of b, unlike Java's %: floorMod(-1, 2820) = -1
     * - 2820*(-1) = 2819.
     */
    public static long floorMod(double a,double b){
        return (long)(a-b*Math.floor(a/b));
    }

    public static long persianToJulian(long year,int month,int day){
        long epbase = year -474;
        long epyear = 474 + floorMod(epbase , 2820);
        // Months are zero-based: month 0 adds 0 days, month 6 adds 186 (six 31-day months), and
        // month 7 adds 7*30+6 = 216.
        long mdays = (month <7) ? (month * 31) : (month * 30 + 6);
        return day + mdays + (long) Math.floor(((epyear * 682) - 110) / 2816.0) + (epyear - 1) * 365 + (long) Math.floor(epbase / 2820.0) * 1029983 + (1948321 - 1);
    }

    public static boolean isPersianLeapYear(int year){
        return floorMod((floorMod(year - 474, 2820) + 474 + 38.0) * 682, 2816) < 682;
    }

    public static long julianToPersian(long julianDay){
        long depoch = julianDay - persianToJulian(475,0,1);
        long cycle = (long) Math.floor((depoch / (double) 1029983));
        long cyear=  floorMod(depoch , 1029983);
        long ycycle;
        if (cyear ==1029982) {
            ycycle =2820;
        } else {
            ycycle = (long)Math.floor(((cyear * 2816.0) + 1031337) / 1028522);
        }
        long year = ycycle + (2820 * cycle ) + 474;
        long yday = (1 + julianDay) - persianToJulian(year,0,1);
        // Zero-based month from the 1-based day of year, e.g. yday 32 gives ceil(32/31)-1 = 1, and
        // yday 200 gives ceil(194/30)-1 = 6.
        int month = (yday<= 186)?(int) Math.ceil(yday/31.0) - 1 : (int) Math.ceil((yday - 6)/30.0) - 1;
        long day = julianDay - (persianToJulian(year, month, 1)-1);
        // Result is packed as year in bits 16 and up, zero-based month in bits 8-15 and day in
        // bits 0-7.
        return ((year<<16) | (month<<8)     | (int)day);
    }
}
