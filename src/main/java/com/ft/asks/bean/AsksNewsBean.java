package com.ft.asks.bean;

/**
 * 足迹下的新闻: a news record.
 */
public class AsksNewsBean extends NewsBean {
}
