/*
 * Shows a static backup screen with a red title bar, a white title and a back arrow that closes
 * it; it has no presenter, and its request callbacks do nothing.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;

/**
 * 备份数据
 */

public class DataBackUpActivity extends BaseSLActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_data_back_up);
        setTransparent(true);

        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("备份数据")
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
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
    }

    /**
     * No presenter is created, so this screen never sends a request.
     */
    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }
}
