/*
 * Shows one news video: it plays the clip, renders the article HTML below it, and lists related
 * reads and comments, with share, copy-link and offline-download actions. onCreate asks the
 * presenter for the detail under TAG_GET_DETAIL_NEW, and onRequestSuccess takes the result. It
 * fills the title and download fields, then either plays a completed local download or builds the
 * player source from the file path, which may need further auth, play-info or URL requests. The
 * player, the download observer and the play-time database share the download id and file name set
 * there. On exit, onDestroy saves resume data and reports scroll depth and play progress.
 */
package com.ft.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.bean.BaseDetailTitleBean;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UmengStatisticUtils;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.commonview.adapter.NewsRltReadsAdapter;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.download.DownloadManager;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.presenter.VideoDetailActivityPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.AliyunScreenMode;
import com.ft.video.VideoPlayerManager;
import com.ft.video.bean.SimplePlayInfo;
import com.ft.video.tp.TpManager;
import com.ft.video.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件/资讯详情页面  视频
 */
public class NewsVideoDetailActivity extends BaseSLActivity<VideoDetailActivityPresenter> implements OnRefreshLoadmoreListener {

    /**
     * Request tags passed to the presenter and matched in onRequestSuccess; each tag selects how
     * the returned object is cast and used.
     */
    private String TAG_GET_AUTH = "TAG_GET_AUTH";
    private String TAG_GET_URL = "TAG_GET_URL";
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    private String TAG_GET_PLAYINFOS = "TAG_GET_PLAYINFOS";

    /**
     * Spacer views; exactly one is shown in portrait, chosen by status bar height, and both are
     * hidden in landscape.
     */
    @BindView(R2.id.view_bt)
    View vBt;

    @BindView(R2.id.view_bt1)
    View vBt1;

    /**
     * Stays null until the detail request returns an object; share, saveLastVideo and the
     * statistics in onDestroy all skip their work while it is null.
     */
    AndroidNews detailNewBean;

    private long newsId;

    /**
     * Only read from the intent; when it is non-empty and the article has content, the page
     * auto-scrolls past the web view once loaded.
     */
    private String formNotification;

    /**
     * When true, fixBottomMessageView opens the comment editor straight away.
     */
    boolean showSoftEditKeybord;

    /**
     * Starts this screen without a formNotification extra, so callers of this helper never trigger
     * the auto-scroll; beginTime is the playback position to seek to, and 0 means start from the
     * beginning.
     */
    public static void go2NewsVideoDetailActivity(Activity activity, long newsId, boolean showSoftEditKeybord, long beginTime) {
        Intent intent = new Intent(activity, NewsVideoDetailActivity.class);
        intent.putExtra("id", newsId);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("showSoftEditKeybord", showSoftEditKeybord);
        activity.startActivity(intent);
    }

    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    @BindView(R2.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R2.id.title)
    DetailTitleView titleview;

    @BindView(R2.id.tv_theme_for_detail_from_column)
    CommonThemeBreakLayout tv_theme;

    @BindView(R2.id.webview)
    CommonWebView webview;

    @BindView(R2.id.videoview)
    AliYunVodPlayerSingleView videoview;

    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;

    @BindView(R2.id.lin_related_reading)
    LinearLayout linRelatedReading;
    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;

    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;

    private String isform = "home";//区分从哪里进入详情

    /**
     * Replaced in onCreate by the intent extra, which defaults to 0, so -1 is never seen once
     * onCreate has run.
     */
    private long beginTime = -1l;//获取开始播放的时间

    /**
     * Base of the shared link; the news id and a source suffix are appended to it in both share
     * paths.
     */
    String urlVideo = WebUrlUtils.URL_VIDEO();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_news_video_detail);
        // The watcher is registered before any view exists, so a download completing early still
        // reaches refreshUploadState, which null-checks the views; onDestroy removes it again.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);
        newsId = getIntent().getLongExtra("id", 0);
        formNotification = getIntent().getStringExtra("formNotification");
        // Same key as go2NewsVideoDetailActivity; a missing extra gives 0, which onPrepared treats
        // as a normal start.
        beginTime = getIntent().getLongExtra("beginTime", 0);
        Logger.e("播放开始时间==" + beginTime);
        showSoftEditKeybord = getIntent().getBooleanExtra("showSoftEditKeybord", false);
        setTransparent(true);
        ButterKnife.bind(this);
        // Status bar heights above 80 px get the taller spacer vBt1; updatePlayerViewMode repeats
        // this choice on each return to portrait.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        // initView must run after ButterKnife.bind, because it dereferences the bound refresh
        // layout and player.
        initView();
        initWebView();
        // Only the detail is requested here; the video source is set later, from onRequestSuccess,
        // once the file path is known.
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
        Mp3PlayerManager.getInstance().pauseVideo();
    }


    private void initView() {
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

        //保持屏幕的亮度---视频
        videoview.setKeepScreenOn(true);
        videoview.shouldShowTpIcon(true);
        videoview.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // With no start position, playback begins at once and a saved resume point is
                // offered through showLastTimeView. Otherwise the player seeks first and starts
                // only in onSeekComplete, so the first frames are not played from 0; the long is
                // cast to int before the seek.
                if (beginTime == 0) {
                    videoview.start();
                    queryLastTime(videoDownloadId);
                } else {
                    videoview.seekTo((int) beginTime);
                    videoview.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete() {
                            videoview.start();
                        }
                    });
                }
            }
        });

        /*** 播放侧分享回调 */
        videoview.setmOutClickShareListener(new AliYunVodPlayerSingleView.OnShareViewClickListener() {
            @Override
            public void clickShare(int type) {
                //7：下载
                if (type == 7) {
                    download(videoDownloadUrl);
                } else {
                    share(type);
                }
            }
        });
        videoview.setComlpeteViewClickListener(new AliYunVodPlayerSingleView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int type) {
                share(type);
            }
        });

        videoview.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            // A finished video leaves nothing to resume, so both the continue-watching entry and
            // the saved position are removed; onDestroy and saveLastVideo also skip their saves
            // when isCompleted is true.
            @Override
            public void onCompletion() {
                clearLastVideo();
                deleteLastTime(videoDownloadId);
            }
        });
        videoview.setOnPlayerViewExternalClickListener(new AliYunVodPlayerSingleView.OnPlayerViewExternalClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    /**
     * Waits 1500 ms so the web content can lay out, then scrolls 50 px below the web view's
     * measured height, just past the article toward the comments; an earlier scroll would read a
     * smaller height.
     */
    private void scrollToTargetXY() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, webview.getMeasuredHeight() + 50);
            }
        }, 1500);

    }

    /**
     * Builds a single-target share from the loaded detail. Codes 0 to 4 pick WeChat, Moments, QQ,
     * QZone or Weibo. Code 5 copies the link first and still builds a request, but with no single
     * target. Nothing is shared when the detail is missing or has no square thumbnail.
     */
    private void share(int type) {
        if (detailNewBean == null) {
            return;
        }
        // A null description falls back to a fixed text, but an empty string is passed through as
        // it is.
        String desc;
        if (detailNewBean.getNewsDesc() != null) {
            desc = detailNewBean.getNewsDesc();
        } else {
            desc = "分享视频";
        }
        // The link uses detailNewBean.getId(), whereas the bottom-bar share uses newsId.
        String link = urlVideo + detailNewBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEODETAIL);

        //5：复制链接
        if (type == 5) {
            copyUrl(link);
        }
        ShareRequest request = new ShareRequest();
        if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
            request.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPathSquare()))
                    .link(link)
                    .content(desc)
                    .title(detailNewBean.getNewsTitle());
            if (type == 0) {
                request.singleShare(ExtraBtnType.WECHAT);
            } else if (type == 1) {
                request.singleShare(ExtraBtnType.WECHAT_MOMENT);
            } else if (type == 2) {
                request.singleShare(ExtraBtnType.QQ);
            } else if (type == 3) {
                request.singleShare(ExtraBtnType.QZONE);
            } else if (type == 4) {
                request.singleShare(ExtraBtnType.WEIBO);
            }
            request.shareType(ShareType.TYPE_WEB)
                    .excute(this);
        }
    }

    /**
     * Creates a fresh layout manager and adapter on each call and reveals the section;
     * onRequestSuccess calls this only for a non-empty list.
     */
    private void fixRltReads(List<AndroidNews> beans) {
        linRelatedReading.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyListReading.setLayoutManager(linearLayoutManager);
        NewsRltReadsAdapter adapter = new NewsRltReadsAdapter(this);
        recyListReading.setAdapter(adapter);
        adapter.setData(beans);
    }

    //复制链接
    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * Every IWebview hook returns null, so the CommonWebView supplies whatever default clients it
     * has.
     */
    private void initWebView() {
        webview.setClientAndInterface(new IWebview() {
            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }

            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return null;
            }
        });
        // The scroll-depth listener and image click handling are installed on each page start, so
        // a reload installs them again.
        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                initScrollViewListener();
                webview.addImageClickListener();
            }
        });

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Pull-to-refresh and load-more both act only on the comment list; messageview receives the
     * layout, presumably to finish its refresh state.
     */
    private void refresh() {
        messageview.onRefresh(refreshlayout);
    }

    private void loadMore() {
        messageview.onLoadmore(refreshlayout);
    }

    @Override
    public void onRequestStart(String identify) {

    }

    /**
     * The tag is compared with ==, by reference, so a branch runs only when the presenter hands
     * back the same String instance it was given.
     */
    @Override
    public void onRequestSuccess(String identify, Object obj) {
        if (identify == TAG_GET_AUTH) {
            // The vid and play auth go to both the view and the shared VideoPlayerManager so the
            // two keep one source.
            if (obj != null) {
                VidInfo vinfo = (VidInfo) obj;
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(vinfo.getVid());
                vidAuth.setPlayAuth(vinfo.getPlayAuth());
                videoview.setAuthInfo(vidAuth);
                VideoPlayerManager.getInstance().setAuth(vidAuth);
            }
        } else if (identify == TAG_GET_DETAIL_NEW) {
            if (obj != null) {
                detailNewBean = ((AndroidNews) obj);
                // Recorded in history before anything else, with type 2, under newsId as a string.
                ToolBox.insertHistroy(newsId + "", detailNewBean.getThumbPath(), detailNewBean.getNewsTitle(), 2);
                tv_theme.setLables(detailNewBean.getThemes());
                // These four fields key the download; the file name is prefixed with the id, so id
                // 42 and file "a.mp4" give "42_a.mp4", which the watcher and checkVideoExist match
                // on.
                videoDownloadId = detailNewBean.getId() + "";
                videoDownloadNewsTitle = detailNewBean.getNewsTitle();
                videoFileName = videoDownloadId + "_" + detailNewBean.getFileName();
                videoSize = detailNewBean.getFileSize();
                // Chooses the player source: a completed local download, or else the remote path
                // handled by fixVideo.
                checkVideoExist(detailNewBean);
                fixTitleView(detailNewBean);
                Logger.e("视频内容==" + detailNewBean.getContent());
                if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                    webview.setVisibility(View.VISIBLE);
                    // Content is an HTML fragment wrapped by WebViewSettingsUtil and loaded with a
                    // null base URL as UTF-8 text/html.
                    webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(detailNewBean.getContent()), "text/html", "utf-8", null);
                    if (!TextUtils.isEmpty(formNotification)) {
                        scrollToTargetXY();
                    }
                } else {
                    webview.setVisibility(View.GONE);
                }
            } else {
                // For a missing article the continue-watching entry is cleared and the screen
                // closes after 500 ms, giving the toast time to show.
                clearLastVideo();
                ToastUtils.showMessageShort("此内容已不存在");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }

            // Related items are forced to show type 1 before the adapter gets them.
            if (detailNewBean != null) {
                List<AndroidNews> newsRltReads = detailNewBean.getRltReads();
                if (!CollectionsTool.isEmpty(newsRltReads)) {
                    for (AndroidNews androidNews : newsRltReads) {
                        androidNews.setColContShowType(1);
                    }
                    fixRltReads(newsRltReads);
                }
            }

            // These run even when the detail was null, so comments load and the bottom bar is
            // wired during the 500 ms before finish.
            fixMessageView();
            fixBottomMessageView();

        } else if (identify == TAG_GET_URL) {
            // The presenter resolves a video id to a URL; download is called again with it, and
            // the URL branches there build the entry.
            if (obj != null) {
                download((String) obj);
            }
        } else if (identify == TAG_GET_PLAYINFOS) {
            // Cast without a type check; only a non-empty list replaces the player's play-info
            // list.
            List<SimplePlayInfo> simplePlayInfos = (List<SimplePlayInfo>) obj;
            if (!CollectionsTool.isEmpty(simplePlayInfos)) {
                videoview.setSimplePlayInfoList(simplePlayInfos);
            }
        }

    }


    /**
     * publishTime is always set, as a string, while showPublishTime keeps the bean's default
     * unless the server sent a non-empty value.
     */
    private void fixTitleView(AndroidNews androidNews) {
        BaseDetailTitleBean titleBean = new BaseDetailTitleBean();
        titleBean.title = androidNews.getNewsTitle();
        if (!TextUtils.isEmpty(androidNews.getShowPublishTime())) {
            titleBean.showPublishTime = androidNews.getShowPublishTime();
        }
        titleBean.publishTime = androidNews.getPublishTime() + "";
        titleBean.special = androidNews.getKeyWords();
        titleview.setData(titleBean);
    }

    private void fixMessageView() {
        messageview.setIdstr(newsId + "");
        messageview.refreshList();
    }

    /**
     * Bottom bar click codes: 1 downloads, 2 opens the share dialog, and 3 reloads comments and
     * scrolls to them.
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr(newsId + "");
        writemessageview.setIsform(isform);
        writemessageview.setShowCollect(true);
        writemessageview.setCollectionType("VIDEO");
        if (showSoftEditKeybord) {
            writemessageview.clickEdit();
        }
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int type) {
                if (type == 1) {
                    download(videoDownloadUrl);
                } else if (type == 2) {
                    if (detailNewBean == null) {
                        return;
                    }
                    String desc;
                    if (detailNewBean.getNewsDesc() != null) {
                        desc = detailNewBean.getNewsDesc();
                    } else {
                        desc = "分享视频";
                    }
                    // Unlike share(), this dialog opens even without a thumbnail, just without an
                    // image. Its custom buttons include a copy entry, which the dialog callback
                    // handles by copying the same link.
                    ShareRequest request = new ShareRequest();
                    if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
                        request.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPathSquare()));
                    }
                    request.link(urlVideo + newsId + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEODETAIL))
                            .content(desc)
                            .title(detailNewBean.getNewsTitle())
                            .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                            .shareType(ShareType.TYPE_WEB)
                            .shareDialogClick(new ShareDialogClick() {
                                @Override
                                public void onShareViewClick(int index) {
                                    if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                        copyUrl(urlVideo + newsId + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEODETAIL));
                                    }
                                }
                            })
                            .excute(NewsVideoDetailActivity.this);
                } else if (type == 3) {
                    messageview.refreshList();
                    scrollToTargetXY();
                }
            }
        });
    }


    @Override
    public VideoDetailActivityPresenter bindPresent() {
        return new VideoDetailActivityPresenter(NewsVideoDetailActivity.this);
    }


    /**
     * Sets the cover and player source from the detail's file path. A path starting with "/" is
     * relative and gets the HOST_RES preference prefixed, a full http or https URL is used as it
     * is, and any other value is treated as a video id for which auth and play infos are
     * requested. An empty path returns before the cover is set.
     */
    private void fixVideo(String video, final String videoImg) {
        if (TextUtils.isEmpty(video)) {
            return;
        }
        String coverUrl = "";
        if (!TextUtils.isEmpty(videoImg)) {
            // Only the first image of a comma-separated list is used: "a.jpg,b.jpg" gives HOST_RES
            // + "a.jpg".
            if (videoImg.contains(",")) {
                String[] s = videoImg.split(",");
                coverUrl = SharedPreferenceUtil.getString("HOST_RES") + s[0];
            } else {
                coverUrl = SharedPreferenceUtil.getString("HOST_RES") + videoImg;
            }
        }

        videoview.setCoverUri(coverUrl);
        videoDownloadThumbPath = coverUrl;


        // Stored raw, before the host is prefixed, because download() repeats the same three-way
        // path check on it.
        videoDownloadUrl = video;
        if (video.startsWith("/")) {//如果是相对地址则拼接相应的host
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(SharedPreferenceUtil.getString("HOST_RES") + video);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);

            initHttpTouPingUrls(SharedPreferenceUtil.getString("HOST_RES") + video);
        } else if (video.startsWith("http://") || video.startsWith("https://")) {//如果是完整地址则不需要拼接
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(video);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);

            initHttpTouPingUrls(video);
        } else {
            mPresent.getVideoAuth(TAG_GET_AUTH, video);
            mPresent.getVideoPlayInfos(TAG_GET_PLAYINFOS, video);
        }
    }

    /**
     * Wraps one URL in a single-entry play-info list with definition "OD", the same list type the
     * play-infos request fills for id-based videos.
     */
    private void initHttpTouPingUrls(String url) {
        List<SimplePlayInfo> list = new ArrayList<>();
        SimplePlayInfo info = new SimplePlayInfo();
        info.setDefinition("OD");
        info.setPlayURL(url);
        list.add(info);

        videoview.setSimplePlayInfoList(list);
    }




    /**
     * Download state filled from the detail in onRequestSuccess; all stay null or 0 until then,
     * and download() copies them into each new entry.
     */
    private QuietDownloader mQuietDownloader;
    String videoDownloadId;
    String videoDownloadNewsTitle;
    String videoFileName;
    String videoDownloadUrl;
    String videoDownloadThumbPath;
    long videoSize;

    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Only COMPLETED events whose file name matches this video's name mark it as
            // downloaded; other downloads reporting through the same downloader are ignored.
            if (entry.status == DownloadEntry.Status.COMPLETED) {
                Logger.e("videofilename===" + videoFileName);
                if (entry.name.equals(videoFileName)) {
                    //更新播放区的下载状态
                    refreshUploadState();
                }
            }
        }
    };

    /**
     * 缓存视频
     */
    public void download(String videoUrl) {
        // Same three-way path split as fixVideo. For an id, the method returns after asking for a
        // URL and is re-entered from onRequestSuccess with the result. The entry is then handed to
        // DownloadManager with this activity's downloader.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        Logger.e(videoUrl);
        String mediaUrl;
        if (videoUrl.startsWith("/")) {
            mediaUrl = SharedPreferenceUtil.getString("HOST_RES") + videoUrl;
        } else if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
            mediaUrl = videoUrl;
        } else {
            mPresent.getVideoUrl(TAG_GET_URL, videoUrl);
            return;
        }
        DownloadEntry entry = new DownloadEntry();
        entry.id = videoDownloadId;
        entry.newstitle = videoDownloadNewsTitle;
        entry.newstype = "video";
        entry.url = mediaUrl;
        entry.name = videoFileName;
        entry.thumbPath = videoDownloadThumbPath;
        entry.totalShowLength = videoSize;
        DownloadManager.getInstance().beginDownload(this, mQuietDownloader, entry);
    }

    /**
     * 检测本地文件是否存在
     */
    private void checkVideoExist(AndroidNews bean) {
        //检测数据库是否存在
        DownloadEntry entry = mQuietDownloader.queryById(videoDownloadId);

        if ((mQuietDownloader.getConfigs().isFileExist(videoFileName) && entry != null) && entry.status == DownloadEntry.Status.COMPLETED) {
            UrlSource urlSource = new UrlSource();
            String localUrl = mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString();
            urlSource.setUri(localUrl);
            urlSource.setTitle("");
            refreshUploadState();
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);

            initHttpTouPingUrls(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
        } else {

            fixVideo(bean.getFilePath(), bean.getThumbPath());
        }
    }

    /**
     * Null checks let the download watcher call this before binding or after onDestroy has cleared
     * videoview.
     */
    private void refreshUploadState() {
        if (videoview != null) {
            videoview.setDownloaded(true);
        }
        if (writemessageview != null) {
            writemessageview.setIsDownloaded(true);
        }
    }

    /**
     * 查询上次保存的播放时间
     */
    private void queryLastTime(String id) {
        Logger.e("开始查询信息" + id);
        VideoLastPlayTimeEntry videoLastPlayTimeEntry = PlayTimeDbManager.getImpl().queryById(id);
        if (videoLastPlayTimeEntry != null) {
            Logger.e("查询的信息" + videoLastPlayTimeEntry.toString());
            if (videoLastPlayTimeEntry.lastTime != 0 && videoview != null) {
                videoview.showLastTimeView(videoLastPlayTimeEntry.lastTime);
            }
        }
    }

    /**
     * 删除上次保存的播放时间:播放完成的时候
     */
    private void deleteLastTime(String id) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(id);
    }

    /**
     * 退出页面的时候保存当前播放的时间到数据库
     */
    private void addLastTime(String id, String name, long lastTime) {
        VideoLastPlayTimeEntry videoLastPlayTimeEntry = new VideoLastPlayTimeEntry(id, name);
        videoLastPlayTimeEntry.lastTime = lastTime;
        Logger.e("保存的信息" + videoLastPlayTimeEntry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(videoLastPlayTimeEntry);
    }


    /**
     * Deepest reading position reported on exit; it stays "15%" unless the scroll listener
     * computes another value.
     */
    private String percent = "15%";
    /**
     * Deepest scroll offset seen so far; it starts at 0, so scrolling is measured from the top.
     */
    private int maxScrollY;


    /**
     * Waits 500 ms, then posts to the scroll view, so the web view, title and comments have been
     * measured before their heights are read.
     */
    private void initScrollViewListener() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int messageViewH = messageview.getMeasuredHeight();
                        Logger.e("留言高度====" + messageViewH);
                        int webh = webview.getMeasuredHeight();
                        Logger.e("webh====" + webh);
                        int titileh = titleview.getMeasuredHeight();
                        Logger.e("titleh====" + titileh);

                        // A web view height of 0 means content is not laid out yet, and no
                        // listener is installed on this pass.
                        if (webh != 0) {
                            // Readable span is web height minus title and comment heights; for
                            // example 2000 - 200 - 600 = 1200. A zero or negative span sends any
                            // new maximum to the 100% branch.
                            int scroViewHight = webh - titileh - messageViewH;
                            Logger.e("scroViewHight====" + scroViewHight);
                            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    Logger.e("scrollY===" + scrollY + "---------old==" + oldScrollY);
                                    // Only scrolls past the furthest point reached update the
                                    // figure, so scrolling back up never lowers it.
                                    if (scrollY > maxScrollY) {
                                        maxScrollY = scrollY;
                                        if (scrollY > 0 && scrollY < scroViewHight) {
                                            DecimalFormat df = new DecimalFormat();
                                            //设置保留位数，四舍五入保留整数： 0， 保留一位小数：0.0 ， 两位小数0.00
                                            df.setMaximumFractionDigits(0);
                                            df.setMinimumFractionDigits(0);
                                            // Example: scrollY 300 with span 1200 gives 25.0,
                                            // formatted with no decimals as "25%".
                                            double percent = scrollY * 100.0 / scroViewHight;
                                            NewsVideoDetailActivity.this.percent = (df.format(percent)) + "%";
                                        } else if (scrollY >= scroViewHight) {
                                            NewsVideoDetailActivity.this.percent = "100%";
                                        }
                                    }
                                }
                            });

                        }

                    }
                });
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Position and duration are read before the player is destroyed, because they feed the
        // progress statistic below.
        long videoPosition = 0;
        long videoDuration = 0;
        if (videoview != null) {
            videoPosition = videoview.getCurrentPosition();
            videoDuration = videoview.getDuration();
            // Only an unfinished video stores a resume point; completion already deleted it.
            if (!videoview.isCompleted()) {
                addLastTime(videoDownloadId, "", videoview.getCurrentPosition());
            }
            saveLastVideo();
            videoview.onDestroy();
            videoview = null;
        }
        mQuietDownloader.removeObserver(watcher);
        if (detailNewBean != null) {
            Logger.e("走了吗2222");
            HashMap<String, String> map = new HashMap<>();
            map.put("newsId", newsId + "");
            map.put("newsTitle", detailNewBean.getNewsTitle());
            // Reports the reading depth held in percent.
            map.put("newsDetail", newsId + "--" + detailNewBean.getNewsTitle() + "--" + percent);
            UmengStatisticUtils.intoUMengStatistics(map, UmengStatisticUtils.P_COMMON_VIDEO_DETAIL);
        }
        // A zero duration skips this report, which also avoids dividing by zero.
        if (detailNewBean != null && videoDuration > 0) {
            Logger.e("走了吗2222");
            HashMap<String, String> map = new HashMap<>();
            map.put("newsId", newsId + "");
            map.put("newsTitle", detailNewBean.getNewsTitle());
            DecimalFormat df2 = new DecimalFormat("0.00");
            // Play ratio with two decimals: 30000 ms of 120000 ms gives "0.25".
            String ptzVideo = df2.format(videoPosition * 1f / videoDuration);
            map.put("newsDetail",newsId + "--" + detailNewBean.getNewsTitle() + "--" + ptzVideo);
            UmengStatisticUtils.intoUMengStatistics(map, UmengStatisticUtils.PTZ_P_VIDEO);
        }

        if (webview != null) {
            webview.destroy();
        }

        super.onDestroy();
    }


    /**
     * Re-lays the screen for the current orientation unless the player is locked. Portrait
     * restores system bars, a 16:9 player and the bottom bar; landscape hides the bottom bar,
     * keyboard and spacers and fills the screen. It runs on resume, on configuration change and on
     * each focus change.
     */
    private void updatePlayerViewMode() {
        if (videoview != null) {
            if (!videoview.isLocked()) {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //竖屏
                    videoview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    ToolBox.showSystemState(this);
                    setTransparent(true);
                    LinearLayout.LayoutParams aliVcVideoViewLayout = (LinearLayout.LayoutParams) videoview.getLayoutParams();
                    // Height is width times 9/16: a 1080 px width gives 607.5, truncated to 607.
                    aliVcVideoViewLayout.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                    aliVcVideoViewLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
                    writemessageview.setVisibility(View.VISIBLE);
                    if (ToolBox.getStatusBarHeight() > 80) {
                        vBt1.setVisibility(View.VISIBLE);
                        vBt.setVisibility(View.GONE);
                    } else {
                        vBt1.setVisibility(View.GONE);
                        vBt.setVisibility(View.VISIBLE);
                    }
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    ToolBox.hideSystemState(this);
                    writemessageview.hideSoftKeyBoard();
                    writemessageview.setVisibility(View.GONE);
                    vBt.setVisibility(View.GONE);
                    vBt1.setVisibility(View.GONE);
                    LinearLayout.LayoutParams aliVcVideoViewLayout = (LinearLayout.LayoutParams) videoview.getLayoutParams();
                    aliVcVideoViewLayout.height = WindowManager.LayoutParams.MATCH_PARENT;
                    aliVcVideoViewLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The local player is resumed, and background audio paused, only while the cast view is
        // not showing.
        if (videoview != null && !videoview.isTouPingShowing()) {
            videoview.onResume();
            Mp3PlayerManager.getInstance().pauseVideo();
        }
        updatePlayerViewMode();
    }

    @Override
    protected void onPause() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A hidden bottom bar means landscape mode, so Back first returns the player to small
            // mode instead of leaving; otherwise Back finishes the screen. Back is always
            // consumed.
            if (writemessageview.getVisibility() == View.GONE) {
                videoview.resetLock();
                videoview.changeScreenMode(AliyunScreenMode.Small);
                return true;
            } else {
                finish();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // While casting, the volume keys adjust the cast device through TpManager and are
            // consumed; otherwise they fall through to the default handling.
            if (videoview.isTouPingShowing()) {
                TpManager.getInstance().subVolume();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (videoview.isTouPingShowing()) {
                TpManager.getInstance().addVolume();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存上次播放的视频
     */
    private void saveLastVideo() {
        if (detailNewBean == null) {
            return;
        }

        if (!videoview.isCompleted()) {
            ContinueActionEntry continueActionEntry = new ContinueActionEntry();
            continueActionEntry.setNewsId(newsId + "");
            continueActionEntry.setNewsTitle(detailNewBean.getNewsTitle());
            continueActionEntry.setTimeDay(CalendarUtil.getCurrentDateYYMMDD());
            continueActionEntry.setTimeMillonseconds(System.currentTimeMillis());
            continueActionEntry.setType(1);
            continueActionEntry.setImgThumb(detailNewBean.getThumbPath());
            continueActionEntry.setPlayTime(detailNewBean.getPlayTime());
            PlayTimeDbManager.getImpl().newOrUpdateContinueActionEntry(continueActionEntry);
        }

    }

    /**
     * 清理上次播放的视频
     */
    private void clearLastVideo() {
        PlayTimeDbManager.getImpl().deleteContinueActionEntryById(newsId + "");
    }

}
