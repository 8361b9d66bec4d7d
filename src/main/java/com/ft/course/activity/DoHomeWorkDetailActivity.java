/*
 * Shows the detail page of one homework item: a video player, a collapsible intro, attachment rows
 * and a comment area. onCreate sends two presenter requests, one for the detail and one for the
 * attachment list, and every result comes back through onRequestSuccess, which picks its branch by
 * tag. The detail result fills the video download fields and then picks a playback source: the
 * finished local download, a server-relative path, an absolute URL, or a vid that needs an auth
 * request first. Play position is stored in the play-time database when the page is destroyed,
 * deleted when the video completes and looked up when the player is prepared. A download observer
 * marks the page as downloaded when the matching file finishes, and configuration or focus changes
 * switch the player between the portrait 16:9 layout and landscape fullscreen.
 */
package com.ft.course.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.bean.How2WorkBean;
import com.ft.course.bean.NewsAttachBean;
import com.ft.course.presenter.DoHomeWorkDetailPresenter;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.AliyunScreenMode;
import com.ft.video.VideoPlayerManager;
import com.ft.video.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课作业详情
 */
public class DoHomeWorkDetailActivity extends BaseSLActivity<DoHomeWorkDetailPresenter> implements OnRefreshLoadmoreListener {

    /**
     * Player view. initVideo sets it up, fixVideo and checkVideoExist give it a source, and
     * onDestroy sets it to null, so later callbacks check it for null first.
     */
    @BindView(R2.id.video_view)
    AliYunVodPlayerSingleView videoview;
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;
    @BindView(R2.id.relaInfoContent)
    RelativeLayout reInfoContent;
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;
    /**
     * Only one of vBt and vBt1 is visible at a time. The choice depends on whether the status bar
     * is taller than 80 px, and both are hidden in landscape.
     */
    @BindView(R2.id.vBt)
    View vBt;
    @BindView(R2.id.vBt1)
    View vBt1;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R2.id.lin_jianjie)
    LinearLayout linJianjie;
    @BindView(R2.id.tv_intro)
    TextView tvIntro;
    @BindView(R2.id.tv_showorhide)
    TextView tvShoworhide;
    @BindView(R2.id.img_showorhide)
    ImageView imgShoworhide;
    @BindView(R2.id.lin_showorhide)
    LinearLayout linShoworhide;
    @BindView(R2.id.rela_xiangguanfujian)
    RelativeLayout relaXiangguanFujian;
    @BindView(R2.id.lin_ppt)
    LinearLayout linPpt;
    @BindView(R2.id.lin_yigui)
    LinearLayout linYigui;
    @BindView(R2.id.lin_voice)
    LinearLayout linVoice;
    @BindView(R2.id.lin_voide)
    LinearLayout linVoide;
    @BindView(R2.id.scrollview)
    NestedScrollView scrollView;


    /**
     * Taken from the "newsId" intent extra. Both requests and both comment views use it.
     */
    private String newsId;



    /**
     * onRequestSuccess tells results apart by comparing these tags with ==. The presenter must
     * therefore return the same String instance it was given, not an equal copy.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    private String TAG_GET_DETAIL = "TAG_GET_DETAIL";
    private String TAG_GET_AUTH = "TAG_GET_AUTH";
    private String TAG_GET_URL = "TAG_GET_URL";
    private String TAG_GET_FUJIAN = "TAG_GET_FUJIAN";
    private List<NewsAttachBean> list = new ArrayList<>();
    /**
     * False means the intro is collapsed to 3 lines. Each click on the toggle row flips it.
     */
    private boolean isShowAll;
    /**
     * These three fields come from the last attachment of subtype 201 in the list and are passed
     * to the PDF viewer route.
     */
    private String pptPath1;
    private String thumb;
    private String title1;
    private QuietDownloader mQuietDownloader;
    /**
     * The detail result and fixVideo fill these fields. They are used to build the DownloadEntry,
     * and videoDownloadId is also the key for the play-time database.
     */
    String videoDownloadNewsTitle;
    String videoDownloadId;
    String videoDownloadUrl;
    String videoDownloadThumbPath;
    /**
     * Built as id + "_" + file name, so id 42 with "a.mp4" gives "42_a.mp4". The same name is used
     * to check for the local file and to match download notifications.
     */
    String videoFileName;
    long videoSize;
    AndroidNews detailNewBean;
    /**
     * Last attachment of subtype 204. It stays null when there is none, and go2VideoActivity then
     * does nothing.
     */
    NewsAttachBean voiceBean;//音频
    String isform="dowork";
    private How2WorkBean.WorkBean workBean;
    /**
     * Set to true on completion and back to false on prepare. onDestroy skips saving the position
     * when it is true, so a finished video does not write back the entry that onCompletion
     * deleted.
     */
    private boolean isVideoCompleted;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_do_homework_detail);
        // Views must be bound before the spacer check and before initView, because both use the
        // bound fields.
        ButterKnife.bind(this);
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        mQuietDownloader = QuietDownloader.getImpl();
        // The observer added here is removed in onDestroy. Without that, the downloader would keep
        // a reference to this finished activity.
        mQuietDownloader.addObserver(watcher);
        newsId = getIntent().getStringExtra("newsId");
        workBean = (How2WorkBean.WorkBean) getIntent().getSerializableExtra("workBean");
        initView();
        // initVideo runs before initData, so the prepared and completion listeners are already in
        // place when a source arrives.
        initVideo();
        initData();
        Mp3PlayerManager.getInstance().pauseVideo();
    }
    private void initView() {
        // Without workBean, the title, time, comment views and refresh listener are all left
        // unset. Only the audio pause still runs.
        if (workBean != null) {
            if (!TextUtils.isEmpty(workBean.newsTitle)) {
                tvTitleName.setText("" + workBean.newsTitle);
            }
            if (!TextUtils.isEmpty(workBean.publishTime)) {
                tvTime.setText(workBean.showPublishTime);
            }
            fixMessageView();
            fixBottomMessageView();
            refreshlayout.init();

            refreshlayout.setEnableLoadmore(true);
            refreshlayout.setEnableRefresh(true);
            refreshlayout.setOnRefreshLoadmoreListener(this);
        }

        Mp3PlayerManager.getInstance().pauseVideo();

    }

    /**
     * post defers the scroll until after layout, when the bottom bar's measured height is known.
     * The view scrolls down by that height.
     */
    private void scrollToTargetXY() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, writemessageview.getMeasuredHeight());
            }
        });
    }

    private void initVideo() {
        videoview.setKeepScreenOn(true);
        videoview.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Each prepare clears the completion flag, starts playback and looks up a stored
                // position so the user can be offered a resume.
                isVideoCompleted = false;
                videoview.start();
                queryLastTime(videoDownloadId);
            }
        });


        videoview.setmOutClickShareListener(new AliYunVodPlayerSingleView.OnShareViewClickListener() {
            @Override
            public void clickShare(int index) {
                if (index == 7) {//下载
                    // videoDownloadUrl is set only by fixVideo. If it is still null or empty,
                    // download returns at once.
                    download(videoDownloadUrl);
                }
            }
        });
        videoview.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                isVideoCompleted = true;
                // Once the video has played to the end, its stored position is removed, so the
                // next prepare offers no resume.
                deleteLastTime(videoDownloadId);
            }
        });

    }

    /**
     * Both requests are sent together and the results may arrive in any order. Each
     * onRequestSuccess branch uses only the fields that its own result fills.
     */
    private void initData() {

        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
        mPresent.queryNewsAttachList(TAG_GET_FUJIAN, newsId);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * 初始化评论view
     */
    private void fixMessageView() {
        // String concatenation means a missing extra becomes the text "null".
        messageview.setIdstr("" + newsId);
    }

    /**
     * 初始化底部view
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr("" + newsId);
        writemessageview.setIsform(isform);
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int index) {
                // Index 3 is the comment-list button. The page scrolls to the comment area and
                // reloads the list.
                if (index == 3) {//点击了评论list
                    //监听评论区域
                    scrollToTargetXY();
                    messageview.refreshList();
                }

            }
        });
    }

    @Override
    public DoHomeWorkDetailPresenter bindPresent() {
        return new DoHomeWorkDetailPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        if (tag == TAG_GET_DETAIL_NEW) {//
            if (object != null) {
                detailNewBean = (AndroidNews) object;
                if (detailNewBean != null) {
                    // The numeric id is turned into a string. That string is both the download id
                    // and the play-time key, and it is the prefix of videoFileName.
                    videoDownloadId = "" + detailNewBean.getId();
                    videoDownloadNewsTitle = detailNewBean.getNewsTitle();
                    videoFileName = videoDownloadId + "_" + detailNewBean.getFileName();
                    videoSize = detailNewBean.getFileSize();
                    // checkVideoExist reads videoDownloadId and videoFileName, so it must run
                    // after the assignments above.
                    checkVideoExist(detailNewBean);

                    if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                        linJianjie.setVisibility(View.VISIBLE);
                        tvIntro.setText(Html.fromHtml(detailNewBean.getContent()));
                        // The line count is read once the text view has been laid out. The expand
                        // toggle appears only when the text runs over 3 lines.
                        tvIntro.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvIntro.getLineCount() > 3) {
                                    tvIntro.setMaxLines(3);
                                    tvIntro.setEllipsize(TextUtils.TruncateAt.END);
                                    linShoworhide.setVisibility(View.VISIBLE);
                                } else {
                                    linShoworhide.setVisibility(View.GONE);
                                }
                            }
                        });

                        linShoworhide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isShowAll) {//点击全部展示
                                    isShowAll = true;
                                    // 10000 lines works as "no limit" and shows the whole intro.
                                    tvIntro.setMaxLines(10000);
                                    tvShoworhide.setText("隐藏");
                                    imgShoworhide.setImageResource(R.drawable.common_ic_show_up);
                                } else if (isShowAll) {
                                    isShowAll = false;
                                    tvIntro.setMaxLines(3);
                                    tvShoworhide.setText("展开");
                                    // The ellipsis is set again on collapse so that the truncated
                                    // text ends with one.
                                    tvIntro.setEllipsize(TextUtils.TruncateAt.END);
                                    imgShoworhide.setImageResource(R.drawable.common_ic_show_down);
                                }

                            }
                        });

                    }


                }
            }
        } else if (tag == TAG_GET_AUTH) {//vid认证
            if (object != null) {
                // The vid and play auth are wrapped in a VidAuth and given to both this view and
                // the shared VideoPlayerManager.
                VidInfo vidInfo = (VidInfo) object;
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(vidInfo.getVid());
                vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                videoview.setAuthInfo(vidAuth);
                VideoPlayerManager.getInstance().setAuth(vidAuth);

            }
        } else if (tag == TAG_GET_FUJIAN) {//相关附件list
            if (object != null) {
                list = (List<NewsAttachBean>) object;
                if (list.size() > 0) {
                    // Each attachment is checked against the subtypes. For 201, a later item
                    // overwrites the PPT fields, so a list with 201 "a" followed by 201 "b" opens
                    // "b". Subtype 202 only shows its row, and for 204 the last item found wins.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAttachSubType() == 201) {//ppt
                            linPpt.setVisibility(View.VISIBLE);
                            pptPath1 = list.get(i).getOriFilePath();
                            thumb = list.get(i).getThumbPath();
                            title1 = list.get(i).getFileTitle();
                        }
                        if (list.get(i).getAttachSubType() == 202) {
                            linYigui.setVisibility(View.VISIBLE);
                        }
                        int attachSubType = list.get(i).getAttachSubType();
                        if (list.get(i).getAttachSubType() == 204) {//音频
                            voiceBean = list.get(i);
                            linVoice.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        } else if (tag == TAG_GET_URL) {
            if (object != null) {
                //视频下载的隐藏路径获取
                String url = (String) object;
                download(url);
            }
        }
    }

    private void fixVideo(String url, String ThumbPath) {
        if (TextUtils.isEmpty(url)) { //后台没设置正确的视频的vid,则直接不走
            return;
        }

        String coverUrl = "";
        if (!TextUtils.isEmpty(ThumbPath)) {
            // When the thumb path is comma-separated, only the first entry is used. "a.jpg,b.jpg"
            // gives HOST_RES + "a.jpg".
            if (ThumbPath.contains(",")) {
                String[] covers = ThumbPath.split(",");
                coverUrl = SharedPreferenceUtil.getString("HOST_RES") + covers[0];
            } else {
                coverUrl = SharedPreferenceUtil.getString("HOST_RES") + ThumbPath;
            }
        }

        // coverUrl stays "" when there is no thumb path, and that empty value is passed to the
        // player.
        videoview.setCoverUri(coverUrl);
        videoDownloadThumbPath = coverUrl;
        this.videoDownloadUrl = url;
        if (url.startsWith("/")) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(SharedPreferenceUtil.getString("HOST_RES") + url);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
        } else {
            mPresent.getVideoAuth(TAG_GET_AUTH, url);
        }
    }

    @Override
    protected void onDestroy() {
        // The position is read before videoview.onDestroy, while the player is still alive. If no
        // position was saved, the view would offer no resume on the next visit.
        if (videoview != null) {
            //记录播放进度
            if (!isVideoCompleted) {
                addLastTime(videoDownloadId, "", videoview.getCurrentPosition());
            }
            videoview.onDestroy();
            videoview = null;
        }

        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    /**
     * Called from onResume, configuration changes and focus changes. While the player is locked
     * the current layout is kept.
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
                ToolBox.showSystemState(DoHomeWorkDetailActivity.this);//非沉浸式视频
                setTransparent(true);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoview
                        .getLayoutParams();
                // The height gives a 16:9 frame at full width. A width of 1080 gives 9*1080/16 =
                // 607.5, which the int cast turns into 607.
                layoutParams.height = (int) (9.0f * ScreenUtils.getWidth(this) / 16.0f);
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                writemessageview.setVisibility(View.VISIBLE);
                if (ToolBox.getStatusBarHeight() > 80) {
                    vBt1.setVisibility(View.VISIBLE);
                    vBt.setVisibility(View.GONE);
                } else {
                    vBt1.setVisibility(View.GONE);
                    vBt.setVisibility(View.VISIBLE);
                }
                setTransparent(true);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // When isStrangePhone is true, the fullscreen window flag and immersive flags are
                // skipped, but the system state is still hidden.
                if (!ToolBox.isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                ToolBox.hideSystemState(DoHomeWorkDetailActivity.this);
                writemessageview.hideSoftKeyBoard();
                // The bottom bar is GONE only in landscape. onKeyDown uses that as its sign of
                // fullscreen mode.
                writemessageview.setVisibility(View.GONE);
                vBt.setVisibility(View.GONE);
                vBt1.setVisibility(View.GONE);
                ToolBox.hideSoftKeyBoard(DoHomeWorkDetailActivity.this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoview
                        .getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoview != null) {
            videoview.onResume();
        }
        updatePlayerViewMode();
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

    @OnClick({R2.id.lin_ppt, R2.id.lin_yigui, R2.id.lin_voice, R2.id.lin_voide})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The audio row opens the audio player. The PPT row opens the viewer route with the thumb,
        // the path and the title prefixed by "PPT%".
        if (id == R.id.lin_voice) {//音频
            go2VideoActivity();
        } else if (id == R.id.lin_ppt) {//ppt
            ARouter.getInstance()
                    .build("/asks/pdfviewer")
                    .withString("thumbpath", thumb)
                    .withString("urlpath", pptPath1)
                    .withString("title", "PPT" + "%" + title1)
                    .navigation();
        }
    }


    private void go2VideoActivity() {
        List<MusicEntry> musicList = new ArrayList<>();
        MusicEntry musicEntry = new MusicEntry();
        // Returns when there is no audio attachment. Long.parseLong below throws
        // NumberFormatException if the attachment id is not numeric.
        if (voiceBean == null) {
            return;
        }
        if (detailNewBean != null) {
            musicEntry.setName(detailNewBean.getNewsTitle());
        }
        musicEntry.setUrl(voiceBean.getOriFilePath());
        musicEntry.setLength(voiceBean.getPlayTime());
        musicEntry.setId(Long.parseLong(voiceBean.getId()));
        musicEntry.setBgImgpath(voiceBean.getThumbPath());
        musicList.add(musicEntry);
        // A one-entry list at index 0 is handed to the single-play manager before the player
        // screen is opened.
        SinglePleyManager.getInstance().setCurrentSingleList(musicList);
        SinglePleyManager.getInstance().setCurrentSingleIndex(0);
        //如果点击的是当前已经在播放的音频
        if (musicEntry.getId() == SinglePleyManager.getInstance().getCurrentAttachId()) {
            // When the same attachment is already playing, the player is told not to change play
            // type, so playback continues instead of restarting.
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        }
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    @Override
    protected void onPause() {
        if (videoview != null) {
            // Pauses before super.onPause. onResume lets the view resume.
            videoview.pause();
        }
        super.onPause();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more and refresh are only for the comment list. The comment view receives the
        // layout and handles both.
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
       refresh();
    }

    private void refresh() {
        messageview.onRefresh(refreshlayout);
    }

    private void loadMore() {
        messageview.onLoadmore(refreshlayout);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A GONE bottom bar means landscape. In that case, Back unlocks the player and returns
            // it to the small screen mode instead of closing the page.
            if (writemessageview.getVisibility() == View.GONE) {
                videoview.resetLock();
                videoview.changeScreenMode(AliyunScreenMode.Small);
                return true;
            } else {
                //页面关闭
                finish();
            }
            return true;
        }
        // Other keys return false without calling the superclass.
        return false;

    }

    public void download(String url) {
        //不同的地址，有不同的最终播放地址
        if (TextUtils.isEmpty(url))
            return;

        Logger.e(url);
        String playUrl = url;
        // A server-relative path is prefixed with HOST_RES. Any value that starts with neither "/"
        // nor http(s) is treated as an id. Its real URL is then requested, and the result comes
        // back through TAG_GET_URL.
        if (url.startsWith("/")) {
            playUrl = SharedPreferenceUtil.getString("HOST_RES") + url;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            mPresent.getVideoUrl(TAG_GET_URL, url);
            return;
        }

        // The entry takes its id, title, name and size from the detail result, and its thumb from
        // the cover fixVideo built.
        DownloadEntry entry = new DownloadEntry();
        entry.id = videoDownloadId;
        entry.newstitle = videoDownloadNewsTitle;
        entry.newstype = "video";
        entry.url = playUrl;
        entry.name = videoFileName;
        entry.totalShowLength = videoSize;
        entry.thumbPath = videoDownloadThumbPath;
        DownloadManager.getInstance().beginDownload(this, mQuietDownloader, entry);

    }

    /**
     * The local file is used only when it exists on disk and the downloader's record for this id
     * is COMPLETED. A file with no record, or one still in progress, falls back to the remote
     * source.
     */
    private void checkVideoExist(AndroidNews videoBean) {
        DownloadEntry entry = mQuietDownloader.queryById(videoDownloadId);
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName)) {
            if (entry != null && entry.status == DownloadEntry.Status.COMPLETED) {
                UrlSource urlSource = new UrlSource();
                String filePath = mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString();
                urlSource.setUri(filePath);
                urlSource.setTitle("");

                // In the local branch, fixVideo does not run. The cover and videoDownloadUrl
                // therefore stay unset, and the page is only marked as downloaded.
                refreshUploadState();
                videoview.setLocalSource(urlSource);
                VideoPlayerManager.getInstance().setLocalSource(urlSource);
            } else {
                fixVideo(videoBean.getFilePath(), videoBean.getThumbPath());
            }
        } else {
            fixVideo(videoBean.getFilePath(), videoBean.getThumbPath());
        }
    }

    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Only completed entries whose file name equals videoFileName count, so downloads of
            // other videos do not change this page.
            if (entry.status == DownloadEntry.Status.COMPLETED && entry.name.equals(videoFileName)) {
                refreshUploadState();
            }
        }
    };

    /**
     * Marks both the player and the bottom bar as downloaded. The null checks cover notifications
     * that arrive after onDestroy has cleared the view.
     */
    private void refreshUploadState() {
        if (videoview != null) {
            videoview.setDownloaded(true);
        }
        if (writemessageview != null) {
            writemessageview.setIsDownloaded(true);
        }
    }


    private void queryLastTime(String id) {
        Logger.e("开始查询信息"+id);
        VideoLastPlayTimeEntry entry = PlayTimeDbManager.getImpl().queryById(id);
        if (entry != null) {
            Logger.e("查询的信息" + entry.toString());
            // A stored position of 0 offers no resume.
            if (entry.lastTime != 0) {
                if (videoview != null)
                    videoview.showLastTimeView(entry.lastTime);
            }
        }
    }

    private void deleteLastTime(String id) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(id);
    }

    /**
     * onDestroy passes "" as the code. newOrUpdate means a later save for the same id replaces the
     * earlier one.
     */
    private void addLastTime(String id, String code, long lastTime) {
        VideoLastPlayTimeEntry entry = new VideoLastPlayTimeEntry(id, code);
        entry.lastTime = lastTime;
        Logger.e("保存的信息" + entry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(entry);
    }
}
