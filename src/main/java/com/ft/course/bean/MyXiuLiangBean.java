/*
 * Holds three int counters (days, practiceNum, todayPracticeNum) and a headimgurl string, each
 * with a plain getter and setter.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class MyXiuLiangBean implements Serializable {

    /**
     * The primitive counters read 0 when never set, so a real zero cannot be told apart from a
     * missing value.
     */
    private int days;

    private int practiceNum;

    private int todayPracticeNum;

    private String headimgurl;


    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getPracticeNum() {
        return practiceNum;
    }

    public void setPracticeNum(int practiceNum) {
        this.practiceNum = practiceNum;
    }


    public int getTodayPracticeNum() {
        return todayPracticeNum;
    }

    public void setTodayPracticeNum(int todayPracticeNum) {
        this.todayPracticeNum = todayPracticeNum;
    }


    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
