package com.ft.asks.bean;

import com.ft.common.bean.AndroidNews;

/**
 * 新闻详情 (queryAndroidNewsById): the same record as AndroidNews (content, keyWords, newsTitle,
 * publishTime, showPublishTime, thumbPath...).
 */
public class DetailNewBean extends AndroidNews {
}
