package com.ft.asks.bean;

/**
 * 导读 (queryColumnById): a column record whose colDesc is the intro.
 */
public class DaoDuBean extends ColumnBean {
}
