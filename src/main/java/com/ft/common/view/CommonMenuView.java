/*
 * Builds a vertical, centred menu item in code: a 30 dp square icon with a 12 sp name below it, 5
 * dp apart. setData fills both and can be called again to reuse the view.
 */
package com.ft.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;

/**
 * One menu entry: the icon above its name. The icon is a server path under the HOST_RES host.
 */
public class CommonMenuView extends LinearLayout {
    private ImageView ivIcon;
    private TextView tvName;

    public CommonMenuView(Context context) {
        this(context, null);
    }

    public CommonMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivIcon = new ImageView(context);
        addView(ivIcon, new LayoutParams(ToolBox.dip2px(30), ToolBox.dip2px(30)));
        tvName = new TextView(context);
        tvName.setTextSize(12);
        tvName.setPadding(0, ToolBox.dip2px(5), 0, 0);
        addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(String name, String icon) {
        tvName.setText(name);
        // The stored host and the icon path are joined as they stand, with nothing between them,
        // so the separating slash has to come from one of the two.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + icon).into(ivIcon);
    }
}
