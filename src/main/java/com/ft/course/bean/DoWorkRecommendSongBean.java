/*
 * Holds one page of recommended items with public paging counters; each entry carries an id, a
 * title and a thumbnail path.
 */
package com.ft.course.bean;

import java.util.List;

public class DoWorkRecommendSongBean{

    public List<RecommendSongBean> data;
    public long pageNum;
    public long pageSize;
    public long totalPages;
    public long totalRows;


    public static final class RecommendSongBean {
        public long id;
        public String newsTitle;
        public String thumbPath;
    }
}
