package com.ft.home.adapter;

import com.ft.home.bean.SearchInfo;

//检索页
public class SearchIndexAdapter extends RBaseSearchAdapter<SearchInfo>{


}
