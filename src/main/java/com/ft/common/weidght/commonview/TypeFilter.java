/*
 * Maps a news type number to a label and an icon, and applies them to a news item's type badge and
 * read-count view. getTargetId and getTargetName scan the constants in declaration order and
 * return the first match. Unmatched numbers give 0 and "". The setters change the shared enum
 * constants for every user in the process.
 */
package com.ft.common.weidght.commonview;

import android.view.View;
import android.widget.TextView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;
import com.ft.video.utils.TimeFormater;

public enum TypeFilter {
    TIJI(3, R.drawable.common_ic_type_tuji, "图集"),
    VIDEO(4,R.drawable.common_ic_type_video,"视频"),
    VIDEOPRO(250,R.drawable.common_ic_type_video,"视频"),
    VIDEOBROADCAST(43,R.drawable.common_ic_type_video,"视频"),
    VIDEOJI(42,R.drawable.common_ic_type_video,"视频集"),
    AUDIO(41,R.drawable.common_ic_type_audio,"音频"),
    NIANSONG(12,R.drawable.common_ic_type_niansong,"念诵"),
    COURSE(11,R.drawable.common_ic_type_course,"课程"),
    READBOOK(2,R.drawable.common_ic_type_readbook,"读书"),
    BOOKINFO(81,R.drawable.common_ic_type_readbook,"读书"),
    ;
    int newsType;
    int resId;
    String name;

    TypeFilter(int newsType, int resId, String name) {
        this.newsType = newsType;
        this.resId = resId;
        this.name = name;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * A return of 0 means no drawable when passed to setCompoundDrawablesWithIntrinsicBounds, so
     * unmatched types show no icon.
     */
    public static int getTargetId(int newsType) {
        for (TypeFilter type : TypeFilter.values()) {
            if (type.getNewsType() == newsType) {
                return type.getResId();
            }
        }
        return 0;
    }

    public static String getTargetName(int newsType) {
        for (TypeFilter type : TypeFilter.values()) {
            if (type.getNewsType() == newsType) {
                return type.getName();
            }
        }
        return "";
    }

    /**
     * Types 1, 51, 32 and 61 hide the badge. With show type 1 the badge shows the type label.
     * Otherwise types 4 and 250 show the play time, with seconds times 1000 giving milliseconds,
     * so 90 becomes 90000. Types 41 and 3 show the attachment count, type 42 shows the count
     * inside its wrapper text, and the rest show the label. An unmatched type such as 5 ends up
     * with empty text and no icon.
     */
    public static void fixTypeView(AndroidNews newsVo,TextView tvNewsType) {

        int newsType = newsVo.getNewsType();
        Logger.e("newsType==" + newsType + "---showtype===" + newsVo.getColContShowType());
        if (newsType != 1 && newsType != 51 && newsType != 32 && newsType != 61) {
            tvNewsType.setVisibility(View.VISIBLE);
            if (newsVo.getColContShowType() == 1) {
                tvNewsType.setText(getTargetName(newsType));
            } else {
                if (newsType == 4 || newsType == 250) {
                    tvNewsType.setText(TimeFormater.formatMs(newsVo.getPlayTime() * 1000));
                } else if (newsType == 41 || newsType == 3) {
                    tvNewsType.setText("" + newsVo.getAttachCount());
                } else if (newsType == 42) {
                    tvNewsType.setText("共" + newsVo.getAttachCount() + "集");
                } else {
                    tvNewsType.setText(getTargetName(newsType));
                }
            }
            tvNewsType.setCompoundDrawablesWithIntrinsicBounds(getTargetId(newsType), 0, 0, 0);
            tvNewsType.setCompoundDrawablePadding(ToolBox.dip2px(5));
        } else {
            tvNewsType.setVisibility(View.GONE);
        }


    }

    public static void fixReadNumView(AndroidNews newsVo, TextView tvReadNum) {
        int newsType = newsVo.getNewsType();




        // Types 41 and 12 get the ear icon and every other type gets the eye icon. Only the icon
        // and its padding are set here; the count text is left to the caller.
        tvReadNum.setCompoundDrawablesWithIntrinsicBounds(newsType == 41 || newsType == 12 ? R.drawable
                .common_ic_ear : R.drawable.common_ic_eye_white, 0, 0, 0);
        tvReadNum.setCompoundDrawablePadding(ToolBox.dip2px(5));

    }
}
