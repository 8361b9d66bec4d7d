/*
 * Shows the change-password screen ("修改密码"), with a red title bar and a white back arrow that
 * closes the activity. It supplies no presenter and leaves both request callbacks empty.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.view.View;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;

public class ModifyPwdActivity extends BaseSLActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_modify_pwd);

        setTransparent(true);
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715)
                .title("修改密码").setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is bound, so this screen starts no requests of its own.
        return null;
    }

    @Override
    public void onRequestStart(String url) {
    }

    @Override
    public void onRequestSuccess(String url, Object response) {
    }
}
