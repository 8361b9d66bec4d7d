/*
 * Turns times into clock strings: formatTime takes a millisecond count, formatDate takes epoch
 * seconds and gives the local time of day, and double2Date takes fractional seconds and gives
 * mm:ss.
 */
package com.ft.video.utils;

import java.util.Calendar;

public class Formatter {

    /**
     * The input is divided by 1000, so it is read as milliseconds. Hours appear only when
     * non-zero, while minutes and seconds always have two digits: 3725000 → 3725 s → "01:02:05",
     * and 65000 → "01:05".
     */
    public static String formatTime(int secondsIn){
        String retStr = "";
        int seconds = secondsIn / 1000;
        int second = seconds % 60;
        int minute = seconds / 60;
        int mintue = minute % 60;
        int hour = minute / 60;
        if (hour > 9) {
            retStr = "" + hour + ":";
        } else if (hour > 0) {
            retStr = "0" + hour + ":";
        }
        if (mintue > 9) {
            retStr += "" + mintue + ":";
        } else if (mintue > 0) {
            retStr += "0" + mintue + ":";
        } else {
            retStr += "00:";
        }
        if (second > 9) {
            retStr += second;
        } else if (second > 0) {
            retStr += "0" + second;
        } else {
            retStr += "00";
        }
        return retStr;
    }

    /**
     * Multiplied by 1000 for Calendar, so the input is epoch seconds; the result is HH:mm:ss in
     * the device's default time zone, and the date is dropped.
     */
    public static String formatDate(long seconds) {
        String retStr = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        retStr += "" + (hour < 10 ? "0" + hour : hour) + ":";
        int minute = calendar.get(Calendar.MINUTE);
        retStr += "" + (minute < 10 ? "0" + minute : minute) + ":";
        int second = calendar.get(Calendar.SECOND);
        retStr += "" + (second < 10 ? "0" + second : second);
        return retStr;
    }

    public static String double2Date(double seconds){
        long _seconds = new Double(seconds).longValue();
        // Renders the minutes within the hour and the seconds as mm:ss, independent of the
        // time zone. For example, 125.7 gives 02:05.
        long minute = (_seconds / 60) % 60;
        long second = _seconds % 60;
        return "" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }
}
