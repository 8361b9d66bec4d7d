package com.ft.asks.bean;

/**
 * 足迹分页 (queryFootprintPage): the same payload as ZujiBean.
 */
public class AsksZuJiBean extends ZujiBean {
}
