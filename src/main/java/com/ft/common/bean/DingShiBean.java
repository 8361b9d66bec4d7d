package com.ft.common.bean;

/**
 * One choice of a timer or speed picker (local, not from the server).
 */
public class DingShiBean {
    private String timeString;
    private int time;

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
