/*
 * Lets the user replace the account phone number in two network steps: first request a
 * verification code for the entered number, then submit the number together with that code. Clicks
 * arrive in onViewClicked, which dispatches to getCode, next, clearing the field, or opening the
 * area-code picker. The picker's result sets countryCode, which both getCode and next prepend to
 * the space-stripped number before calling the presenter. Presenter outcomes come back through
 * onRequestSuccess, onRequestFail and onNetError, keyed by the two tags, and drive the resend
 * countdown and the final navigation.
 */
package com.ft.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.presenter.UpdatePhonePresent;
import com.ft.user.utils.UserActivityNavigator;
import com.ft.user.view.ContentWithSpaceEditText;

/**
 * 更换手机号
 */

public class UpdatePhoneActivity extends BaseSLActivity<UpdatePhonePresent> {

    /**
     * Tags passed to the presenter and echoed back in the result callbacks; the code request and
     * the final update are told apart only by these strings.
     */
    private static final String TAG_UPDATEPHONECODE = "TAG_UPDATEPHONECODE";
    private static final String TAG_UPDATEPHONE = "TAG_UPDATEPHONE";

    @BindView(R2.id.phone_text)
    ContentWithSpaceEditText phoneText;
    @BindView(R2.id.ima_close)
    ImageView imaClose;
    @BindView(R2.id.edit_code)
    EditText editCode;
    @BindView(R2.id.btn_getCode)
    Button btnGetCode;
    @BindView(R2.id.btn_next)
    Button btnNext;
    @BindView(R2.id.tv_phonecode)
    TextView tvPhonecode;//电话区号
    @BindView(R2.id.lin_phone_left)
    LinearLayout linPhoneLeft;

    /**
     * Last submitted values, overwritten by each getCode or next call; after a call phone holds
     * the prefixed number, not the text shown in the field.
     */
    private String phone, code;
    /**
     * Dial prefix put before the number; it stays empty until an area is picked and also when the
     * picked area is 86.
     */
    private String countryCode = "";
    private MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_update_phone);
        // Registers this activity with the shared navigator, the same object onRequestSuccess
        // calls after a successful update.
        UserActivityNavigator.navigator().addActivity(this);
        // Binding must follow setContentView, since the binding looks views up in the window's
        // decor view.
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("更换手机号")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();


    }

    private void initView() {
        phoneText.addTextChangedListener(mTextWatcher);
        // The watcher only reacts to later edits, so the button is disabled here to match the
        // initially empty phone field.
        btnNext.setEnabled(false);
    }

    @Override
    public UpdatePhonePresent bindPresent() {
        return new UpdatePhonePresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

        if (tag.equals(TAG_UPDATEPHONECODE)) {
            //验证码已发送，开始倒计时
            btnGetCode.setEnabled(false);
            // The countdown starts only once the code request succeeds, not on click: 60 s with 1
            // s ticks, and the button stays disabled until onFinish or a failure callback
            // re-enables it.
            myCount = new MyCount(60 * 1000, 1000);
            myCount.start();
        } else if (tag.equals(TAG_UPDATEPHONE)) {
            UserActivityNavigator.navigator().finishLastTwo();
        }

    }

    @OnClick({R2.id.ima_close, R2.id.btn_getCode, R2.id.btn_next, R2.id.lin_phone_left})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ima_close) {

            // Clearing the text also fires the watcher, which hides this icon and disables Next as
            // well.
            phoneText.setText("");
            imaClose.setVisibility(View.GONE);
        } else if (i == R.id.btn_getCode) {
            getCode();
        } else if (i == R.id.btn_next) {
            next();
        } else if (i == R.id.lin_phone_left) {
            Intent intentCode = new Intent(this, ChooseAreaCodeActivity.class);
            // Request code 12 is matched in onActivityResult to recognise the area-code picker's
            // reply.
            startActivityForResult(intentCode, 12);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                if (intent != null) {
                    // Reset before parsing, so an empty returned code leaves no prefix rather than
                    // the previous area's, although the label keeps its old text.
                    countryCode = "";
                    String code = intent.getStringExtra("data");
                    Logger.e("你选择的是===" + code);
                    if (!TextUtils.isEmpty(code)) {
                        tvPhonecode.setText(code);
                        String regEx = "\\+";
                        //去掉加号
                        code = code.replaceAll(regEx, "");
                        Logger.e("去掉之后的是===" + code);
                        // Example: "+1" becomes "1" and countryCode "001"; "+86" becomes "86" and
                        // countryCode stays "", so those numbers are sent without a prefix. The
                        // label keeps the original text with its plus sign.
                        if (!code.equals("86")) {
                            //不是中国号的情况下。前面需要加两个00  在拼接
                            countryCode = "00" + code;
                        }
                        Logger.e("countryCode===" + countryCode);
                    }

                }

            }
        }
    }

    private void next() {

        // Spaces are stripped from the displayed number; the phone is checked before the code, so
        // with both empty only the phone message appears.
        phone = phoneText.getText().toString().replaceAll(" ", "");
        code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMessageShort("请输入手机号码");
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showMessageShort("请输入验证码");
            return;
        }

        // Prefix applied after validation, e.g. countryCode "001" and "5551234" give "0015551234".
        phone = countryCode + phone;
        mPresent.UpdatePhoneCode(TAG_UPDATEPHONE, phone, code);
    }

    private void getCode() {
        // Same stripping and prefixing as next, but only the phone is required to request a code.
        phone = phoneText.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMessageShort("请输入手机号码");
            return;
        }

        phone = countryCode + phone;
        mPresent.getCode(TAG_UPDATEPHONECODE, phone);
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // Re-enables "get code" after a failed code request so the user can retry.
        if (TAG_UPDATEPHONECODE.equals(tag)) {
            btnGetCode.setEnabled(true);
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        super.onNetError(tag, msg);
        // Network errors on the code request also re-enable the button; errors for the update tag
        // leave the UI unchanged.
        if (TAG_UPDATEPHONECODE.equals(tag)) {
            btnGetCode.setEnabled(true);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Next is enabled by a non-empty phone field alone; the code field is not watched,
            // which is why next() checks it before submitting.
            if (s.toString().length() != 0) {
                imaClose.setVisibility(View.VISIBLE);
                btnNext.setEnabled(true);
                btnNext.setBackground(getResources().getDrawable(R.drawable.user_login_rectangle_red_3));
            } else {
                imaClose.setVisibility(View.GONE);
                btnNext.setEnabled(false);
                btnNext.setBackground(getResources().getDrawable(R.drawable.user_login_rectangle_ccc_3));
            }
        }
    };


    /**
     * Drives the resend button's label and state through the activity's views, which is why
     * onDestroy cancels it.
     */
    private class MyCount extends CountDownTimer {
        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Apart from a failed code request, only the end of the countdown makes the button
            // usable again.
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新获取");
            btnGetCode.setTextColor(getResources().getColor(R.color.common_cbf2715));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, e.g. 59600 ms shows 59.
            btnGetCode.setText((millisUntilFinished / 1000) + "秒后重发");
            btnGetCode.setTextColor(getResources().getColor(R.color.common_c999999));
        }
    }

    @Override
    protected void onDestroy() {
        // myCount stays null until the first successful code request; cancelling stops ticks from
        // touching views after the activity is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * No loading state is shown when a request starts.
     */
    @Override
    public void onRequestStart(String tag) {

    }


}
