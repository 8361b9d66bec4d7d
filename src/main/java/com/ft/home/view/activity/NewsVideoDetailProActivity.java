/*
 * Shows one video by news id: the id from the launching intent goes to the presenter, and the
 * returned news record fills the fields that playback, sharing, download and resume history read.
 * A file path that is host-relative or an http(s) URL plays directly, while any other value is
 * treated as a video id whose authorization is fetched first, stored in the VideoPlayerManager
 * singleton and then read back for playback. Downloads resolve their address the same way, asking
 * the presenter for a URL when they hold only an id. Collect state lives in collectionId and
 * isCollected, driven by FavUtil callbacks, and a network watcher pauses playback on a switch from
 * Wi-Fi to 4G.
 */
package com.ft.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.APPConfig;
import com.ft.common.bean.AndroidNews;
import com.ft.common.dialog.LeaveWordDialog;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.FavUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.StatusBarUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.download.DownloadManager;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.presenter.LittleVideoSearchResultActitivyPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliyunVodPlayerProView;
import com.ft.video.VideoPlayerManager;

import java.lang.ref.WeakReference;

public class NewsVideoDetailProActivity extends BaseSLActivity<LittleVideoSearchResultActitivyPresenter> {
    @BindView(R2.id.little_view)
    AliyunVodPlayerProView littleView;
    /**
     * Stays null until the video info request succeeds, which is why saveLastVideo and
     * showShareDialog return early when it is null.
     */
    AndroidNews singleLittleVideoNewsBean;

    private String videoId;
    private String filePath;
    private String thumbPath;
    private String messageNum;//留言数目，随机数目

    /**
     * These download fields are copied from the news record when it arrives, so a download started
     * before then sends empty values.
     */
    String videoDownloadId;
    String videoDownloadNewsTitle;
    String videoDownloadThumbPath;
    /**
     * Holds either a playable path or URL, or a bare video id after the authorization response,
     * and beginDownload tells the two apart by their prefix.
     */
    String videoDownloadUrl;
    String videoFileName;

    /**
     * These tags are passed with each presenter request and come back in onRequestSuccess to
     * select the matching branch.
     */
    private static final String TAG_GET_GET_AUTH = "TAG_GET_GET_AUTH";
    private static final String TAG_GET_GET_SINGLELITTLEVIDEO_INFO = "TAG_GET_GET_SINGLELITTLEVIDEO_INFO";
    private static final String TAG_GET_URL = "TAG_GET_URL";


    private NetWatchdog mNetWatchdog;
    String urlVideo = WebUrlUtils.URL_VIDEO();
    private String collectType = "VIDEO";
    /**
     * Set by a positive collect check or a successful collect, cleared on delete, and passed to
     * delCollect, so un-collecting relies on one of those callbacks having run first.
     */
    private String collectionId;//收藏id,取消需要
    private boolean isCollected;

    private QuietDownloader mQuietDownloader;

    long videoSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparentBar(this);
        setContentView(R.layout.home_activity_news_video_detail_pro);
        // Pauses audio from the mp3 player so it does not play over this video.
        Mp3PlayerManager.getInstance().pauseVideo();
        ButterKnife.bind(this);
        // initData must run after binding because the info response ends in playVideo, which uses
        // littleView.
        initData();
        // The FavUtil instance is created here before the first check, since jianCeCollect
        // dereferences favUtil.
        initCollect();


        mQuietDownloader = QuietDownloader.getImpl();

    }

    FavUtil favUtil;

    private void initCollect() {
        favUtil = new FavUtil(new FavUtil.FavResultListener() {
            @Override
            public void fav401() {
                //登录态过期
                SchemaUtil.jumpWithResult(NewsVideoDetailProActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                    @Override
                    public void activityResult(Intent data) {
                        jianCeCollect();
                    }
                });
            }

            @Override
            public void favCheckFaved(String collectionId) {
                NewsVideoDetailProActivity.this.collectionId = collectionId;
                isCollected = true;
                changeLikeState(isCollected);
            }

            @Override
            public void favCheckNotFaved() {
                isCollected = false;
                changeLikeState(isCollected);
            }

            @Override
            public void favSuccess(String collectionId) {
                NewsVideoDetailProActivity.this.collectionId = collectionId;
                isCollected = true;
                changeLikeState(isCollected);
            }

            @Override
            public void favFail() {

            }

            @Override
            public void delFavSuccess() {
                // Emptied so a later delete does not reuse the removed collection id.
                collectionId = "";
                changeLikeState(false);
                isCollected = false;
            }

            @Override
            public void delFavFail() {

            }
        });
        jianCeCollect();
    }

    @Override
    public void onRequestStart(String flag) {

    }

    /**
     * 初始化信息
     */
    private void initData() {
        if (getIntent() != null) {
            // The id read from the intent is reused for the collect check, the collect and resume
            // history, so a missing extra leaves it null in all three.
            videoId = getIntent().getStringExtra("newsid");
            mPresent.getSingleLittleVideoPro(TAG_GET_GET_SINGLELITTLEVIDEO_INFO, videoId);
        }
    }


    @Override
    public LittleVideoSearchResultActitivyPresenter bindPresent() {
        return new LittleVideoSearchResultActitivyPresenter(this);
    }

    @Override
    public void onRequestSuccess(String flag, Object data) {
        switch (flag) {
            case TAG_GET_GET_SINGLELITTLEVIDEO_INFO://查看小视频数据

                if (data != null) {
                    singleLittleVideoNewsBean = (AndroidNews) data;
                    filePath = singleLittleVideoNewsBean.getFilePath();
                    // The display thumbnail is prefixed with the stored resource host, while
                    // videoDownloadThumbPath below keeps the raw path.
                    thumbPath = SharedPreferenceUtil.getString("HOST_RES") + singleLittleVideoNewsBean.getThumbPath();
                    messageNum = singleLittleVideoNewsBean.getRandomOrder9() + "";
                    videoDownloadId = singleLittleVideoNewsBean.getId() + "";
                    videoDownloadNewsTitle = singleLittleVideoNewsBean.getNewsTitle();
                    videoDownloadThumbPath = singleLittleVideoNewsBean.getThumbPath();
                    // The download file name is prefixed with the news id, so id 42 and file name
                    // a.mp4 give 42_a.mp4, keeping names distinct between videos.
                    videoFileName = videoDownloadId + "_" + singleLittleVideoNewsBean.getFileName();
                    videoSize = singleLittleVideoNewsBean.getFileSize();
                    playVideo();
                }
                break;

            case TAG_GET_GET_AUTH:
                if (data != null) {
                    VidInfo vidInfo = (VidInfo) data;
                    VidAuth vidAuth = new VidAuth();// 构建鉴权参数
                    vidAuth.setVid(vidInfo.getVid());
                    vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                    // The authorization is kept in the VideoPlayerManager singleton, and playAuth
                    // reads it back from there instead of receiving it as an argument.
                    VideoPlayerManager.getInstance().setAuth(vidAuth);
                    // From here on, download gets a video id rather than a URL, so beginDownload
                    // first asks the presenter for the real address.
                    videoDownloadUrl = vidInfo.getVid();
                    playAuth();
                }
                break;
            case TAG_GET_URL:
                if (data != null) {
                    String url = (String) data;
                    // Receives the URL resolved for a video id and re-enters beginDownload, which
                    // now takes the direct path because the value starts with / or http.
                    beginDownload(url);
                }
                break;
        }
    }

    @OnClick(R2.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取去阿里认证信息
     *
     * @param videoId
     */
    private void getAuth(String videoId) {
        mPresent.getVideoAuth(TAG_GET_GET_AUTH, videoId);
    }


    /**
     * 视频播放
     */
    private void playVideo() {
        littleView.setData(messageNum + "", thumbPath);
        if (NetWatchdog.is4GConnected(this)) {
            // Only the warning is conditional: after the toast the stored flag is set to "2" and
            // playback starts either way.
            if (SharedPreferenceUtil.shouldContinueOrShow4GDialogInLittleVideo()) {
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW", "2");
                ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
            }
        }
        play();


        // The null check creates and starts the watcher only once, so repeated calls do not
        // register more listeners.
        if (mNetWatchdog == null) {
            mNetWatchdog = new NetWatchdog(APPConfig.getInstance().getContext());
            mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
            mNetWatchdog.startWatch();
        }
    }

    /**
     * Static and holding only a weak reference, so the watcher does not keep a finished activity
     * reachable.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<NewsVideoDetailProActivity> viewWeakReference;

        public MyNetChangeListener(NewsVideoDetailProActivity songListDetailActivity) {
            this.viewWeakReference = new WeakReference<>(songListDetailActivity);
        }

        @Override
        public void onWifiTo4G() {
            try {
                NewsVideoDetailProActivity service = viewWeakReference.get();
                // Acts only while the activity still exists and is playing; the dialog's confirm
                // stores the same "2" flag as playVideo and resumes playback.
                if (service != null && service.isPlaying()) {
                    service.pauseVideo();

                    CommonDialog dialog = new CommonDialog(service, new CommonDialog.OnConfirmListener() {
                        @Override
                        public void clickOk() {
                            SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW", "2");
                            service.resumeVideo();
                        }
                    });
                    dialog.configDialog("当前是非WIFI环境，是否使用流量播放", "", "继续播放").show();
                }
            } catch (Exception e) {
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


    private void play() {

        // A path such as /v/a.mp4 becomes the resource host followed by /v/a.mp4, an http or https
        // URL is used as is, and anything else is sent for authorization as a video id.
        if (filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://")) {
            if (filePath.startsWith("/")) {
                filePath = SharedPreferenceUtil.getString("HOST_RES") + filePath;
            }

            Logger.e("filePath===" + filePath);

            UrlSource urlSource = new UrlSource();
            // 设置视频地址
            urlSource.setUri(filePath);
            urlSource.setTitle((""));

            // Saved after the host prefix is added, so a later download gets a full URL and skips
            // the presenter lookup.
            videoDownloadUrl = filePath;

            littleView.setLocalSource(urlSource);
            // The same click actions are attached in playAuth, so changes here need to be made in
            // both places.
            littleView.setExcuteOnClickListener(new AliyunVodPlayerProView.LittleVideoExcuteOnClickListener() {
                @Override
                public void like() {
                    addCollect();
                }

                @Override
                public void disLike() {
                    deleteCollect();
                }

                @Override
                public void clickMessage() {
                    LeaveWordDialog leaveWordDialog = new LeaveWordDialog(NewsVideoDetailProActivity.this, singleLittleVideoNewsBean.getId() + "");
                    leaveWordDialog.hideBtns();
                    leaveWordDialog.show();
                }

                @Override
                public void share() {
                    showShareDialog();
                }


                @Override
                public void download() {
                    // Reads videoDownloadUrl when the button is pressed, not when the listener is
                    // set.
                    beginDownload(videoDownloadUrl);
                }
            });

        } else {
            getAuth(filePath);
        }

    }


    private void playAuth() {
        // Must run only after the authorization response has stored the auth in
        // VideoPlayerManager.
        littleView.setAuthInfo(VideoPlayerManager.getInstance().getmPlayAuth());
        littleView.setExcuteOnClickListener(new AliyunVodPlayerProView.LittleVideoExcuteOnClickListener() {
            @Override
            public void like() {
                addCollect();
            }

            @Override
            public void disLike() {
                deleteCollect();
            }

            @Override
            public void clickMessage() {
                LeaveWordDialog leaveWordDialog = new LeaveWordDialog(NewsVideoDetailProActivity.this, singleLittleVideoNewsBean.getId() + "");
                leaveWordDialog.hideBtns();
                leaveWordDialog.show();
            }

            @Override
            public void share() {
                showShareDialog();
            }


            @Override
            public void download() {
                beginDownload(videoDownloadUrl);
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
        if (littleView != null) {
            // Runs before the player is destroyed and nulled because saveLastVideo reads
            // littleView.isCompleted().
            saveLastVideo();//保存为上次播放记录
            littleView.onDestroy();
            littleView = null;
        }
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        super.onDestroy();
    }

    private void saveLastVideo() {

        if (singleLittleVideoNewsBean == null)
            return;

        // Only a video that was left unfinished is recorded for continuing later, stamped with the
        // current day and time and type 1.
        if (!littleView.isCompleted()) {
            ContinueActionEntry continueActionEntry = new ContinueActionEntry();
            continueActionEntry.setNewsId(videoId + "");
            continueActionEntry.setNewsTitle(singleLittleVideoNewsBean.getNewsTitle());
            continueActionEntry.setTimeDay(CalendarUtil.getCurrentDateYYMMDD());
            continueActionEntry.setTimeMillonseconds(System.currentTimeMillis());
            continueActionEntry.setType(1);
            continueActionEntry.setImgThumb(singleLittleVideoNewsBean.getThumbPath());
            continueActionEntry.setPlayTime(singleLittleVideoNewsBean.getPlayTime());
            continueActionEntry.setVideoDire(singleLittleVideoNewsBean.getVideoDire());
            PlayTimeDbManager.getImpl().newOrUpdateContinueActionEntry(continueActionEntry);
        }
    }

    private void addLastTime(String id, String title, long playTime) {
        VideoLastPlayTimeEntry videoLastPlayTimeEntry = new VideoLastPlayTimeEntry(id, title);
        videoLastPlayTimeEntry.lastTime = playTime;
        Logger.e("保存的信息" + videoLastPlayTimeEntry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(videoLastPlayTimeEntry);
    }


    @Override
    protected void onPause() {
        pauseVideo();
        super.onPause();
    }

    @Override
    protected void onResume() {
        resumeVideo();
        super.onResume();
    }

    /**
     * 收藏状态
     */
    private void changeLikeState(boolean isCollected) {
        // littleView is null once onDestroy has run, so a collect result that arrives afterwards
        // changes nothing.
        if (littleView == null)
            return;
        if (isCollected) {
            littleView.getLittleVideoControlView().getIvLike().setImageResource(R.drawable.videoplayer_ic_collect);
            littleView.getLittleVideoControlView().setCollected(true);
        } else {
            littleView.getLittleVideoControlView().getIvLike().setImageResource(R.drawable.videoplayer_ic_uncollect);
            littleView.getLittleVideoControlView().setCollected(false);
        }

    }

    /***
     * 展示分享框
     */
    private void showShareDialog() {
        if (singleLittleVideoNewsBean == null)
            return;
        ShareRequest request = new ShareRequest();

        // A thumbnail field holding several comma-separated paths shares only the first, so
        // a.jpg,b.jpg shares a.jpg.
        if (!TextUtils.isEmpty(singleLittleVideoNewsBean.getThumbPath())){
            request
                    .imgUrl(ToolBox.excuteShareImageThumb(singleLittleVideoNewsBean.getThumbPath().contains(",")?singleLittleVideoNewsBean.getThumbPath().split(",")[0]:singleLittleVideoNewsBean.getThumbPath()));
        }

        String content = singleLittleVideoNewsBean.getNewsDesc();
        if (TextUtils.isEmpty(content))
            content = "分享视频";

        // The share link is the video base URL, then the news id, then the source suffix for this
        // screen, and the copy button rebuilds the same link.
        request.link(urlVideo + singleLittleVideoNewsBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.LITTLEVIDEO))
                .content(content)
                .title(singleLittleVideoNewsBean.getNewsTitle())
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int index) {
                        // Only the copy button needs handling here, since the other buttons are
                        // passed to the share request.
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()){
                            copyUrl(urlVideo + singleLittleVideoNewsBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.LITTLEVIDEO));
                            ToastUtils.showMessageShort("已复制");
                        }
                    }
                })
                .excute(NewsVideoDetailProActivity.this);
    }

    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }


    /**
     * 检测是否收藏
     */
    private void jianCeCollect() {
        favUtil.checkCollect(videoId, collectType);
    }

    private void addCollect() {
        favUtil.addCollect(videoId, collectType, null, null);
    }

    private void deleteCollect() {
        favUtil.delCollect(collectionId);
    }

    private void beginDownload(String urlTemp) {

        // An empty value starts nothing, which covers a download tapped before any address has
        // been stored.
        if (TextUtils.isEmpty(urlTemp))
            return;

        String url = urlTemp;
        Logger.e(url);
        if (url.startsWith("/")) {
            url = SharedPreferenceUtil.getString("HOST_RES") + url;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {

        } else {
            mPresent.getVideoUrl(TAG_GET_URL, url);
            return;
        }

        DownloadEntry entry = new DownloadEntry();
        entry.id = videoDownloadId;
        entry.newstitle = videoDownloadNewsTitle;
        entry.newstype = "video";
        entry.url = url;
        entry.name = videoFileName;
        entry.thumbPath = videoDownloadThumbPath;
        // The size from the news record is passed as the length to show, separate from what the
        // downloader measures.
        entry.totalShowLength = videoSize;
        DownloadManager.getInstance().beginDownload(NewsVideoDetailProActivity.this, mQuietDownloader, entry);
    }

}
