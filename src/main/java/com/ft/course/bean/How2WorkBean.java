/*
 * Holds one page of WorkBean items with public paging counters; each item carries an id, a title,
 * a description, file and thumbnail paths, and two time strings, publishTime and showPublishTime,
 * which are stored independently.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class How2WorkBean implements Serializable {


    public long pageNum;
    public long pageSize;
    public long totalPages;
    public long totalRows;


    public List<WorkBean> data;

    public static final class  WorkBean implements Serializable {
        public String publishTime;
        public String filePath;
        public String showPublishTime;
        public String thumbPath;
        public String newsTitle;
        public String newsDesc;


        public long id;


    }
}
