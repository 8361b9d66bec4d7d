/*
 * Shows one recorded course item: a video player, a horizontal attachment list, a title, a publish
 * date and HTML body text. The detail request goes through the presenter and the attachment list
 * through a direct network call. Both start in onCreate, and their answers can arrive in either
 * order. The first attachment with subtype 308 becomes the video. It plays from a finished local
 * download, a host-relative or absolute URL, or a video id resolved through the presenter's auth
 * and play-info calls. A download watcher marks the player as downloaded. Resume positions live in
 * PlayTimeDbManager: they are read when the player is prepared, deleted on completion and saved
 * with a study record in onDestroy.
 */
package com.ft.course.activity;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.bean.AndroidNews;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.AttachAdapter;
import com.ft.course.presenter.LiveHistroyPresenter;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.StudyRecordEntry;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.AliyunScreenMode;
import com.ft.video.VideoPlayerManager;
import com.ft.video.bean.SimplePlayInfo;
import com.ft.video.tp.TpManager;
import com.ft.video.utils.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is created through bindPresent and reached as mPresent. Its answers come back to
 * onRequestSuccess keyed by the tag strings below.
 */
public class LiveHistroyActivity extends BaseSLActivity<LiveHistroyPresenter> {

    /**
     * Request tags passed to the presenter and matched again in onRequestSuccess to route each
     * answer.
     */
    private String TAG_GET_AUTH = "TAG_GET_AUTH";
    private String TAG_GET_URL = "TAG_GET_URL";
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    private String TAG_GET_PLAYINFOS = "TAG_GET_PLAYINFOS";
    /**
     * Base of the shared web link. The news id and a source suffix are appended to it in share.
     */
    String urlVideo = WebUrlUtils.URL_VIDEO();

    @BindView(R2.id.img_back)
    ImageView imgBack;

    @BindView(R2.id.recylerview)
    RecyclerView recylerview;

    @BindView(R2.id.videoview)
    AliYunVodPlayerSingleView videoview;

    /**
     * Two alternative bottom spacers. vBt1 is used when the status bar is taller than 80 px and
     * vBt otherwise; both are hidden in landscape, and onKeyDown reads that state.
     */
    @BindView(R2.id.v_bt)
    View vBt;

    @BindView(R2.id.v_bt_1)
    View vBt1;

    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.webview)
    CommonWebView webview;

    /**
     * Download metadata for the video. The id and title are set in getAttachInfo; the thumb path
     * and url are set in fixVideo. All stay null until a subtype-308 attachment is found.
     */
    String videoDownloadId;
    String videoDownloadNewsTitle;
    String videoDownloadThumbPath;
    String videoDownloadUrl;
    /**
     * Set when playback reaches its end, so that onDestroy does not save a resume position for a
     * finished video; reset on every prepare.
     */
    private boolean videoCompleted;
    private String newsId;

    AttachAdapter adapter;
    private QuietDownloader mQuietDownloader;
    /**
     * Local file key of the form "<attachId>_<fileTitle>". It is checked on disk in
     * checkVideoExist and compared with finished entries in the download watcher.
     */
    String videoFileName;
    /**
     * Filled from the attachment's play time and passed to the download entry as totalShowLength.
     */
    long videoSize;
    /**
     * Null until the detail request succeeds. share and the study-record save both return early
     * while it is null.
     */
    AndroidNews detailNewBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_live_histroy);
        ButterKnife.bind(this);
        setTransparent(false);

        // Picks the bottom spacer by status bar height. updatePlayerViewMode repeats the same rule
        // when returning to portrait.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }


        // Both requests are sent at once. Whichever answers second decides whether the adapter
        // gets the thumb, course id and title (see onRequestSuccess).
        newsId = getIntent().getStringExtra("newsId");
        getNewsInfo();

        getAttachInfo();

        // Registered here and removed in onDestroy, so the watcher only reacts while this screen
        // exists.
        mQuietDownloader = QuietDownloader.getImpl();
        //监听数据的变化
        mQuietDownloader.addObserver(watcher);

        initWebView();

        initView();
    }

    private void initView() {
        videoview.setKeepScreenOn(true);
        videoview.shouldShowTpIcon(true);
        // On every prepare, playback starts immediately and any saved position for this attachment
        // id is offered through queryLastTime.
        videoview.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

                videoCompleted = false;
                videoview.start();
                queryLastTime(videoDownloadId);
            }
        });

        // shareId 7 means download. It uses videoDownloadUrl, which is set only in fixVideo; when
        // the video plays from a finished download that field is still null, and download returns
        // at its empty check.
        videoview.setmOutClickShareListener(new AliYunVodPlayerSingleView.OnShareViewClickListener() {
            @Override
            public void clickShare(int shareId) {
                //7 表示点击下载
                if (shareId == 7) {
                    download(videoDownloadUrl);
                } else {
                    share(shareId);
                }
            }
        });
        videoview.setComlpeteViewClickListener(new AliYunVodPlayerSingleView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int shareId) {
                share(shareId);
            }
        });

        // Deleting the stored position means the next visit starts from zero. The flag stops
        // onDestroy from writing a new one.
        videoview.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                deleteLastTime(videoDownloadId);
                videoCompleted = true;

                //清除学习记录
                ToolBox.clearCourseContinueStudy();

            }
        });

        videoview.setOnPlayerViewExternalClickListener(new AliYunVodPlayerSingleView.OnPlayerViewExternalClickListener() {
            @Override
            public void onClick() {
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each hook returns null, so no client, chrome client or script interface is supplied from
     * here.
     */
    private void initWebView() {
        webview.setClientAndInterface(new IWebview() {
            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return null;
            }

            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }
        });

    }


    /**
     * Appending "" turns a null newsId into the text "null" rather than passing null.
     */
    private void getNewsInfo() {
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId + "");
    }

    /**
     * Loads the attachment list. Only a successful, non-empty answer shows the list and looks for
     * a video. Empty data, a failed flag or an error leaves the list hidden and the player unset.
     */
    private void getAttachInfo() {
        String url = CommonUrlPath.COMMON_GET_ATTACH;
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        Net.getService(CommonApiService.class).queryAttachList(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<AndroidAttach>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<List<AndroidAttach>> listBaseNetBean) {
                        if (listBaseNetBean != null) {
                            if (listBaseNetBean.isSuccess()) {
                                List<AndroidAttach> listTemp = listBaseNetBean.getData();
                                if (!CollectionsTool.isEmpty(listTemp)) {
                                    recylerview.setVisibility(View.VISIBLE);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(LiveHistroyActivity.this);
                                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    recylerview.setLayoutManager(layoutManager);
                                    adapter = new AttachAdapter(LiveHistroyActivity.this);
                                    recylerview.setAdapter(adapter);
                                    // First item gets 17dp left and 25dp right; every other item
                                    // gets 25dp on both sides, so neighbouring items sit 50dp
                                    // apart.
                                    recylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
                                        @Override
                                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                            int position = parent.getChildLayoutPosition(view);
                                            if (position == 0) {
                                                outRect.left = ToolBox.dip2px(17);
                                                outRect.right = ToolBox.dip2px(25);
                                            } else {
                                                outRect.left = ToolBox.dip2px(25);
                                                outRect.right = ToolBox.dip2px(25);
                                            }

                                        }
                                    });

                                    // The adapter exists only from this point. If the detail
                                    // answer came earlier, the adapter never receives the thumb,
                                    // id and title.
                                    adapter.setData(listTemp);
                                    //遍历拿到视频的文件
                                    for (AndroidAttach androidAttach : listTemp
                                    ) {
                                        // Subtype 308 marks the video attachment. The break means
                                        // only the first match is used, even if several
                                        // attachments share that subtype.
                                        if (androidAttach.getAttachSubType() == 308) {
                                            videoSize = androidAttach.getPlayTime();
                                            videoDownloadId = androidAttach.getId() + "";
                                            videoDownloadNewsTitle = androidAttach.getFileTitle();
                                            // For example, id 42 and title "Intro" give
                                            // "42_Intro". The same string is the file name checked
                                            // on disk and the name matched in the watcher.
                                            videoFileName = videoDownloadId + "_" + androidAttach.getFileTitle();
                                            imgBack.setVisibility(View.GONE);
                                            checkVideoExist(androidAttach);
                                            break;
                                        }
                                    }
                                }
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

    @Override
    public LiveHistroyPresenter bindPresent() {
        return new LiveHistroyPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Tags are compared with ==, so a branch matches only when the same String object handed
        // to the presenter is passed back.
        if (tag == TAG_GET_AUTH) {
            if (data != null) {
                VidInfo vidInfo = (VidInfo) data;
                // Builds id-plus-auth playback for ids that are neither host paths nor http(s)
                // URLs. The same auth is stored on the shared player manager.
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(vidInfo.getVid());
                vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                videoview.setAuthInfo(vidAuth);
                VideoPlayerManager.getInstance().setAuth(vidAuth);
            }
        } else if (tag == TAG_GET_DETAIL_NEW) {
            if (data != null) {
                detailNewBean = (AndroidNews) data;
                // Fills the adapter only if the attachment answer has already created it.
                if (adapter != null && detailNewBean != null) {
                    adapter.setThumbPath(detailNewBean.getThumbPath());
                    adapter.setCourseId(newsId);
                    adapter.setCourseTitle(detailNewBean.getNewsTitle());
                }
                // Records this item in history with type 6, using the detail's thumb and title.
                ToolBox.insertHistroy(newsId + "", detailNewBean.getThumbPath(), detailNewBean.getNewsTitle(), 6);
                tvTitle.setText(detailNewBean.getNewsTitle());
                // Only the first three parsed fields are used, shown as year 年, month 月, day 日.
                // Hours, minutes and seconds are dropped.
                int[] array = CalendarUtil.stringYMDHMS2Array(detailNewBean.getPublishTime() + "");
                StringBuilder builder = new StringBuilder();
                builder.append(array[0]).append("年").append(array[1]).append("月").append(array[2]).append("日");
                Logger.e("日===" + builder.toString());
                tvTime.setText(builder.toString());

                // Empty or missing body text hides the web view; otherwise the content is wrapped
                // by WebViewSettingsUtil and loaded as UTF-8 HTML with no base URL.
                if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                    String htmlData = detailNewBean.getContent();
                    webview.setVisibility(View.VISIBLE);
                    webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(htmlData), "text/html", "utf-8", null);
                } else {
                    webview.setVisibility(View.GONE);
                }
            } else {
                // A null detail means the item no longer exists. The toast is shown and the screen
                // closes after 500 ms so the message can be seen.
                ToastUtils.showMessageShort("此内容已不存在");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        } else if (tag == TAG_GET_URL) {
            if (data != null) {
                // The resolved address re-enters download, which again branches on its prefix.
                download((String) data);
            }
        } else if (tag == TAG_GET_PLAYINFOS) {
            // Unchecked cast; a non-empty list replaces the player's play-info list, and an empty
            // or null one leaves it as it was.
            List<SimplePlayInfo> listTemp = (List<SimplePlayInfo>) data;
            if (!CollectionsTool.isEmpty(listTemp)) {
                videoview.setSimplePlayInfoList(listTemp);
            }
        }
    }

    /**
     * Turns an address into a download. "/path" is prefixed with the stored HOST_RES, http(s) is
     * used as is, and anything else is sent to the presenter to resolve first, with the result
     * returning via TAG_GET_URL.
     */
    public void download(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Logger.e(url);
        if (url.startsWith("/")) {
            url = SharedPreferenceUtil.getString("HOST_RES") + url;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {

        } else {
            mPresent.getVideoUrl(TAG_GET_URL, url);
            return;
        }
        // Metadata comes from the fields set in getAttachInfo and fixVideo; name is the same file
        // key that checkVideoExist and the watcher look for.
        final DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.id = videoDownloadId;
        downloadEntry.newstitle = videoDownloadNewsTitle;
        downloadEntry.newstype = "video";
        downloadEntry.url = url;
        downloadEntry.name = videoFileName;
        downloadEntry.thumbPath = videoDownloadThumbPath;
        downloadEntry.totalShowLength = videoSize;

        DownloadManager.getInstance().beginDownload(LiveHistroyActivity.this, mQuietDownloader, downloadEntry);
    }

    /**
     * Plays from disk only when the file exists and the downloader's entry for this id reports
     * COMPLETED. A file without a completed entry falls through to online playback.
     */
    private void checkVideoExist(AndroidAttach androidAttach) {
        final DownloadEntry entry = mQuietDownloader.queryById(videoDownloadId);
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName) && entry != null && entry.status == DownloadEntry.Status.COMPLETED) {
            UrlSource urlSource = new UrlSource();
            // The local file path is also given as the single casting source, and the player is
            // marked downloaded before the source is set.
            urlSource.setUri(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
            urlSource.setTitle("");
            refreshUploadState();
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            initHttpTouPingUrls(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
        } else {
//说明没有下载过
            fixVideo(androidAttach.getOriFilePath(), androidAttach.getThumbPath());
        }
    }

    /**
     * Picks a cover and a source for online playback; an empty url leaves the player unset.
     */
    private void fixVideo(String url, String thumbPath) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the first of several comma-separated thumbs is used: "a.jpg,b.jpg" gives HOST_RES +
        // "a.jpg". No thumb gives an empty cover.
        String endThumbPath = "";
        if (!TextUtils.isEmpty(thumbPath)) {
            if (thumbPath.contains(",")) {
                endThumbPath = thumbPath.split(",")[0];
                endThumbPath = SharedPreferenceUtil.getString("HOST_RES") + endThumbPath;
            } else {
                endThumbPath = SharedPreferenceUtil.getString("HOST_RES") + thumbPath;
            }
        }
        videoview.setCoverUri(endThumbPath);
        videoDownloadThumbPath = endThumbPath;
        videoDownloadUrl = url;
        // Host-relative and absolute URLs play directly and become the only casting entry.
        // Anything else is treated as a video id needing auth and play infos from the presenter.
        if (url.startsWith("/")) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(SharedPreferenceUtil.getString("HOST_RES") + url);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            initHttpTouPingUrls(SharedPreferenceUtil.getString("HOST_RES") + url);

        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            initHttpTouPingUrls(url);
        } else {
            mPresent.getVideoAuth(TAG_GET_AUTH, url);
            mPresent.getVideoPlayInfos(TAG_GET_PLAYINFOS, url);
        }
    }

    /**
     * Reacts only to finished entries whose name equals this screen's file key, marking the player
     * as downloaded.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(@NonNull DownloadEntry entry) {
            if (entry.status == DownloadEntry.Status.COMPLETED) {
                Logger.e("videofilename===" + videoFileName);
                if (entry.name.equals(videoFileName)) {
                    refreshUploadState();
                }
            }
        }
    };


    /**
     * Null check guards calls that arrive after the view is gone.
     */
    private void refreshUploadState() {
        if (videoview != null) {
            videoview.setDownloaded(true);
        }
    }

    /**
     * Wraps one address as a single play-info with definition "OD". This list replaces what the
     * player had, which is what casting uses.
     */
    private void initHttpTouPingUrls(@NonNull String url) {
        List<SimplePlayInfo> mList = new ArrayList<>();
        SimplePlayInfo simplePlayInfo0 = new SimplePlayInfo();
        //清晰度
        simplePlayInfo0.setDefinition("OD");
        simplePlayInfo0.setPlayURL(url);
        mList.add(simplePlayInfo0);
        videoview.setSimplePlayInfoList(mList);
    }

    /**
     * Looks up the position stored under this attachment id and shows the resume prompt only when
     * it is non-zero.
     */
    private void queryLastTime(String curId) {
        Logger.e("开始查询信息" + curId);
        VideoLastPlayTimeEntry entry = PlayTimeDbManager.getImpl().queryById(curId);
        if (entry != null) {
            Logger.e("查询的信息" + entry.toString());
            if (entry.lastTime != 0) {
                if (videoview != null) {
                    videoview.showLastTimeView(entry.lastTime);
                }
            }
        }
    }

    /**
     * Removes the stored resume position for this id.
     */
    private void deleteLastTime(String curId) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(curId);
    }

    /**
     * Creates or updates the stored position under the id, with an empty url when called from
     * onDestroy.
     */
    private void addLastTime(String oldId, String oldUrl, long lastTime) {
        VideoLastPlayTimeEntry videoLastPlayTimeEntry = new VideoLastPlayTimeEntry(oldId, oldUrl);
        videoLastPlayTimeEntry.lastTime = lastTime;
        Logger.e("保存的信息" + videoLastPlayTimeEntry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(videoLastPlayTimeEntry);
    }

    /**
     * Shares the web page for this item. It does nothing until the detail has loaded, and the
     * description defaults to "分享视频" when missing.
     */
    private void share(int type) {

        if (detailNewBean == null) {
            return;
        }

        String desc = "";
        if (detailNewBean.getNewsDesc() != null) {
            desc = detailNewBean.getNewsDesc();
        } else {
            desc = "分享视频";
        }
        // Example: base + newsId + the suffix for the video-detail source.
        String link = urlVideo + detailNewBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEODETAIL);
        // Type 5 copies the link and then continues into the share branch below.
        if (type == 5) {
            copyUrl(link);
        }
        ShareRequest shareRequest = new ShareRequest();
        // Without a thumb nothing is shared. Types 0 to 4 map to WeChat, Moments, QQ, QZone and
        // Weibo; other types send the request without a single-target button.
        if (!TextUtils.isEmpty(detailNewBean.getThumbPath())) {
            shareRequest
                    .imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPath()))
                    .link(link)
                    .content(desc)
                    .title(detailNewBean.getNewsTitle());
            if (type == 0) {
                shareRequest.singleShare(ExtraBtnType.WECHAT);
            } else if (type == 1) {
                shareRequest.singleShare(ExtraBtnType.WECHAT_MOMENT);
            } else if (type == 2) {
                shareRequest.singleShare(ExtraBtnType.QQ);
            } else if (type == 3) {
                shareRequest.singleShare(ExtraBtnType.QZONE);
            } else if (type == 4) {
                shareRequest.singleShare(ExtraBtnType.WEIBO);
            }

            shareRequest.shareType(ShareType.TYPE_WEB)
                    .excute(LiveHistroyActivity.this);
        }
    }

    /**
     * Copies the link and confirms with a short toast.
     */
    private void copyUrl(@NonNull String url) {
        ToolBox.copy(LiveHistroyActivity.this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on resume, on configuration change and on focus change, so the layout always
        // follows the current orientation.
        updatePlayerViewMode();
    }

    @Override
    protected void onPause() {
        // Pauses before the base class pause so playback stops while the screen is hidden.
        if (videoview != null) {
            videoview.pause();
        }
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * Handles back, and the volume keys while casting.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both spacers hidden means the landscape layout is active, so back returns the player
            // to small mode instead of closing.
            if (vBt.getVisibility() == View.GONE && vBt1.getVisibility() == View.GONE) {
                videoview.resetLock();
                videoview.changeScreenMode(AliyunScreenMode.Small);
                return true;
            } else {
                finish();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && videoview.isTouPingShowing()) {
            TpManager.getInstance().subVolume();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && videoview.isTouPingShowing()) {
            TpManager.getInstance().addVolume();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches between the 16:9 portrait layout and full-screen landscape. Nothing changes while
     * the player is locked.
     */
    private void updatePlayerViewMode() {
        if (videoview != null) {
            if (videoview.isLocked()) {
                return;
            }
            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ToolBox.showSystemState(LiveHistroyActivity.this);
                setTransparent(true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
                // Height is 9/16 of the screen width: a width of 1080 gives 607.5, cut to 607 by
                // the int cast. -1 is MATCH_PARENT.
                params.height = (int) ((9.0f * ScreenUtils.getWidth(this)) / 16);
                params.width = -1;
                if (ToolBox.getStatusBarHeight() > 80) {
                    vBt1.setVisibility(View.VISIBLE);
                    vBt.setVisibility(View.GONE);
                } else {
                    vBt1.setVisibility(View.GONE);
                    vBt.setVisibility(View.VISIBLE);
                }

                setTransparent(false);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Devices flagged by isStrangePhone skip the full-screen window flags and
                // immersive flags, but the status bar is still hidden below.
                if (!ToolBox.isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoview.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                ToolBox.hideSystemState(LiveHistroyActivity.this);

                vBt.setVisibility(View.GONE);
                vBt1.setVisibility(View.GONE);
                setTransparent(false);
                // Both dimensions MATCH_PARENT so the player fills the screen.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
                params.height = -1;
                params.width = -1;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the watcher so finished downloads no longer reach this screen.
        super.onDestroy();
        if (mQuietDownloader != null) {
            mQuietDownloader.removeObserver(watcher);
        }
        // Uses the title shown on screen, which stays at its layout text if the detail never
        // loaded.
        ToolBox.refreshCourseContinueStudyInfo(newsId, tvTitle.getText().toString());
        if (videoview != null) {
            // Saves the study record first. The resume position is saved only when playback did
            // not finish, keyed by the attachment id.
            addLastTime();
            if (!videoCompleted) {
                addLastTime(videoDownloadId, "", videoview.getCurrentPosition());
            }
            videoview.onDestroy();
        }
    }

    /**
     * Records the newsId, current position, duration, title, thumb, time in ms and date, created
     * or updated by PlayTimeDbManager.
     */
    private void addLastTime() {
        //详情未加载成功时没有可保存的学习记录
        if (detailNewBean == null) {
            return;
        }
        StudyRecordEntry studyRecordEntry = new StudyRecordEntry(newsId, "");
        studyRecordEntry.lastTime = videoview.getCurrentPosition();
        studyRecordEntry.newsTitle = detailNewBean.getNewsTitle();
        studyRecordEntry.imgThumb = detailNewBean.getThumbPath();
        studyRecordEntry.maxTime = videoview.getMaxTime();
        studyRecordEntry.timeMillonseconds = System.currentTimeMillis();
        studyRecordEntry.timeDay = CalendarUtil.getCurrentDateYYMMDD();
        PlayTimeDbManager.getImpl().newOrUpdateStudyRecord(studyRecordEntry);
    }


}
