/*
 * Dialog shown after a count is submitted, whose message and buttons depend on whether a non-empty
 * access token is stored in shared preferences. Logged-in users see a single confirm button. Other
 * users see a cancel button and a login button, which routes to the login screen through ARouter
 * and then closes the dialog. The login check runs once in onCreate, so the layout reflects the
 * state at creation time and is not refreshed if the user logs in while it is open.
 */
package com.ft.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;

public class CountSubmitSuDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_content;
    private Button btn_ok, btn_cancle, btn_toLogin;
    private long lastClickTime;
    public CountSubmitSuDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_dialog_count_submit_sucess);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
        initOnClickListener();
    }

    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancle = findViewById(R.id.btn_cancle);
        btn_toLogin = findViewById(R.id.btn_toLogin);
        // Exactly one set of buttons is visible: OK alone when logged in, or cancel and login
        // otherwise, so onClick only ever receives ids from the visible set.
        if (isLogIn()) {
            tv_content.setText("您的共修报数将会自动加入APP“学修-记修量”的计划中，方便日后查询。");
            btn_ok.setVisibility(View.VISIBLE);
            btn_cancle.setVisibility(View.GONE);
            btn_toLogin.setVisibility(View.GONE);
        } else {
            tv_content.setText("登录后您的共修报数将会自动加入“学修-记修量”的计划中，方便日后查询。");
            btn_ok.setVisibility(View.GONE);
            btn_cancle.setVisibility(View.VISIBLE);
            btn_toLogin.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Any non-empty stored access token counts as logged in, and a missing or empty value counts
     * as logged out.
     */
    public boolean isLogIn() {
        String token = SharedPreferenceUtil.getString("access_token");
        return !TextUtils.isEmpty(token);
    }

    private void initOnClickListener() {
        btn_ok.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        btn_toLogin.setOnClickListener(this);
    }

    /**
     * Returns true for a click within one second of the last accepted click. Rejected clicks do
     * not move lastClickTime, so clicks at 0, 600 and 1200 ms after an accepted one give false,
     * true and false. A zero or negative difference counts as not fast.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            dismiss();
        }else if(v.getId() == R.id.btn_cancle){
            dismiss();
        }else if(v.getId() == R.id.btn_toLogin){
            toLogin();
        }

    }
    // 登录
    private void toLogin() {
        ARouter.getInstance().build("/user/login").navigation();
        dismiss();
    }
}
