package com.ft.asks.bean;

/**
 * 新闻详情, as returned by queryNewsById.
 */
public class DetailBean extends DetailNewBean {
}
