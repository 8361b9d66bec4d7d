package com.ft.home.widget.calendar.bean;

/**
 * One day cell of the calendar.
 */
public class DateBean {

    /** {year, month, day} */
    private int[] solar;
    /** Label in lunar mode: solar term, or the month name on the 1st, else the lunar day. */
    private String lunar;
    /** Tibetan day (藏历日期) from the calendar database. */
    private String zang;
    /** Tibetan description of the day (藏历说明), empty when the day has none. */
    private String zangDesc;
    /** 0 = previous month, 1 = the page's month, 2 = next month. */
    private int type;

    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int[] solar) {
        this.solar = solar;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getZang() {
        return zang;
    }

    public void setZang(String zang) {
        this.zang = zang;
    }

    public String getZangDesc() {
        return zangDesc;
    }

    public void setZangDesc(String zangDesc) {
        this.zangDesc = zangDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
