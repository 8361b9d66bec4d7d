/*
 * Runs a scrolling video feed for one column. The presenter loads pages of items into a
 * RecyclerView, and a single player view lives in a floating overlay that is slid over whichever
 * row is playing. Replies are matched to their requests by the TAG_ constants in onRequestSuccess,
 * onRequestFail and onNetError: a first page replaces the adapter and autoplays row 0, while later
 * pages are appended. play() is the hub. It stops the old player, builds a new one in the overlay
 * and records the item's id, file name and path in fields, then chooses a downloaded local file, a
 * URL source or a fetched play auth. Those fields are shared with the download path, the
 * downloader watcher and the last-position store, which saves the position on pause, offers it on
 * prepare and clears it on completion before moving to the next row.
 */
package com.ft.common.weidght.commonview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.CommonResult;
import com.ft.common.bean.NcColumn;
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
import com.ft.common.weidght.ptr.BPRefreshLayout;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视听
 */

public class VideoTabIndexFragment extends BaseLazyFragment<CommonIconTabsIndexPresenter> implements OnRefreshLoadmoreListener, VAdapter.ItemClickListener {
    /**
     * Parent id passed in through newInstance under collectionType; it is only read into this
     * field.
     */
    String parentCollectionType;
    @BindView(R2.id.video)
    AliyunVodPlayerView video;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Column this tab shows: its id becomes the request type, and its isDir flag and display type
     * are passed on. When it is missing, initView stops before reading type and isDir or
     * registering the download watcher.
     */
    NcColumn column;
    private String type;
    private int isDir;
    private static final String TAG_GET_NEWS_BY_Id = "TAG_GET_NEWS_BY_Id";
    private static final String TAG_GET_NEWS_BY_ID_MORE = "TAG_GET_NEWS_BY_ID_MORE";
    private static final String TAG_GET_VIDEOAUTH = "TAG_GET_VIDEOAUTH";
    private static final String TAG_GET_URL = "TAG_GET_URL";
    /**
     * Ids of the leading pinned items from the last first-page reply, sent with every load-more
     * request and cleared on each first-page reply.
     */
    List<Long> idList = new ArrayList<>();
    /**
     * Number of the last requested page; onLoadmore increments it before the request and both
     * failure handlers roll it back.
     */
    private int page = 1;
    private int pageSize = 20;
    String orders = "0";
    /**
     * Adapter position whose item the player holds, or -1 for none; play() ignores a call for the
     * same position, so resetting to -1 is what allows that row to be played again.
     */
    private int currentPlayIndex = -1;
    VAdapter adapter;
    private QuietDownloader mQuietDownloader;
    /**
     * Reacts only when a download completes whose name matches the file of the item now playing,
     * so the player's downloaded state changes for that item alone.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {

        @Override
        public void notifyUpdate(DownloadEntry entry) {
            if (entry.status == DownloadEntry.Status.COMPLETED && entry.name.equals(videoFileName)) {
                refreshUploadState();
            }
        }
    };
    /**
     * These fields describe the item last chosen by play() and are read later by download(), the
     * watcher and the last-position calls, so they refer to that item until the next play().
     */
    String videoDownloadUrl;
    String videoDownloadThumbPath;
    String videoDownloadNewsTitle;
    String videoDownloadId;
    long videoSize;
    String videoFileName;
    String filePath;

    /**
     * True while the pull-to-refresh header reports a refresh; it blocks autoplay both when
     * scrolling settles and when the first page arrives.
     */
    private boolean isRefreshIng;
    private LinearLayoutManager mLayoutManager;
    /**
     * While true, the next scroll-idle event does not autoplay; play() and stopPlaybackImmediately
     * set it, and a user drag or a finished refresh clears it.
     */
    private boolean isClickItem;
    final String urlVideo = WebUrlUtils.URL_VIDEO();
    private RelativeLayout mCurrentPlayArea;
    @BindView(R2.id.video_float_container)
    FrameLayout mVideoFloatContainer;
    /**
     * Lets onScrolled pause the player at most once after each play(), once the playing row leaves
     * the visible range.
     */
    private boolean mCanTriggerStop = true;
    /**
     * Negative of the distance scrolled since scrolling last went idle, added to mOriginalHeight
     * to keep the overlay over the row.
     */
    private float mMoveDeltaY;
    /**
     * Overlay translation at rest: measured by the first move of a play, then reset to the current
     * translation whenever scrolling goes idle.
     */
    private float mOriginalHeight;
    private boolean mIsClickToStop;

    /**
     * Slides the overlay so that it lines up with the playing row. On the first move it clears the
     * translation and measures the on-screen gap between the row and the overlay; for example, a
     * row top at 900 px and an overlay top at 300 px give 600. Later moves add mMoveDeltaY, so
     * after a 150 px scroll up the overlay sits at 600 - 150 = 450.
     */
    private void startMoveFloatContainer(boolean isFirstMove) {
        // 浮层不可见时 不作 处理
        if (mVideoFloatContainer.getVisibility() != View.VISIBLE) {
            return;
        }

        // 执行向上位移操作时 执行 位置复原
        if (isFirstMove) {
            ViewAnimator.putOn(mVideoFloatContainer)
                    .translationY(0);

            // 第一次调用获取初始高度(也就是在最终位置时需要位移的距离)
            int areaLoc[] = new int[2];
            int floatLoc[] = new int[2];
            mCurrentPlayArea.getLocationOnScreen(areaLoc);
            mVideoFloatContainer.getLocationOnScreen(floatLoc);
            mOriginalHeight = areaLoc[1] - floatLoc[1];
        }

        float realDistance = mOriginalHeight + (isFirstMove ? 0 : mMoveDeltaY);
        ViewAnimator.putOn(mVideoFloatContainer)
                .translationY(realDistance);
    }

    /**
     * 立即停止播放
     */
    public void stopPlaybackImmediately() {
        // Returns early when the overlay is already hidden, so repeated calls from pull-down
        // events do no repeated work.
        if (mVideoFloatContainer.getVisibility() == View.INVISIBLE) {
            return;
        }
        // Marks the stop as deliberate so the scroll-idle handler does not autoplay a row straight
        // away.
        isClickItem = true;
        mIsClickToStop = false;
        video.pause();
        mVideoFloatContainer.setVisibility(View.INVISIBLE);
        // Clearing the adapter's marker and currentPlayIndex lets a later play() of the same row
        // proceed instead of hitting its same-index early return.
        adapter.setCurrentPlayingIndex(-1);
        currentPlayIndex = -1;
        // Zeroed so the next scroll offset starts with no accumulated drift.
        mMoveDeltaY = 0;
    }

    /**
     * Keeps the overlay following the list, pauses the player once its row scrolls out of view and
     * autoplays a row when scrolling stops.
     */
    private class MyScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Sum of dy since scrolling last went idle.
         */
        int totalDy;


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Takes the current translation as the new base and resets the sum, so the next
                // scroll moves the overlay relative to where it now rests; for example, a base of
                // 450 followed by a 50 px scroll up gives 400.
                mOriginalHeight = mVideoFloatContainer.getTranslationY();
                // 清空 滑动距离检测
                totalDy = 0;
                // Autoplay applies only to scrolls the user drove, not to a tap-to-play smooth
                // scroll or a refresh.
                if (!isClickItem && isRefreshIng == false) {
                    autoRleaseVideoUp(recyclerView);
                }
            } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                // A user drag makes the coming idle event eligible for autoplay again.
                isClickItem = false;
            }
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalDy += dy;
            // Negated because scrolling the content by dy moves the row up by dy, so the overlay
            // must move up by the same amount.
            mMoveDeltaY = -totalDy;
            startMoveFloatContainer(false);

            // 检测 是否需要停止播放
            if (currentPlayIndex >= mLayoutManager.findFirstVisibleItemPosition()
                    && currentPlayIndex <= mLayoutManager.findLastVisibleItemPosition()) {
                return;
            }
            if (!mCanTriggerStop) {
                return;
            }
            // Cleared before the visibility check, so even with a hidden overlay the pause is not
            // attempted again until the next play().
            mCanTriggerStop = false;
            if (mVideoFloatContainer.getVisibility() == View.INVISIBLE) {
                return;
            }
            video.pause();

        }
    }

    /**
     * Packs the parent id under collectionType and the column as a serializable argument; initView
     * reads both back.
     */
    public static BaseLazyFragment newInstance(NcColumn column, String parentId) {
        Bundle bundle = new Bundle();
        VideoTabIndexFragment frament = new VideoTabIndexFragment();
        bundle.putString("collectionType", parentId);
        bundle.putSerializable("column", column);
        frament.setArguments(bundle);
        return frament;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_icontab_video;
    }


    @Override
    public void initiatedView() {
        Logger.e("initiatedView");
        initView();
    }

    private void initView() {
        // Pauses any playback held by Mp3PlayerManager before this tab shows its own player.
        Mp3PlayerManager.getInstance().pauseVideo();
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setFooterHeightPx(1);
        refreshlayout.setDisableContentWhenRefresh(true);
        refreshlayout.setPullDownInterface(new BPRefreshLayout.PullDownInterface() {
            // A pull value above zero marks a refresh in progress and stops the player; a value of
            // zero marks the refresh as finished.
            @Override
            public void pullDown(int moveY, int headerLayoutHeight, int pull) {//拖动头部的时候调用
                Logger.e("pulldowning==" + moveY + "----" + headerLayoutHeight + "---" + pull + "---");
                if (pull > 0) {//刷新中
                    isRefreshIng = true;
                    stopPlaybackImmediately();
                } else if (pull == 0) {//刷新完成
                    isRefreshIng = false;
                    isClickItem = false;
                }
            }

            @Override
            public void onReleasing(int moveY) {//释放的时候调用
                Logger.e("pulldowning1111111111==" + moveY + "---");
                // A release ending at offset zero means the header is closed, so the flags are
                // cleared and row 0 is played. This works after a refresh because
                // stopPlaybackImmediately left currentPlayIndex at -1.
                if (moveY == 0) {//刷新完成
                    isRefreshIng = false;
                    isClickItem = false;
                    play(0, false);
                }
            }
        });

        parentCollectionType = getArguments().getString("collectionType");

        column = (NcColumn) getArguments().getSerializable("column");
        if (column == null) {
            return;

        }
        type = column.getId();

        Logger.e("传递得到的值==" + column.toString());
        isDir = column.getIsDir();

        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);

    }


    @Override
    public void fetchData() {
        getNewsList();

    }

    //获取视听列表
    private void getNewsList() {
        page = 1;
        orders = "0";
        // First-page request, which passes null instead of idList because the pinned ids are only
        // sent with load-more requests.
        mPresent.getCommonNews(TAG_GET_NEWS_BY_Id, page, pageSize, type, isDir, null, 0);
    }

    @Override
    public CommonIconTabsIndexPresenter bindPresent() {
        return new CommonIconTabsIndexPresenter(this);
    }


    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id: {
                CommonResult commonResult = (CommonResult) result;
                List<AndroidNews> list = commonResult.getData();
                // idList is rebuilt from each first page; an empty page leaves the old adapter in
                // place but leaves the pinned-id list empty.
                idList.clear();
                if (!CollectionsTool.isEmpty(list)) {
                    fixNewsList(list);
                    // Collects ids only from the leading run of top items, since the loop stops at
                    // the first non-top item; items 1 and 2 pinned, 3 not and 4 pinned yield ids 1
                    // and 2.
                    for (AndroidNews info : commonResult.getData()) {
                        if (info.isTop()) {
                            idList.add(info.getId());
                        } else {
                            break;
                        }
                    }
                }
                refreshlayout.finishRefresh();

            }
            break;
            case TAG_GET_NEWS_BY_ID_MORE: {
                refreshlayout.finishLoadmore();
                List<AndroidNews> list = ((CommonResult) result).getData();
                if (!CollectionsTool.isEmpty(list)) {
                    fixMoreNewsList(list);
                } else {
                    //木有更多了
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }

            }
            break;
            // Reply to the getVideoAuth call made by playVideo: the vid and auth are stored in
            // VideoPlayerManager, and initVideo with type 0 reads them back from there. The
            // thumbnail comes from the row at currentPlayIndex, which play() chose before the
            // request.
            case TAG_GET_VIDEOAUTH:
                if (result != null) {
                    VidInfo vidInfo = (VidInfo) result;
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(vidInfo.getVid());
                    vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                    VideoPlayerManager.getInstance().setAuth(vidAuth);
                    AndroidNews news = adapter.getDataList().get(currentPlayIndex);
                    videoDownloadThumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(news.getThumbPath());
                    initVideo(0, videoDownloadThumbPath, false);
                }
                break;
            // Reply to the getVideoUrl call made by download(): the resolved string goes through
            // download() again, where an absolute or slash-prefixed value starts the download.
            case TAG_GET_URL:
                if (result != null) {
                    download((String) result);
                }
                break;
        }
    }

    /**
     * Copies the column's display type onto each appended item before adding the items to the
     * adapter; with no adapter yet, nothing is added.
     */
    private void fixMoreNewsList(List<AndroidNews> list) {
        for (AndroidNews data : list) {
            data.setColContShowType(column.getColContShowType());
        }

        if (adapter != null) {
            adapter.addData(list);
        }
    }

    private void fixNewsList(List<AndroidNews> list) {
        // Builds a new adapter and layout manager on every first-page load, so a refresh replaces
        // the whole list.
        recyclerview.addOnScrollListener(new MyScrollListener());
        adapter = new VAdapter(mContext);
        CommonEventDeal commonEventDeal = new CommonEventDeal();
        commonEventDeal.setShowTop(false);
        recyclerview.setAdapter(adapter);
        mLayoutManager = new ScrollSpeedLinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter.setListener(this);
        adapter.setData(list);

        if (isRefreshIng == false) {
            // Posted so that the rows exist before play() looks up row 0's view; without it,
            // findViewByPosition can return null and play() stops early.
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    play(0, false);
                }
            });
        }
    }

    @Override
    public void onRequestFail(String tag, String s) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id: {
                refreshlayout.finishRefresh();

            }
            break;
            case TAG_GET_NEWS_BY_ID_MORE: {
                // Rolls back the increment made in onLoadmore, so the next load-more asks for the
                // same page; for example, if page 3 fails, page drops to 2 and the retry requests
                // 3 again.
                page--;
                refreshlayout.finishLoadmore();
            }
            break;

        }
    }


    @Override
    public void onNetError(String tag, String s) {
        switch (tag) {
            case TAG_GET_NEWS_BY_Id: {
                refreshlayout.finishRefresh();

            }
            break;
            case TAG_GET_NEWS_BY_ID_MORE: {
                // Same rollback as in onRequestFail, applied to a network error.
                page--;
                refreshlayout.finishLoadmore();
            }
            break;

        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public boolean canReceive() {
        // True only while a context exists, the hosting activity is not finishing and the fragment
        // is attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; the fail and network-error handlers undo it.
        page++;
        mPresent.getCommonNews(TAG_GET_NEWS_BY_ID_MORE, page, pageSize, type, isDir, idList, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Re-enables load-more after finishLoadmoreWithNoMoreData ended it for the previous list.
        refreshlayout.resetNoMoreData();
        getNewsList();
    }


    /**
     * Chooses a row to autoplay once scrolling stops, based on how many child views are laid out.
     * With two children, the first visible row plays only if its top lies below the window's top
     * edge; otherwise no holder is found and nothing plays. With one child the first visible row
     * plays, and with three or more the row after it plays (first visible 4 gives 5). Any
     * exception is printed and dropped.
     */
    private void autoRleaseVideoUp(RecyclerView recyclerView) {
        try {
            Logger.e("0000000000");
            int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
            mLayoutManager.findLastVisibleItemPosition();
            VAdapter.ViewHolder holder = null;
            if (recyclerView.getChildCount() == 2) {
                View view = recyclerView.getChildAt(0);
                if (view != null) {
                    int location[] = new int[2];
                    view.getLocationInWindow(location);
                    if (location[1] > 0) {
                        holder = (VAdapter.ViewHolder) recyclerView.findViewHolderForPosition(firstPosition);
                    } else {
                        firstPosition = 0;
                    }
                } else {
                    firstPosition = 0;
                }
            } else if (recyclerView.getChildCount() == 1) {
                holder = (VAdapter.ViewHolder) recyclerView.findViewHolderForPosition(firstPosition);
            } else {
                firstPosition++;
                holder = (VAdapter.ViewHolder) recyclerView.findViewHolderForPosition(firstPosition);
            }
            if (holder != null) {
                // play() ignores the row if it is already the playing one.
                play(firstPosition, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void hideVideo() {
        video.stop();
    }


    // Fragment可见性变化时调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            // Exceptions are swallowed because this can be called before the views are bound, when
            // video is still null.
            if (!isVisibleToUser)   // 不可见的时候
            {
                hideVideo();
            }
        } catch (Exception e) {

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        // Saves the position under the playing item's id, with an empty title, before pausing, so
        // queryLastTime can offer it the next time this item is prepared.
        if (video.isPlaying()) {
            addLastTime(videoDownloadId, "", (video.getCurrentPosition()));
            video.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        video.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        hideVideo();

        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }


    /**
     * Resolves a file path into a download URL. A leading slash is prefixed with the stored
     * HOST_RES value, so "/v/a.mp4" becomes HOST_RES + "/v/a.mp4"; an http or https URL is used as
     * is; anything else goes to the presenter and comes back here via TAG_GET_URL. The entry is
     * filled from the fields set by play(), so it describes the item last played.
     */
    public void download(String url1) {
        if (TextUtils.isEmpty(url1)) {
            return;
        }
        Logger.e(url1);
        if (url1.startsWith("/")) {
            url1 = SharedPreferenceUtil.getString("HOST_RES") + url1;
        } else if (!(url1.startsWith("http://") || url1.startsWith("https://"))) {
            mPresent.getVideoUrl(TAG_GET_URL, url1);
            return;
        }
        DownloadEntry entry = new DownloadEntry();
        entry.id = videoDownloadId;
        entry.newstitle = videoDownloadNewsTitle;
        entry.newstype = "video";
        entry.url = url1;
        entry.name = videoFileName;
        entry.thumbPath = videoDownloadThumbPath;
        entry.totalShowLength = videoSize;

        DownloadManager.getInstance().beginDownload(mContext, mQuietDownloader, entry);
    }

    private void checkVideoExist(AndroidNews news) {
        DownloadEntry entry = mQuietDownloader.queryById(videoDownloadId);
        // Plays from disk only when the file exists and the downloader's record for this id says
        // COMPLETED; a file alone or a record alone falls back to online playback.
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName) && entry != null && entry.status == DownloadEntry.Status.COMPLETED) {
            //播放本地
            UrlSource urlSource = new UrlSource();
            File file = mQuietDownloader.getConfigs().getDownloadFile(videoFileName);
            urlSource.setUri(file.toString());
            urlSource.setTitle(news.getFileName());
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            videoDownloadThumbPath = TextUtils.isEmpty(news.getThumbPath()) ? "" : SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(news.getThumbPath());

            initVideo(1, videoDownloadThumbPath, true);
        } else {
            playVideo(news);
            video.setDownloaded(false);

        }
    }

    /**
     * Type 1 loads the UrlSource stored in VideoPlayerManager, and any other value loads the
     * stored play auth, so the matching setter must run first. The listeners are attached to the
     * current video instance, so each new player built by play() receives them through this call.
     */
    private void initVideo(int type, String coverUrl, boolean isDownloaded) {
        video.setKeepScreenOn(true);
        video.proHideTitle();
        video.setCoverUri(coverUrl);
        video.setDownloaded(isDownloaded);

        if (type == 1) {
            video.setLocalSource(VideoPlayerManager.getInstance().getLocalSource());
        } else {
            video.setAuthInfo(VideoPlayerManager.getInstance().getmPlayAuth());
        }
        video.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Starts playback as soon as the source is prepared, then looks up a saved
                // position for this item.
                video.start();
                queryLastTime(videoDownloadId);
            }
        });
        video.setOnOrientationListener(new OrientationWatchDog.OnOrientationListener() {
            @Override
            public void changedToLandScape(boolean reverseLandscape) {
                //横屏了 旋转方向需要设置
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                goLandscapeScreenUIDeal(mContext);
            }

            @Override
            public void changedToPortrait(boolean tovert) {
                //竖屏了 旋转方向需要设置
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                goVerticalScreenUIDeal(mContext, mVideoFloatContainer);
            }
        });
        video.setmOutClickShareListener(new AliyunVodPlayerView.OnShareViewClickListener() {
            @Override
            public void clickShare(int shareType) {
                // Share type 7 downloads the item's file path, and every other type goes to
                // share().
                if (shareType == 7) {//下载
                    download(filePath);
                } else
                    share(shareType);
            }
        });

        video.setComlpeteViewClickListener(new AliyunVodPlayerView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int shareType) {
                if (shareType == 7) {//下载
                    download(filePath);
                } else {
                    share(shareType);
                }
            }

        });
        video.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Clears the saved position of the finished item and moves on to the next row.
                deleteLastTime(videoDownloadId);
            }
        });
    }


    /**
     * 将播放器放入横屏viewGroup
     *
     * @param context
     */
    public void goLandscapeScreenUIDeal(Context context) {
        // Detaches the player from the overlay and places it full-size in the activity's content
        // view.
        if (video.getParent() != null) {
            ((ViewGroup) video.getParent()).removeView(video);
        }
        getActivityRootView(mContext).addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getActivityRootView(mContext).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //不是播放器 拦截 传递
                if (view != video) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        //当前是横屏 显示更多按钮
        video.landShowMore();
        if (context instanceof Activity) {

            ToolBox.hideSystemState((Activity) context);
        }
    }


    /**
     * 将播放器回复到垂直的viewGroup
     *
     * @param context
     * @param videoViewGroup 单个视频
     */
    public void goVerticalScreenUIDeal(Context context, ViewGroup videoViewGroup) {
        // Moves the player back into the given group; with null it stays detached.
        if (video.getParent() != null) {
            ((ViewGroup) video.getParent()).removeView(video);
        }
        if (videoViewGroup != null) {
            videoViewGroup.addView(video);
        }

        video.proHideTitle();
        if (context instanceof Activity) {
            ToolBox.showSystemState((Activity) context);
        }
    }

    /**
     * Returns the window's content FrameLayout, or null when the lookup or cast throws.
     */
    public static FrameLayout getActivityRootView(Activity activity) {
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Called by the watcher when the playing item's download completes.
     */
    private void refreshUploadState() {
        video.setDownloaded(true);

    }

    private void queryLastTime(String id) {
        Logger.e("开始查询信息" + id);
        VideoLastPlayTimeEntry entry = PlayTimeDbManager.getImpl().queryById(id);
        if (entry == null) {
            video.hideLastTimeView();
        } else {
            Logger.e("查询的信息" + entry.toString());

            // A stored time of 0 is treated the same as no record.
            if (entry.lastTime != 0) {
                video.showLastTimeView(entry.lastTime);
            } else {
                video.hideLastTimeView();
            }


        }
    }

    /**
     * 播完就删除
     * 下一个继续播
     *
     * @param id
     */
    private void deleteLastTime(String id) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(id);
        playNext();
    }

    private void playNext() {
        int count = adapter.getDataList().size();
        // On the last row, the completion callback is turned off and the player's own completion
        // handling runs instead of advancing; with 20 rows, index 19 stops here.
        if (currentPlayIndex == count - 1) {
            //最后一个
            video.setNeedCompleteCallBack(false);
            video.sourceVideoPlayerCompletion();
        } else {
            // Otherwise a new 203 dp player replaces the overlay's content, and the next row is
            // played through clickPlay, which scrolls to it unless it is the last row.
            mVideoFloatContainer.removeAllViews();
            video = new AliyunVodPlayerView(mContext);
            video.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ToolBox.dp2px(203)));
            mVideoFloatContainer.addView(video);
            clickPlay(currentPlayIndex + 1);
        }

    }

    private void addLastTime(String id, String title, long time) {
        // Wraps the id, title and position in an entry and hands it to the play-time store.
        VideoLastPlayTimeEntry lastPlayTime = new VideoLastPlayTimeEntry(id, title);
        lastPlayTime.lastTime = time;
        Logger.e("保存的信息" + lastPlayTime.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(lastPlayTime);
    }

    /**
     * 分享
     *
     * @param type
     */
    private void share(int type) {
        // Shares the playing item rather than a clicked one, because it reads the row at
        // currentPlayIndex.
        AndroidNews info = adapter.getDataList().get(currentPlayIndex);
        if (info == null) {
            return;
        }
        String content = (info.getNewsDesc() != null) ? info.getNewsDesc() : "分享视频";
        // The link is the video base URL, followed by the item id and the source suffix from
        // urlVideoFrom.
        String url = urlVideo + info.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO);
        // Type 5 copies the link and skips the share request entirely.
        if (type == 5) {
            //复制链接
            copyUrl(url);
            return;
        }
        ShareRequest request = new ShareRequest().link(url).content(content).title(info.getNewsTitle());
        if (!TextUtils.isEmpty(info.getThumbPathSquare())) {
            request.imgUrl(ToolBox.excuteShareImageThumb(info.getThumbPathSquare()));
        }
        // Types 0 to 4 pick one target platform; any other type sends the request without a single
        // target.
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
        request.shareType(ShareType.TYPE_WEB).excute(mContext);

    }

    /**
     * 复制连接
     */
    private void copyUrl(String url) {
        ToolBox.copy(mContext, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * 点击事件
     *
     * @param currentPlayIndex
     */
    @Override
    public void clickPlay(int currentPlayIndex) {
        play(currentPlayIndex, true);
    }

    /**
     * Switches playback to a row. It stops the old player, updates currentPlayIndex, and continues
     * only when the row's view is laid out and its re_content tag equals the index; otherwise it
     * returns with the index already changed and the player stopped.
     */
    private void play(int currentPlayIndex, boolean isClickItem) {
        if (this.currentPlayIndex == currentPlayIndex) {
            return;
        }
        video.setNeedCompleteCallBack(true);

        hideVideo();
        this.currentPlayIndex = currentPlayIndex;
        // No smooth scroll for the last row: with 20 rows, index 19 exceeds 18 and is treated as
        // not clicked, while index 18 still scrolls.
        if (this.currentPlayIndex > adapter.getDataList().size() - 2) {
            isClickItem = false;
        }
        AndroidNews news = adapter.getDataList().get(this.currentPlayIndex);
        filePath = news.getFilePath();
        // Stored so the idle event at the end of the smooth scroll does not autoplay a different
        // row.
        this.isClickItem = isClickItem;
        if (isClickItem) {
            recyclerview.smoothScrollToPosition(this.currentPlayIndex);
        }
        RelativeLayout layout = (RelativeLayout) mLayoutManager.findViewByPosition(this.currentPlayIndex);
        if (recyclerview == null || layout == null) {
            return;
        }
        mCurrentPlayArea = (RelativeLayout) layout.findViewById(R.id.re_content);
        // The tag on re_content must be an Integer; a value that differs from the index means the
        // view belongs to another row, so play() stops.
        int playPosition = (int) mCurrentPlayArea.getTag();
        if (playPosition != this.currentPlayIndex) {
            return;
        }

        mIsClickToStop = true;
        // Each play builds a fresh player view at 203 dp in the overlay. The previous player was
        // already stopped by hideVideo above and is removed from the overlay here.
        mVideoFloatContainer.removeAllViews();
        video = new AliyunVodPlayerView(mContext);
        video.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ToolBox.dp2px(203)));
        mVideoFloatContainer.addView(video);
        mVideoFloatContainer.setVisibility(View.VISIBLE);
        // 启动播放动画
        mCanTriggerStop = true;
        startMoveFloatContainer(true);
        // 开始准备播放
        videoDownloadUrl = filePath;
        videoDownloadId = news.getId() + "";
        videoDownloadNewsTitle = news.getNewsTitle();
        // The local file name is the id, an underscore and the file name, so id 42 and a.mp4 give
        // 42_a.mp4; the watcher and the existence check both match on it.
        videoFileName = videoDownloadId + "_" + news.getFileName();

        videoSize = news.getFileSize();
        adapter.setCurrentPlayingIndex(this.currentPlayIndex);
        checkVideoExist(news);

    }


    @Override
    public void click2Detail(int position) {
        // The detail page receives the playing position as beginTime only when this row is the
        // playing one; otherwise it receives 0.
        AndroidNews news = adapter.getDataList().get(position);
        ARouter.getInstance()
                .build("/home/newsvideodetail")
                .withLong("id", news.getId())
                .withLong("beginTime", getCurrentPlayTime(position))

                .navigation();
    }

    @Override
    public void clickMessage(int position) {
        // Same route as click2Detail, plus a flag asking the detail page to open the keyboard.
        AndroidNews news = adapter.getDataList().get(position);
        ARouter.getInstance()
                .build("/home/newsvideodetail")
                .withLong("id", news.getId())
                .withBoolean("showSoftEditKeybord", true)
                .withLong("beginTime", getCurrentPlayTime(position))

                .navigation();
    }

    private void playVideo(AndroidNews news) {
        // A slash-prefixed or http(s) path plays as a URL source, with HOST_RES prefixed to the
        // slash form. Any other value is passed to getVideoAuth, and its reply arrives under
        // TAG_GET_VIDEOAUTH.
        if (filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://")) {//按地址播放
            String coverUrl = "";
            String uri = "";
            if (filePath.startsWith("/")) {
                uri = SharedPreferenceUtil.getString("HOST_RES") + filePath;
            } else if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                uri = filePath;
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(uri);
            urlSource.setTitle(news.getFileName());
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            videoDownloadThumbPath = TextUtils.isEmpty(news.getThumbPath()) ? "" : SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(news.getThumbPath());

            initVideo(1, videoDownloadThumbPath, false);
        } else {
            //在线视频
            mPresent.getVideoAuth(TAG_GET_VIDEOAUTH, filePath);
        }

    }

    private long getCurrentPlayTime(int position) {
        long currentTime = 0;
        // Returns 0 unless the given row is the playing one and the player is actually playing.
        if (position == currentPlayIndex && video.isPlaying()) {
            currentTime = video.getCurrentPosition();
        }
        return currentTime;
    }

}
