/*
 * Reads a moment's day in the device zone, turns it into a Julian day and unpacks the Shamsi date
 * that PersianCalendarUtils returns.
 */
package com.allefen.friendship.Setting;

import java.util.Calendar;
import java.util.Date;

/**
 * The Shamsi (Persian) date of a moment in the device's time zone; month is 1..12.
 */
public class DateShamsi {
    public int year;
    public int month;
    public int date;

    public DateShamsi(Date miladi) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(miladi);
        long shamsi = PersianCalendarUtils.julianToPersian(DateManager.julianDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        // The packed value holds the year from bit 16 up, the month counted from 0 in bits 8..15
        // and the day in the low byte; e.g. (1403<<16)|(1<<8)|12 gives 1403/2/12.
        year = (int) (shamsi >> 16);
        month = (int) ((shamsi >> 8) & 0xff) + 1;
        date = (int) (shamsi & 0xff);
    }
}
