package com.ft.video.listener;

/**
 * 类说明：播放控制器屏幕触控监听接口。
 */
public interface OnScreenCostingSingleTagListener {
    /**
     * 单击屏幕
     */
    public void onScreenCostingSingleTag();
}
