package com.ft.home.bean;

import java.util.List;

/**
 * One page of search results.
 */
public class SearchResult {

    private List<SearchInfo> data;

    public List<SearchInfo> getData() {
        return data;
    }
}
