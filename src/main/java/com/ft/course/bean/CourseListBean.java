/*
 * Holds one page of CourseBean entries in data alongside four long paging counters, all as public
 * fields.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements Serializable {
    public long pageNum;
    public long pageSize;
    public long totalRows;
    public long totalPages;
    public List<CourseBean> data;
}
