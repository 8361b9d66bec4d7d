package com.ft.asks.bean;

/**
 * 足迹 (queryFootprintPage) entry: the same record as ZJBean.
 */
public class ZujiItemBean extends ZJBean {
}
