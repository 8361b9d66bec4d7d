/*
 * Plain mutable holder that one calendar fills and all of its month pages read while building and
 * re-marking cells, so a setter call shows up on a page only the next time that page rebuilds or
 * refreshes. A new instance already draws a usable calendar: the four show flags and switchChoose
 * default to true, and the colours to fixed opaque values.
 */
package com.ft.home.widget.calendar.bean;

import java.util.HashMap;

/**
 * Settings of the calendar widget, shared by all its month pages. Text sizes are in px (0 = the
 * view's default), dayBg is a drawable resource (0 = a plain red circle).
 */
public class AttrsBean {

    /**
     * {year, month[, day]} arrays in the shape CalendarUtil.strToArray produces; they stay null
     * until set.
     */
    private int[] startDate;
    private int[] endDate;
    /** The chosen day {year, month, day}; month pages mark it. */
    private int[] singleDate;
    /**
     * Only getters exist for these two, so they are null unless assigned by other means, and
     * readers must expect null.
     */
    private int[] disableStartDate;
    private int[] disableEndDate;
    /** "year.month.day" -> text shown in place of the lunar label. */
    private HashMap<String, String> specifyMap;
    /**
     * When false, MonthView makes neighbouring-month cells INVISIBLE, so they still hold their
     * slot in the grid.
     */
    private boolean showLastNext = true;
    /**
     * Only lunar mode (lulanType 1) obeys this; Tibetan mode always shows the lower line.
     */
    private boolean showLunar = true;
    private boolean showHoliday = true;
    private boolean showTerm = true;
    private boolean switchChoose = true;
    /**
     * ARGB ints; the 0xff alpha byte makes each default fully opaque.
     */
    private int colorSolar = 0xff333333;
    private int colorLunar = 0xff999999;
    private int colorHoliday = 0xffbf2715;
    /**
     * Applied to both texts of the chosen cell, which are drawn over the marker background.
     */
    private int colorChoose = 0xffffffff;
    /**
     * MonthView applies these sizes only when they are above 0, so 0 or a negative value keeps the
     * view's default size.
     */
    private int sizeSolar;
    private int sizeLunar;
    /**
     * A non-zero resource id replaces the default circle behind the chosen day.
     */
    private int dayBg;
    private int chooseType;

    public void setStartDate(int[] startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(int[] endDate) {
        this.endDate = endDate;
    }

    public int[] getSingleDate() {
        return singleDate;
    }

    /**
     * MonthView passes the tapped cell's own array here and later compares by content with
     * Arrays.equals, so a copy with equal values marks the same day.
     */
    public void setSingleDate(int[] singleDate) {
        this.singleDate = singleDate;
    }

    public int[] getDisableStartDate() {
        return disableStartDate;
    }

    public int[] getDisableEndDate() {
        return disableEndDate;
    }

    public HashMap<String, String> getSpecifyMap() {
        return specifyMap;
    }

    /**
     * Keys must match the form CalendarUtil builds from ints, with no zero padding, for example
     * "2024.3.5" rather than "2024.03.05".
     */
    public void setSpecifyMap(HashMap<String, String> specifyMap) {
        this.specifyMap = specifyMap;
    }

    public boolean isShowLastNext() {
        return showLastNext;
    }

    public void setShowLastNext(boolean showLastNext) {
        this.showLastNext = showLastNext;
    }

    public boolean isShowLunar() {
        return showLunar;
    }

    public void setShowLunar(boolean showLunar) {
        this.showLunar = showLunar;
    }

    public void setShowHoliday(boolean showHoliday) {
        this.showHoliday = showHoliday;
    }

    public void setShowTerm(boolean showTerm) {
        this.showTerm = showTerm;
    }

    public void setSwitchChoose(boolean switchChoose) {
        this.switchChoose = switchChoose;
    }

    public int getColorSolar() {
        return colorSolar;
    }

    public void setColorSolar(int colorSolar) {
        this.colorSolar = colorSolar;
    }

    public int getColorLunar() {
        return colorLunar;
    }

    public void setColorLunar(int colorLunar) {
        this.colorLunar = colorLunar;
    }

    public int getColorHoliday() {
        return colorHoliday;
    }

    public void setColorHoliday(int colorHoliday) {
        this.colorHoliday = colorHoliday;
    }

    public int getColorChoose() {
        return colorChoose;
    }

    public void setColorChoose(int colorChoose) {
        this.colorChoose = colorChoose;
    }

    public int getSizeSolar() {
        return sizeSolar;
    }

    public void setSizeSolar(int sizeSolar) {
        this.sizeSolar = sizeSolar;
    }

    public int getSizeLunar() {
        return sizeLunar;
    }

    public void setSizeLunar(int sizeLunar) {
        this.sizeLunar = sizeLunar;
    }

    public int getDayBg() {
        return dayBg;
    }

    public void setDayBg(int dayBg) {
        this.dayBg = dayBg;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }
}
