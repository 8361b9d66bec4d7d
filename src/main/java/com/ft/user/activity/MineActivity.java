/*
 * Runs the user's profile screen. It shows a logged-in or logged-out header, fills it from values
 * cached in SharedPreferences, and routes row taps to other screens. Server replies come back
 * through onRequestSuccess, keyed by tag strings. The user-info reply updates the header and
 * writes each non-empty field to SharedPreferences, which setinfo reads again on every onResume.
 * Taps on rows that need a login go through loginWithResult. It either navigates at once or opens
 * LoginActivity, then refetches user info and continues to the requested screen through
 * switchMethodActicity. onCreate must bind the views before any callback touches them.
 */
package com.ft.user.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.MineNotificationUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.zxing.QrCodeScanningActivity;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.bean.UserInfoBean;
import com.ft.user.presenter.MineActivityPresent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

/**
 * Typed on MineActivityPresent, and bindPresent returns a new instance bound to this activity.
 */
public class MineActivity extends BaseSLActivity<MineActivityPresent> {

    /**
     * Each request passes one of these tags, and onRequestSuccess matches the same tag to tell the
     * two replies apart.
     */
    private static final String TAG_GET_USERINFO = "TAG_GET_USERINFO";
    private static final String TAG_GET_READEDCOUNT = "TAG_GET_READEDCOUNT";

    /**
     * Header views for the logged-in state: avatar, display name and masked phone number.
     */
    @BindView(R2.id.iv_head)
    CircleImageView iv_head;
    @BindView(R2.id.tv_userName)
    TextView tv_userName;
    @BindView(R2.id.tv_phoneNum)
    TextView tv_phoneNum;

    /**
     * rela_userinfo and RelaNoLogin are always toggled as a pair, one VISIBLE and the other GONE,
     * by setinfo and showResultIntentData.
     */
    @BindView(R2.id.rela_userinfo)
    RelativeLayout rela_userinfo;
    @BindView(R2.id.Rela_NoLogin)
    RelativeLayout RelaNoLogin;

    @BindView(R2.id.iamgeMyMessage)
    ImageView iamgeMyMessage;
    @BindView(R2.id.iamgeMyCollect)
    ImageView iamgeMyCollect;
    @BindView(R2.id.iamgeMybaoshu)
    ImageView iamgeMybaoshu;
    @BindView(R2.id.iamgeMyliulan)
    ImageView iamgeMyliulan;

    @BindView(R2.id.iamgeMyDownload)
    ImageView iamgeMyDownload;
    @BindView(R2.id.iamgeSettings)
    ImageView iamgeSettings;
    @BindView(R2.id.iamgeHelp)
    ImageView iamgeHelp;
    /**
     * Shown by onRequestSuccess when the unread count parsed from the server is above zero.
     */
    @BindView(R2.id.imageDian)
    ImageView imageDian;

    /**
     * Shown or hidden together with relaMyMessage by checkZhanNeiXin.
     */
    @BindView(R2.id.lineMessage)
    View lineMessage;
    /**
     * Toggled by the MineNotificationUtil callback that setinfo registers.
     */
    @BindView(R2.id.image_dian_notifaction)
    View image_dian_notifaction;

    @BindView(R2.id.rela_codeScan)
    RelativeLayout relaCodeScan;
    @BindView(R2.id.rela_help)
    RelativeLayout relaHelp;
    @BindView(R2.id.rela_myBaoShu)
    RelativeLayout relaMyBaoShu;
    @BindView(R2.id.rela_myCollect)
    RelativeLayout relaMyCollect;
    @BindView(R2.id.rela_myDownload)
    RelativeLayout relaMyDownload;
    @BindView(R2.id.rela_myLiuLan)
    RelativeLayout relaMyLiuLan;
    @BindView(R2.id.rela_myMessage)
    RelativeLayout relaMyMessage;
    @BindView(R2.id.rela_notifaction)
    RelativeLayout relaNotifaction;
    @BindView(R2.id.rela_settings)
    RelativeLayout relaSettings;
    @BindView(R2.id.rela_share)
    RelativeLayout relaShare;

    /**
     * Stays null until a user-info request succeeds, so a tap on the header before then passes
     * null as the "bean" extra.
     */
    private UserInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields would not find their
        // views.
        setContentView(R.layout.user_activity_mine);
        setTransparent(true);
        // The left icon's listener closes this screen.
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715).title("我的")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineActivity.this.finish();
            }
        });
        // Binding happens before initView, so the response handlers that later write to these
        // fields find them set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A logged-out user gets no request here; onResume shows the logged-out header instead.
        if (isLogIn()) {
            mPresent.getUserInfo(TAG_GET_USERINFO);
        }
    }

    @Override
    public MineActivityPresent bindPresent() {
        return new MineActivityPresent(this);
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    /**
     * Network errors and failed requests are ignored, so the header keeps whatever setinfo loaded
     * from the cache.
     */
    @Override
    public void onNetError(String tag, String error) {

    }

    @Override
    public void onRequestFail(String tag, String error) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // On the user-info reply, the header is updated and the SharedPreferences cache that
        // setinfo reads is refreshed.
        if (TAG_GET_USERINFO.equals(tag)) {
            if (data != null) {
                this.info = (UserInfoBean) data;
                // Each field is written only when non-empty, so an empty server value leaves the
                // previously cached value in place.
                if (!TextUtils.isEmpty(info.getHeadimgurl())) {
                    ImageLoader.load(info.getHeadimgurl())
                            .into(iv_head);
                    SharedPreferenceUtil.putString("ACCESS_USERACTOR", info.getHeadimgurl());
                }
                if (!TextUtils.isEmpty(info.getId())) {
                    SharedPreferenceUtil.putString("ACCESS_USERID", info.getId());
                }
                if (!TextUtils.isEmpty(info.getWeixinHeadimgurl())) {
                    SharedPreferenceUtil.putString("ACCESS_USEWXRACTOR", info.getWeixinHeadimgurl());
                }
                if (!TextUtils.isEmpty(info.getWeixinNickname())) {
                    SharedPreferenceUtil.putString("ACCESS_USEWXNAME", info.getWeixinNickname());
                }
                if (!TextUtils.isEmpty(info.getOpName())) {
                    tv_userName.setText(info.getOpName());
                    SharedPreferenceUtil.putString("ACCESS_USERNAME", info.getOpName());

                }
                if (!TextUtils.isEmpty(info.getMobileNo())) {
                    // Keeps the first three and last four characters, for example "12345678901"
                    // becomes "123****8901", while the full number is cached unmasked.
                    tv_phoneNum.setText(info.getMobileNo().substring(0, 3) + "****" + info.getMobileNo().substring(info.getMobileNo().length() - 4, info.getMobileNo().length()));
                    SharedPreferenceUtil.putString("ACCESS_USERMOBILE", info.getMobileNo());
                }
                // Appending "" turns the value into a string that is never empty, so this value
                // and the birthday below are always written.
                if (!TextUtils.isEmpty(info.getSex() + "")) {
                    SharedPreferenceUtil.putString("ACCESS_USERSEX", info.getSex() + "");
                }
                if (!TextUtils.isEmpty(info.getBirthday() + "")) {
                    SharedPreferenceUtil.putString("ACCESS_USEBIRTHDAY", info.getBirthday() + "");
                }
                if (!TextUtils.isEmpty(info.getLocation())) {
                    SharedPreferenceUtil.putString("ACCESS_USEBLLCATION", info.getLocation());
                }
                // Stored with no emptiness check, unlike the string fields above.
                SharedPreferenceUtil.putBoolean("ACCESS_HASBINDWEIXIN", info.getHasBindWeixin());
            }
        } else if (tag.equals(TAG_GET_READEDCOUNT)) {
            if (data != null) {
                // The count arrives as a String. A non-numeric value makes parseInt throw
                // NumberFormatException.
                String count = (String) data;
                if (!TextUtils.isEmpty(count)) {
                    if (Integer.parseInt(count) > 0) {
                        // The flag is set to "1" once a positive count is seen and is not cleared
                        // here, so the message row stays visible even when a later count is zero.
                        SharedPreferenceUtil.putString("FIRST_HAVEMESSAGE", "1");
                        imageDian.setVisibility(View.VISIBLE);
                    } else {
                        imageDian.setVisibility(View.GONE);
                    }
                    checkZhanNeiXin();
                }
            }
        }
    }

    /**
     * Shows the message row and its divider only after FIRST_HAVEMESSAGE has been stored with a
     * non-empty value.
     */
    public void checkZhanNeiXin() {
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_HAVEMESSAGE"))) {
            relaMyMessage.setVisibility(View.VISIBLE);
            lineMessage.setVisibility(View.VISIBLE);
        } else {
            relaMyMessage.setVisibility(View.GONE);
            lineMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestStart(String tag) {}

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or settings redraws the header from the
        // cache.
        setinfo();
        if (isLogIn()) {
            // The unread-count request is made only for logged-in users. Its reply then drives
            // imageDian and checkZhanNeiXin.
            getReadedCount();
        }
    }

    private void getReadedCount() {
        mPresent.queryNotReadedCount(TAG_GET_READEDCOUNT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the Intent returned by LoginActivity. A null Intent changes nothing, and only a
     * "login" extra of "true" switches to the logged-in header and continues to targetUri.
     */
    public void showResultIntentData(Intent data, String targetUri) {
        if (data != null) {
            if (data.getStringExtra("login").equals("true")) {
                // The user info is refetched so the header and cache match the account that just
                // logged in.
                mPresent.getUserInfo(TAG_GET_USERINFO);
                RelaNoLogin.setVisibility(View.GONE);
                rela_userinfo.setVisibility(View.VISIBLE);
                switchMethodActicity(targetUri);
            } else {
                RelaNoLogin.setVisibility(View.VISIBLE);
                rela_userinfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a target string to an index, then the index to a navigation method. Empty or unknown
     * strings, such as the "" passed by the logged-out header, navigate nowhere.
     */
    private void switchMethodActicity(String targetUri) {
        if (TextUtils.isEmpty(targetUri)) {
            return;
        }
        int targetIndex = -1;
        switch (targetUri) {
            case "mine_collect":
                targetIndex = 0;
                break;
            case "mine_mymessage":
                targetIndex = 1;
                break;
            case "notifaction":
                targetIndex = 2;
                break;
            case "baoshu":
                targetIndex = 3;
                break;

            default:
                break;
        }
        switch (targetIndex) {
            case 0:
                toMineCollect();
                break;
            case 1:
                toMineMessage();
                break;
            case 2:
                toMineNotification();
                break;
            case 3:
                toBaoshu();
                break;

            default:
                break;
        }
    }

    /**
     * The collect and message targets log an analytics event before opening their screen. The
     * notification and baoshu targets do not.
     */
    private void toMineCollect() {
        MobclickAgent.onEvent(this, "mine_collect");
        Intent intent4 = new Intent(this, MyCollectActivity.class);
        startActivity(intent4);
    }

    private void toMineMessage() {
        MobclickAgent.onEvent(this, "mine_mymessage");
        Intent intent = new Intent(this, MyMessageListActivity.class);
        startActivity(intent);
    }

    private void toMineNotification() {
        Intent intent = new Intent(this, MyNotificationActivity.class);
        startActivity(intent);
    }

    private void toBaoshu() {
        Intent intent = new Intent(this, BaoShuActivity.class);
        startActivity(intent);
    }

    /**
     * Draws the header from cached values, so it works before any server reply. Each value is
     * applied only when non-empty.
     */
    public void setinfo() {
        if (isLogIn()) {
            RelaNoLogin.setVisibility(View.GONE);
            rela_userinfo.setVisibility(View.VISIBLE);
        } else {
            RelaNoLogin.setVisibility(View.VISIBLE);
            rela_userinfo.setVisibility(View.GONE);
        }
        String headUrl = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoader.load(headUrl)
                    .into(iv_head);
        }
        String userName = SharedPreferenceUtil.getString("ACCESS_USERNAME");
        if (!TextUtils.isEmpty(userName)) {
            tv_userName.setText(userName);
        }
        String phoneNum = SharedPreferenceUtil.getString("ACCESS_USERMOBILE");
        if (!TextUtils.isEmpty(phoneNum)) {
            // Uses the same three-plus-four masking as onRequestSuccess.
            tv_phoneNum.setText(phoneNum.substring(0, 3) + "****" + phoneNum.substring(phoneNum.length() - 4, phoneNum.length()));
        }
        // Asks MineNotificationUtil for the unread state and toggles the dot in its callback. This
        // runs whether or not the user is logged in.
        MineNotificationUtil.getNotReadNotificationNums(new MineNotificationUtil.GetNotReadNotificationListener() {
            @Override
            public void excuteResult(boolean hasNoReadNotification) {
                if (hasNoReadNotification) {
                    image_dian_notifaction.setVisibility(View.VISIBLE);
                } else {
                    image_dian_notifaction.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R2.id.rela_userinfo, R2.id.rela_myCollect, R2.id.rela_myDownload, R2.id
            .rela_myLiuLan, R2.id.rela_myMessage, R2.id.rela_settings, R2.id.rela_help, R2.id.Rela_NoLogin
            , R2.id.rela_myBaoShu, R2.id.rela_share, R2.id.rela_codeScan, R2.id.rela_notifaction})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rela_userinfo) {
            MobclickAgent.onEvent(this, "mine_userinfo");
            Intent intent0 = new Intent(this, UserInfoActivity.class);
            // Passes the last received user info to the profile editor.
            intent0.putExtra("bean", info);
            startActivity(intent0);
        } else if (id == R.id.rela_myCollect) {
            // Rows that need a login pass a target string, and loginWithResult resolves it either
            // now or after a successful login.
            loginWithResult("mine_collect");
        } else if (id == R.id.rela_myDownload) {
            MobclickAgent.onEvent(this, "mine_download");
            Intent intent2 = new Intent(this, MyDownloadActivity.class);
            startActivity(intent2);
        } else if (id == R.id.rela_myMessage) {
            loginWithResult("mine_mymessage");
        } else if (id == R.id.rela_notifaction) {
            // Only this row is guarded against rapid repeated taps.
            if (!isFastDoubleClick()) {
                loginWithResult("notifaction");
            }
        } else if (id == R.id.rela_myLiuLan) {
            Intent intent5 = new Intent(this, RecentLiuLanActivity.class);
            startActivity(intent5);
        } else if (id == R.id.rela_settings) {
            MobclickAgent.onEvent(this, "mine_settings");
            Intent intent6 = new Intent(this, SettingsActivity.class);
            startActivity(intent6);
        } else if (id == R.id.rela_help) {
            MobclickAgent.onEvent(this, "mine_fankui");
            // The cached user id is appended to the feedback URL, which is opened in the routed
            // web view.
            String userid = SharedPreferenceUtil.getString("ACCESS_USERID");
            ARouter.getInstance().build("/common/webview")
                    .withString("url", WebUrlUtils.URL_FANKUI + userid)
                    .withString("title", "我要反馈")
                    .navigation();
        } else if (id == R.id.Rela_NoLogin) {
            // An empty target means a successful login only updates the header and navigates
            // nowhere.
            loginWithResult("");
        } else if (id == R.id.rela_myBaoShu) {
            loginWithResult("baoshu");
        } else if (id == R.id.rela_share) {
            MobclickAgent.onEvent(this, "mine_shareApp");
            // A stored relative path is prefixed with BASEURL_WEB, for example "a/b" becomes
            // BASEURL_WEB + "a/b". A null value skips both the prefixing and the share dialog.
            String url = SharedPreferenceUtil.getString("TYPE_SHARE_APP");
            if (url != null && !url.startsWith("http")) {
                url = WebUrlUtils.BASEURL_WEB + url;
            }
            // The anonymous click handler below can only capture a final local, so the
            // possibly-reassigned url is copied here.
            final String finalString = url;
            if (!TextUtils.isEmpty(finalString)) {
                ShareRequest shareRequest = new ShareRequest().content("次第花开，心现自在").title("次第花开APP");
                shareRequest.link(finalString);
                shareRequest.customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType
                        .QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY).shareType(ShareType.TYPE_WEB)
                        .shareDialogClick(new ShareDialogClick() {
                            @Override
                            public void onShareViewClick(int index) {
                                // Of the dialog's buttons, this callback acts only on the copy
                                // entry and puts the link on the clipboard.
                                if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                    copyUrl(finalString);
                                }
                            }
                        }).excute(this);
            }
        } else if (id == R.id.rela_codeScan) {
            checkPermission();
        }
    }

    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * A logged-in user navigates straight away. Otherwise LoginActivity is started, and its
     * returned Intent is passed to showResultIntentData with the same target.
     */
    private void loginWithResult(String targetUri) {
        if (isLogIn()) {
            switchMethodActicity(targetUri);
        } else {
            RxActivityResult.on(this).startIntent(new Intent(this, LoginActivity.class))
                    .map(new io.reactivex.functions.Function<Result, Intent>() {
                        @Override
                        public Intent apply(Result result) throws Exception {
                            // Extracts the Intent that LoginActivity set as its result.
                            return result.data();
                        }
                    })
                    .subscribe(new io.reactivex.functions.Consumer<Intent>() {
                        @Override
                        public void accept(Intent intent) throws Exception {
                            showResultIntentData(intent, targetUri);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        // Errors from the login round trip are ignored, leaving the screen
                        // unchanged.
                        @Override
                        public void accept(Throwable e) throws Exception {

                        }
                    });
        }

    }

    /**
     * Requests camera and storage permissions together, and RxPermissions emits a single Boolean
     * that is true only when both are granted.
     */
    public void checkPermission() {
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    //获取到权限后的操作
                    try {
                        Intent intent = new Intent(MineActivity.this, QrCodeScanningActivity.class);
                        startActivity(intent);
                    } catch (SecurityException e) {

                    }
                } else {
                    // On denial, a toast is shown and the scanner is not opened.
                    ToastUtils.showMessageShort("请开启相关权限");
                }
            }
        });

    }
}
