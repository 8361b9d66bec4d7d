package com.ft.course.bean;

import java.io.Serializable;

/**
 * A recitation homework (背诵作业); playTime is its total length in seconds.
 */
public class Recitation implements Serializable {

    private long id;
    private String title;
    private long playTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getPlayTime() {
        return playTime;
    }
}
