/*
 * Pairs a PractiveBean with todayCount. todayCount is held as a String, so any arithmetic on it
 * needs parsing first.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class CourseCountBean implements Serializable {
    private PractiveBean practice;
    private String todayCount;

    public PractiveBean getPractice() {
        return practice;
    }

    public void setPractice(PractiveBean practice) {
        this.practice = practice;
    }

    public String getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }
}
