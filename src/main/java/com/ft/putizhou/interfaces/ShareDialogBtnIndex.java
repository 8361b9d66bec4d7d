/*
 * Integer codes 0 through 10 naming share-dialog buttons; ExtraBtnType pairs each code with a
 * label.
 */
package com.ft.putizhou.interfaces;

public interface ShareDialogBtnIndex {

    int INDEX_SHARE_WECHAT = 0;
    int INDEX_SHARE_WECHAT_MOMENT = 1;
    int INDEX_SHARE_QQ = 2;
    int INDEX_SHARE_QZONE = 3;
    int INDEX_SHARE_WEIBO = 4;
    int INDEX_FAV = 5;
    int INDEX_DOWNLOAD = 6;
    int INDEX_DOWNLOADED = 7;
    int INDEX_COPY = 8;
    int INDEX_ADDBD = 9;
    int INDEX_FAVED = 10;

}
