package com.ft.asks.bean;

import com.ft.fm.bean.AudioBroadcastBean;

/**
 * 读经周音频: the same audio record as AudioBroadcastBean (id, newsTitle, filePath, playTime,
 * playing flag).
 */
public class BoDanBean extends AudioBroadcastBean {
}
