package com.ft.home.bean;

/**
 * 仪轨栏目 (YiGuiDataBean.column): a column record.
 */
public class YiGuiColumn extends ColumnBean {
}
