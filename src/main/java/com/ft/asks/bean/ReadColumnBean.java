package com.ft.asks.bean;

/**
 * 读经周栏目 (getMasterReadColumn): a column record.
 */
public class ReadColumnBean extends ColumnBean {
}
