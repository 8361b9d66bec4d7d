/*
 * Wraps a list of CourseCountBean in data; it reads null until setData is called.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseCountContentBean implements Serializable {
    private List<CourseCountBean> data;

    public List<CourseCountBean> getData() {
        return data;
    }

    public void setData(List<CourseCountBean> data) {
        this.data = data;
    }
}
