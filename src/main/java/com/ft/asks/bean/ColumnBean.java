package com.ft.asks.bean;

/**
 * 栏目: the same column record as ZhuanTiBean (id, colName, thumbPath, colDesc...).
 */
public class ColumnBean extends ZhuanTiBean {
}
