/*
 * Public-field holder for three strings: zodiacName, zodiacDesc and tibetMonthDesc.
 */
package com.ft.home.bean;

public class ScheduleItemHL {
    public String zodiacName;
    public String zodiacDesc;
    public String tibetMonthDesc;
}
