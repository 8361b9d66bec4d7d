/*
 * Shows the help and feedback screen with a red title bar whose back arrow finishes the activity.
 * Tapping the rela_tucao row opens TuskkomiActivity. No presenter is bound, so the request
 * callbacks have nothing to handle.
 */
package com.ft.user.activity;

import android.content.Intent;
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

public class HelpActivity extends BaseSLActivity {


    @BindView(R2.id.rela_tucao)
    RelativeLayout relaTucao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_help);
        ButterKnife.bind(this);
        setTransparent(true);

        // The title-bar builder sets visibility, background, title text, title colour and the left
        // arrow; the left arrow click only finishes this screen.
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("帮助与反馈")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Returns no presenter; this screen makes no requests of its own.
     */
    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }




    /**
     * The row opens TuskkomiActivity without extras or a result code.
     */
    @OnClick(R2.id.rela_tucao)
    public void onViewClicked() {
        startActivity(new Intent(this,TuskkomiActivity.class));
    }
}
