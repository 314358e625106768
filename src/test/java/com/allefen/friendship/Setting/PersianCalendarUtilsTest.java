/*
 * Checks PersianCalendarUtils' conversion between Persian dates and day numbers in both directions
 * across a leap year's last day, and its leap-year test.
 */
package com.allefen.friendship.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PersianCalendarUtilsTest {

    @Test
    public void leapYearEndAndNewYearConvertBothWays() {
        // month is zero-based; 1399 is a leap year, so 30 Esfand 1399 is followed by 1 Farvardin 1400
        long esfand30 = PersianCalendarUtils.persianToJulian(1399, 11, 30);
        // julianToPersian packs the date into one long: year from bit 16 up, month in bits 8 to
        // 15, and day in the low 8 bits.
        assertEquals((1399L << 16) | (11 << 8) | 30, PersianCalendarUtils.julianToPersian(esfand30));
        assertEquals((1400L << 16) | 1, PersianCalendarUtils.julianToPersian(esfand30 + 1));
        assertEquals(366, PersianCalendarUtils.persianToJulian(1400, 0, 1) - PersianCalendarUtils.persianToJulian(1399, 0, 1));
        assertTrue(PersianCalendarUtils.isPersianLeapYear(1399));
        assertFalse(PersianCalendarUtils.isPersianLeapYear(1400));
    }
}
