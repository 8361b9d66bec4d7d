/*
 * Holds one page of CourseSubjectBean entries with public paging counters.
 */
package com.ft.course.bean;

import java.util.List;

public class MyCourseBean {

    public List<CourseSubjectBean> data;
    public long pageNum;
    public long pageSize;
    public long totalPages;
    public long totalRows;
}
