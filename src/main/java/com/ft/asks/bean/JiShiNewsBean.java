package com.ft.asks.bean;

/**
 * 纪实新闻: a news record.
 */
public class JiShiNewsBean extends NewsBean {
}
