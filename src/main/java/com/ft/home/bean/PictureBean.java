package com.ft.home.bean;

/**
 * 图片 of a news item's picture pages: the same attachment record as NewsAttachBean (oriFilePath,
 * thumbPath, remark).
 */
public class PictureBean extends NewsAttachBean {
}
