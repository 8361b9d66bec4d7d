package com.ft.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ft.home.widget.calendar.bean.DateBean;
import com.ft.home.widget.calendar.utils.CalendarUtil;
import com.ft.home.widget.calendar.utils.LunarUtil;

import org.junit.Test;

/** The lunar conversion and solar terms on dates with a known answer, and the day labels built from them. */
public class LunarUtilTest {

    @Test
    public void newYearsDaysAndLeapMonths() {
        assertArrayEquals(new String[]{"2024", "正月", "初一"}, LunarUtil.solarToLunar(2024, 2, 10));
        assertArrayEquals(new String[]{"2000", "正月", "初一"}, LunarUtil.solarToLunar(2000, 2, 5));
        assertArrayEquals(new String[]{"2026", "正月", "初一"}, LunarUtil.solarToLunar(2026, 2, 17));
        // the last day of a lunar year
        assertArrayEquals(new String[]{"2025", "腊月", "廿九"}, LunarUtil.solarToLunar(2026, 2, 16));
        // leap months: 2023 after the 2nd month, 2020 after the 4th, 2033 after the 11th
        assertArrayEquals(new String[]{"2023", "闰二月", "初一"}, LunarUtil.solarToLunar(2023, 3, 22));
        assertArrayEquals(new String[]{"2023", "三月", "初一"}, LunarUtil.solarToLunar(2023, 4, 20));
        assertArrayEquals(new String[]{"2020", "闰四月", "初一"}, LunarUtil.solarToLunar(2020, 5, 23));
        assertArrayEquals(new String[]{"2033", "闰冬月", "初一"}, LunarUtil.solarToLunar(2033, 12, 22));
        assertArrayEquals(new String[]{"2024", "八月", "十五"}, LunarUtil.solarToLunar(2024, 9, 17));
        assertArrayEquals(new String[]{"2024", "五月", "初十"}, LunarUtil.solarToLunar(2024, 6, 15));
        assertArrayEquals(new String[]{"2024", "腊月", "廿九"}, LunarUtil.solarToLunar(2025, 1, 28));
        assertNull(LunarUtil.solarToLunar(1800, 1, 1));
    }

    @Test
    public void solarTermsBeginOnTheirDay() {
        assertEquals("冬至", LunarUtil.getTermString(2024, 12, 21));
        assertEquals("", LunarUtil.getTermString(2024, 12, 22));
        assertEquals("立春", LunarUtil.getTermString(2024, 2, 4));
        assertEquals("清明", LunarUtil.getTermString(2025, 4, 4));
        assertEquals("夏至", LunarUtil.getTermString(2026, 6, 21));
        assertEquals("", LunarUtil.getTermString(2026, 6, 20));
    }

    @Test
    public void dayLabelPrefersTermThenMonthName() {
        assertEquals("冬至", CalendarUtil.getDateBean(2024, 12, 21).getLunar());
        assertEquals("正月", CalendarUtil.getDateBean(2024, 2, 10).getLunar());
        assertEquals("初二", CalendarUtil.getDateBean(2024, 2, 11).getLunar());
        DateBean first = CalendarUtil.getMonthDate(2024, 2, null, null).get(0);
        // the page of February 2024 starts on Sunday 28 January, a cell of the month before
        assertArrayEquals(new int[]{2024, 1, 28}, first.getSolar());
        assertEquals(0, first.getType());
    }
}
