/*
 * Plays one short video chosen by its news id and handles liking, comments, sharing and network
 * changes around it. onCreate pauses the audio player, binds views and asks the presenter for the
 * video's details; that response fills the display fields and starts playback. play decides how to
 * load the video. A path or http(s) address is played as a URL, and anything else is treated as a
 * video id whose play auth is fetched first and then applied in playAuth. Like and dislike
 * responses change the shown count by one. A network watchdog, started on first playback, pauses
 * the video and asks before continuing when the connection moves from Wi-Fi to mobile data.
 */
package com.ft.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.APPConfig;
import com.ft.common.dialog.LeaveWordDialog;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.StatusBarUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.home.R;
import com.ft.home.bean.SingleLittleVideoNewsBean;
import com.ft.home.presenter.LittleVideoSearchResultActitivyPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliyunVodPlayerLittleView;
import com.ft.video.VideoPlayerManager;

import java.lang.ref.WeakReference;

/**
 * 类描述：小视频结果页播放
 */
public class LittleVideoSearchResultActivity extends BaseSLActivity<LittleVideoSearchResultActitivyPresenter> {
    @BindView(R.id.little_view)
    AliyunVodPlayerLittleView littleView;
    /**
     * Holds the news id from the intent. It keys the detail request and is not the value sent with
     * the auth request.
     */
    private String videoId;
    private NetWatchdog mNetWatchdog;
    private static final String TAG_GET_GET_AUTH = "TAG_GET_GET_AUTH";
    private static final String TAG_GET_GET_SINGLELITTLEVIDEO_INFO = "TAG_GET_GET_SINGLELITTLEVIDEO_INFO";
    private static final String TAG_DISLIKE = "TAG_DISLIKE";
    private static final String TAG_LIKE = "TAG_LIKE";
    /**
     * Holds either a path, an http(s) address or a video id. play branches on which one it is and
     * may rewrite a leading-slash path into a full address.
     */
    private String filePath;
    private String thumbPath;
    private String message;
    private String likeNum;
    private String messageNum;
    private boolean isLike;
    /**
     * The detail response is kept for later like, comment and share actions, which all read its
     * news id, so they rely on the detail request having succeeded first.
     */
    SingleLittleVideoNewsBean singleLittleVideoNewsBean;


    /**
     * Base address for share links; the news id and a source suffix are appended to it.
     */
    String urlVideo = WebUrlUtils.URL_VIDEO();

    /**
     * Starts this screen for one news id, passed as the "newsid" extra that initData reads.
     */
    public static void go2LittleVideoSearchResultActivity(Activity context, String newsid) {
        Intent intent = new Intent(context, LittleVideoSearchResultActivity.class);
        intent.putExtra("newsid", newsid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparentBar(this);
        setContentView(R.layout.home_activity_littlevideo_searchresult);
        // Pausing the audio player first keeps two players from sounding at once.
        Mp3PlayerManager.getInstance().pauseVideo();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // With no intent nothing is requested and the screen stays empty.
        if (getIntent() != null) {
            videoId = getIntent().getStringExtra("newsid");
            mPresent.getLittleVideoInfo(TAG_GET_GET_SINGLELITTLEVIDEO_INFO, videoId);
        }
    }

    @Override
    public LittleVideoSearchResultActitivyPresenter bindPresent() {
        return new LittleVideoSearchResultActitivyPresenter(LittleVideoSearchResultActivity.this);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_GET_GET_AUTH:
                if (result != null) {
                    // The auth result is wrapped in a VidAuth and stored in VideoPlayerManager,
                    // and playAuth then reads it back from there.
                    VidInfo vidInfo = (VidInfo) result;
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(vidInfo.getVid());
                    vidAuth.setPlayAuth(vidInfo.getPlayAuth());

                    VideoPlayerManager.getInstance().setAuth(vidAuth);
                    playAuth();
                }
                break;
            case TAG_GET_GET_SINGLELITTLEVIDEO_INFO:
                if (result != null) {
                    singleLittleVideoNewsBean = (SingleLittleVideoNewsBean) result;
                    filePath = singleLittleVideoNewsBean.news.filePath;
                    // The cover handed to the player is HOST_RES prefixed to the video's thumbPath.
                    thumbPath = SharedPreferenceUtil.getString("HOST_RES") + singleLittleVideoNewsBean.news.thumbPath;
                    message = singleLittleVideoNewsBean.news.newsDesc;
                    // The counts become strings for the player overlay, while changeLikeState
                    // later works from the bean's likeCount.
                    likeNum = singleLittleVideoNewsBean.likeCount + "";
                    messageNum = singleLittleVideoNewsBean.cometCount + "";
                    isLike = singleLittleVideoNewsBean.hasLike;
                    playVideo();
                }
                break;
            case TAG_DISLIKE:
                changeLikeState(false);
                break;
            case TAG_LIKE:
                changeLikeState(true);
                break;
            default:
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }

    private void getAuth(String videoId) {
        mPresent.getVideoAuth(TAG_GET_GET_AUTH, videoId);
    }

    private void playVideo() {
        littleView.setData(likeNum + "", messageNum + "",
                message, thumbPath, isLike);
        // Only when on mobile data and the stored preference check passes is the "2" flag written
        // and a notice shown. Playback starts either way.
        if (NetWatchdog.is4GConnected(this) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInLittleVideo()) {
            SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW", "2");
            ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
        }
        play();
        // The watchdog is created once per activity, so a repeated detail response does not
        // register a second listener.
        if (mNetWatchdog == null) {
            mNetWatchdog = new NetWatchdog(APPConfig.getInstance().getContext());
            mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
            mNetWatchdog.startWatch();
        }
    }

    private void play() {
        // A leading "/" means a path on the resource host, so "/v/a.mp4" becomes HOST_RES +
        // "/v/a.mp4". http and https addresses are used unchanged.
        if (filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://")) {
            if (filePath.startsWith("/")) {
                filePath = SharedPreferenceUtil.getString("HOST_RES") + filePath;
            }
            Logger.e("filePath===" + filePath);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(filePath);
            urlSource.setTitle("");
            littleView.setLocalSource(urlSource);
            littleView.setExcuteOnClickListener(new AliyunVodPlayerLittleView.LittleVideoExcuteOnClickListener() {
                @Override
                public void like() {
                    LittleVideoSearchResultActivity.this.like(singleLittleVideoNewsBean.news.id);
                }

                @Override
                public void disLike() {
                    LittleVideoSearchResultActivity.this.disLike(singleLittleVideoNewsBean.news.id);
                }

                @Override
                public void replyAuth() {

                }

                @Override
                public void clickMessage() {
                    LeaveWordDialog leaveWordDialog = new LeaveWordDialog(LittleVideoSearchResultActivity.this, singleLittleVideoNewsBean.news.id + "");
                    leaveWordDialog.hideBtns();
                    leaveWordDialog.show();
                }

                @Override
                public void share() {
                    showShareDialog();
                }
            });
        } else {
            // Any other value is sent as a video id. Playback waits for the auth response, which
            // leads to playAuth.
            getAuth(filePath);
        }
    }

    private void playAuth() {
        littleView.setAuthInfo(VideoPlayerManager.getInstance().getmPlayAuth());
        littleView.setExcuteOnClickListener(new AliyunVodPlayerLittleView.LittleVideoExcuteOnClickListener() {
            @Override
            public void like() {
                LittleVideoSearchResultActivity.this.like(singleLittleVideoNewsBean.news.id);
            }

            @Override
            public void disLike() {
                LittleVideoSearchResultActivity.this.disLike(singleLittleVideoNewsBean.news.id);
            }

            @Override
            public void replyAuth() {
                // Unlike the URL branch, this listener lets the player ask for a fresh auth, which
                // repeats the auth request for the same id.
                getAuth(filePath);
            }

            @Override
            public void clickMessage() {
                LeaveWordDialog leaveWordDialog = new LeaveWordDialog(LittleVideoSearchResultActivity.this, singleLittleVideoNewsBean.news.id + "");
                leaveWordDialog.hideBtns();
                leaveWordDialog.show();
            }

            @Override
            public void share() {
                showShareDialog();
            }
        });
    }

    private void destroyVideo() {
        littleView.onDestroy();
    }

    private void pauseVideo() {
        littleView.pause();
    }

    private boolean isPlaying() {
        return littleView.isPlaying();
    }

    private void resumeVideo() {
        littleView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player. Stopping the watchdog next keeps its listener from firing for a
        // finished screen.
        destroyVideo();
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
    }


    @Override
    protected void onPause() {
        // The video pauses before the base class pauses, and in onResume it resumes before the
        // base class resumes.
        pauseVideo();
        super.onPause();
    }

    @Override
    protected void onResume() {
        resumeVideo();
        super.onResume();
    }

    /**
     * Holds the activity only weakly, so the watchdog, built on the application context, does not
     * keep a destroyed screen alive.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<LittleVideoSearchResultActivity> viewWeakReference;


        public MyNetChangeListener(LittleVideoSearchResultActivity activity) {
            viewWeakReference = new WeakReference<LittleVideoSearchResultActivity>(activity);
        }

        @Override
        public void onWifiTo4G() {
            try {
                LittleVideoSearchResultActivity activity = viewWeakReference.get();
                if (activity == null) {
                    return;
                }
                // Only a playing video is interrupted; paused or stopped playback gets no dialog.
                if (activity.isPlaying()) {
                    activity.pauseVideo();
                    new CommonDialog(activity, new CommonDialog.OnConfirmListener() {
                        @Override
                        public void clickOk() {
                            // Confirming stores the same "2" flag that playVideo writes, then
                            // resumes playback.
                            SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW", "2");
                            activity.resumeVideo();
                        }
                    }).configDialog("当前是非WIFI环境，是否使用流量播放", "", "继续播放").show();
                }
            } catch (Exception e) {
                // Any exception here is printed and dropped rather than passed back to the
                // watchdog.
                e.printStackTrace();
            }
        }

        @Override
        public void on4GToWifi() {

        }

        @Override
        public void onNetDisconnected() {

        }
    }

    private void like(long id) {
        mPresent.like(TAG_LIKE, id);
    }

    private void disLike(long id) {
        mPresent.dislike(TAG_DISLIKE, id);
    }

    /**
     * Runs only after the server confirms the action. A like adds one and a dislike subtracts one,
     * and the icon, count text and control's like state change together; for example, a count of
     * 12 becomes 13 on a like.
     */
    private void changeLikeState(boolean isLike) {
        if (isLike) {
            littleView.getLittleVideoControlView().getIvLike().setImageResource(R.drawable.videoplayer_ic_like);
            singleLittleVideoNewsBean.likeCount++;
            littleView.getLittleVideoControlView().getTvLikeNum().setText(singleLittleVideoNewsBean.likeCount + "");
            littleView.getLittleVideoControlView().setLike(true);
        } else {
            littleView.getLittleVideoControlView().getIvLike().setImageResource(R.drawable.videoplayer_ic_dislike);
            singleLittleVideoNewsBean.likeCount--;
            littleView.getLittleVideoControlView().getTvLikeNum().setText(singleLittleVideoNewsBean.likeCount + "");
            littleView.getLittleVideoControlView().setLike(false);
        }
    }

    private void showShareDialog() {
        // Nothing is shared without news data.
        if (singleLittleVideoNewsBean.news == null) {
            return;
        }
        ShareRequest shareRequest = new ShareRequest();
        if (!TextUtils.isEmpty(singleLittleVideoNewsBean.news.thumbPath)) {
            // When thumbPath holds several comma-separated paths only the first is used, so
            // "a.jpg,b.jpg" gives "a.jpg".
            String shareImage = ToolBox.excuteShareImageThumb(singleLittleVideoNewsBean.news.thumbPath.contains(",") ? singleLittleVideoNewsBean.news.thumbPath.split(",")[0] : singleLittleVideoNewsBean.news.thumbPath);
            shareRequest.imgUrl(shareImage);
        }
        // The link is the base address plus the news id plus a source suffix, and the copy button
        // builds the same link again.
        shareRequest.link(urlVideo + singleLittleVideoNewsBean.news.id + WebUrlUtils.urlVideoFrom(UrlVideoBack.LITTLEVIDEO))
                .content(singleLittleVideoNewsBean.news.newsDesc)
                .title("青禾小视频")
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int id) {
                        // Only the copy button is handled here; the other share targets are left
                        // to the share dialog.
                        if (id == ExtraBtnType.INDEX_COPY.getIndex()) {
                            copyUrl(urlVideo + singleLittleVideoNewsBean.news.id + WebUrlUtils.urlVideoFrom(UrlVideoBack.LITTLEVIDEO));
                            ToastUtils.showMessageShort("已复制");
                        }
                    }
                })
                .excute(this);
    }

    /**
     * Copies content to the clipboard through ToolBox and shows a toast. The share callback then
     * shows a second toast after it returns.
     */
    private void copyUrl(String content) {
        ToolBox.copy(this, content);
        ToastUtils.showMessageShort("复制成功");
    }
}
