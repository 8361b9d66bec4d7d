package com.ft.common.weidght;

/**
 * Plain data holder; the fields are public, unvalidated and may be null.
 */
public class TextBean {
    //左边内容
    public String left;
    //右边内容
    public String right;
    public long id;
    //音频地址
    public String mp3;
    //播放时长
    public int playTime;
}
