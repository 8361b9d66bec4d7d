/*
 * Runs a sign-in screen where the user types a phone number, asks the presenter to send a code,
 * and then submits the number and code, with a third-party WEIXIN sign-in as the alternative.
 * Clicks go through onViewClicked to getCode, next or thirdLogin, and each of these calls the
 * presenter with a tag. The presenter answers through onRequestSuccess, onRequestFail or
 * onNetError, which branch on that tag. A successful login stores the returned token, then
 * requests user info under TAG_GET_USERINFO and passes the result to LoginUtil. The countryCode
 * picked in ChooseAreaCodeActivity is prefixed to the number in both getCode and next, and a
 * 60-second MyCount timer keeps the code button disabled between requests.
 */
package com.ft.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.putizhou.umengshare.LogUtils;
import com.ft.putizhou.umengshare.UmengShareUtil;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.bean.LoginBean;
import com.ft.user.bean.UserInfoBean;
import com.ft.user.presenter.PhoneCodeLoginPresent;
import com.ft.user.utils.LoginUtil;
import com.ft.user.utils.UserActivityNavigator;
import com.ft.user.view.ContentWithSpaceEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

public class PhoneCodeLoginActivity extends BaseSLActivity<PhoneCodeLoginPresent> {


    /**
     * Lower-case package name that isInstallApp looks for among the installed packages.
     */
    public static final String PACK_NAME = "com.tencent.mm";
    @BindView(R2.id.iamge_black)
    ImageView iamgeBlack;
    @BindView(R2.id.phone_text)
    ContentWithSpaceEditText phoneText;
    @BindView(R2.id.ima_close)
    ImageView imaClose;
    @BindView(R2.id.edit_code)
    EditText editCode;
    @BindView(R2.id.btn_getCode)
    Button btnGetCode;
    @BindView(R2.id.tv_clause)
    TextView tvClause;
    @BindView(R2.id.tv_policy)
    TextView tvPolicy;
    @BindView(R2.id.btn_next)
    Button btnNext;
    @BindView(R2.id.lin_thrid_login)
    LinearLayout linThridLogin;
    /**
     * Tags passed to the presenter and handed back to the callbacks, so onRequestSuccess can tell
     * which request finished.
     */
    private static String TAG_GETCODE = "TAG_GETCODE";
    private static String TAG_PHONECIDELOGIN = "TAG_PHONECIDELOGIN";

    private static final String TAG_GET_USERINFO = "TAG_GET_USERINFO";

    private static String TAG_LGOIN_THRID = "TAG_LGOIN_THRID";
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_phonecode)
    TextView tvPhonecode;
    @BindView(R2.id.lin_phone_left)
    LinearLayout linPhoneLeft;

    /**
     * Holds the number with spaces removed and countryCode prefixed, as last built by getCode or
     * next.
     */
    private String phone;
    private String code;

    /**
     * Profile values from the WEIXIN authorization callback; openId is sent to Thridlogin, and all
     * four are forwarded to BindPhoneActivity when that login returns no account.
     */
    private String openId;
    private String unionid;
    private String nickName;
    private String headImgUrl;

    /**
     * Set once in initView; when false, tapping the third-party entry only shows a toast instead
     * of starting authorization.
     */
    boolean isanzhuang = true;

    private UserInfoBean info;
    /**
     * The running resend countdown, or null when none is active; onRequestFail reads null as
     * permission to re-enable the code button.
     */
    private MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_login_code);
        ButterKnife.bind(this);
        UserActivityNavigator.navigator().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // Checked only once at creation, so installing the app while this screen stays open does
        // not change the result.
        isanzhuang = isInstallApp(this);
        phoneText.addTextChangedListener(mTextWatcher);
        // Stays disabled until mTextWatcher sees a non-empty phone number.
        btnNext.setEnabled(false);
    }

    @Override
    public PhoneCodeLoginPresent bindPresent() {
        return new PhoneCodeLoginPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        // The code request succeeded, so a countdown starts: 60000 ms in total, ticking every 1000
        // ms. btnGetCode, disabled in getCode, stays disabled until MyCount.onFinish.
        if (tag.equals(TAG_GETCODE)) {
            myCount = new MyCount(60000, 1000);
            myCount.start();
        } else if (tag.equals(TAG_LGOIN_THRID)) {
            // A non-null result means the third-party account is already linked: the token and
            // user id are stored, and user info is fetched if isLogIn() returns true.
            if (obj != null) {
                ToastUtils.showMessageShort("");
                LoginBean loginBean = (LoginBean) obj;
                String access_token = loginBean.getAuthCode();
                if (!TextUtils.isEmpty(access_token)) {
                    SharedPreferenceUtil.putString("access_token", access_token);
                }
                String userid = loginBean.getId();
                if (!TextUtils.isEmpty(userid)) {
                    SharedPreferenceUtil.putString("ACCESS_USERID", userid);
                }
                if (isLogIn()) {
                    mPresent.getUserInfo(TAG_GET_USERINFO);
                }

            } else {
                // A null result sends the user to BindPhoneActivity with the profile values; for
                // each result emitted back, LoginUtil.loginSuccess runs, and the error consumer
                // does nothing.
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("openId", openId);
                intent.putExtra("nickName", nickName);
                intent.putExtra("headImgUrl", headImgUrl);
                intent.putExtra("unionid", unionid);
                RxActivityResult.on(this)
                        .startIntent(intent)
                        .map(Result::data)
                        .subscribe(uri -> {
                            LoginUtil.loginSuccess(this);
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                            }
                        });
            }
        } else if (tag.equals(TAG_PHONECIDELOGIN)) {
            // Phone login follows the same steps as the linked-account branch but stores only the
            // token, and it does nothing further when the result is null.
            if (obj != null) {
                ToastUtils.showMessageShort("");
                LoginBean loginBean = (LoginBean) obj;
                String access_token = loginBean.getAuthCode();
                if (!TextUtils.isEmpty(access_token)) {
                    SharedPreferenceUtil.putString("access_token", access_token);
                }


                if (isLogIn()) {
                    mPresent.getUserInfo(TAG_GET_USERINFO);
                }
            }
        } else if (tag == TAG_GET_USERINFO) {
            // Last step of both login paths: the fetched user info goes to LoginUtil.
            if (obj != null) {
                info = (UserInfoBean) obj;
                LoginUtil.loginGetInfoSuccess(this, info);
            }
        }
    }

    @OnClick({R2.id.iamge_black, R2.id.ima_close, R2.id.btn_getCode, R2.id.tv_clause, R2.id.tv_policy, R2.id.btn_next, R2.id.lin_thrid_login
            ,R2.id.lin_phone_left})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iamge_black) {
            finish();
        } else if (id == R.id.ima_close) {
            phoneText.setText("");
            imaClose.setVisibility(View.GONE);
        } else if (id == R.id.btn_getCode) {
            // The code request is skipped when isFastDoubleClick reports a repeated tap.
            if (!isFastDoubleClick())
                getCode();
        } else if (id == R.id.tv_clause || id == R.id.tv_policy) {//用户协议、隐私政策
            ARouter.getInstance().build("/common/webview")
                    .withString("url", WebUrlUtils.BASEURL_WEB+"/form/policy.html")
                    .withString("title",  "")
                    .navigation();
        } else if (id == R.id.btn_next) {
            next();
        } else if (id == R.id.lin_thrid_login) {
            // Authorization starts only when the package check in initView found the app.
            if (isanzhuang)
                thirdLogin(SHARE_MEDIA.WEIXIN);
            else ToastUtils.showMessageShort("");
        } else if (id == R.id.lin_phone_left) {
            // Request code 12 ties this launch to the matching check in onActivityResult.
            Intent intent = new Intent(this, ChooseAreaCodeActivity.class);
            startActivityForResult(intent, 12);

        }
    }

    private String countryCode = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 12 that carries data is handled, and countryCode is reset
        // first. For example, picking "+44" shows "+44", strips it to "44" and sets countryCode to
        // "0044". Picking "+86" leaves countryCode empty, so the number is sent without a prefix.
        // An empty pick leaves both the label and an empty countryCode.
        if (resultCode == RESULT_OK && requestCode == 12 && data != null) {
            countryCode = "";
            String phoneCode = data.getStringExtra("data");
            Logger.e("" + phoneCode);
            if (!TextUtils.isEmpty(phoneCode)) {
                tvPhonecode.setText(phoneCode);
                String s = phoneCode.replaceAll("\\+", "");
                Logger.e("去掉之后的是===" + s);
                if (!s.equals("86")) {
                    countryCode = "00" + s;
                }
                Logger.e("countryCode===" + countryCode);
            }
        }
    }

    /**
     * Strips the spaces that the formatted field inserts, rejects an empty number, and prefixes
     * countryCode, so "123 4567" with "0044" becomes "00441234567". The button is disabled before
     * the request is sent; success starts MyCount, and failure re-enables the button through
     * onRequestFail.
     */
    private void getCode() {
        phone = phoneText.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMessageShort("请输入手机号码");
            return;
        }
        phone = countryCode + phone;
        btnGetCode.setEnabled(false);
        mPresent.getCode(TAG_GETCODE, phone);
    }

    /**
     * Inner class so it can reach the activity's views and its myCount field.
     */
    private class MyCount extends CountDownTimer {

        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // myCount is cleared before the button is re-enabled, so onRequestFail can see that no
            // countdown is running.
            myCount = null;
            btnGetCode.setEnabled(true);
            btnGetCode.setText("");
            btnGetCode.setTextColor(getResources().getColor(R.color.common_cbf2715));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds; for example, 59400 ms remaining displays 59.
            btnGetCode.setText((millisUntilFinished / 1000) + "");
            btnGetCode.setTextColor(getResources().getColor(R.color.common_c999999));
        }

    }

    /**
     * Watches only the phone field. Non-empty text shows the clear icon and enables btnNext with
     * the red background; empty text hides the icon and greys btnNext out. The code field is not
     * watched, so next checks it itself.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence argChar, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() != 0) {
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
     * Builds the same prefixed number as getCode, then requires a non-empty trimmed code. btnNext
     * is disabled only after the request is sent, and onRequestFail re-enables it.
     */
    private void next() {
        phone = phoneText.getText().toString().replaceAll(" ", "");
        code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMessageShort("请输入手机号码");
            return;
        } else {
            phone = countryCode + phone;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMessageShort("");
            return;
        }
        mPresent.phoneCodeLogin(TAG_PHONECIDELOGIN, phone, code);
        btnNext.setEnabled(false);
    }

    /**
     * Restores the buttons after a failed request. btnGetCode is re-enabled only when no countdown
     * is running, so a failed login during the countdown does not release it early.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        btnGetCode.setEnabled(myCount == null);
        btnNext.setEnabled(true);
    }

    /**
     * Network errors get the same button restoration as request failures.
     */
    @Override
    public void onNetError(String tag, String msg) {
        onRequestFail(tag, msg);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * sdk登录
     */
    public void thirdLogin(SHARE_MEDIA share_media) {
        // The outcome arrives on mUMAuthListener.
        new UmengShareUtil(this).getPlatformInfo(share_media, mUMAuthListener);
    }


    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // For WEIXIN only, this copies openid, unionid, name and iconurl from the returned map,
        // and it calls the presenter only when openId is non-empty. Any exception thrown inside is
        // caught and ignored.
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
            try {
                if (platform == SHARE_MEDIA.WEIXIN) {
                    openId = data.get("openid");
                    unionid = data.get("unionid");
                    nickName = data.get("name");
                    headImgUrl = data.get("iconurl");
                    nickName = nickName.replaceAll("", "");
                    if (!TextUtils.isEmpty(openId)) {
                        thridLogin();
                    }
                    LogUtils.i("openId==" + openId);
                    // only the field names are logged, the values may hold access tokens
                    LogUtils.i("微信个人信息：" + JSONObject.toJSONString(data.keySet()));
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // Only an error whose message contains the not-installed text shows the install toast;
            // other errors show nothing.
            if (throwable.getMessage().contains("没有安装应用")) {
                ToastUtils.showMessageShort("你尚未安装微信，请安装后再进行操作");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
        }

        // The answer to this request comes back to onRequestSuccess under TAG_LGOIN_THRID.
        public void thridLogin() {
            mPresent.Thridlogin(TAG_LGOIN_THRID, openId);
        }
    };


    /**
     * 判断是否安装微信
     */
    public static boolean isInstallApp(Context context) {

        // Scans every installed package and compares its lower-cased name with PACK_NAME; returns
        // false when the list is null or has no match.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.toLowerCase(Locale.ENGLISH).equals(PACK_NAME)) {
                    return true;
                }
            }
        }
        return false;
    }
}
