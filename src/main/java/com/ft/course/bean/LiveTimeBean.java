package com.ft.course.bean;

/**
 * Time label row of the live chat.
 */
public class LiveTimeBean extends LiveBaseBean {

    private String time;

    public String getTime() {
        return time;
    }
}
