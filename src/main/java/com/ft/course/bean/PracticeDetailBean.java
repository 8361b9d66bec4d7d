/*
 * Combines practice statistics: today's count, percentage and per-day number strings, a
 * HistoryCountBean and the PracticeContentBean the numbers belong to.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class PracticeDetailBean implements Serializable {


    private long todayCount;

    private String percentage;
    private String perDayNum;

    private HistoryCountBean historyNum;

    private PracticeContentBean practice;


    public long getTodayCount() {
        return todayCount;
    }

    /**
     * Takes an int and widens it into the long field, so a count above Integer.MAX_VALUE cannot be
     * set through it even though getTodayCount returns long.
     */
    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getPerDayNum() {
        return perDayNum;
    }

    public void setPerDayNum(String perDayNum) {
        this.perDayNum = perDayNum;
    }


    public HistoryCountBean getHistoryNum() {
        return historyNum;
    }

    public void setHistoryNum(HistoryCountBean historyNum) {
        this.historyNum = historyNum;
    }

    public PracticeContentBean getPractice() {
        return practice;
    }

    public void setPractice(PracticeContentBean practice) {
        this.practice = practice;
    }
}
