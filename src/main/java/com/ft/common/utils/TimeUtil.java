/*
 * Turns a Date into a relative "time ago" label measured against the current clock. A gap over a
 * day gives the plain date, over an hour gives whole hours, over a minute gives whole minutes, and
 * anything shorter gives "刚刚".
 */
package com.ft.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * The year and month spans assume 31-day months, so a year here is 372 days.
     */
    private static final long year = 1000L * 60 * 60 * 24 * 31 * 12;
    private static final long month = 1000L * 60 * 60 * 24 * 31;
    private static final long day = 1000L * 60 * 60 * 24;
    private static final long hour = 1000L * 60 * 60;
    private static final long minute = 1000L * 60;

    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        // The comparisons are strict and the division truncates. A gap of exactly 60000 ms gives
        // "刚刚", and 3 h 59 min gives "3个小时前". A future date makes diff negative, which also gives
        // "刚刚".
        if (diff > day) {

            SimpleDateFormat formmat = new SimpleDateFormat("yyyy-MM-dd");
            return formmat.format(date);
        } else if (diff > hour) {
            r = (diff / hour);

            return r + "个小时" + "前";
        } else if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }

        return "刚刚";
    }


}
