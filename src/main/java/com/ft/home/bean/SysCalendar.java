package com.ft.home.bean;

/**
 *     desc   :日历时间
 */

public class SysCalendar {

    /**
     * Primitive fields default to 0 when absent; the string fields stay null.
     */
    public long id;
    /*
    公历日期
     */
    public  int stdDate;

    /*
    藏历日期
     */
    public String tibetDate;

    /*
    公历描述
     */
    public String stdDesc;

    /*
    藏历描述
     */
    public String tibetDesc;
}
