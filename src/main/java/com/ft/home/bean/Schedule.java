/*
 * Public-field schedule entry with an Integer id, title, all-day flag, remark, and date and time
 * kept as strings, plus repeat and ahead settings.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class Schedule implements Serializable{
    public Integer id;
    public String title;
    public String isAllDay;
    public String remark;
    public String remDate;
    public String remTime;
    public int repeatType;
    public int isAhead;
    public int aheadTime;
}
