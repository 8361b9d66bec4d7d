package com.ft.course.bean;

import java.io.Serializable;

/**
 * News item of a group practice (共修纪事/开示); thumbPath may hold several comma-separated paths.
 */
public class CourseNewsBean implements Serializable {

    private String id;
    private String newsTitle;
    private String showPublishTime;
    private String thumbPath;

    public String getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getShowPublishTime() {
        return showPublishTime;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}
