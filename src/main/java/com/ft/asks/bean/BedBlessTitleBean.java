package com.ft.asks.bean;

/**
 * 求加持栏目 (queryTripColumn): a column record whose colDesc is HTML.
 */
public class BedBlessTitleBean extends ColumnBean {
}
