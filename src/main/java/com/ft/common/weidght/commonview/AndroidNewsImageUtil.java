/*
 * Picks which thumbnail path to show for a news item from its thumbnail display type, and sets an
 * ImageView's height to suit that type. Both methods branch on the same type strings: "BigThumb",
 * "Square", "Vertical", "Horizontal" and "None".
 */
package com.ft.common.weidght.commonview;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ft.common.APPConfig;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;

public class AndroidNewsImageUtil {

    /**
     * An empty type falls back to the square thumbnail and "None" gives null. Any unrecognised
     * type falls back to the main thumb path, as "BigThumb" and "Horizontal" do.
     */
    public static String getImagePathByType(AndroidNews dataBean) {
        String type = dataBean.getShowThumbType();
        if (TextUtils.isEmpty(type)) {
            return dataBean.getThumbPathSquare();
        }
        if (type.equals("BigThumb")) {
            return dataBean.getThumbPath();
        } else if (type.equals("Square")) {
            return dataBean.getThumbPathSquare();
        } else if (type.equals("Vertical")) {
            return dataBean.getThumbPathVertical();
        } else if (type.equals("Horizontal")) {
            return dataBean.getThumbPath();
        } else if (type.equals("None")) {
            return null;
        }
        return dataBean.getThumbPath();
    }

    /**
     * An empty type or "None" hides the view. An unrecognised type leaves the height as it was,
     * and position is used only in the log line.
     */
    public static void cuteImageViewByNews(String type, ImageView imageView, int position) {
        if (TextUtils.isEmpty(type)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // Half the screen width after taking off 51dp. For example, a 1080px screen at 3x density
        // gives (1080 - 153) / 2 = 463, so Vertical gets 648 and Horizontal gets 260.
        int defSpace = (ToolBox.getDisplayWith(APPConfig.getContext()) - ToolBox.dp2px(16 + 35)) / 2;
        // The cast needs the ImageView's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        if (type.equals("BigThumb")) {
            layoutParams.height = defSpace;
        } else if (type.equals("Square")) {
            layoutParams.height = defSpace;
        } else if (type.equals("Vertical")) {
            layoutParams.height = (int) (defSpace * 7.f / 5);
        } else if (type.equals("Horizontal")) {
            layoutParams.height = (int) (defSpace * 9.f / 16);
        } else if (type.equals("None")) {
            imageView.setVisibility(View.GONE);
        }

        Logger.e("瀑布流计算之后的宽高" + position + "--" + layoutParams.height);
    }
}
