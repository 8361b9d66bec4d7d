package com.ft.umeng.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ft.putizhou.model.ExtraBtnType;
import com.ft.umeng.R;

public class ViewTools {

    /**
     * Maps the button index to its icon; indexes outside 0 to 10 give a color resource id instead
     * of a drawable.
     */
    public static int getRes(ExtraBtnType type, boolean dark) {
        switch (type.getIndex()) {
            case 0:
                return R.drawable.umengshare_ic_wx;
            case 1:
                return R.drawable.umengshare_ic_moment;
            case 2:
                return R.drawable.umengshare_ic_qq;
            case 3:
                return R.drawable.umengshare_ic_qqzone;
            case 4:
                return R.drawable.umengshare_ic_weibo;
            case 5:
                return R.drawable.umengshare_ic_collection;
            case 6:
                return R.drawable.base_ic_download;
            case 7:
                return R.drawable.base_ic_downloaded;
            case 8:
                return R.drawable.base_ic_copy;
            case 9:
                return R.drawable.umengshare_ic_addbd;
            case 10:
                return R.drawable.umengshare_ic_collectioned;
        }
        return R.color.base_c000000;
    }

    /**
     * Gap between count items spread across the screen. Example: screen 1080, margin 40, padding
     * 40 and five items of 100 give (1080-40-40-500)/4 = 125. count must be at least 2.
     */
    public static int caculateSpace(int itemViewWidth, int screenWidth, int margin, int padding, int count) {
        float screen = screenWidth;
        return (int) ((screen - margin - padding - (itemViewWidth * count)) / (count-1f));
    }


    public static int getScreenWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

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


    /**
     * Index 5 is the collection button (its icon in getRes); when checked it shows the un-collect
     * label.
     */
    public static String getText(ExtraBtnType type) {
        if (type.getIndex() == 5) {
            return type.isChecked() ? "取消收藏" : type.getText();
        } else {
            return type.getText();
        }
    }
}
