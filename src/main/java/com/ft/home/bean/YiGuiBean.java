package com.ft.home.bean;

/**
 * 仪轨栏目卡片: a column record; thumbPath may hold several comma-separated paths.
 */
public class YiGuiBean extends ColumnBean {
}
