package com.ft.home.widget.calendar.bean;

import java.util.List;

/**
 * One page of the calendar: the 42 day cells (6 weeks, padded with days of the months around it).
 */
public class MonthBean {

    private List<DateBean> dateBeans;
    private int currentMonthDays;

    public List<DateBean> getDateBeans() {
        return dateBeans;
    }

    public void setDateBeans(List<DateBean> dateBeans) {
        this.dateBeans = dateBeans;
    }

    public void setCurrentMonthDays(int currentMonthDays) {
        this.currentMonthDays = currentMonthDays;
    }
}
