package com.ft.home.widget.calendar.utils;

/**
 * Chinese lunar calendar (农历) and the 24 solar terms for the dates the calendar screen covers.
 * Lunar dates come from a table with one entry per lunar year from 1884 to 2050: bits 0-3 hold the
 * leap month (0 = none), bits 15..4 mark months 1..12 that have 30 days, bit 16 marks a 30-day leap
 * month. Solar terms are computed from the sun's apparent longitude in Beijing time.
 */
public class LunarUtil {

    private static final int MIN_YEAR = 1884;
    /** Days from 1970-01-01 to 1884-01-28, the first day (正月初一) of lunar year 1884. */
    private static final int MIN_YEAR_START = epochDay(1884, 1, 28);

    private static final int[] LUNAR_INFO = {
            0x095b5, 0x092b0, 0x0a950, 0x0d954, 0x0b4a0, 0x0b550, 0x06d52, 0x055b0, 0x02776, 0x02570, // 1884
            0x052b0, 0x0aaa5, 0x0e950, 0x06aa0, 0x0baa3, 0x0ab50, 0x04bd8, 0x04ae0, 0x0a570, 0x054d5, // 1894
            0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, 0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, // 1904
            0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, 0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, // 1914
            0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, 0x06566, 0x0d4a0, 0x0ea50, 0x16a95, // 1924
            0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, 0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, // 1934
            0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, 0x06ca0, 0x0b550, 0x15355, 0x04da0, // 1944
            0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, 0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, // 1954
            0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, 0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, // 1964
            0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, 0x095b0, 0x049b0, 0x0a974, 0x0a4b0, // 1974
            0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, 0x04af5, 0x04970, 0x064b0, 0x074a3, // 1984
            0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, 0x0c960, 0x0d954, 0x0d4a0, 0x0da50, // 1994
            0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, 0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, // 2004
            0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, 0x07954, 0x06aa0, 0x0ad50, 0x05b52, // 2014
            0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, 0x05aa0, 0x076a3, 0x096d0, 0x04afb, // 2024
            0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, 0x0b5a0, 0x056d0, 0x055b2, 0x049b0, // 2034
            0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, 0x14b63, // 2044
    };

    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /** Solar terms by the sun's longitude / 15, starting at 0 degrees. */
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑",
            "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒",
            "大寒", "立春", "雨水", "惊蛰"};

    /** Delta T (TT - UT) in seconds every ten years from 1880 to 2050. */
    private static final double[] DELTA_T = {-5.2, -5.9, -2.7, 10.4, 21.2, 24.0, 24.3, 29.1, 33.2,
            40.2, 50.5, 56.9, 63.8, 66.1, 69.4, 77.6, 84.7, 93.0};

    /** VSOP87 series L0..L3 of the earth (amplitude in 1e-8 rad, phase, frequency per millennium). */
    private static final double[][] VSOP_L = {
            {175347046, 0, 0, 3341656, 4.6692568, 6283.07585, 34894, 4.6261, 12566.1517,
                    3497, 2.7441, 5753.3849, 3418, 2.8289, 3.5231, 3136, 3.6277, 77713.7715,
                    2676, 4.4181, 7860.4194, 2343, 6.1352, 3930.2097, 1324, 0.7425, 11506.7698,
                    1273, 2.0371, 529.691, 1199, 1.1096, 1577.3435, 990, 5.233, 5884.927,
                    902, 2.045, 26.298, 857, 3.508, 398.149, 780, 1.179, 5223.694,
                    753, 2.533, 5507.553, 505, 4.583, 18849.228, 492, 4.205, 775.523,
                    357, 2.92, 0.067, 317, 5.849, 11790.629},
            {628331966747.0, 0, 0, 206059, 2.678235, 6283.07585, 4303, 2.6351, 12566.1517,
                    425, 1.59, 3.523, 119, 5.796, 26.298, 109, 2.966, 1577.344, 93, 2.59, 18849.23,
                    72, 1.14, 529.69, 68, 1.87, 398.15, 67, 4.41, 5507.55},
            {52919, 0, 0, 8720, 1.0721, 6283.0758, 309, 0.867, 12566.152, 27, 0.05, 3.52},
            {289, 5.844, 6283.076, 35, 0, 0, 17, 5.49, 12566.15}};

    /**
     * Returns {lunar year, month name, day name} for a solar date, e.g. 2024-02-10 gives
     * {"2024", "正月", "初一"}; a leap month is prefixed with "闰". Returns null outside the table.
     */
    public static String[] solarToLunar(int year, int month, int day) {
        int offset = epochDay(year, month, day) - MIN_YEAR_START;
        if (offset < 0) {
            return null;
        }
        int lunarYear = MIN_YEAR;
        while (offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
            if (lunarYear - MIN_YEAR >= LUNAR_INFO.length) {
                return null;
            }
        }
        int info = LUNAR_INFO[lunarYear - MIN_YEAR];
        int leapMonth = info & 0xf;
        for (int m = 1; m <= 12; m++) {
            int days = (info & (0x10000 >> m)) != 0 ? 30 : 29;
            if (offset < days) {
                return new String[]{String.valueOf(lunarYear), MONTH_NAMES[m - 1], dayName(offset + 1)};
            }
            offset -= days;
            if (m == leapMonth) {
                days = (info & 0x10000) != 0 ? 30 : 29;
                if (offset < days) {
                    return new String[]{String.valueOf(lunarYear), "闰" + MONTH_NAMES[m - 1], dayName(offset + 1)};
                }
                offset -= days;
            }
        }
        return null;
    }

    /**
     * Returns the name of the solar term that begins on this date (Beijing time), or "" when no
     * term begins on it.
     */
    public static String getTermString(int year, int month, int day) {
        double jd = epochDay(year, month, day) + 2440587.5 - 8 / 24.0;
        int from = (int) (sunLongitude(jd) / 15);
        int to = (int) (sunLongitude(jd + 1) / 15);
        return from == to ? "" : TERMS[to];
    }

    private static int yearDays(int lunarYear) {
        int info = LUNAR_INFO[lunarYear - MIN_YEAR];
        int days = 12 * 29;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((info & bit) != 0) {
                days++;
            }
        }
        if ((info & 0xf) != 0) {
            days += (info & 0x10000) != 0 ? 30 : 29;
        }
        return days;
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[day % 10];
    }

    /**
     * Apparent longitude of the sun in degrees [0, 360) at Julian day jd (UT): the leading terms
     * of VSOP87 for the earth's longitude, plus delta T, nutation and aberration.
     */
    private static double sunLongitude(double jd) {
        double pos = Math.max(0, Math.min((jd - 2407715.5) / 3652.5, DELTA_T.length - 1.001));
        int i0 = (int) pos;
        double deltaT = DELTA_T[i0] + (DELTA_T[i0 + 1] - DELTA_T[i0]) * (pos - i0);
        double tau = (jd + deltaT / 86400 - 2451545.0) / 365250;
        double l = 0;
        for (int i = VSOP_L.length - 1; i >= 0; i--) {
            double sum = 0;
            for (int k = 0; k < VSOP_L[i].length; k += 3) {
                sum += VSOP_L[i][k] * Math.cos(VSOP_L[i][k + 1] + VSOP_L[i][k + 2] * tau);
            }
            l = l * tau + sum;
        }
        double t = tau * 10;
        double omega = Math.toRadians(125.04452 - 1934.136261 * t);
        double nutation = -17.20 * Math.sin(omega) - 1.32 * Math.sin(Math.toRadians(2 * (280.4665 + 36000.7698 * t)))
                - 0.23 * Math.sin(Math.toRadians(2 * (218.3165 + 481267.8813 * t))) + 0.21 * Math.sin(2 * omega);
        double lon = Math.toDegrees(l / 1e8) + 180 + (nutation - 20.4898 - 0.09033) / 3600;
        return ((lon % 360) + 360) % 360;
    }

    /** Days from 1970-01-01 to the given Gregorian date. */
    static int epochDay(int year, int month, int day) {
        int y = month <= 2 ? year - 1 : year;
        int era = y / 400;
        int yoe = y - era * 400;
        int doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        return era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + doy - 719468;
    }
}
