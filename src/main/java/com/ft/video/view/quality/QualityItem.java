/*
 * Pairs a quality code with a display name. getItem is the only way to create an instance, because
 * both constructors are private.
 */
package com.ft.video.view.quality;

import android.content.Context;
import android.text.TextUtils;

public class QualityItem {
    private String mQuality;
    private String mName;

    private QualityItem() {

    }

    private QualityItem(String quality, String name) {
        this.mQuality = quality;
        this.mName = name;
    }

    /**
     * A null or empty code falls back to FD with its name. A code outside the seven known ones
     * keeps its value but gets an empty name. The context argument is not read.
     */
    public static QualityItem getItem(Context context, String quality) {
        String name = "";
        if (TextUtils.isEmpty(quality)) {
            name = "流畅";
            quality = "FD";
            return new QualityItem(quality, name);
        }
        // Matching is exact and case-sensitive, so "hd" gets an empty name.
        if (quality.equals("FD")) {
            name = "流畅";
        } else if (quality.equals("LD")) {
            name = "标清";
        } else if (quality.equals("SD")) {
            name = "高清";
        } else if (quality.equals("HD")) {
            name = "超清";
        } else if (quality.equals("2K")){
            name = "2K";
        }else if (quality.equals("4K")){
            name = "4K";
        }else if (quality.equals("OD")) {
            name = "原画";
        }

        return new QualityItem(quality, name);
    }

    public String getName() {
        return mName;
    }


}
