package com.ft.asks.bean;

import com.ft.common.bean.AndroidNews;

/**
 * 新闻详情, as returned by queryNewsById: the same record as AndroidNews.
 */
public class DetailBean extends AndroidNews {
}
