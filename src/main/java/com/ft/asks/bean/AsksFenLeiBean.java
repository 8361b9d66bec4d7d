package com.ft.asks.bean;

/**
 * 子栏目分类 (querySubColumnList): a column record.
 */
public class AsksFenLeiBean extends ColumnBean {
}
