/*
 * Converts a decimal digit string into Chinese numerals. It walks the digits from the most
 * significant one, writes each nonzero digit with its place unit, and closes every four-digit
 * group with that group's section unit.
 */
package com.ft.course.utils;

/**
 * Spells a typed whole number in Chinese numerals, e.g. "10086" becomes "一万零八十六".
 */
public class MoneyFormat {

    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public static String toChineseCharI(String intString) {
        String s = intString.replaceFirst("^0+", "");
        if (s.isEmpty()) {
            return intString.isEmpty() ? "" : "零";
        }
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        boolean sectionHasDigit = false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            int d = s.charAt(i) - '0';
            int pos = len - 1 - i;
            if (d == 0) {
                zero = true;
            } else {
                // A run of zeros collapses to one 零, written only when a nonzero digit follows, so
                // trailing zeros add nothing; 10086 gives 一万, then 零八十, then 六.
                if (zero) {
                    out.append('零');
                }
                zero = false;
                out.append(DIGITS.charAt(d)).append(UNITS[pos % 4]);
                sectionHasDigit = true;
            }
            // A group made only of zeros gets no section unit, so 100000000 gives 一亿 rather than
            // 一亿万.
            if (pos % 4 == 0) {
                if (sectionHasDigit) {
                    out.append(SECTIONS[pos / 4]);
                }
                sectionHasDigit = false;
            }
        }
        // 10-19 read "十…" rather than "一十…"
        if (out.length() > 1 && out.charAt(0) == '一' && out.charAt(1) == '十') {
            out.deleteCharAt(0);
        }
        return out.toString();
    }
}
