package com.ft.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic on yyyyMMdd strings.
 */
public class DateUtil {

    /**
     * The day num days away from str (yyyyMMdd), as yyyyMMdd.
     */
    public static String getLastDay(String str, int num) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_MONTH, num);
        return sdf.format(calendar.getTime());
    }

    /**
     * yyyyMMdd to [month, day] without leading zeros.
     */
    public static String[] getMonth(String date) {
        return new String[]{String.valueOf(Integer.parseInt(date.substring(4, 6))),
                String.valueOf(Integer.parseInt(date.substring(6, 8)))};
    }

    /**
     * Today as yyyyMMdd.
     */
    public static String getStringToday() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * yyyyMMddHHmmss to a Date; null when it cannot be read.
     */
    public static Date strToDate2(String str) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
