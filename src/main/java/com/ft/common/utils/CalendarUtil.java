package com.ft.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times are numbers written as yyyyMMdd or yyyyMMddHHmmss.
 */
public class CalendarUtil {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Today as the number yyyyMMdd.
     */
    public static long getCurrentDateYYMMDD() {
        return Long.parseLong(now("yyyyMMdd"));
    }

    public static String getCurrentDateYYMMDDHHMM() {
        return now("yyyyMMddHHmm");
    }

    public static String getCurrentDateYYMMDDHHMMSS() {
        return now("yyyyMMddHHmmss");
    }

    public static String getCurrentDateHHmmss() {
        return now("HHmmss");
    }

    /**
     * [year, month (1-12), day].
     */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    public static String getCurrentDayWeek() {
        return getDayWeek(new Date());
    }

    public static String getDayWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getCurrentDayMonthEnglish() {
        return new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses yyyyMMdd, optionally followed by HHmmss; null when it cannot be read.
     */
    private static Date parse(String time) {
        if (time == null || time.length() < 8) {
            return null;
        }
        try {
            if (time.length() >= 14) {
                return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(time.substring(0, 14));
            }
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(time.substring(0, 8));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * yyyyMMdd[HHmmss] to "yyyy-MM-dd" for display.
     */
    public static String longString2YYMMDD(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * yyyyMMdd[HHmmss] to the day number "yyyyMMdd" (the form of DateUtil.getStringToday()).
     */
    public static String longString2YYMMDD2(String time) {
        return format(time, "yyyyMMdd");
    }

    public static String longStringToYYMMDD(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String longStringToMMDD(String time) {
        return format(time, "MM-dd");
    }

    /**
     * HHmm (a number, so leading zeros may be missing, e.g. 930) or HHmmss to "HH:mm".
     */
    public static String longStringToHHmm(String time) {
        while (time.length() < 4) {
            time = "0" + time;
        }
        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    /**
     * yyyyMMdd to [year, month, day].
     */
    public static int[] string2Array(String time) {
        return new int[]{Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)),
                Integer.parseInt(time.substring(6, 8))};
    }

    /**
     * yyyyMMddHHmmss to [year, month, day, hour, minute, second].
     */
    public static int[] stringYMDHMS2Array(String time) {
        return new int[]{Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)),
                Integer.parseInt(time.substring(6, 8)), Integer.parseInt(time.substring(8, 10)),
                Integer.parseInt(time.substring(10, 12)), Integer.parseInt(time.substring(12, 14))};
    }

    /**
     * The sexagenary (天干地支) name of a year, e.g. "2020" gives "庚子".
     */
    public static String Data2GanZhi(String year) {
        int offset = Integer.parseInt(year.trim()) - 4;
        return GAN[((offset % 10) + 10) % 10] + ZHI[((offset % 12) + 12) % 12];
    }
}
