package com.ft.home.bean;

import java.util.List;

/**
 * Public-field envelope that holds paging counters, a userObject string and a list of NewsBean
 * entries.
 */
public class HomeNewsBean {
    public String userObject;
    public long pageNum;
    public long pageSize;
    public long totalPages;
    public long totalRows;
    public List<NewsBean> data;
}
