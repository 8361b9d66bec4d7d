/*
 * Builds one label per theme from the shared label layout. Each label shows the theme title, takes
 * the stored colour when one is set and sends a tap to the theme page. setTextColor recolours
 * existing labels and stores the id for labels made by later setLables calls.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.weidght.LineBreakLayout;

import java.util.List;

/**
 * Flow of theme labels. A tap opens the theme's page with its id and title.
 */
public class CommonThemeBreakLayout extends LineBreakLayout {
    /**
     * 0 means no colour was set; labels then keep the layout's own colour.
     */
    private int textColorRes;

    public CommonThemeBreakLayout(Context context) {
        super(context);
    }

    public CommonThemeBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param colorRes a color resource id, applied to the shown labels and to later ones
     */
    public void setTextColor(int colorRes) {
        textColorRes = colorRes;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(colorRes));
        }
    }

    /**
     * Overload taking themes instead of strings; like the parent's, it replaces all labels, and a
     * null list leaves none.
     */
    public void setLables(List<AndroidNews> themes) {
        removeAllViews();
        if (themes == null) return;
        for (final AndroidNews theme : themes) {
            TextView item = newLable();
            item.setText(theme.getNewsTitle());
            if (textColorRes != 0) item.setTextColor(getResources().getColor(textColorRes));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/common/theme")
                            .withString("newsId", String.valueOf(theme.getId()))
                            .withString("title", theme.getNewsTitle()).navigation();
                }
            });
            addView(item);
        }
    }
}
