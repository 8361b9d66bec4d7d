package com.ft.course.bean;

import java.io.Serializable;

/**
 * The news item wrapped by GongKeBean.
 */
public class news implements Serializable {

    private String id;
    private String newsTitle;

    public String getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }
}
