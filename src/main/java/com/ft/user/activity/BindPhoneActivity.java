/*
 * Binds a phone number to an account whose openId, nickName, headImgUrl and unionid arrive as
 * intent extras. The user types a number, optionally picks an area code in ChooseAreaCodeActivity,
 * requests an SMS code and submits; next() sends all fields to the presenter's toWXLogin.
 * Responses return through onRequestSuccess keyed by tag: a sent code starts a 60-second MyCount
 * that locks the code button, and a login stores the token and user id, then requests user info,
 * which goes to LoginUtil. onRequestFail re-enables the buttons, and onDestroy cancels a running
 * countdown.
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
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.bean.LoginBean;
import com.ft.user.bean.UserInfoBean;
import com.ft.user.presenter.BindPhonePresent;
import com.ft.user.utils.LoginUtil;
import com.ft.user.utils.UserActivityNavigator;
import com.ft.user.view.ContentWithSpaceEditText;

/**
 * 首次进来页面
 */
public class BindPhoneActivity extends BaseSLActivity<BindPhonePresent> {

    /**
     * Tags are passed with each presenter request and compared in onRequestSuccess to tell the
     * responses apart.
     */
    private static String TAG_GETCODE = "TAG_GETCODE";
    private static final String TAG_GET_USERINFO = "TAG_GET_USERINFO";
    private static String TAG_TOWXLOGIN = "TAG_TOWXLOGIN";
    @BindView(R.id.iamge_black)
    ImageView iamgeBlack;
    @BindView(R.id.phone_text)
    ContentWithSpaceEditText phoneText;
    @BindView(R.id.ima_close)
    ImageView imaClose;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.tv_phonecode)
    TextView tvPhonecode;
    @BindView(R.id.lin_phone_left)
    LinearLayout linPhoneLeft;
    private String phone;
    private String code;
    private String openId;
    private String nickName;
    private String headImgUrl;
    private String unionid;
    // 86 前面有地区选择页面提供
    private String countryCode = "";
    private UserInfoBean info;
    /**
     * Non-null while a countdown runs; onFinish and onDestroy set it back to null, and
     * onRequestFail checks it before re-enabling the code button.
     */
    private MyCount myCount;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the phone field drives the bind button: non-empty text enables it with the red
            // background, and empty text disables it and hides the clear icon. The code field is
            // checked only in next().
            String content = s.toString();
            if (content.length() != 0) {
                imaClose.setVisibility(View.VISIBLE);
                btnBind.setEnabled(true);
                btnBind.setBackground(getResources().getDrawable(
                        R.drawable.user_login_rectangle_red_3));
            } else {
                imaClose.setVisibility(View.GONE);
                btnBind.setEnabled(false);
                btnBind.setBackground(getResources().getDrawable(
                        R.drawable.user_login_rectangle_ccc_3));
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_bind_phone);
        ButterKnife.bind(this);
        UserActivityNavigator.navigator().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching the button after the
        // screen is destroyed.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    private void initView() {
        phoneText.addTextChangedListener(mTextWatcher);
        // Starts disabled because the watcher runs only after the first change to the phone text.
        btnBind.setEnabled(false);
        openId = getIntent().getStringExtra("openId");
        nickName = getIntent().getStringExtra("nickName");
        headImgUrl = getIntent().getStringExtra("headImgUrl");
        unionid = getIntent().getStringExtra("unionid");
    }

    @Override
    public BindPhonePresent bindPresent() {
        return new BindPhonePresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * The parameter is whichever tag failed, not only the code request. Any failure re-enables
     * the bind button, and the code button unless its countdown is still running.
     */
    @Override
    public void onRequestFail(String TAG_GETCODE, String msg) {
        super.onRequestFail(TAG_GETCODE, msg);
        btnBind.setEnabled(true);
        btnGetCode.setEnabled(myCount == null);
    }

    @Override
    public void onNetError(String TAG_GETCODE, String backMsg) {
        onRequestFail(TAG_GETCODE, backMsg);
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        if (tag.equals(TAG_GETCODE)) {
            //已经发了验证码嘞
            btnGetCode.setEnabled(false);
            // 60000 ms in total with 1000 ms ticks: the button shows the remaining seconds each
            // tick, and onFinish re-enables it.
            myCount = new MyCount(60000, 1000);
            myCount.start();
        } else if (tag.equals(TAG_TOWXLOGIN)) {
            //登录成功
            if (obj != null) {
                ToastUtils.showMessageShort("登录成功");
                LoginBean bean = (LoginBean) obj;
                // Each value is stored only when non-empty, so an empty field never overwrites the
                // saved one.
                if (!TextUtils.isEmpty(bean.getAuthCode())) {
                    SharedPreferenceUtil.putString("access_token", bean.getAuthCode());
                }
                if (!TextUtils.isEmpty(bean.getId())) {
                    SharedPreferenceUtil.putString("ACCESS_USERID", bean.getId());
                }

                //登录成功了，去拿个人信息
                if (isLogIn()) {
                    mPresent.getUserInfo(TAG_GET_USERINFO);
                }
            }
        }else if (tag==TAG_GET_USERINFO){
            if (obj!=null){
                info = (UserInfoBean)obj;
                LoginUtil.loginGetInfoSuccess(this,info);
            }
        }
    }


    @OnClick({R.id.iamge_black, R.id.ima_close, R.id.btn_getCode, R.id.btn_bind,R.id.lin_phone_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iamge_black:
                this.finish();
                break;
            case R.id.ima_close:

                // 清空手机号输入框
                phoneText.setText("");
                imaClose.setVisibility(View.GONE);
                break;
            case R.id.btn_getCode:
                getCode();
                break;
            case R.id.btn_bind:
                next();
                break;
            case R.id.lin_phone_left:
                // Request code 12 is matched in onActivityResult to read the chosen area.
                startActivityForResult(new Intent(this,ChooseAreaCodeActivity.class),12);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && requestCode==12){
            if (data!=null){
                // Reset before reading the result, so a returned empty area leaves no prefix from
                // an earlier choice.
                countryCode="";
                String area = data.getStringExtra("data");
                Logger.e("你选择的是==="+area);
                if (!TextUtils.isEmpty(area)){
                    tvPhonecode.setText(area);
                    //去掉加号
                    area = area.replaceAll("\\+","");
                    Logger.e("去掉之后的是==="+area);
                    if (!area.equals("86")){
                        countryCode = "00"+area;
                    }
                    Logger.e("countryCode==="+countryCode);
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Spaces are removed before sending, so "138 1234 5678" becomes "13812345678".
        phone = phoneText.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMessageShort("请输入手机号码");
            return;
        }
        // The prefix is added after the empty check, so an area code alone never counts as a
        // number.
        phone = countryCode+phone;
        mPresent.getCode(TAG_GETCODE, phone);
    }

    /**
     * 去登录
     */
    private void next() {
        phone = phoneText.getText().toString().replaceAll(" ", "");
        code = editCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMessageShort("请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMessageShort("请输入验证码");
            return;
        }
        phone = countryCode + phone;
        // Extras missing from the intent are passed on as null.
        mPresent.toWXLogin(TAG_TOWXLOGIN, phone, code, openId,
                nickName,
                headImgUrl,
                unionid);
        // Disabled to block a second submit; success does not re-enable it, only onRequestFail
        // does.
        btnBind.setEnabled(false);


    }


    /**
     * Countdown that rewrites btnGetCode's label each second and restores the button when it ends.
     */
    private class MyCount extends CountDownTimer {


        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Cleared so a later onRequestFail may re-enable the code button.
            myCount = null;
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新获取");
            btnGetCode.setTextColor(getResources().getColor(R.color.common_cbf2715));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds, e.g. 59500 ms left shows 59.
            btnGetCode.setText((millisUntilFinished / 1000) + "秒后重发");
            btnGetCode.setTextColor(getResources().getColor(R.color.common_c999999));
        }
    }
}
