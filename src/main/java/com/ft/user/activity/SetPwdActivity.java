/*
 * Password entry screen with a password field, a confirm field, a clear icon and a complete
 * button. A TextWatcher on the first field shows or hides the clear icon and turns the button on
 * or off, with a matching background. Clicks on the back, clear and complete views all go to
 * onViewClicked, and the complete button leads to setPwd, which checks the first password and
 * shows a toast when it fails.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.StringUtils;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.R2;

/**
 * 设置密码界面
 */

public class SetPwdActivity extends BaseSLActivity {


    @BindView(R2.id.iamge_black)
    ImageView iamgeBlack;
    @BindView(R2.id.edit_pwd)
    EditText editPwd;
    @BindView(R2.id.ima_close)
    ImageView imaClose;
    @BindView(R2.id.edit_pwd_again)
    EditText editPwdAgain;
    @BindView(R2.id.btn_complete)
    Button btnComplete;
    /**
     * Filled by setPwd with the trimmed text of the two fields.
     */
    private String pwd, pwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_set_pwd);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        editPwd.addTextChangedListener(mTextWatcher);
        // Disabled at first to match the empty field; after this, the watcher is what changes it.
        btnComplete.setEnabled(false);
    }

    // 输入监听事件
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only editPwd has this watcher, so the button's state follows the first field alone;
            // typing in editPwdAgain does not change it.
            if (editable.toString().length() != 0) {
                imaClose.setVisibility(View.VISIBLE);
                btnComplete.setEnabled(true);
                btnComplete.setBackground(getResources().getDrawable(R.drawable.user_login_rectangle_red_3));
            } else {
                imaClose.setVisibility(View.GONE);
                btnComplete.setEnabled(false);
                btnComplete.setBackground(getResources().getDrawable(R.drawable.user_login_rectangle_ccc_3));
            }

        }
    };

    @Override
    public void onRequestStart(String stInfoName) {

    }

    @Override
    public void onRequestSuccess(String stInfoName, Object object) {

    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }


    /**
     * The annotation uses R2 ids, but the checks below compare against R ids with if/else, because
     * in a library module R ids are not compile-time constants.
     */
    @OnClick({R2.id.iamge_black, R2.id.ima_close, R2.id.btn_complete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iamge_black) {
            finish();
        } else if (id == R.id.ima_close) {
            // Clearing the text also triggers afterTextChanged, which disables the button. The
            // explicit hide on the next line gives the same visibility.
            editPwd.setText("");
            imaClose.setVisibility(View.GONE);
        } else if (id == R.id.btn_complete) {//提交设置密码
            setPwd();
        }
    }

    private void setPwd() {
        // Both values are trimmed, so input made only of spaces counts as empty and fails the
        // first check.
        pwd = editPwd.getText().toString().trim();
        pwdAgain = editPwdAgain.getText().toString().trim();
        // The checks run in order, and each failure shows its toast and returns, so only the first
        // problem found is reported.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showMessageShort("请输入密码");
            return;
        }
        if (!StringUtils.isPassWord(pwd)) {
            ToastUtils.showMessageShort("密码为6-16位字母、数字、符号");
            return;
        }
    }
}
