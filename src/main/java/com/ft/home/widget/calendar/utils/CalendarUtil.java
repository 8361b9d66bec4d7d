package com.ft.home.widget.calendar.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.ft.common.calendar.SlCalendar;
import com.ft.home.widget.calendar.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Date math of the calendar widget. Months are 1-based; a month page holds 42 cells starting on
 * the Sunday on or before the 1st.
 */
public class CalendarUtil {

    private static final int CELLS = 42;

    /**
     * "2024.3" gives {2024, 3} and "2024.3.5" gives {2024, 3, 5}; null gives null.
     */
    public static int[] strToArray(String str) {
        if (str == null) {
            return null;
        }
        String[] parts = str.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i]);
        }
        return result;
    }

    /**
     * Local midnight of {year, month[, day]} in millis; without a day the 1st is taken.
     */
    public static long dateToMillis(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date.length > 2 ? date[2] : 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Months from (startYear, startMonth) to (year, month).
     */
    public static int dateToPosition(int year, int month, int startYear, int startMonth) {
        return (year - startYear) * 12 + month - startMonth;
    }

    /**
     * {year, month} that lies position months after (startYear, startMonth).
     */
    public static int[] positionToDate(int position, int startYear, int startMonth) {
        int months = startYear * 12 + startMonth - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    /**
     * A day cell with its lunar label (the solar term, the month name on the 1st of a lunar month,
     * else the lunar day).
     */
    public static DateBean getDateBean(int year, int month, int day) {
        DateBean bean = new DateBean();
        bean.setSolar(new int[]{year, month, day});
        String term = LunarUtil.getTermString(year, month, day);
        String[] lunar = LunarUtil.solarToLunar(year, month, day);
        if (!TextUtils.isEmpty(term)) {
            bean.setLunar(term);
        } else if (lunar != null) {
            bean.setLunar("初一".equals(lunar[2]) ? lunar[1] : lunar[2]);
        }
        return bean;
    }

    /**
     * The 42 cells of a month page. Cells get the text of specifyMap ("year.month.day" keys) as
     * their lunar label, and the Tibetan day and description of the matching calendar record.
     */
    public static List<DateBean> getMonthDate(int year, int month, Map<String, String> specifyMap, List<SlCalendar> calendars) {
        List<DateBean> beans = new ArrayList<>();
        Calendar day = firstCell(year, month);
        for (int i = 0; i < CELLS; i++) {
            int y = day.get(Calendar.YEAR);
            int m = day.get(Calendar.MONTH) + 1;
            int d = day.get(Calendar.DAY_OF_MONTH);
            DateBean bean = getDateBean(y, m, d);
            bean.setType(m == month ? 1 : (i < 7 ? 0 : 2));
            if (specifyMap != null && specifyMap.containsKey(y + "." + m + "." + d)) {
                bean.setLunar(specifyMap.get(y + "." + m + "." + d));
            }
            if (calendars != null) {
                for (SlCalendar calendar : calendars) {
                    if (calendar.getStdDate() == y * 10000L + m * 100 + d) {
                        bean.setZang(textOf(calendar.getTibetDate()));
                        bean.setZangDesc(textOf(calendar.getTibetDesc()));
                    }
                }
            }
            beans.add(bean);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return beans;
    }

    /**
     * The first and last day of a month page as yyyyMMdd, the keys of the calendar database
     * (specifyMap does not change the range).
     */
    public static String[] getMonthDateFirstAndEnd(int year, int month, Map<String, String> specifyMap) {
        Calendar day = firstCell(year, month);
        String first = ymd(day);
        day.add(Calendar.DAY_OF_MONTH, CELLS - 1);
        return new String[]{first, ymd(day)};
    }

    /**
     * Today as {year, month, day}.
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * A text size in sp converted to px.
     */
    public static int getTextSize(Context context, int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }

    /**
     * The yyyyMMdd day that lies days before the given yyyyMMdd day.
     */
    public static String getSpecifiedDayBefore(String day, int days) {
        return addDays(day, -days);
    }

    public static String getSpecifiedDayAfter(String day) {
        return addDays(day, 1);
    }

    public static String getSpecifiedDayAfter(String day, int days) {
        return addDays(day, days);
    }

    private static String addDays(String day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)) - 1,
                Integer.parseInt(day.substring(6, 8)) + days);
        return ymd(calendar);
    }

    private static String ymd(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The Sunday on or before the 1st of the month. */
    private static Calendar firstCell(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    /** Database text, where a missing value may be stored as "null". */
    private static String textOf(String value) {
        return "null".equals(value) ? "" : value;
    }
}
