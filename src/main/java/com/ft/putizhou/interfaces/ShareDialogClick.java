package com.ft.putizhou.interfaces;

/**
 * Set on ShareRequest through shareDialogClick and cleared by ShareRequest.release.
 */
public interface ShareDialogClick {
    /**
     * 选择分享布局点击回调
     *
     * @param index 类型 {@link ShareDialogBtnIndex}
     */
    void onShareViewClick(int index);
}
