/*
 * Shows a single third-party login button that, when tapped, runs a WeChat authorization through
 * the Umeng share helper and exchanges the returned openid for an auth code kept in shared
 * preferences. Whether the WeChat package is installed is checked once in init and cached in
 * isanzhuang, so both click handlers read that flag rather than querying the package manager
 * again. The auth listener's onComplete stores openId before calling thridLogin, and thridLogin
 * reads that field to build its request, so this order is required.
 */
package com.ft.user.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.putizhou.umengshare.LogUtils;
import com.ft.putizhou.umengshare.UmengShareUtil;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.api.UserService;
import com.ft.user.bean.LoginBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ThirdLoginView extends LinearLayout {

    @BindView(R2.id.image_ThridLogin)
    ImageView imageThridLogin;
    @BindView(R2.id.view_content)
    LinearLayout viewContent;
    /**
     * Cached result of isInstallApp; it starts as true, but init overwrites it before any click
     * can arrive.
     */
    boolean isanzhuang=true;
    Context context;
    public ThirdLoginView(Context context) {
        super(context);
        // init receives the constructor argument directly, so it does not depend on the context
        // field, which is assigned only afterward.
        init(context);
        this.context = context;
    }

    public ThirdLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.context = context;
    }

    public ThirdLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        isanzhuang=isInstallApp(context);
        // Inflating with this as the root attaches the layout's children to this LinearLayout;
        // ButterKnife.bind must come after it so the ids it looks up already exist.
        LayoutInflater.from(context).inflate(R.layout.user_view_thridlogin, this);
        ButterKnife.bind(this);
    }


    @OnClick(R2.id.image_ThridLogin)
    public void onViewClicked() {
        // Relies on the flag cached at construction, so an install made while this view exists is
        // not seen until a new view is built.
        if(isanzhuang){
            thirdLogin(SHARE_MEDIA.WEIXIN);
        }else{
            ToastUtils.showMessageShort("未安装微信");
        }
    }

    public void thirdLogin(SHARE_MEDIA platform) {
        // A new helper is created on every tap, and the result arrives asynchronously through
        // mUMAuthListener.
        UmengShareUtil umengShareUtil = new UmengShareUtil(context);
        umengShareUtil.getPlatformInfo(platform, mUMAuthListener);
    }
    public static final String PACK_NAME = "com.tencent.mm";

    // Checks whether WeChat is among the installed packages
    public static boolean isInstallApp(Context context) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks only for basic package info; the loop lowercases each package name in the
        // English locale, compares it with PACK_NAME and returns on the first match, falling back
        // to false for a null or empty list.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName
                        .toLowerCase(Locale.ENGLISH)
                        .equals(PACK_NAME)) {
                    return true;
                }
            }
        }
        return false;
    }


    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            try {
                if (platform == SHARE_MEDIA.WEIXIN) {
                    // The openid entry of the returned map becomes the code parameter of the login
                    // request; a missing or empty value skips the request entirely.
                    openId = data.get("openid");
                    if (!TextUtils.isEmpty(openId)) {
                        thridLogin();
                    }

                    // Logs only a masked marker for the openid and only the key set of the data
                    // map, so the values stay out of the log.
                    LogUtils.i("openId==" + (TextUtils.isEmpty(openId) ? "" : "***"));
                    LogUtils.i("微信个人信息：" + JSONObject.toJSONString(data.keySet()));
                }
            }catch (Exception e){

            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            // Only an error whose message contains the platform's not-installed text produces a
            // toast; every other failure, and a null message, is passed over.
            if(t.getMessage() != null && t.getMessage().contains("没有安装应用")){
                ToastUtils.showMessageShort("你尚未安装微信，请安装后再进行操作");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @OnClick({R2.id.view_content})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_ThridLogin) {
            if (isanzhuang){
                Logger.e("走这个方法了？");
                thirdLogin(SHARE_MEDIA.WEIXIN);}else{
                ToastUtils.showMessageShort("未安装微信");
            }
        }
    }
    private String openId;

    private void thridLogin() {
        RequestParams params = new RequestParams();
        params.put("code", openId);
        // RxUtil's transformer is applied before subscribing; on success a non-empty auth code
        // from the response data is saved under access_token, and any error shows a retry toast.
        Net.getService(UserService.class)
                .thridLogin("https://sso.example/sso/do/rest2/webuser/login/loginTokenByWeixin", params.getParamsMap())
                .compose(RxUtil.getTransformer())
                .subscribe(new Consumer<BaseNetBean<LoginBean>>() {
                    @Override
                    public void accept(BaseNetBean<LoginBean> loginBeanBaseNetBean) throws Exception {
                        LoginBean loginBean = loginBeanBaseNetBean.getData();
                        // A null data object or an empty auth code leaves any token stored earlier
                        // untouched.
                        if (loginBean != null && !TextUtils.isEmpty(loginBean.getAuthCode())) {
                            SharedPreferenceUtil.putString("access_token", loginBean.getAuthCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showMessageShort("登录失败，请稍后重试");
                    }
                });
    }
}
