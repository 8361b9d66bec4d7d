package com.ft.asks.bean;

import com.ft.common.bean.CollectAttachBean;

/**
 * 图集图片 (queryNewsImagePage): a news attachment (oriFilePath, thumbPath, remark).
 */
public class PictureBean extends CollectAttachBean {
}
