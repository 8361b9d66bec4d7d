package com.ft.asks.bean;

/**
 * 经文数据 (queryTripMasterNewsPage): a news record.
 */
public class AsksDataBean extends NewsBean {
}
