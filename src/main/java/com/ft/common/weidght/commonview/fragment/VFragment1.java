/*
 * Shows one video news item followed by its related items in a RecyclerView, and plays them one at
 * a time in a single player view that floats over the playing row. The presenter loads the item by
 * the id in the arguments, and its reply builds the list and plays row 0. Each play rebuilds the
 * player, aligns the floating container to the row and picks a source: a completed download, a
 * host-relative or http(s) URL, or a play-auth from the presenter. Scrolling moves the container
 * with the list, pauses when the row leaves view and auto-plays a visible row once idle.
 */
package com.ft.common.weidght.commonview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ScrollSpeedLinearLayoutManager;
import com.ft.common.weidght.ViewAnimator;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.adapter.VAdapter;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;
import com.ft.video.AliyunVodPlayerView;
import com.ft.video.VideoPlayerManager;
import com.ft.video.utils.OrientationWatchDog;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter replies come back through onRequestSuccess with the tag passed in the request, and
 * VAdapter calls back into clickPlay, click2Detail and clickMessage for row taps.
 */
public class VFragment1 extends BaseLazyFragment<CommonIconTabsIndexPresenter> implements VAdapter.ItemClickListener {

    /**
     * Tags that route presenter replies in onRequestSuccess; each request sends one of these and
     * the reply is matched by the same string.
     */
    private static final String TAG_GET_NEWS_BY_Id = "TAG_GET_NEWS_BY_Id";
    private static final String TAG_GET_URL = "TAG_GET_URL";

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.video)
    AliyunVodPlayerView video;

    @BindView(R2.id.video_float_container)
    FrameLayout mVideoFloatContainer;

    /**
     * Created only when the news reply arrives in fixNewsList, so it is null before the first
     * successful load.
     */
    VAdapter adapter;

    private QuietDownloader mQuietDownloader;
    private String newsId;
    private RelativeLayout mCurrentPlayArea;
    /**
     * Position of the row being played; it starts at -1 so the first play(0, false) is not skipped
     * by the same-index check in play().
     */
    private int currentPlayIndex = -1;

    private boolean mIsClickToStop;
    /**
     * Base of the shared web link; share() appends the news id and a source parameter to it.
     */
    final String urlVideo = WebUrlUtils.URL_VIDEO();
    private LinearLayoutManager mLayoutManager;
    /**
     * Raw file path of the current row, which may be host-relative, a full http(s) URL, or a video
     * id that needs a play-auth.
     */
    String filePath;
    /**
     * The videoDownload* fields, videoFileName and videoSize describe the current row, set in
     * play() and read by download(), the download watcher and the saved-position methods.
     */
    String videoDownloadId;
    String videoDownloadUrl;
    String videoDownloadThumbPath;
    String videoDownloadNewsTitle;
    String videoFileName;
    long videoSize;
    /**
     * One-shot guard so scrolling the row off screen pauses once per play; play() sets it back to
     * true.
     */
    private boolean mCanTriggerStop = true;
    /**
     * Translation of the floating container at the last click alignment or scroll stop, used as
     * the base that scroll offsets are added to.
     */
    private float mOriginalHeight;
    /**
     * Negative of the distance scrolled since the last idle state, so scrolling content up by
     * 120px moves the container up by 120px.
     */
    private float mMoveDeltaY;
    /**
     * True while a scroll was started by tapping a row, which keeps the idle handler from picking
     * another row to auto-play.
     */
    private boolean isClickItem;
    private static final String TAG_GET_VIDEOAUTH = "TAG_GET_VIDEOAUTH";

    //让浮动的视频容器跟随当前播放条目移动：点击播放时对齐到播放区域，滚动时按滚动距离偏移
    private void startMoveFloatContainer(boolean clickChange) {
        int visibility = mVideoFloatContainer.getVisibility();
        // The container stays hidden until play() has shown it, so scrolling before then moves
        // nothing.
        if (visibility != View.VISIBLE) return;
        float deltaY = 0f;
        if (clickChange) {
            // Translation is reset before the two screen positions are measured, so the gap
            // between them is measured from the container's untranslated position.
            ViewAnimator.putOn(mVideoFloatContainer).translationY(0);
            int[] outLocation = new int[2];
            int[] currentLocation = new int[2];
            mCurrentPlayArea.getLocationOnScreen(outLocation);
            mVideoFloatContainer.getLocationOnScreen(currentLocation);
            // Example: row top at y=600 and container top at y=200 gives a translation of 400,
            // which also becomes the base for later scrolling.
            float translationY = outLocation[1] - currentLocation[1];
            mOriginalHeight = translationY;
            deltaY = translationY;
        } else {
            deltaY = mMoveDeltaY;
        }
        // For a scroll the offset is added to the base, e.g. base 400 and 150px scrolled up
        // (mMoveDeltaY -150) puts the container at 250.
        float newTranslationY = deltaY + (clickChange ? 0f : mOriginalHeight);
        ViewAnimator.putOn(mVideoFloatContainer).translationY(newTranslationY);
    }

    /**
     * 立即暂停播放
     */
    public void stopPlaybackImmediately() {
        mIsClickToStop = false;
        video.pause();
    }

    /**
     * Stores the news id in the arguments, where initView reads it back after the fragment is
     * created.
     */
    public static BaseLazyFragment newInstance(String newsId) {
        VFragment1 VFragment1 = new VFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("newsId", newsId);
        VFragment1.setArguments(bundle);
        return VFragment1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_video_broadcast;
    }

    @Override
    public void initiatedView() {
        Logger.e("initiatedView");
        initView();
    }

    private void initView() {
        // Pauses playback owned by the shared audio player manager so it does not run at the same
        // time as this page's video.
        Mp3PlayerManager.getInstance().pauseVideo();
        newsId = getArguments().getString("newsId");
        mQuietDownloader = QuietDownloader.getImpl();
        // The watcher is removed again in onDestroy; between the two it reports finished downloads
        // for the current file.
        mQuietDownloader.addObserver(watcher);
    }

    @Override
    public void fetchData() {
        getNewsList();
    }

    private void getNewsList() {
        // The reply arrives in onRequestSuccess under TAG_GET_NEWS_BY_Id and builds the list.
        mPresent.queryAndroidDetailById(TAG_GET_NEWS_BY_Id, newsId);
    }

    @Override
    public CommonIconTabsIndexPresenter bindPresent() {
        return new CommonIconTabsIndexPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id:
                if (data != null) {
                    AndroidNews androidNews = (AndroidNews) data;
                    // The loaded item is always row 0, followed by its related items in their
                    // given order.
                    List<AndroidNews> list = new ArrayList<>();
                    list.add(androidNews);
                    list.addAll(androidNews.getRltReads());
                    if (!CollectionsTool.isEmpty(list)) {
                        fixNewsList(list);
                    }
                } else {
                    // A null reply means the item is gone: a short message is shown and the
                    // hosting activity is closed after 500 ms.
                    ToastUtils.showMessageShort("此内容已不存在");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mContext.finish();
                        }
                    }, 500);
                }
                break;
            case TAG_GET_VIDEOAUTH:
                if (data != null) {
                    // Answer to getVideoAuth from playVideo: the vid and play-auth are stored in
                    // VideoPlayerManager, where initVideo with play type 0 reads them back.
                    VidInfo vidInfo = (VidInfo) data;
                    String vid = vidInfo.getVid();
                    String playAuth = vidInfo.getPlayAuth();
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(vid);
                    vidAuth.setPlayAuth(playAuth);
                    VideoPlayerManager.getInstance().setAuth(vidAuth);
                    // Uses currentPlayIndex as set by the play() that sent the request, to build
                    // the cover path from the HOST_RES preference and the row's thumbnail.
                    AndroidNews androidNews = adapter.getDataList().get(currentPlayIndex);
                    videoDownloadThumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(androidNews.getThumbPath());
                    initVideo(0, videoDownloadThumbPath, false);
                }
                break;
            case TAG_GET_URL:
                if (data != null) {
                    String url = (String) data;
                    // The presenter's resolved URL goes back into download(), which now takes the
                    // host-prefix or direct http(s) path.
                    download(url);
                }
                break;
        }
    }

    private void fixNewsList(List<AndroidNews> list) {
        // Attaches the scroll listener, adapter and layout manager each time a news reply is
        // handled.
        recyclerview.addOnScrollListener(mOnScrollListener);
        adapter = new VAdapter(mContext);
        new CommonEventDeal().setShowTop(false);
        recyclerview.setAdapter(adapter);
        mLayoutManager = new ScrollSpeedLinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter.setListener(this);
        adapter.setData(list);
        // Posted so play(0) runs after the RecyclerView has laid out, since play() needs
        // findViewByPosition to return row 0.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                play(0, false);
            }
        });
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        switch (tag) {
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        switch (tag) {
        }
    }

    @Override
    public boolean canReceive() {
        // Replies are accepted only while a context exists, the activity is not finishing and the
        // fragment is added; mContext is checked first.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Sum of dy since the last idle state; reset to 0 when scrolling stops.
        int totalDy;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // On stop, the container's current translation becomes the new base and the
                // running scroll sum restarts at 0.
                mOriginalHeight = mVideoFloatContainer.getTranslationY();
                totalDy = 0;
                // 点击条目触发的滚动不执行
                if (!isClickItem) {
                    autoRleaseVideoUp(recyclerView);
                }
            } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                // A user drag clears the click flag, so the idle state after a drag does
                // auto-play.
                isClickItem = false;
            }
        }


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 当前视频布局执行滚动
            totalDy += dy;
            mMoveDeltaY = -totalDy;
            startMoveFloatContainer(false);
            // Pauses once when the playing row scrolls fully outside the first to last visible
            // positions.
            if ((currentPlayIndex < mLayoutManager.findFirstVisibleItemPosition() || currentPlayIndex > mLayoutManager.findLastVisibleItemPosition()) && mCanTriggerStop) {
                mCanTriggerStop = false;
                stopPlaybackImmediately();
            }

        }
    };

    private void autoRleaseVideoClick(RecyclerView recyclerView) {

    }

    //滚动停止后自动播放当前可见位置的视频
    private void autoRleaseVideoUp(RecyclerView recyclerView) {
        try {
            Logger.e("0000000000");
            // Chooses the row to auto-play from the number of attached children and the first
            // visible position.
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            mLayoutManager.findLastVisibleItemPosition();
            VAdapter.ViewHolder holder = null;
            int i = 0;
            // With two children the first visible row is used only if its top is below the window
            // top; otherwise no holder is found and nothing plays.
            if (recyclerView.getChildCount() == 2) {
                i = firstVisibleItemPosition;
                View viewById = recyclerView.getChildAt(0);
                if (viewById != null) {
                    int[] rect = new int[2];
                    viewById.getLocationInWindow(rect);
                    if (rect[1] > 0) {
                        holder = (VAdapter.ViewHolder) recyclerView.findViewHolderForPosition(i);
                    } else i = 0;
                } else i = 0;
            } else if (recyclerView.getChildCount() == 1) {
                i = firstVisibleItemPosition;
                holder = (VAdapter.ViewHolder) recyclerView.findViewHolderForPosition(i);
            } else {
                // With three or more children the row after the first visible one is chosen, e.g.
                // first visible 4 plays row 5.
                i = firstVisibleItemPosition + 1;
                holder = (VAdapter.ViewHolder) recyclerView.findViewHolderForPosition(i);

            }
            Logger.e("1111111111111");
            // play() is only called when a holder exists for the chosen row, and it returns at
            // once if that row is already playing.
            if (holder != null) {
                Logger.e("222222222");
                play(i, false);
            }
            Logger.e("33333333333");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideVideo() {
        video.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            // Playback stops when the page is hidden; any exception from this step is ignored,
            // and the superclass is told in every case.
            if (!isVisibleToUser) {
                hideVideo();
            }
        } catch (Exception e) {

        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onPause() {
        // The position is saved under the current video id before pausing, so queryLastTime can
        // offer it when the video is prepared again.
        if (video.isPlaying()) {
            addLastTime(videoDownloadId, "", video.getCurrentPosition());
            video.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the current player on every resume, not only when onPause paused it.
        video.resume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        hideVideo();
        // Unregisters the watcher that initView added to the shared downloader.
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Only a completed entry whose name matches the current file marks the player as
            // downloaded; the name has the form id_fileName built in play().
            if (entry.status == DownloadEntry.Status.COMPLETED && entry.name.equals(videoFileName)) {
                refreshUploadState();
            }
        }
    };

    public void download(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Logger.e(url);
        // Example: "/v/a.mp4" becomes the HOST_RES preference value followed by "/v/a.mp4"; a
        // value without "/" or an http(s) scheme is sent to the presenter to resolve, and the
        // reply re-enters this method.
        if (url.startsWith("/")) {
            url = SharedPreferenceUtil.getString("HOST_RES") + url;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            mPresent.getVideoUrl(TAG_GET_URL, url);
            return;
        }
        // The entry is filled from the current row's fields set in play(), so a download always
        // targets the row being played.
        DownloadEntry entry = new DownloadEntry();
        entry.id = videoDownloadId;
        entry.newstitle = videoDownloadNewsTitle;
        entry.newstype = "video";
        entry.url = url;
        entry.name = videoFileName;
        entry.thumbPath = videoDownloadThumbPath;
        entry.totalShowLength = videoSize;
        DownloadManager.getInstance().beginDownload(mContext, mQuietDownloader, entry);
    }

    private void checkVideoExist(AndroidNews newsDetailVO) {
        DownloadEntry videoEntry = mQuietDownloader.queryById(videoDownloadId);
        // A download counts only if the file exists, the downloader has an entry for the id, and
        // that entry is COMPLETED.
        boolean isDown = mQuietDownloader.getConfigs().isFileExist(videoFileName) && videoEntry != null && videoEntry.status == DownloadEntry.Status.COMPLETED;
        if (isDown) {
            final UrlSource urlSource = new UrlSource();
            // The downloaded file path is stored as the local source in VideoPlayerManager, where
            // initVideo with play type 1 picks it up.
            urlSource.setUri(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
            urlSource.setTitle(newsDetailVO.getFileName());
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            // The cover uses the HOST_RES prefix only when the row has a thumbnail; otherwise an
            // empty cover path is passed.
            videoDownloadThumbPath = !TextUtils.isEmpty(newsDetailVO.getThumbPath()) ? SharedPreferenceUtil.getString("HOST_RES") +
                    ToolBox.getThumbPath(newsDetailVO.getThumbPath()) : "";
            initVideo(1, videoDownloadThumbPath, true);
        } else {
            // Not downloaded: the source comes from the file path or a play-auth request, and the
            // player is flagged as not downloaded.
            playVideo(newsDetailVO);
            video.setDownloaded(false);
        }
    }

    private void initVideo(int playType, String coverUrl, boolean isDown) {
        video.setKeepScreenOn(true);
        video.proHideTitle();
        video.setCoverUri(coverUrl);
        video.setDownloaded(isDown);
        // Play type 1 takes the URL source last stored in VideoPlayerManager; any other value
        // takes the stored play-auth.
        if (playType == 1) {
            video.setLocalSource(VideoPlayerManager.getInstance().getLocalSource());
        } else {
            video.setAuthInfo(VideoPlayerManager.getInstance().getmPlayAuth());
        }
        //设置事件监听和参数
        video.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            // Playback starts as soon as the source is prepared, and the saved position for this
            // id is then looked up to show or hide the resume hint.
            @Override
            public void onPrepared() {
                video.start();
                queryLastTime(videoDownloadId);
            }
        });

        video.setOnOrientationListener(new OrientationWatchDog.OnOrientationListener() {
            @Override
            public void changedToLandScape(boolean isExitFullScreen) {
                // Rotation changes the requested orientation and moves the player between the
                // activity root and the floating container.
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                goLandscapeScreenUIDeal(mContext);

            }

            @Override
            public void changedToPortrait(boolean isExitFullScreen) {
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                goVerticalScreenUIDeal(mContext, mVideoFloatContainer);
            }
        });

        //分享视图点击事件接口
        video.setmOutClickShareListener(new AliyunVodPlayerView.OnShareViewClickListener() {
            @Override
            public void clickShare(int shareType) {
                switch (shareType) {
                    // Share type 7 downloads the current row's file path; every other type goes to
                    // share().
                    case 7:
                        download(filePath);
                        break;
                    default:
                        share(shareType);
                        break;
                }

            }
        });
        video.setComlpeteViewClickListener(new AliyunVodPlayerView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int shareType) {
                switch (shareType) {
                    case 7:
                        download(filePath);
                        break;
                    default:
                        share(shareType);
                        break;
                }

            }
        });
        video.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion clears the saved position and then advances to the next row.
                deleteLastTime(videoDownloadId);
            }
        });
    }

    public void goLandscapeScreenUIDeal(Context activity) {//切换横屏时要处理的UI
        if (video.getParent() != null) {
            ((ViewGroup) video.getParent()).removeView(video);
        }
        // The player is detached from its old parent first, because a view can have only one
        // parent, then added full-size to the activity's content frame.
        getActivityRootView(mContext).addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getActivityRootView(mContext).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !(v == VFragment1.this.video);
            }
        });
        video.landShowMore();
        if (activity instanceof Activity) {
            ToolBox.hideSystemState((Activity) activity);
        }
    }

    public void goVerticalScreenUIDeal(Context activity, ViewGroup videoContainer) {//切换竖屏时要处理的UI
        if (video.getParent() != null) {
            ((ViewGroup) video.getParent()).removeView(video);
        }
        // Returning to portrait puts the player back in the given container; with a null container
        // it stays detached.
        if (videoContainer != null)
            videoContainer.addView(video);
        video.proHideTitle();
        if (activity instanceof Activity) {
            ToolBox.showSystemState((Activity) activity);
        }
    }

    /**
     * Returns the activity's content FrameLayout, or null if the lookup or cast throws.
     */
    public static FrameLayout getActivityRootView(Activity activity) {
        FrameLayout rootView = null;
        try {
            rootView = (FrameLayout) activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        } catch (Exception e) {
            rootView = null;
            e.printStackTrace();
        }
        return rootView;
    }


    private void refreshUploadState() {
        video.setDownloaded(true);
    }


    private void queryLastTime(String videoId) {
        Logger.e("开始查询信息" + videoId);
        VideoLastPlayTimeEntry videoLastPlayTimeEntry1 = PlayTimeDbManager.getImpl().queryById(videoId);
        // The resume hint is shown only for a saved non-zero position; no record or a zero
        // position hides it.
        if (videoLastPlayTimeEntry1 == null) {
            video.hideLastTimeView();
        } else {
            Logger.e("查询的信息" + videoLastPlayTimeEntry1.toString());
            if (videoLastPlayTimeEntry1.lastTime != 0) {
                video.showLastTimeView(videoLastPlayTimeEntry1.lastTime);
            } else {
                video.hideLastTimeView();
            }
        }
        //建议放在播放开始的时候执行查询操作
    }

    private void deleteLastTime(String videoId) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(videoId);
        //建议在播放结束后调用执行
        playNext();
    }

    private void playNext() {
        int size = adapter.getDataList().size();
        // On the last row the completion callback is turned off and the player's own completion
        // handling runs, so nothing further is played.
        if (currentPlayIndex == size - 1) {
            video.setNeedCompleteCallBack(false);
            video.sourceVideoPlayerCompletion();
        } else {

            // Otherwise a fresh 203dp player replaces the old one and the next row is played as if
            // tapped, which also smooth-scrolls to it.
            mVideoFloatContainer.removeAllViews();
            video = new AliyunVodPlayerView(mContext);
            ViewGroup.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ToolBox.dp2px(203));
            video.setLayoutParams(frameParams);
            mVideoFloatContainer.addView(video);
            clickPlay(currentPlayIndex + 1);
        }
    }

    private void addLastTime(String videoId, String videoName, long currentPosition) {
        // Creates or updates the record keyed by the video id with the given position.
        VideoLastPlayTimeEntry videoLastPlayTimeEntry = new VideoLastPlayTimeEntry(videoId, videoName);
        videoLastPlayTimeEntry.lastTime = currentPosition;
        Logger.e("保存的信息" + videoLastPlayTimeEntry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(videoLastPlayTimeEntry);
        //建议放在退出界面的时候执行保存操作
    }


    private void share(int shareType) {
        AndroidNews newsDetailVO = adapter.getDataList().get(currentPlayIndex);
        if (newsDetailVO == null) return;
        // The description falls back to a default text when the row has none; the link is urlVideo
        // plus the news id plus the source parameter.
        String newsDesc = newsDetailVO.getNewsDesc() != null ? newsDetailVO.getNewsDesc() : "分享视频";
        String videoUrl = urlVideo + newsDetailVO.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO);
        // Type 5 only copies the link and shares nothing.
        if (shareType == 5) {
            copyUrl(videoUrl);
            return;
        }
        ShareRequest request = new ShareRequest().link(videoUrl).content(newsDesc).title(newsDetailVO.getNewsTitle());
        if (!TextUtils.isEmpty(newsDetailVO.getThumbPathSquare())) {
            request.imgUrl(ToolBox.excuteShareImageThumb(newsDetailVO.getThumbPathSquare()));
        }
        // Types 0 to 4 each select one share target; any other type runs the web share without a
        // single target.
        if (shareType == 0) {
            request.singleShare(ExtraBtnType.WECHAT);
        } else if (shareType == 1) {
            request.singleShare(ExtraBtnType.WECHAT_MOMENT);
        } else if (shareType == 2) {
            request.singleShare(ExtraBtnType.QQ);
        } else if (shareType == 3) {
            request.singleShare(ExtraBtnType.QZONE);
        } else if (shareType == 4) {
            request.singleShare(ExtraBtnType.WEIBO);
        }

        request.shareType(ShareType.TYPE_WEB).excute(mContext);
    }

    private void copyUrl(String url) {
        ToolBox.copy(mContext, url);
        ToastUtils.showMessageShort("复制成功");
    }

    @Override
    public void clickPlay(int position) {
        play(position, true);
    }

    private void play(int currentPosition, boolean isClickItem) {
        // Completion callbacks are turned back on before the same-row check, undoing what playNext
        // does on the last row.
        video.setNeedCompleteCallBack(true);
        if (currentPlayIndex == currentPosition) return;

        // The current player is stopped before the index moves to the new row.
        hideVideo();
        currentPlayIndex = currentPosition;
        // The last row never smooth-scrolls and leaves the click flag false; e.g. with 5 rows,
        // index 4 > 3 so the idle handler may auto-play.
        if (currentPlayIndex > adapter.getDataList().size() - 2) {
            isClickItem = false;
        }
        AndroidNews newsDetailVO = adapter.getDataList().get(currentPlayIndex);
        filePath = newsDetailVO.getFilePath();
        this.isClickItem = isClickItem;
        if (isClickItem) {
            recyclerview.smoothScrollToPosition(currentPlayIndex);
        }
        // If the row is not laid out yet nothing plays, although currentPlayIndex has already
        // changed.
        RelativeLayout playArea = (RelativeLayout) mLayoutManager.findViewByPosition(currentPlayIndex);
        if (null == recyclerview || null == playArea) {
            return;
        }

        mCurrentPlayArea = playArea.findViewById(R.id.re_content);
        mCurrentPlayArea.setClickable(true);
        video.setClickable(true);

        // A row whose re_content tag holds another position is not played.
        if ((Integer) mCurrentPlayArea.getTag() != currentPlayIndex) return;
        //设置浮动界面位置
        mIsClickToStop = true;
        mVideoFloatContainer.removeAllViews();
        // A new player view, 203dp high, is created for every play and becomes the field that the
        // rest of the fragment uses.
        video = new AliyunVodPlayerView(mContext);
        ViewGroup.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ToolBox.dp2px(203));
        video.setLayoutParams(frameParams);
        mVideoFloatContainer.addView(video);
        mVideoFloatContainer.setVisibility(View.VISIBLE);
        // Re-arms the one-shot pause and aligns the container with the new row.
        mCanTriggerStop = true;
        startMoveFloatContainer(true);
        videoDownloadUrl = filePath;
        // The id becomes the download id, and the file name is id, underscore, file name, e.g. 42
        // and "a.mp4" give "42_a.mp4".
        videoDownloadId = newsDetailVO.getId() + "";
        videoDownloadNewsTitle = newsDetailVO.getNewsTitle();
        videoFileName = videoDownloadId + "_" + newsDetailVO.getFileName();
        videoSize = newsDetailVO.getFileSize();
        adapter.setCurrentPlayingIndex(currentPlayIndex);

        // Chooses between a local download and a network source for this row.
        checkVideoExist(newsDetailVO);
    }

    @Override
    public void click2Detail(int position) {
        AndroidNews newsDetailVO = adapter.getDataList().get(position);
        // Opens the detail page with the row id and, if this row is playing, the current position
        // so playback can continue there; otherwise 0.
        ARouter.getInstance().build("/home/newsvideodetail")
                .withLong("id", newsDetailVO.getId())
                .withLong("beginTime", getCurrentPlayTime(position))
                .navigation();
    }

    @Override
    public void clickMessage(int position) {
        AndroidNews newsDetailVO = adapter.getDataList().get(position);
        // Same as click2Detail but also asks the detail page to open the keyboard for a comment.
        ARouter.getInstance().build("/home/newsvideodetail")
                .withLong("id", newsDetailVO.getId())
                .withBoolean("showSoftEditKeybord", true)
                .withLong("beginTime", getCurrentPlayTime(position))
                .navigation();
    }

    private void playVideo(AndroidNews newsDetailVO) {
        // A path starting with "/" gets the HOST_RES prefix and an http(s) path is used as is;
        // both go in as a URL source with play type 1.
        if (filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://")) {

            String videoUrl = filePath.startsWith("/") ? SharedPreferenceUtil.getString("HOST_RES") + filePath :
                    (filePath.startsWith("http://") || filePath.startsWith("https://")) ? filePath : "";
            final UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoUrl);
            urlSource.setTitle(newsDetailVO.getFileName());
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            videoDownloadThumbPath = !TextUtils.isEmpty(newsDetailVO.getThumbPath()) ? SharedPreferenceUtil.getString("HOST_RES") +
                    ToolBox.getThumbPath(newsDetailVO.getThumbPath()) : "";
            initVideo(1, videoDownloadThumbPath, false);
        } else {
            // Any other path is sent as a video id for a play-auth; the reply is handled under
            // TAG_GET_VIDEOAUTH in onRequestSuccess.
            mPresent.getVideoAuth(TAG_GET_VIDEOAUTH, filePath);
        }

    }


    private long getCurrentPlayTime(int position) {
        long lastTime = 0;
        // Gives the current player's position if the given row is the one playing and the player
        // is playing, and 0 otherwise.
        lastTime = position == currentPlayIndex && video.isPlaying() ? video.getCurrentPosition() : 0;
        return lastTime;
    }
}
