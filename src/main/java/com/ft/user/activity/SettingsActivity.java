/*
 * Settings screen of the user module: shows the app version and the external cache size, switches
 * the stored server environment flag, and opens notification settings, the QR scanner, profile,
 * about and login screens. Most of its state lives in SharedPreferenceUtil keys rather than
 * fields. onResume re-reads them to show or hide the logout row and reload the avatar, so changes
 * made on other screens appear on return. Logout runs in two steps: the confirm dialog asks the
 * presenter for a request tagged TAG_LGOIN_OUT, and only onRequestSuccess with that tag clears the
 * local session keys and closes the screen.
 */
package com.ft.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.APPConfig;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.StringUtils;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.common.zxing.QrCodeScanningActivity;
import com.ft.jpush.JpushUtils;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;
import com.ft.user.bean.UserInfoBean;
import com.ft.user.presenter.SettingsPresent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import rx.functions.Action1;

/**
 * 描述：设置界面
 */
public class SettingsActivity extends BaseSLActivity<SettingsPresent> {
    private static final String PKG = "com.android.settings";
    private static final String CLS = "com.android.settings.applications.InstalledAppDetails";

    /**
     * Tag passed to the presenter's logout request and matched again in onRequestSuccess; both
     * sides must use this same value or the local logout never runs.
     */
    private static final String TAG_LGOIN_OUT = "TAG_LGOIN_OUT";

    @BindView(R2.id.iamge)
    ImageView iamge;
    @BindView(R2.id.rela_change)
    RelativeLayout relaChange;
    @BindView(R2.id.iv_user)
    CircleImageView ivUser;
    @BindView(R2.id.iamge_right)
    ImageView iamgeRight;
    @BindView(R2.id.re_mine_info)
    RelativeLayout reMineInfo;
    @BindView(R2.id.re_notify)
    RelativeLayout reNotify;
    @BindView(R2.id.tv_kb)
    TextView tvKb;
    @BindView(R2.id.iamge2)
    ImageView iamge2;
    @BindView(R2.id.rela_clear)
    RelativeLayout relaClear;
    @BindView(R2.id.tv_versionCode2)
    TextView tvVersionCode2;
    @BindView(R2.id.iamge3)
    ImageView iamge3;
    @BindView(R2.id.rela_about)
    RelativeLayout relaAbout;
    @BindView(R2.id.re_scan)
    RelativeLayout reScan;
    @BindView(R2.id.rela_Loginout)
    RelativeLayout relaLoginout;

    boolean isMessageChecked;  //消息提醒是否打开
    /**
     * Last profile fetched by getUserInfo; it is also handed to UserInfoActivity as the "bean"
     * extra.
     */
    private UserInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_settings);
        // Binding must run right after setContentView so the @BindView fields are set before
        // initView reads and writes them.
        ButterKnife.bind(this);

        setTransparent(false);

        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("设置")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SettingsActivity.this.finish();
                            }
                        });

        initView();
    }

    private void initView() {
        // A version name of 1.2.0, for example, is shown as "V1.2.0".
        tvVersionCode2.setText("V" + StringUtils.getVersionName(this));

        initCacheSize();

        initListener();
    }

    /**
     * 点击listener
     */
    private void initListener() {
        relaChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored value other than empty or "1" switches the flag to "1". An empty
                // value or "1" switches it to "2", so the first tap on a fresh install writes "2".
                String isDebug = SharedPreferenceUtil.getString("APPCONFIG_ISDEBUG");
                if (!TextUtils.isEmpty(isDebug) && !(isDebug.equals("1"))) {
                    SharedPreferenceUtil.putString("APPCONFIG_ISDEBUG", "1");
                    ToastUtils.showMessageLong("已切换到线上正式环境,请重启app");
                } else {
                    SharedPreferenceUtil.putString("APPCONFIG_ISDEBUG", "2");
                    ToastUtils.showMessageLong("已切换到开发环境,请重启app");
                }
                // Local session keys are cleared on every switch without a server logout, so the
                // next start has no saved session.
                loginOut();
            }
        });

        reMineInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user gets a fresh profile fetch before the info screen opens.
                // Otherwise the login screen opens, and the avatar is reloaded when it returns a
                // result.
                if (isLogIn()) {
                    getUserInfo();
                } else {
                    SchemaUtil.jumpWithResult(SettingsActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                        @Override
                        public void activityResult(Intent data) {
                            refreshHeadImg();
                        }
                    });
                }

            }
        });

        reScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

        reNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installedAppDetails(SettingsActivity.this);
            }
        });
    }

    /**
     * 跳转到通知栏设置界面
     */
    public static void installedAppDetails(Context context) {
        // Opens the system notification settings for this app, using the package name and the
        // app's uid as extras.
        String packageName = context.getPackageName(); //包名
        int uid = context.getApplicationInfo().uid;
        Logger.e(Build.MODEL);
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // Before Android O the settings screen reads the app_package and app_uid extras. From
            // O on, the package goes under the android.provider.extra.APP_PACKAGE key.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", uid);
            } else {
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Reached when the notification settings screen cannot be started, for example when no
            // activity handles the action; the package: URI opens this app's general info page
            // instead.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
            context.startActivity(intent);
        }
    }

    public void checkPermission() {
        // RxPermissions asks for any of the two permissions not yet granted and emits one combined
        // Boolean. That value is true only when both are granted, so a partial grant shows the
        // toast instead of opening the scanner.
        RxPermissions rxPermission = new RxPermissions(SettingsActivity.this);
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    try {
                        Intent intent = new Intent(SettingsActivity.this, QrCodeScanningActivity.class);
                        startActivity(intent);
                    } catch (SecurityException e) {
                    }
                } else {
                    ToastUtils.showMessageShort("请开启相关权限");
                }
            }
        });
    }

    private void refreshHeadImg() {
        // When the avatar URL is missing or empty, for example after loginOut removes it, the
        // default icon is set so that no earlier avatar stays on screen.
        String headImg = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        if (!TextUtils.isEmpty(headImg)) {
            ImageLoader.load(headImg)
                    .into(ivUser);
        } else {
            ivUser.setImageResource(R.drawable.common_ic_user_icon_default);
        }
    }

    private void getUserInfo() {
        // The request runs on an IO thread and the reply is handled on the main thread, where the
        // activity is started.
        Net.getService(UserService.class).getUserInfo(UserPath.BASEURL_USERINFO + "/api/auth/queryMyUserInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseNetBean<UserInfoBean> bean) {
                        // A null body or a non-success result leaves the screen as it is. Only a
                        // successful reply stores the data in info and opens UserInfoActivity with
                        // it.
                        if (bean == null) {
                            return;
                        }
                        if (!bean.isSuccess()) {
                            return;
                        }
                        info = bean.getData();
                        Intent intent = new Intent(SettingsActivity.this, UserInfoActivity.class);
                        intent.putExtra("bean", info);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public SettingsPresent bindPresent() {
        return new SettingsPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Only the logout request's success is handled. The local session keys are cleared after
        // the server call succeeds, and then the screen closes.
        if (TAG_LGOIN_OUT.equals(tag)) {
            loginOut();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume so that, after returning from the login screen, the logout
        // row is shown only to a logged-in user.
        if (isLogIn()) {
            relaLoginout.setVisibility(View.VISIBLE);
        } else {
            relaLoginout.setVisibility(View.GONE);
        }
        refreshHeadImg();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    private void loginOut() {
        // The push tags are cleared using the stored user id, so this must run before
        // ACCESS_USERID is removed below.
        String accessUserId = SharedPreferenceUtil.getString("ACCESS_USERID");
        if(!TextUtils.isEmpty(accessUserId)){
            JpushUtils.clearTags(getApplicationContext(), accessUserId);
        }

        // Removes the token and the cached profile fields; with ACCESS_USERACTOR gone,
        // refreshHeadImg falls back to the default avatar.
        SharedPreferenceUtil.remove("access_token");
        SharedPreferenceUtil.remove("ACCESS_USERACTOR");
        SharedPreferenceUtil.remove("ACCESS_USERID");
        SharedPreferenceUtil.remove("ACCESS_USEWXRACTOR");
        SharedPreferenceUtil.remove("ACCESS_USEWXNAME");
        SharedPreferenceUtil.remove("ACCESS_USERNAME");
        SharedPreferenceUtil.remove("ACCESS_USERMOBILE");
        SharedPreferenceUtil.remove("ACCESS_USERSEX");
        SharedPreferenceUtil.remove("ACCESS_USEBIRTHDAY");
        SharedPreferenceUtil.remove("ACCESS_USEBLLCATION");
        SharedPreferenceUtil.remove("ACCESS_HASBINDWEIXIN");
    }

    /**
     * Ids are compared with if/else because in a library module R.id values are not compile-time
     * constants, which is also why the annotation uses R2.
     */
    @OnClick({R2.id.rela_clear, R2.id.rela_about, R2.id.rela_Loginout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rela_clear) {
            // The analytics event is recorded on the tap itself, before the user confirms in the
            // dialog.
            MobclickAgent.onEvent(this, "btn_clearCache");
            new CommonDialog(this, new CommonDialog.OnConfirmListener() {
                @Override
                public void clickOk() {
                    APPConfig.getInstance();
                    // Clears the external cache directory, then recomputes the size so the label
                    // updates at once.
                    ToolBox.clearChahe(APPConfig.getApplication().getExternalCacheDir());
                    ToastUtils.showMessageShort("清理成功");
                    initCacheSize();
                }
            }).configDialog("您确定要清理缓存吗？", null, null).show();
        } else if (id == R.id.rela_about) {
            MobclickAgent.onEvent(this, "mine_about");
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.rela_Loginout) {
            new CommonDialog(this, new CommonDialog.OnConfirmListener() {
                @Override
                public void clickOk() {
                    // Only sends the request; local data is cleared later, in onRequestSuccess,
                    // once the request succeeds.
                    mPresent.loginOut(TAG_LGOIN_OUT);
                }
            }).configDialog("您确认要退出账号吗？", null, null).show();
        }
    }

    private void initCacheSize() {
        //计算外部缓存大小（MB）
        APPConfig.getInstance();
        float size = ToolBox.getFolderSize(APPConfig.getApplication().getExternalCacheDir());
        // The folder size is divided by 1024 twice to get megabytes. For example, 3145728 gives
        // 3.0 and shows "3.00M", while any result of zero or below shows "0M" without decimals.
        float mb_size = ((size * 1.0f) / 1024) / 1024;
        if (mb_size > 0) {
            tvKb.setText(String.format("%.2f", mb_size) + "M");
        } else {
            tvKb.setText("0M");
        }
    }
}
