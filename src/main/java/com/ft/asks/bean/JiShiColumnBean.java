package com.ft.asks.bean;

/**
 * 纪实栏目: a column record.
 */
public class JiShiColumnBean extends ColumnBean {
}
