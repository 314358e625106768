package com.allefen.friendship.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PersianCalendarUtilsTest {

    @Test
    public void nowruzAndLastDayOfYearConvertBothWays() {
        // 1 Farvardin 1403 is 20 March 2024, Julian day 2460390; month is zero-based
        assertEquals(2460390, PersianCalendarUtils.persianToJulian(1403, 0, 1));
        assertEquals((1403L << 16) | 1, PersianCalendarUtils.julianToPersian(2460390));
        // 30 Esfand 1403 exists only because 1403 is a leap year; the next day is 1 Farvardin 1404
        assertEquals((1403L << 16) | (11 << 8) | 30, PersianCalendarUtils.julianToPersian(2460390 + 365));
        assertEquals((1404L << 16) | 1, PersianCalendarUtils.julianToPersian(2460390 + 366));
        assertTrue(PersianCalendarUtils.isPersianLeapYear(1403));
        assertFalse(PersianCalendarUtils.isPersianLeapYear(1402));
    }
}
