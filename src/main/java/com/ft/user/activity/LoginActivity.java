/*
 * Runs the login screen, which offers WeChat authorization login and phone-code login, both
 * blocked until the user ticks the agreement checkbox. Taps arrive in onViewClicked; the WeChat
 * path asks UmengShareUtil for platform info with mUMAuthListener, whose onComplete fills the
 * openId, unionid, nickName and headImgUrl fields and then sends a third-party login request
 * through the presenter. The presenter answers in onRequestSuccess, keyed by the request tag. A
 * non-null LoginBean stores the token and user id and then fetches user info, while a null result
 * opens BindPhoneActivity with the profile fields the auth callback stored earlier. Sub-screens
 * started through RxActivityResult call LoginUtil.loginSuccess once a result comes back.
 */
package com.ft.user.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ft.common.utils.ChangeTitleUtil;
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
import com.ft.user.presenter.LoginPresent;
import com.ft.user.utils.LoginUtil;
import com.ft.user.utils.UserActivityNavigator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx_activity_result2.RxActivityResult;

/**
 * All network calls go through the LoginPresent returned by bindPresent, and their replies come
 * back via onRequestSuccess tagged with the string passed in.
 */
public class LoginActivity extends BaseSLActivity<LoginPresent> {


    private UserInfoBean info;

    /**
     * Tag for the third-party login request; onRequestSuccess compares against it with equals.
     */
    private static String TAG_LGOIN_THRID = "TAG_LGOIN_THRID";

    @BindView(R2.id.iamge_black)
    ImageView iamgeBlack;
    @BindView(R2.id.lin_thrid_login)
    LinearLayout linThridLogin;
    @BindView(R2.id.tv_codeLogin)
    TextView tvCodeLogin;

    @BindView(R2.id.tv_clause)
    TextView tvClause;
    @BindView(R2.id.tv_policy)
    TextView tvPolicy;
    @BindView(R2.id.lin_codeLogin)
    LinearLayout linCodeLogin;
    @BindView(R2.id.ima_logo)
    ImageView imaLogo;
    @BindView(R2.id.iv_choose)
    ImageView ivChoose;
    @BindView(R2.id.rl_choose)
    RelativeLayout rlChoose;
    /**
     * Receives the authorization result started by thirdLogin and turns a WeChat profile into a
     * login request.
     */
    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // An exception while reading the profile is caught and dropped, so no login request is
            // sent and the user sees nothing.
            try {
                // Only WeChat results are handled; any other platform's result is ignored.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    //以下获取用户资料
                    /**
                     * unionid 在不同的开发者帐号下是一样的
                     * openId：在一个开发者账号下是一样的，比如项目APP的appid不变，或APP登录时的微信appid不变，openId不变
                     * 微信和手机平台都同样存在
                     */
                    openId = data.get("openid");
                    unionid = data.get("unionid");
                    nickName = data.get("name");
                    headImgUrl = data.get("iconurl");
                    nickName = nickName.replaceAll("", "");
                    // The request is keyed on openId alone, so it is sent only when the profile
                    // actually carried one.
                    if (!TextUtils.isEmpty(openId)) {
                        thridLogin();
                    }
                    // Only the key set of the profile map is serialized, e.g. openid, unionid,
                    // name and iconurl, never the values.
                    LogUtils.i("openId==" + openId);
                    // 只记录返回的字段名，避免把授权令牌写进日志
                    LogUtils.i("微信个人信息：" + JSONObject.toJSONString(data.keySet()));

                }
            } catch (Exception e) {

            }

        }

        // Uses TAG_LGOIN_THRID so the reply is routed to the third-party branch of
        // onRequestSuccess.
        public void thridLogin() {
            mPresent.Thridlogin(TAG_LGOIN_THRID, openId);

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only a failure whose message reports the app as not installed gets a toast; other
            // failures stay silent.
            if (t.getMessage().contains("没有安装应用")) {
                ToastUtils.showMessageShort("你尚未安装微信，请安装后再进行操作");
            }
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
    /**
     * These four profile fields are written by the auth callback and read later when opening
     * BindPhoneActivity, so they hold the latest authorization's values.
     */
    private String openId;
    private String unionid;
    private String nickName;
    private String headImgUrl;
    private static final String TAG_GET_USERINFO = "TAG_GET_USERINFO";
    /**
     * Starts false, so both login buttons are refused until the agreement row has been tapped
     * once.
     */
    boolean isChoosed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_login);
        ButterKnife.bind(this);
        // Registers this screen with UserActivityNavigator alongside other user screens.
        UserActivityNavigator.navigator().addActivity(this);
        initView();
        initTitleImages();

        MobclickAgent.onEvent(this, "page_login");
    }

    private void initView() {
        // Installation is checked once at creation; a WeChat install made while this screen stays
        // open is not seen until it is recreated.
        isanzhuang = isInstallApp(this);
        tvCodeLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    public LoginPresent bindPresent() {
        return new LoginPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        // A non-null object here means the WeChat account already maps to a user; null means it
        // must first be bound to a phone number.
        if (tag.equals(TAG_LGOIN_THRID)) {//判断是否是第三方登陆
            if (o != null) {//登录过

                ToastUtils.showMessageShort("");
                MobclickAgent.onEvent(this, "event_loginsuccess");


                LoginBean bean = (LoginBean) o;
                // Each value is stored only when non-empty, so an empty field leaves the
                // previously stored value in place.
                if (!TextUtils.isEmpty(bean.getAuthCode()))
                    SharedPreferenceUtil.putString("access_token", bean.getAuthCode());
                if (!TextUtils.isEmpty(bean.getId()))
                    SharedPreferenceUtil.putString("ACCESS_USERID", bean.getId());
                //是否登录
                if (isLogIn()) {
                    mPresent.getUserInfo(TAG_GET_USERINFO);
                }


            } else {//没有登录过
                //绑定手机号
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("openId", openId);
                intent.putExtra("nickName", nickName);
                intent.putExtra("headImgUrl", headImgUrl);
                intent.putExtra("unionid", unionid);
                // Any returned result counts as success; errors from the result stream are
                // swallowed.
                RxActivityResult
                        .on(this)
                        .startIntent(intent)
                        .map(result -> result.data())
                        .subscribe(intent1 -> {
                            LoginUtil.loginSuccess(LoginActivity.this);
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }


        } else if (tag == TAG_GET_USERINFO) {
            if (o != null) {
                info = (UserInfoBean) o;
                LoginUtil.loginGetInfoSuccess(this, info);


            }
        }

    }


    /**
     * One handler serves every clickable view and branches on the view id.
     */
    @OnClick({R2.id.iamge_black, R2.id.lin_thrid_login, R2.id.lin_codeLogin, R2.id.tv_clause, R2.id.tv_policy,R2.id.rl_choose})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iamge_black) {
            finish();
        } else if (id == R.id.lin_thrid_login) {//微信登陆
            // The agreement checkbox must be ticked before either login route proceeds.
            if (!isChoosed) {
                ToastUtils.showMessageShort("");
                return;
            }
            // Starts authorization only when the install check in initView found WeChat.
            if (isanzhuang) {
                thirdLogin(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.showMessageShort("");
            }

        } else if (id == R.id.lin_codeLogin) {//验证码登录
            if (!isChoosed) {
                ToastUtils.showMessageShort("");
                return;
            }
            // Opens the phone-code screen and treats any returned result as a completed login.
            RxActivityResult
                    .on(this)
                    .startIntent(new Intent(this, PhoneCodeLoginActivity.class))
                    .map(result -> result.data())
                    .subscribe(intent -> {
                        LoginUtil.loginSuccess(LoginActivity.this);
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        } else if (id == R.id.tv_clause || id == R.id.tv_policy) {//用户协议、隐私政策
            // Both the terms and the privacy links open the same page in the shared web-view
            // route.
            ARouter.getInstance().build("/common/webview")
                    .withString("url", WebUrlUtils.BASEURL_WEB+"/form/policy.html")
                    .withString("title",  "")
                    .navigation();
        } else if (id == R.id.rl_choose) {
            // Flips the agreement state and swaps the checkbox image to match.
            if (isChoosed) {
                isChoosed = false;
                ivChoose.setImageResource(R.drawable.common_ic_weixuanzhong);
            }else {
                isChoosed = true;
                ivChoose.setImageResource(R.drawable.common_ic_xuanzhong);
            }
        }
    }






    /**
     * Starts authorization for the given platform; the outcome arrives asynchronously in
     * mUMAuthListener.
     */
    public void thirdLogin(SHARE_MEDIA share_media) {
        UmengShareUtil shareUtil = new UmengShareUtil(this);
        shareUtil.getPlatformInfo(share_media, mUMAuthListener);

    }
    /**
     * Defaults to true and is overwritten in initView with the real install check.
     */
    boolean isanzhuang = true;
    public static final String PACK_NAME = "com.tencent.mm"; // 对应微信的包名

    /** 判断是否安装某个app */
    public static boolean isInstallApp(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageArray = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null package list is treated as not installed.
        if (packageArray == null) {
            return false;
        }
        for (int i = 0; i < packageArray.size(); i++) {
            PackageInfo info = packageArray.get(i);
            if (info.packageName.toLowerCase(Locale.ENGLISH).equals(PACK_NAME)) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Picks the seasonal logo when ChangeTitleUtil says so, otherwise the standard one.
     */
    private void initTitleImages() {
        if (ChangeTitleUtil.shouldChangeView()) {
            imaLogo.setImageResource(R.drawable.common_ic_ptz_logo_newyear);
        }else {
            imaLogo.setImageResource(R.drawable.common_ic_ptz_logo);
        }
    }
}
