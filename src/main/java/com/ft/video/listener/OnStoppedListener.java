package com.ft.video.listener;

/**
 * 类说明：播放状态停止时监听接口。
 */
public interface OnStoppedListener {
    /*
     * To notify the player stopped.
     */
    public abstract void onStop();
}
