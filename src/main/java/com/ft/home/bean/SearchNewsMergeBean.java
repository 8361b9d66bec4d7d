package com.ft.home.bean;

import java.util.List;

/**
 * A group of search results (images, songs or videos) under one title, which may contain HTML.
 */
public class SearchNewsMergeBean {

    private String title;
    private List<SearchNewsBean> results;

    public String getTitle() {
        return title;
    }

    public List<SearchNewsBean> getResults() {
        return results;
    }
}
