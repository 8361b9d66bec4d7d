package com.ft.video.listener;

/**
 * 类说明：通知Activity相关事件接口。
 */
public interface OnNotifyActivityListener {
    /*
     * To notify outside, such as Activity.
     */
    abstract public void onNotifyActivity();
}
