/*
 * Links the user's WeChat account through an authorization round trip. On creation it checks once
 * whether WeChat is installed. Tapping the image then either starts Umeng platform authorization
 * or shows a toast. The auth listener stores the openid, unionid, name and avatar URL in fields
 * and passes them to the presenter's bind request. When the bind succeeds and the user is logged
 * in, a user-info request follows, and its result goes to LoginUtil.
 */
package com.ft.user.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.putizhou.umengshare.LogUtils;
import com.ft.putizhou.umengshare.UmengShareUtil;
import com.ft.user.R;
import com.ft.user.bean.UserInfoBean;
import com.ft.user.presenter.BindWeChatPresent;
import com.ft.user.utils.LoginUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BindWeChatActivity extends BaseSLActivity<BindWeChatPresent> {
    /**
     * Tag that routes the bind result in onRequestSuccess; it must match the tag passed in
     * thridLogin.
     */
    private static String TAG_BIND_WEIXIN = "TAG_BIND_WEIXIN";
    @BindView(R.id.image_ThridLogin)
    ImageView imageThridLogin;
    /**
     * 获取新的个人信息
     */
    private static final String TAG_GET_USERINFO = "TAG_GET_USERINFO";
    /**
     * Starts as true and is set once in initView, so an install or uninstall made while this
     * activity lives is not seen.
     */
    boolean isanzhuang = true;
    /**
     * 微信的包名
     */
    public  static final String PACK_NAME = "com.tencent.mm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_bind_we_chat);
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        setTransparent(true);
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("第三方授权绑定页面")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initView();
    }

    private void initView() {
        isanzhuang = isInstallApp(this);

    }



    @Override
    public BindWeChatPresent bindPresent() {
        return new BindWeChatPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The bind success issues the user-info request, so the second branch only runs after the
        // first has succeeded.
        if (tag.equals(TAG_BIND_WEIXIN)) {
            ToastUtils.showMessageShort("");
            if (isLogIn()) {
                mPresent.getUserInfo(TAG_GET_USERINFO);
            }
        } else if (TAG_GET_USERINFO.equals(tag)) {
            if (data != null) {
                info = (UserInfoBean) data;
                LoginUtil.loginGetInfoSuccess(BindWeChatActivity.this, info);
            }

        }
    }

    @OnClick(R.id.image_ThridLogin)
    public void onViewClicked() {
        if (isanzhuang) {
            thirdLogin(SHARE_MEDIA.WEIXIN);
        } else {
            ToastUtils.showMessageShort("");
        }


    }

    private UserInfoBean info;


    /**
     * 判断微信是否安装
     *
     * @param context
     * @return boolean 是否安装
     */
    public static boolean isInstallApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 ask only for basic package data. Each name is lowercased with the English
        // locale and then matched exactly; a null list or no match gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName.toLowerCase(Locale.ENGLISH);
                if (pn.equals(PACK_NAME)) {
                    return true;
                }
            }
        }
        return false;

    }

    private String openId;
    private String nickName;
    private String headImgUrl;
    /**
     * Fills the shared fields above before calling the bind request, so the presenter gets the
     * values from the latest authorization.
     */
    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            try {
                if (platform == SHARE_MEDIA.WEIXIN) {
                    openId = data.get("openid");
                    unionid = data.get("unionid");
                    nickName = data.get("name");
                    headImgUrl = data.get("iconurl");
                    // The name is handled before the openId check, so a missing name throws into
                    // the catch and no bind request is sent; an empty openid also skips it.
                    nickName = nickName.replaceAll("", "");
                    if (!TextUtils.isEmpty(openId)) {
                        thridLogin();
                    }
                    LogUtils.i("openId==" + openId);
                }
            } catch (Exception e) {

            }

        }

        /**
         * 三方登录接口
         */
        public void thridLogin() {
            mPresent.bindWeixin(TAG_BIND_WEIXIN, openId, nickName, headImgUrl, unionid);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            // Only an error whose message reports the app as not installed gets a toast; other
            // errors and cancellations do nothing.
            if (t.getMessage() != null && t.getMessage().contains("没有安装应用")) {
                ToastUtils.showMessageShort("你尚未安装微信，请安装后再进行操作");

            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    private String unionid;

    public void thirdLogin(SHARE_MEDIA share_media) {
        // A new UmengShareUtil is built for each tap, and the result arrives later on
        // mUMAuthListener.
        new UmengShareUtil(this).getPlatformInfo(share_media, mUMAuthListener);
    }
}
