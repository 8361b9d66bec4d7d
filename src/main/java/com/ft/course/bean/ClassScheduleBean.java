package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One day of the class timetable: date as yyyyMMdd, week 0 (Sunday) to 6, and that day's lessons.
 */
public class ClassScheduleBean implements Serializable {

    private int date;
    private int week;
    private List<ScheduleContentBean> currics;

    public int getDate() {
        return date;
    }

    public int getWeek() {
        return week;
    }

    public List<ScheduleContentBean> getCurrics() {
        return currics;
    }
}
