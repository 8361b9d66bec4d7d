package com.ft.home.bean;

/**
 * A reminder option of a schedule: its label and how many minutes before the event it fires.
 */
public class RemindDateBean {

    private String name;
    private int time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
