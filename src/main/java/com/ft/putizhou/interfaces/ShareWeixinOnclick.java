package com.ft.putizhou.interfaces;

/**
 * Same 0/1 meaning as ShareType; ShareRequest holds one of these and release clears it.
 */
public interface ShareWeixinOnclick {
    /**
     * 选择分享布局点击回调
     *
     * @param index 分享网页返回0
     *              分享图片返回1
     */
    void onShareWXClick(int index);
}
