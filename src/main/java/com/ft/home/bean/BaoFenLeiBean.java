package com.ft.home.bean;

/**
 * 宝藏分类/系列: a column record.
 */
public class BaoFenLeiBean extends ColumnBean {
}
