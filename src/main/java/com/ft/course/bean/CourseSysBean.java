/*
 * Wraps a public list of CourseSubjectBean in data, which is null until assigned.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：其他课程类别
 */
public class CourseSysBean implements Serializable{
    public List<CourseSubjectBean> data;
}
