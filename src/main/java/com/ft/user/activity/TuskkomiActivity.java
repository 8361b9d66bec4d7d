/*
 * Feedback screen. It sets a colored title bar whose back arrow closes the activity, and opens a
 * new TuskkomiDialog each time the rela_tucao row is tapped. It supplies no presenter, and its
 * request callbacks do nothing.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.dialog.TuskkomiDialog;

/**
 * 描述：吐槽界面
 */
public class TuskkomiActivity extends BaseSLActivity {
    @BindView(R2.id.rela_tucao)
    RelativeLayout relaTucao;

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is supplied; nothing in this screen issues requests.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_tuskkomi);
        ButterKnife.bind(this);

        // Unlike the settings screen, this one asks for the transparent style, to go with its
        // colored title bar.
        setTransparent(true);

        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("吐槽与反馈")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TuskkomiActivity.this.finish();
                            }
                        });
    }

    /**
     * Each tap builds and shows a fresh dialog; the binding's debouncing limits rapid repeated
     * taps.
     */
    @OnClick(R2.id.rela_tucao)
    public void onViewClicked() {
        new TuskkomiDialog(this).show();
    }
}
