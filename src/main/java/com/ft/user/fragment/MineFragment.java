/*
 * Drives the "Mine" tab: it shows the user's avatar and name, an unread-notification dot, and
 * entries for settings, collections, courses, downloads, history, feedback, sign-ups and app
 * sharing. Each time the fragment resumes, setinfo asks the presenter for profile and sign-up data
 * if the user is logged in, and meanwhile repaints the header from values cached in
 * SharedPreferences. The presenter answers through onRequestSuccess and onRequestFail, keyed by
 * request tag; these cache the profile fields and show or hide the sign-up row. Entries that need
 * an account go through loginWithResult. It either jumps straight to the target, or opens
 * LoginActivity and, after a successful login, refreshes the profile and continues to the same
 * target through switchMethodActicity.
 */
package com.ft.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.glide.BlurTransformation;
import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.MasterSayingBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.MineNotificationUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.activity.BaoShuActivity;
import com.ft.user.activity.LoginActivity;
import com.ft.user.activity.MyCollectActivity;
import com.ft.user.activity.MyDownloadActivity;
import com.ft.user.activity.MyMessageListActivity;
import com.ft.user.activity.MyNotificationActivity;
import com.ft.user.activity.RecentLiuLanActivity;
import com.ft.user.activity.SettingsActivity;
import com.ft.user.activity.UserInfoActivity;
import com.ft.user.bean.MineFormBean;
import com.ft.user.bean.UserInfoBean;
import com.ft.user.presenter.MinePresent;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rx_activity_result2.RxActivityResult;

/**
 * Screen backed by the MinePresent that bindPresent creates. The mPresent and mContext used below
 * come from BaseSLFragment.
 */
public class MineFragment extends BaseSLFragment<MinePresent> {
    /**
     * Handle returned by ButterKnife.bind in onCreateView, holding the view bindings of this
     * fragment's layout.
     */
    Unbinder unbinder;
    @BindView(R2.id.tv_setting)
    ImageView tvSetting;
    @BindView(R2.id.iv_message)
    ImageView ivMessage;
    @BindView(R2.id.iv_user)
    CircleImageView ivUser;
    @BindView(R2.id.iv_user_bg)
    ImageView ivUserBg;
    @BindView(R2.id.tv_user_name_bottom)
    TextView tvUserNameBottom;
    @BindView(R2.id.rv_course)
    RelativeLayout rvCourse;
    @BindView(R2.id.rv_download)
    RelativeLayout rvDownload;
    @BindView(R2.id.rv_form)
    RelativeLayout rvForm;
    @BindView(R2.id.rv_report)
    RelativeLayout rvReport;
    @BindView(R2.id.rv_histroy)
    RelativeLayout rvHistroy;
    @BindView(R2.id.rv_shareapp)
    RelativeLayout rvShareapp;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.tv_wz)
    TextView tvWz;
    @BindView(R2.id.tv_book)
    TextView tvBook;
    @BindView(R2.id.tv_booklist)
    TextView tvBooklist;
    @BindView(R2.id.tv_audio)
    TextView tvAudio;
    @BindView(R2.id.tv_video)
    TextView tvVideo;
    @BindView(R2.id.tv_course)//我学的课程
            TextView tvCourse;
    @BindView(R2.id.tv_collect)//收藏文章
            TextView tvCollect;
    @BindView(R2.id.tv_download)//下载
            TextView tvDownload;
    @BindView(R2.id.tv_shareapp)//分享
            TextView tvShareapp;
    @BindView(R2.id.tv_histroy)//浏览历史
            TextView tvHistroy;
    @BindView(R2.id.tv_report)//我要反馈
            TextView tvReport;

    /**
     * Dot shown only while MineNotificationUtil reports unread notifications; setinfo toggles it
     * on every resume.
     */
    @BindView(R2.id.view_hasnotread_msg)
    View viewHasNotreadMsg;

    /**
     * Last profile received for TAG_GET_USERINFO. It stays null until the first successful fetch,
     * so opening the profile screen before then puts a null "bean" extra on the Intent.
     */
    private UserInfoBean info;

    /**
     * Request tags are handed to the presenter and come back in the callbacks, which use them to
     * tell the two requests apart.
     */
    private static final String TAG_GET_USERINFO = "TAG_GET_USERINFO";
    private static final String TAG_GET_FORMINFO = "TAG_GET_FORMINFO";

    //报名
    private String formUrl = "";

    /**
     * Takes no arguments; the fragment reads nothing from a Bundle.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.user_fragment_mine_layout, container, false);
        // Binding must happen before initView, which already touches refreshlayout.
        unbinder = ButterKnife.bind(this, view);
        this.initView();
        return view;
    }

    private void initView() {
        // The layout is initialised, but both pull-to-refresh and load-more are switched off. Only
        // the 200dp header height, converted to pixels, is configured.
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(false);
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setHeaderHeightPx(ToolBox.dip2px(getContext(), 200));

        //友盟 我的页面曝光
        MobclickAgent.onEvent(getActivity(), "page_wode");
    }

    @Override
    public MinePresent bindPresent() {
        return new MinePresent(this);
    }

    @Override
    public void onRequestStart(String reqid) {

    }

    @Override
    public void onRequestSuccess(String reqid, Object success) {
        // For each non-empty profile field, the value is cached in SharedPreferences under its
        // ACCESS_* key, where setinfo and the feedback link read it. Avatar and name are also
        // pushed to the views at once. An empty field leaves the previously cached value
        // untouched.
        if (reqid == TAG_GET_USERINFO) {
            if (success != null) {
                // The cast relies on the presenter delivering a UserInfoBean for this tag.
                info = (UserInfoBean) success;
                if (!TextUtils.isEmpty(info.getHeadimgurl())) {
                    ImageLoader.load(info.getHeadimgurl()).into(ivUser);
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
                    tvUserNameBottom.setText(info.getOpName());
                    SharedPreferenceUtil.putString("ACCESS_USERNAME", info.getOpName());
                }
                if (!TextUtils.isEmpty(info.getMobileNo())) {
                    SharedPreferenceUtil.putString("ACCESS_USERMOBILE", info.getMobileNo());
                }

                // Sex and birthday are turned into strings by concatenating with "" before the
                // check and the write.
                if (!TextUtils.isEmpty(info.getSex() + "")) {
                    SharedPreferenceUtil.putString("ACCESS_USERSEX", info.getSex() + "");
                }
                if (!TextUtils.isEmpty(info.getBirthday() + "")) {
                    SharedPreferenceUtil.putString("ACCESS_USEBIRTHDAY", info.getBirthday() + "");
                }
                if (!TextUtils.isEmpty(info.getLocation())) {
                    SharedPreferenceUtil.putString("ACCESS_USEBLLCATION", info.getLocation());
                }
                // Written on every response without an emptiness check, so a false value replaces
                // an earlier true.
                SharedPreferenceUtil.putBoolean("ACCESS_HASBINDWEIXIN", info.getHasBindWeixin());
            }
        } else if (reqid.equals(TAG_GET_FORMINFO)) {
            if (success != null) {
                MineFormBean mineFormBean = (MineFormBean) success;
                // The sign-up row appears only when the count is above zero and a root URL is
                // present. For example, count 2 with a URL makes the row visible and stores the
                // URL in formUrl. Count 0 hides the row and leaves formUrl at its previous value.
                if (mineFormBean.getFormCount() > 0 && !TextUtils.isEmpty(mineFormBean.getFormRootUrl())) {
                    rvForm.setVisibility(View.VISIBLE);
                    formUrl = mineFormBean.getFormRootUrl();
                } else {
                    rvForm.setVisibility(View.GONE);
                }
            } else {
                rvForm.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestFail(String reqid, String error) {
        // Only a failed sign-up request changes the UI, by hiding the row. A failed profile
        // request leaves both the views and the cache as they were.
        if (reqid.equals(TAG_GET_FORMINFO)) {
            rvForm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetError(String reqid, String error) {

    }

    @Override
    public boolean canReceive() {
        return true;
    }

    /**
     * One handler serves every bound clickable view and dispatches on view id; the annotation
     * lists R2 ids, while the comparisons use R ids. Course, messages, collection tabs and
     * homework go through loginWithResult. Settings, downloads, history, sharing, feedback and
     * sign-up open directly.
     */
    @OnClick({R2.id.tv_setting, R2.id.iv_message, R2.id.iv_user, R2.id.rv_course, R2.id.rv_download,
            R2.id.rv_histroy, R2.id.rv_shareapp, R2.id.rv_report, R2.id.tv_wz, R2.id.tv_book,
            R2.id.tv_booklist, R2.id.tv_video, R2.id.tv_audio, R2.id.tv_user_name_bottom, R2.id.rv_form,
            R2.id.rv_minework})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_setting) {
            //友盟
            MobclickAgent.onEvent(mContext, "mine_settings");
            startActivity(new Intent(mContext, SettingsActivity.class));
        } else if (i == R.id.iv_message) {
            loginWithResult("notifaction");

        } else if (i == R.id.iv_user || i == R.id.tv_user_name_bottom) {
            // When logged out, the empty target means that after login only the profile refresh
            // runs and no screen opens.
            if (isLogIn()) {
                //友盟
                MobclickAgent.onEvent(mContext, "mine_userinfo");
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("bean", info);
                startActivity(intent);
            } else {
                loginWithResult("");
            }
        } else if (i == R.id.rv_course) {
            loginWithResult("course");

        } else if (i == R.id.rv_download) {
            //友盟
            MobclickAgent.onEvent(mContext, "mine_download");
            startActivity(new Intent(mContext, MyDownloadActivity.class));

        } else if (i == R.id.rv_histroy) {
            startActivity(new Intent(mContext, RecentLiuLanActivity.class));//最近浏览
            MobclickAgent.onEvent(getActivity(), "page_liulanlishi");
        } else if (i == R.id.rv_shareapp) {
            shareAPP();

        } else if (i == R.id.rv_report) {
            //友盟
            MobclickAgent.onEvent(mContext, "mine_fankui");
            // The feedback page is opened with the cached user id appended to URL_FANKUI; that id
            // is the one onRequestSuccess stored from the profile.
            String userId = SharedPreferenceUtil.getString("ACCESS_USERID");
            ARouter.getInstance()
                    .build("/common/webview")
                    .withString("url", WebUrlUtils.URL_FANKUI + userId)
                    .withString("title", "我要反馈")
                    .navigation();
        } else if (i == R.id.tv_wz) {
            loginWithResult("mine_collect1");


        } else if (i == R.id.tv_book) {
            loginWithResult("mine_collect2");


        } else if (i == R.id.tv_booklist) {
            loginWithResult("mine_collect3");


        } else if (i == R.id.tv_video) {
            loginWithResult("mine_collect4");


        } else if (i == R.id.tv_audio) {
            loginWithResult("mine_collect5");


        } else if (i == R.id.rv_form) {
            // Uses the URL stored by the last sign-up response; the row is only visible after such
            // a response carried a non-empty URL.
            ARouter.getInstance().build("/common/webview")
                    .withString("url", formUrl)
                    .withString("title", "我的报名")
                    .navigation();
            MobclickAgent.onEvent(getActivity(), "page_wodebaoming");

        } else if (i == R.id.rv_minework) {//易规在线的作业
            loginWithResult("minework");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile, sign-up and unread state are reloaded on every resume, including the return
        // from login, settings or the profile editor.
        this.setinfo();
    }

    /* 用于登录回跳 */
    private void loginWithResult(String targetMethod) {
        // The target is a key understood by switchMethodActicity. When logged in, the jump is
        // immediate. Otherwise LoginActivity is started through RxActivityResult, its result
        // Intent is forwarded together with the same key, and errors from that stream are dropped.
        if (isLogIn()) {
            switchMethodActicity(targetMethod);
        } else {
            RxActivityResult.on(this)
                    .startIntent(new Intent(mContext, LoginActivity.class))
                    .map(result -> result.data())
                    .subscribe(intent -> MineFragment.this.showResultIntentData(intent, targetMethod),
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // no-op
                                }
                            });
        }
    }

    /* loginwithresult */
    public void showResultIntentData(Intent data, String targetMethod) {
        // A null result Intent does nothing. A "login" extra equal to "true" triggers a profile
        // fetch and then the pending jump. Any other value resets the header to the login prompt
        // and the default avatar.
        if (data != null) {
            if (data.getStringExtra("login").equals("true")) {
                mPresent.getUserInfo(TAG_GET_USERINFO);////获取个人信息
                switchMethodActicity(targetMethod);
            } else {
                tvUserNameBottom.setText("登录");
                ivUser.setImageResource(R.drawable.common_ic_user_icon_default);
            }
        }
    }

    /* 切换方法 */
    private void switchMethodActicity(String targetMethod) {
        // An empty key, as sent by the avatar tap, opens nothing; a key with no matching case also
        // falls through without action.
        if (TextUtils.isEmpty(targetMethod)) return;
        switch (targetMethod) {
            case "notifaction":
                toMineNotification();
                break;
            case "course":
                //我学的课程
                ARouter.getInstance().build("/course/courseminecollected").navigation();
                break;
            case "mine_mymessage":
                toMineMessage();
                break;
            case "mine_collect1":
                // The collection screen at /user/collect takes the tab as an int type: 1 for
                // tv_wz, 2 for tv_book, 3 for tv_booklist, 4 for tv_video and 5 for tv_audio.
                ARouter.getInstance().build("/user/collect").withInt("type", 1).navigation();//1文章，2书籍，3书单，4视频，5音频
                break;
            case "mine_collect2":
                ARouter.getInstance().build("/user/collect").withInt("type", 2).navigation();
                break;
            case "mine_collect3":
                ARouter.getInstance().build("/user/collect").withInt("type", 3).navigation();
                break;
            case "mine_collect4":
                ARouter.getInstance().build("/user/collect").withInt("type", 4).navigation();
                break;
            case "mine_collect5":
                ARouter.getInstance().build("/user/collect").withInt("type", 5).navigation();
                break;
            case "baoshu":
                toBaoshu();
                break;
            case "minework":
                //易规在线的作业
                ARouter.getInstance().build("/course/yiguiminework").navigation();
                break;
        }
    }


    /**
     * Logs the "mine_collect" analytics event, then opens MyCollectActivity.
     */
    private void toMineCollect() {
        //友盟
        MobclickAgent.onEvent(mContext, "mine_collect");
        startActivity(new Intent(mContext, MyCollectActivity.class));

    }

    /**
     * Logs the "mine_mymessage" event, then opens the message list.
     */
    private void toMineMessage() {
        //友盟
        MobclickAgent.onEvent(mContext, "mine_mymessage");
        startActivity(new Intent(mContext, MyMessageListActivity.class));

    }

    /**
     * Opens the notification list; reached through the "notifaction" key after the login check.
     */
    private void toMineNotification() {
        startActivity(new Intent(mContext, MyNotificationActivity.class));

    }

    /**
     * Opens BaoShuActivity; reached through the "baoshu" key.
     */
    private void toBaoshu() {
        startActivity(new Intent(mContext, BaoShuActivity.class));

    }

    /* 设置信息 */
    public void setinfo() {
        //获取个人信息
        if (isLogIn()) {
            // The two requests only go out when logged in, and their answers arrive later in
            // onRequestSuccess or onRequestFail. The header below is painted right away from
            // cache, so it shows the previously stored avatar and name until the fresh profile
            // arrives.
            mPresent.getUserInfo(TAG_GET_USERINFO);
            //报名信息
            mPresent.getMineFormInfo(TAG_GET_FORMINFO);
        }
        String useraccator = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        if (!TextUtils.isEmpty(useraccator)) {
            ImageLoader.load(useraccator).into(ivUser);
        } else {
            // With no cached avatar URL, the bundled default icon is shown.
            ivUser.setImageResource(R.drawable.common_ic_user_icon_default);
        }
        String username = SharedPreferenceUtil.getString("ACCESS_USERNAME");
        if (!TextUtils.isEmpty(username)) {
            tvUserNameBottom.setText(username);
        } else {
            // With no cached name, the label reads "登录" and tapping it starts the login flow.
            tvUserNameBottom.setText("登录");
        }

        //判断是否有未读的通知消息
        MineNotificationUtil.getNotReadNotificationNums(new MineNotificationUtil.GetNotReadNotificationListener() {
            @Override
            public void excuteResult(boolean isNotreadMsg) {
                // The callback receives whether any unread notification exists and shows or hides
                // the dot accordingly.
                if (isNotreadMsg) {
                    viewHasNotreadMsg.setVisibility(View.VISIBLE);
                } else {
                    viewHasNotreadMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void shareAPP() {
        //友盟
        MobclickAgent.onEvent(mContext, "mine_shareApp");

        // The share link comes from the TYPE_SHARE_APP cache key. A relative value such as
        // "share/app" becomes BASEURL_WEB + "share/app", while a value starting with "http" is
        // used as it is. A null value skips the prefix and then fails the emptiness check, so no
        // dialog opens.
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_APP");
        if (url != null && !url.startsWith("http")) {
            url = WebUrlUtils.BASEURL_WEB + url;
        }

        if (!TextUtils.isEmpty(url)) {
            ShareRequest shareRequest = new ShareRequest().content("次第花开，心现自在").title("次第花开APP");
            shareRequest.link(url);
            // Captured by the anonymous click listener, which needs an effectively final variable;
            // url itself is reassigned above.
            String finalUrl = url;
            shareRequest.customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ,
                    ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                    .shareType(ShareType.TYPE_WEB)
                    .showImageCode()
                    .shareDialogClick(new ShareDialogClick() {
                        @Override
                        public void onShareViewClick(int postion) {
                            // Only the copy button is handled here, by comparing the clicked
                            // position with INDEX_COPY's index; the platform buttons are left to
                            // the share component.
                            if (postion == ExtraBtnType.INDEX_COPY.getIndex()) {
                                copyUrl(finalUrl);
                            }
                        }
                    })
                    .excute(mContext);
        }
    }

    private void copyUrl(String url) {
        // Puts the link on the clipboard and confirms with a short toast.
        ToolBox.copy(mContext, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * 获取每日一句，只用其背景图
     */
    private void getMasterSayingToday() {
        // Fetches the daily saying list on the io scheduler and delivers it on the main thread.
        // Only the first item's background is used: its path is prefixed with the cached HOST_RES
        // value and shown blurred in ivUserBg through BlurTransformation(mContext, 14, 5). Errors
        // and completion are ignored.
        String url = CommonUrlPath.QUEST_LIST_MASTER_SAYING;
        RequestParams requestParams = new RequestParams();
        Net.getService(CommonApiService.class)
                .queryListMasterSaying(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<MasterSayingBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<List<MasterSayingBean>> listBaseNetBean) {

                        // A null wrapper, a status that is not success, or null data leaves the
                        // background unchanged; an empty list is filtered out by the next check.
                        if (listBaseNetBean != null && listBaseNetBean.isSuccess() && listBaseNetBean.getData() != null) {
                            List<MasterSayingBean> data = listBaseNetBean.getData();
                            if (!CollectionsTool.isEmpty(data)) {
                                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + data.get(0).getBackground())
                                        .bitmapTransformer(new BlurTransformation(mContext, 14, 5))
                                        .into(ivUserBg);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
