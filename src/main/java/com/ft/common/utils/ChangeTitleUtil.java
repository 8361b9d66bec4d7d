package com.ft.common.utils;

import android.view.View;
import android.view.ViewGroup;

import com.ft.slcommon.R;

/**
 * The festival look: on when the remote config's icon edition is "chunjie" (the same flag that
 * switches the launcher alias).
 */
public class ChangeTitleUtil {

    public static boolean shouldChangeView() {
        return "chunjie".equals(SharedPreferenceUtil.getString("ICONEDITION"));
    }

    /**
     * The red title background, or its festival picture.
     */
    public static void changeTitleBackground(View view) {
        if (view == null) {
            return;
        }
        if (shouldChangeView()) {
            view.setBackgroundResource(R.drawable.common_bg_title_newyear);
        } else {
            view.setBackgroundResource(R.color.common_cbf2715);
        }
    }

    /**
     * The spacer under the transparent status bar takes the status bar height.
     */
    public static void changeStatusBarHeight(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = ToolBox.getStatusBarHeight();
            view.setLayoutParams(lp);
        }
    }
}
