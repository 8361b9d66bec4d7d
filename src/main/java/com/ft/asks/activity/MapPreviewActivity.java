/*
 * Shows a fixed preview page with a red title bar whose back arrow closes the screen. It makes no
 * requests, so it binds no presenter and its request callbacks do nothing.
 */
package com.ft.asks.activity;

import android.os.Bundle;
import android.view.View;

import com.ft.asks.R;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;

/**
 * desc: 地图
 */
public class MapPreviewActivity extends BaseSLActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_map_preview);
        setTransparent(true);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("扎西持林概览")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is created, since the screen never loads data.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }
}
