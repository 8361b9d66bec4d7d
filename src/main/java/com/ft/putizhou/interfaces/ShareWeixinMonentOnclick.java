package com.ft.putizhou.interfaces;

/**
 * Index values match ShareType: TYPE_WEB is 0 and TYPE_PIC is 1.
 */
public interface ShareWeixinMonentOnclick {
    /**
     * 选择分享布局点击回调
     *
     * @param index 分享网页返回0
     *              分享图片返回1
     */
    void onShareWXMomentClick(int index);
}
