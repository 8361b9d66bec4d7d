/*
 * Public-field item whose type, time, play status and date are nullable Integers.
 */
package com.ft.home.bean;

public class ScheduleItem {
    public int id;
    public String title;
    public Integer type;
    public Integer time;
    public Integer curricPlayStatus;
    public Integer date;
    public int isAllDay;
}
