/*
 * Lists the buttons a share panel can show, each with a display label, a checked flag and its
 * ShareDialogBtnIndex code. ShareRequest holds an array of these through customBtn or singleShare,
 * and getIndex maps a constant back to its dialog code.
 */
package com.ft.putizhou.model;

import com.ft.putizhou.interfaces.ShareDialogBtnIndex;

public enum ExtraBtnType {
    WECHAT_MOMENT("朋友圈", false,ShareDialogBtnIndex.INDEX_SHARE_WECHAT_MOMENT)
    , WECHAT("微信好友", false,ShareDialogBtnIndex.INDEX_SHARE_WECHAT)
    , QQ("QQ好友", false,ShareDialogBtnIndex.INDEX_SHARE_QQ)
    , QZONE("QQ空间", false,ShareDialogBtnIndex.INDEX_SHARE_QZONE)
    , WEIBO("新浪微博", false,ShareDialogBtnIndex.INDEX_SHARE_WEIBO)
    , FAV("收藏", false,ShareDialogBtnIndex.INDEX_FAV)
    , INDEX_DOWNLOAD("下载", false,ShareDialogBtnIndex.INDEX_DOWNLOAD)
    , INDEX_DOWNLOADED("下载", false,ShareDialogBtnIndex.INDEX_DOWNLOADED)
    , INDEX_COPY("复制链接", false,ShareDialogBtnIndex.INDEX_COPY)
    , INDEX_ADDBD("加入播单", false,ShareDialogBtnIndex.INDEX_ADDBD)
    , INDEX_FAVED("已收藏", false,ShareDialogBtnIndex.INDEX_FAVED);

    String text;
    boolean checked;
    int index;

    ExtraBtnType(String text, boolean checked, int index) {
        this.text = text;
        this.index = index;
        // Every constant passes false, so all start unchecked.
        setChecked(checked);
    }

    /**
     * Enum constants are single shared instances, so setChecked and setText change the value
     * everywhere that constant is used, for the rest of the process.
     */
    public ExtraBtnType setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public ExtraBtnType setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }

}
