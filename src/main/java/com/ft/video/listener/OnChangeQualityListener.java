/*
 * Reports the outcome of a quality switch: the resulting quality on success, or an error code and
 * message on failure.
 */
package com.ft.video.listener;

/**
 * 类说明：切换清晰度监听接口。
 */
public interface OnChangeQualityListener {
    public void onChangeQualitySuccess(String finalQuality);
    public void onChangeQualityFail(int code,String msg);
}
