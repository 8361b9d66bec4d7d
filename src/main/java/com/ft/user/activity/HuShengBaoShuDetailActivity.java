/*
 * Shows a detail layout under a title bar with a fixed title and a back arrow that finishes the
 * activity. It binds no presenter, initView does nothing, and the request callbacks are empty, so
 * the screen shows only what its layout holds.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.view.View;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;

public class HuShengBaoShuDetailActivity extends BaseSLActivity {

    /**
     * Fixed title text shown in the bar; nothing in this class changes it after onCreate.
     */
    private String title="21度母满愿共修";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_hu_sheng_bao_shu_detail);

        // The title bar is set up after the layout and transparency, and initView runs last.
        setTransparent(true);

        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title(title)
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();
    }

    private void initView() {
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is created, so this screen sends no requests and the request callbacks stay
        // empty.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }
}
