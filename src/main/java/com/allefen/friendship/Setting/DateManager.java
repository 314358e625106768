/*
 * Converts and formats dates between the Miladi and Shamsi calendars and builds number lists for
 * pickers. Miladi dates become Julian day numbers through julianDay, and PersianCalendarUtils maps
 * those to and from Shamsi; DateShamsi and Setting reuse julianDay the same way. Whether the user
 * sees Shamsi or Miladi follows the stored app language.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers. With the app language "fa" years and month names are Shamsi, otherwise Miladi.
 * Shamsi dates are written "year/month/day" without padding, e.g. "1403/2/5".
 */
public class DateManager {
    private static final String[] SHAMSI_MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /**
     * Julian day number of a Miladi date (month 1..12), the scale PersianCalendarUtils works on.
     */
    static long julianDay(int year, int month, int day) {
        // a is 1 for January and February, so the year counts from March and the leap day falls
        // last, with m running 0 (March) to 11 (February); e.g. 1970-01-01 gives a=1, y=6769, m=10
        // and returns 2440588.
        int a = (14 - month) / 12, y = year + 4800 - a, m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365L * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    private static boolean isFa(Context context) {
        return mLocalData.getAppLanguage(context).equals("fa");
    }

    public static int currentYear(Context context) {
        return isFa(context) ? new DateShamsi(new Date()).year : Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String[] MonthNames(Context context) {
        // The clone keeps callers from changing the shared array; getMonths gives 13 entries and
        // copyOf keeps the first 12.
        return isFa(context) ? SHAMSI_MONTHS.clone() : Arrays.copyOf(new DateFormatSymbols(Locale.ENGLISH).getMonths(), 12);
    }

    /**
     * Name of month 1..12.
     */
    public static String MonthNames(int month) {
        // A month outside 1..12 throws ArrayIndexOutOfBoundsException.
        return MonthNames(nValue.getGlobal().getContext())[month - 1];
    }

    /**
     * "2024-05-01" (a time after a space or "/" separators are allowed too) gives "1403/2/12".
     */
    public static String toShamsi(String miladi) {
        String[] part = miladi.split("[-/ ]");
        // GregorianCalendar counts months from 0; the date is midnight in the device zone, the
        // same zone DateShamsi reads it back in, so the day does not shift.
        DateShamsi shamsi = new DateShamsi(new GregorianCalendar(Integer.parseInt(part[0]),
                Integer.parseInt(part[1]) - 1, Integer.parseInt(part[2])).getTime());
        return shamsi.year + "/" + shamsi.month + "/" + shamsi.date;
    }

    /**
     * Pads a "year/month/day" date to "yyyy/MM/dd".
     */
    public static String toOrganizeDate(String date) {
        String[] part = date.split("[-/]");
        // Locale.US keeps ASCII digits even when the default locale is Persian; e.g. "1403/2/5"
        // gives "1403/02/05", and a date split on "-" comes out with "/".
        return String.format(Locale.US, "%04d/%02d/%02d", Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]));
    }

    /**
     * Days from the Shamsi date "to" back to the Shamsi date "from", e.g. ("1403/01/10", "1403/01/03") gives 7.
     */
    public static int dateDifference(String to, String from) {
        // The result is negative when from is later than to.
        return (int) (shamsiJulianDay(to) - shamsiJulianDay(from));
    }

    private static long shamsiJulianDay(String shamsi) {
        String[] part = shamsi.split("[-/]");
        // persianToJulian is given a month counted from 0.
        return PersianCalendarUtils.persianToJulian(Long.parseLong(part[0]), Integer.parseInt(part[1]) - 1, Integer.parseInt(part[2]));
    }

    /**
     * Today as Shamsi "year/month/day", or as Miladi "yyyy-MM-dd" when shamsi is false.
     */
    public static String getTodayDateForNotif(boolean shamsi) {
        // Locale.US keeps ASCII digits whatever the default locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return shamsi ? toShamsi(today) : today;
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String TodayMiladi(Context context) {
        return getTodayDateForNotif(false);
    }

    /**
     * Fills list with prefix + number + " " + suffix for first .. first + max - 1, adds each to
     * numArrayList and returns list.
     */
    public static String[] generateNumbers(int first, int max, String[] list, List<String> numArrayList, int last, String prefix, String suffix) {
        // list needs at least max slots; e.g. first 1, max 3, prefix "", suffix "kg" gives "1 kg",
        // "2 kg", "3 kg".
        for (int i = 0; i < max; i++) {
            list[i] = prefix + (first + i) + " " + suffix;
            numArrayList.add(list[i]);
        }
        return list;
    }

    /**
     * Shows values on the picker for min..max; values needs max - min + 1 entries.
     */
    public void createNumPickerWithStringVals(NumberPicker picker, int min, int max, String[] values) {
        // Clearing the displayed values first stops NumberPicker from checking the old array
        // against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
    }
}
