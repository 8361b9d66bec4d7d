package com.ft.funcmp3;

/**
 * 播放时状态:开始，结束，播放，暂停，关闭
 */
public enum MusicPlayerState {
    //开始
    BEGIN,
    //开始准备
    PREPARED,
    //播放完毕
    COMPLETED,
    //播放中
    PLAYING,
    //暂停
    PAUSED,
    //完毕
    FINISHED,
    //恢复
    RESUME,
    //下载完成
    DOWNLOADED,
    //未下载
    UNDOWNLOAD,
    //显示上次播放
    SHOWLASTTIMEVIEW,
    //空闲状态
    IDEA,

}
