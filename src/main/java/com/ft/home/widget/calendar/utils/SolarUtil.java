package com.ft.home.widget.calendar.utils;

/**
 * Gregorian calendar helpers.
 */
public class SolarUtil {

    private static final int[] MONTH_DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Days in a month (1-based), e.g. (2024, 2) gives 29.
     */
    public static int getMonthDays(int year, int month) {
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        return month == 2 && leap ? 29 : MONTH_DAYS[month - 1];
    }
}
