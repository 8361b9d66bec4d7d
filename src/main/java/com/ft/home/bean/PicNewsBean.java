package com.ft.home.bean;

/**
 * 图集: a news record; thumbPath may hold several comma-separated paths.
 */
public class PicNewsBean extends NcNewsBean {
}
