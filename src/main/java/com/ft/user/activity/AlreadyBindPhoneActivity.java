/*
 * Shows the phone number passed in the "mobile" intent extra in masked form. Tapping the update
 * row opens UpdatePhoneActivity with that same number. The screen registers itself with
 * UserActivityNavigator on creation and binds no presenter, so the request callbacks do nothing.
 */
package com.ft.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.utils.UserActivityNavigator;

public class AlreadyBindPhoneActivity extends BaseSLActivity implements View.OnClickListener {


    private TextView tv_phoneNum;
    private RelativeLayout rela_update;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_change_phone);
        // Adds this screen to the activities held by UserActivityNavigator.
        UserActivityNavigator.navigator().addActivity(this);
        setTransparent(false);
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff).title("手机号绑定页面").setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        mobile = getIntent().getStringExtra("mobile");
        tv_phoneNum = (TextView)findViewById(R.id.tv_phoneNum);
        rela_update = (RelativeLayout)findViewById(R.id.rela_update);
        rela_update.setOnClickListener(this);
        // Keeps the first three and last four characters, e.g. "13812345678" becomes
        // "138****5678"; short numbers overlap, so "12345" gives "123****2345". Under four
        // characters, the view keeps its layout text.
        if (!TextUtils.isEmpty(mobile) && mobile.length()>=4){
            tv_phoneNum.setText(mobile.substring(0,3)+"****"+mobile.substring(mobile.length()-4,mobile.length()));
        }
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.rela_update){
            //修改手机号
            if (!TextUtils.isEmpty(mobile)){
                Intent intent = new Intent(this,UpdatePhoneActivity.class);
                intent.putExtra("mobile",mobile);
                startActivity(intent);
            }
        }

    }
}
