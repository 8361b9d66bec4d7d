/*
 * Holds one page of MySongBean entries beside four long paging counters. Each entry has an id,
 * title, thumbnail path and int playTime, and the page wrapper is not Serializable.
 */
package com.ft.course.bean;

import java.util.List;

/**
 * Describe：我的歌单相关
 */
public class DoWorkMySongBean {

    public long pageNum;
    public long pageSize;
    public long totalRows;
    public long totalPages;
    public List<MySongBean> data;

    public static final class MySongBean {
        public long id;
        public String title;
        public String thumbPath;
        public int playTime;
    }

}
