package com.ft.asks.bean;

/**
 * 下一个足迹图集 (queryNextFootprintInfo): a news record.
 */
public class PicNewsBean extends NewsBean {
}
