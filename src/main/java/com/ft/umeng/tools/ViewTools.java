/*
 * Static helpers for share-button views: an icon and label for each ExtraBtnType, even spacing for
 * a row of items, the screen width, and unwrapping a Context to an Activity.
 */
package com.ft.umeng.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ft.putizhou.interfaces.ShareDialogBtnIndex;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.umeng.R;

public class ViewTools {

    /**
     * Chooses by the type's index constant; the dark flag is not read, and an index with no case
     * returns the colour resource base_c000000 instead of a drawable.
     */
    public static int getRes(ExtraBtnType type, boolean dark) {
        switch (type.getIndex()) {
            case ShareDialogBtnIndex.INDEX_SHARE_WECHAT:
                return R.drawable.umengshare_ic_wx;
            case ShareDialogBtnIndex.INDEX_SHARE_WECHAT_MOMENT:
                return R.drawable.umengshare_ic_moment;
            case ShareDialogBtnIndex.INDEX_SHARE_QQ:
                return R.drawable.umengshare_ic_qq;
            case ShareDialogBtnIndex.INDEX_SHARE_QZONE:
                return R.drawable.umengshare_ic_qqzone;
            case ShareDialogBtnIndex.INDEX_SHARE_WEIBO:
                return R.drawable.umengshare_ic_weibo;
            case ShareDialogBtnIndex.INDEX_FAV:
                return R.drawable.umengshare_ic_collection;
            case ShareDialogBtnIndex.INDEX_DOWNLOAD:
                return R.drawable.base_ic_download;
            case ShareDialogBtnIndex.INDEX_DOWNLOADED:
                return R.drawable.base_ic_downloaded;
            case ShareDialogBtnIndex.INDEX_COPY:
                return R.drawable.base_ic_copy;
            case ShareDialogBtnIndex.INDEX_ADDBD:
                return R.drawable.umengshare_ic_addbd;
            case ShareDialogBtnIndex.INDEX_FAVED:
                return R.drawable.umengshare_ic_collectioned;
        }
        return R.color.base_c000000;
    }

    /**
     * Splits the width left after margin, padding and all items across the count-1 gaps: width
     * 1080, margin 40, padding 40 and five 180-wide items give (1080-40-40-900)/4 = 25.
     */
    public static int caculateSpace(int itemViewWidth, int screenWidth, int margin, int padding, int count) {
        float screen = screenWidth;
        return (int) ((screen - margin - padding - (itemViewWidth * count)) / (count-1f));
    }


    public static int getScreenWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * A ContextWrapper that is not an Activity is unwrapped one level through getBaseContext and
     * cast; any other context is cast directly, and null gives null.
     */
    public static Activity tanslate(Context mContext) {
        Activity act = null;
        if (mContext != null) {
            if (mContext instanceof ContextWrapper && !(mContext instanceof Activity)) {
                ContextWrapper wrapper = (ContextWrapper) mContext;
                act = (Activity) wrapper.getBaseContext();
            } else {
                act = (Activity) mContext;
            }
        }
        return act;
    }


    public static String getText(ExtraBtnType type) {
        // Index 5 gets a label that switches on isChecked: "取消收藏" when checked, otherwise the
        // type's own text.
        if (type.getIndex() == 5) {
            return type.isChecked() ? "取消收藏" : type.getText();
        } else {
            return type.getText();
        }
    }
}
