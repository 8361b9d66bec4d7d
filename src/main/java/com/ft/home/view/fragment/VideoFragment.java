/*
 * Shows a paged, pull-to-refresh list of video news items and plays one item at a time inline
 * inside its list row, using the shared VideoPlayerManager player. Data flows from the presenter
 * through tagged callbacks. onRequestSuccess, onRequestFail and onNetError switch on the request
 * tag to fill or append the list, update like counts, attach an auth-based source or start a
 * download. clickPlay fills the fields the player callbacks, share, download and release logic
 * read later, so it must run before them. Playback positions are saved to PlayTimeDbManager when a
 * video is hidden or paused, and a downloader observer flags the player as downloaded once the
 * current file completes.
 */
package com.ft.home.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.VideoAdapter;
import com.ft.home.bean.NewsBean;
import com.ft.home.bean.VideoBean;
import com.ft.home.bean.VideoPageBean;
import com.ft.home.presenter.VideoFragmentPresenter;
import com.ft.home.view.activity.NewsVideoDetailActivity;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliyunVodPlayerView;
import com.ft.video.VideoPlayerManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * Acts as both the refresh/load-more listener of its BPRefreshLayout and the item click listener
 * of VideoAdapter, so list gestures and row buttons all arrive in this class.
 */
public class VideoFragment extends BaseLazyFragment<VideoFragmentPresenter> implements OnRefreshLoadmoreListener, VideoAdapter.ItemClickListener {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    Animation animation;
    private VideoAdapter adapter;
    /**
     * 1-based page number sent with each list request. It is reset to 1 on refresh, advanced in
     * onLoadmore and stepped back when a load-more request fails or hits a network error.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Row index of the latest like or dislike tap. It is read again when the TAG_LIKE or
     * TAG_DISLIKE answer arrives, to pick the item and the row view to update. The like lock keeps
     * it from changing while a request is pending.
     */
    private int clickPosition;
    LinearLayoutManager linearLayoutManager;
    /**
     * Each presenter call passes one of these tags, and the three result callbacks switch on it to
     * decide how to handle the answer.
     */
    private static final String TAG_GET_NEWS_BY_CODE = "TAG_GET_NEWS_BY_CODE";
    private static final String TAG_GET_NEWS_BY_CODE_MORE = "TAG_GET_NEWS_BY_CODE_MORE";
    private static final String TAG_LIKE = "TAG_LIKE";
    private static final String TAG_DISLIKE = "TAG_DISLIKE";
    private static final String TAG_GET_VIDEOAUTH = "TAG_GET_VIDEOAUTH";
    private static final String TAG_GET_URL = "TAG_GET_URL";

    /**
     * File size of the item chosen in clickPlay, passed as totalShowLength of the DownloadEntry.
     */
    long videoSize;
    /**
     * Adapter position of the item whose player was last started, or -1 until clickPlay sets it.
     * The release helpers and share look rows and items up by this index.
     */
    private int currentPlayIndex = -1;
    /**
     * Root layout of the row being played, found by clickPlay. playVideo, checkVideoExist and the
     * TAG_GET_VIDEOAUTH branch hide its cover views and mount the player in its card_img frame.
     * getCurrentPlayTime also reassigns it.
     */
    private RelativeLayout currentPlayView;
    /**
     * Channel type read from the arguments and sent with every list request.
     */
    private String type;
    /**
     * Allows only one like or dislike request at a time. It is set to false when a request is sent
     * and back to true when a TAG_LIKE or TAG_DISLIKE request succeeds, fails or hits a network error.
     */
    private boolean isOneLikeRequestOk = true;

    /**
     * orders is sent as "0" from fetchData and "1" from onRefresh. After a first-page answer with
     * data, both orders and lastOrders are replaced by the server's userObject, so load-more
     * requests carry that value back.
     */
    String orders = "0";
    String lastOrders = "";

    /**
     * Stores the channel type under "type" in the arguments, where initView reads it back.
     */
    public static BaseLazyFragment newInstance(String type) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_index;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    /**
     * Reads the arguments, wires the adapter and refresh layout, and registers the watcher with
     * the shared QuietDownloader. onDestroy removes the watcher, so the two calls must stay
     * paired.
     */
    private void initView() {
        type = getArguments().getString("type");
        adapter = new VideoAdapter(mContext);
        adapter.setListener(this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableAutoLoadmore(true);

        // Every scroll checks whether the playing row has left the screen and, if so, stops its
        // player.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                autoRleaseVideoUp(recyclerView);
            }
        });

        animation = AnimationUtils.loadAnimation(mContext, R.anim.base_anim_click_like);

        // The downloader instance is kept so that checkVideoExist, download and onDestroy use the
        // same one the watcher was added to.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);

    }

    /**
     * 释放已经播放的视频
     */
    private void autoRleaseVideoUp(final RecyclerView recyclerView) {
        // Deferred with post, so the check runs after the current scroll callback returns rather
        // than inside it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && recyclerView.getLayoutManager() != null
                        && recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex) != null) {
                    View view = recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex);
                    FrameLayout videoPlayerView = view.findViewById(R.id.card_img);
                    Rect rect = new Rect();
                    // getLocalVisibleRect returns false only when no part of the frame is on
                    // screen, so a partly visible player keeps playing.
                    boolean localVisibleRect = videoPlayerView.getLocalVisibleRect(rect);

                    if (!localVisibleRect) {
                        hideVideo(recyclerview, videoPlayerView);
                    }
                }
            }
        });
    }

    /**
     * Stops the current player without a visibility test. It runs before a new play, on refresh,
     * on the first fetch, when the fragment is hidden and on destroy. It does nothing when the
     * playing row is not laid out, for example after it has been scrolled away.
     */
    private void autoRleaseVideoClick(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex) != null) {
            View view = recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex);
            FrameLayout videoPlayerView = view.findViewById(R.id.card_img);
            hideVideo(recyclerview, videoPlayerView);
        }
    }

    /**
     * Public entry for the same release, so code outside the fragment can stop playback.
     */
    public void releaseVideo() {
        autoRleaseVideoClick(recyclerview);
    }

    /**
     * Takes the player out of the row and makes the cover image, play icon and duration label
     * visible again. Before stopping, the shared player's position is saved under videoDownloadId
     * so queryLastTime can offer a resume later. The row is looked up again by currentPlayIndex,
     * so callers must first check that it is laid out.
     */
    private void hideVideo(RecyclerView recyclerView, FrameLayout videoPlayerView) {
        AliyunVodPlayerView aliyunVodPlayerView = recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex).findViewById(R.id.video);
        if (aliyunVodPlayerView != null) {
            addLastTime(videoDownloadId, "", VideoPlayerManager.getInstance().getmAliyunVodPlayerView().getCurrentPosition());
            aliyunVodPlayerView.stop();
            videoPlayerView.removeView(aliyunVodPlayerView);
        }
        ImageView imgView = recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex).findViewById(R.id.img);
        if (imgView != null && imgView.getVisibility() != View.VISIBLE) {
            imgView.setVisibility(View.VISIBLE);
        }
        ImageView img_playicon = recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex).findViewById(R.id.img_playicon);
        if (img_playicon != null && img_playicon.getVisibility() != View.VISIBLE) {
            img_playicon.setVisibility(View.VISIBLE);
        }

        TextView tv_video_time = recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex).findViewById(R.id.tv_video_time);
        if (tv_video_time != null && tv_video_time.getVisibility() != View.VISIBLE) {
            tv_video_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lazy first load. It releases any player and requests the current page, which is 1 unless a
     * load-more has advanced it, with orders set to "0".
     */
    @Override
    public void fetchData() {
    	autoRleaseVideoClick(recyclerview);
        orders = "0";
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
    }


    @Override
    public VideoFragmentPresenter bindPresent() {
        return new VideoFragmentPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Handles the presenter's answers. The data object depends on the tag: VideoPageBean for the
     * list tags, VidInfo for auth and String for the URL.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                VideoPageBean entityVideo = (VideoPageBean) data;
                // A null data list leaves the adapter untouched, but the refresh spinner still
                // stops.
                if (entityVideo.data != null) {
                    orders = entityVideo.userObject;
                    lastOrders = entityVideo.userObject;
                    List<VideoBean> data1 = entityVideo.data;
                    this.adapter.setData(data1);
                }
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                entityVideo = (VideoPageBean) data;
                // A non-empty page is appended to the adapter's own list, which is then set back.
                // An empty or null page stops auto load-more until onRefresh calls
                // resetNoMoreData.
                if (!CollectionsTool.isEmpty(entityVideo.data)) {
                    List<VideoBean> entities1 = entityVideo.data;
                    List<VideoBean> entities = adapter.getDataList();
                    entities.addAll(entities1);
                    adapter.setData(entities);
                    refreshlayout.finishLoadmore();
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;
            case TAG_LIKE:
                // The count and flag are changed on the item at clickPosition. The adapter data
                // then matches the server even when changeLikeState finds no visible row to
                // redraw.
                isOneLikeRequestOk = true;
                VideoBean videoBean = adapter.getDataList().get(clickPosition);
                videoBean.likeCount++;
                videoBean.hasLike = true;
                changeLikeState(true, (int) videoBean.likeCount);
                break;
            case TAG_DISLIKE:
                isOneLikeRequestOk = true;
                videoBean = adapter.getDataList().get(clickPosition);
                videoBean.likeCount--;
                videoBean.hasLike = false;
                changeLikeState(false, (int) videoBean.likeCount);
                break;
            // Reached when playVideo met a filePath that is neither a slash path nor an http(s)
            // URL. The returned vid and playAuth become a VidAuth source, and the row switches to
            // the player as on the URL path, except that createVideoView gets 0 instead of 1 as
            // its third argument.
            case TAG_GET_VIDEOAUTH:
                if (data != null) {
                    VidInfo vidInfo = (VidInfo) data;
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(vidInfo.getVid());
                    vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                    VideoPlayerManager.getInstance().setAuth(vidAuth);
                    currentPlayView.findViewById(R.id.img).setVisibility(View.GONE);
                    currentPlayView.findViewById(R.id.tv_video_time).setVisibility(View.GONE);
                    currentPlayView.findViewById(R.id.img_playicon).setVisibility(View.GONE);
                    FrameLayout videoLayout = currentPlayView.findViewById(R.id.card_img);
                    NewsBean newsBean = adapter.getDataList().get(currentPlayIndex).news;
                    String thumbPath = "";
                    if (!TextUtils.isEmpty(newsBean.thumbPath)) {
                        // For a comma-separated thumbPath only the first entry is used; for
                        // example "a.jpg,b.jpg" gives HOST_RES plus "a.jpg".
                        if (newsBean.thumbPath.contains(",")) {
                            String[] split = newsBean.thumbPath.split(",");
                            thumbPath = SharedPreferenceUtil.getString("HOST_RES") + split[0];
                        } else {
                            thumbPath = SharedPreferenceUtil.getString("HOST_RES") + newsBean.thumbPath;
                        }
                    }

                    // Kept in the field so that a download started from this player carries the
                    // same thumbnail.
                    videoDownloadThumbPath = thumbPath;
                    VideoPlayerManager.getInstance().createVideoView(mContext, videoLayout, 0, thumbPath, new VideoPlayerManager.ShareClick() {
                        @Override
                        public void onShareClick(int shareIndex) {
                            // Index 7 from the player menu downloads filePath, and any other index
                            // goes to share.
                            if (shareIndex == 7) {
                                download(filePath);
                            } else {
                                share(shareIndex);
                            }
                        }

                        @Override
                        public void query() {
                            // The player calls query and delete to read or clear the saved
                            // position of this item, keyed by videoDownloadId.
                            queryLastTime(videoDownloadId);
                        }

                        @Override
                        public void delete() {
                            deleteLastTime(videoDownloadId);
                        }
                    }, false, videoDownloadId);
                }
                break;
            // Answer to download's request for a non-URL path. The returned string is fed back
            // into download, which builds the DownloadEntry when it starts with a slash or
            // http(s).
            case TAG_GET_URL:
                if (data != null) {
                    String url = (String) data;
                    download(url);
                }
                break;
            default:
        }
    }

    /**
     * On failure, only the spinners and the like lock are handled. A failed TAG_GET_VIDEOAUTH or
     * TAG_GET_URL leaves the row unchanged.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                // Undoes onLoadmore's advance so the next attempt retries the same page. For
                // example, if page 3 fails, page returns to 2 and the next load-more requests 3
                // again.
                page--;
                refreshlayout.finishLoadmore();
                break;
            case TAG_LIKE:
            case TAG_DISLIKE:
                isOneLikeRequestOk = true;
                break;
            default:
        }
    }

    /**
     * Network errors get the same handling as onRequestFail.
     */
    @Override
    public void onNetError(String tag, String msg) {
        switch (tag) {
            case TAG_GET_NEWS_BY_CODE:
                refreshlayout.finishRefresh();
                break;
            case TAG_GET_NEWS_BY_CODE_MORE:
                page--;
                refreshlayout.finishLoadmore();
                break;
            case TAG_LIKE:
            case TAG_DISLIKE:
                isOneLikeRequestOk = true;
                break;
            default:
        }
    }

    /**
     * Reports whether answers can still be applied: the context must be set, the activity must not
     * be finishing and the fragment must be added.
     */
    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request. It is reverted on failure but not on an empty
        // result.
        page++;
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE_MORE, page, pageSize, type, orders, lastOrders);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    	// Pull-to-refresh releases any player and restarts from page 1 with orders "1".
    	// resetNoMoreData lets load-more run again after an earlier empty page.
    	autoRleaseVideoClick(recyclerview);
        page = 1;
        orders = "1";
        refreshlayout.resetNoMoreData();
        mPresent.getHomeNews(TAG_GET_NEWS_BY_CODE, page, pageSize, type, orders, lastOrders);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof HomeFragment) {
        }
    }

    /**
     * Sends like when the item is not liked and dislike when it is, using the item's news id. Taps
     * that arrive while a request is pending are dropped.
     */
    @Override
    public void disLikeOrLike(int clickPosition) {
        if (isOneLikeRequestOk) {
            this.clickPosition = clickPosition;
            List<VideoBean> entities=adapter.getDataList();
            isOneLikeRequestOk = false;
            if (!entities.get(clickPosition).hasLike) {
                mPresent.like(TAG_LIKE, entities.get(clickPosition).news.id);
            } else {
                mPresent.dislike(TAG_DISLIKE, entities.get(clickPosition).news.id);
            }
        }
    }

    /**
     * Opens the detail screen for the item. It passes the position the inline player has reached
     * if this row is playing, otherwise 0. clickMessage does the same but passes true as the flag.
     */
    @Override
    public void clickMore(int position) {
        NewsBean newsBean = adapter.getDataList().get(position).news;
        long currentPlayTime = getCurrentPlayTime(position);
        NewsVideoDetailActivity.go2NewsVideoDetailActivity(mContext, newsBean.id, false, currentPlayTime);
    }

    /**
     * Starts inline playback for a row. The audio player is paused and the previous video released
     * before currentPlayIndex moves, because the release looks up the old row by that index. The
     * row's tag must equal the position, so a view bound to another item makes the tap do nothing.
     */
    @Override
    public void clickPlay(int currentPlayIndex) {
        Mp3PlayerManager.getInstance().pauseVideo();
        autoRleaseVideoClick(recyclerview);
        this.currentPlayIndex = currentPlayIndex;
        NewsBean newsBean = adapter.getDataList().get(this.currentPlayIndex).news;
        filePath = newsBean.filePath;
        if (recyclerview != null && recyclerview.getLayoutManager().findViewByPosition(this.currentPlayIndex) != null) {
            currentPlayView = recyclerview.getLayoutManager().findViewByPosition(this.currentPlayIndex).findViewById(R.id.video_item_in_videofragment);
            //判断当前点击的是否是当前要播放的视频
            if ((int) currentPlayView.getTag() != this.currentPlayIndex) {
                return;
            }

            // videoFileName joins id and file name; for example, id 42 and "clip.mp4" give
            // "42_clip.mp4". This name keys the local file and the watcher match.
            videoDownloadId = newsBean.id + "";
            videoDownloadUrl = filePath;
            videoDownloadNewsTitle = newsBean.newsTitle;
            videoFileName = videoDownloadId + "_" + newsBean.fileName;
            videoSize = newsBean.fileSize;
            checkVideoExist(newsBean);
        }
    }

    @Override
    public void clickMessage(int position) {
        NewsBean newsBean = adapter.getDataList().get(position).news;
        long currentPlayTime = getCurrentPlayTime(position);
        NewsVideoDetailActivity.go2NewsVideoDetailActivity(mContext, newsBean.id, true, currentPlayTime);
    }

    @Override
    public void clickShare(int position) {
        shareDialog(position);
    }

    /**
     * Thumbnail and source path of the item last chosen in clickPlay. The player's share callback
     * and download read them later.
     */
    String videoDownloadThumbPath;
    String filePath;

    /**
     * Chooses the source from filePath. A leading slash is prefixed with HOST_RES, so "/v/a.mp4"
     * becomes HOST_RES plus "/v/a.mp4". An http or https URL is used as is. Anything else goes to
     * getVideoAuth, and the player is built later in the TAG_GET_VIDEOAUTH branch.
     */
    private void playVideo(NewsBean newsBean) {
        if (filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://")) {
            String videoUrl = "";
            if (filePath.startsWith("/")) {
                videoUrl = SharedPreferenceUtil.getString("HOST_RES") + filePath;
            } else if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                videoUrl = filePath;
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoUrl);
            urlSource.setTitle(newsBean.fileName);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            currentPlayView.findViewById(R.id.img).setVisibility(View.GONE);
            currentPlayView.findViewById(R.id.tv_video_time).setVisibility(View.GONE);
            currentPlayView.findViewById(R.id.img_playicon).setVisibility(View.GONE);
            FrameLayout videoLayout = currentPlayView.findViewById(R.id.card_img);
            // Reset first so that an item without a thumbnail does not reuse the previous item's
            // path.
            videoDownloadThumbPath = "";
            if (!TextUtils.isEmpty(newsBean.thumbPath)) {
                videoDownloadThumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(newsBean.thumbPath);
            }
            // Passes false as the second-last argument, where checkVideoExist passes true for a
            // file already stored locally.
            VideoPlayerManager.getInstance().createVideoView(mContext, videoLayout, 1, videoDownloadThumbPath, new VideoPlayerManager.ShareClick() {
                @Override
                public void onShareClick(int shareIndex) {
                    if (shareIndex == 7) {
                        download(filePath);
                    } else {
                        share(shareIndex);
                    }
                }

                @Override
                public void query() {
                    queryLastTime(videoDownloadId);
                }

                @Override
                public void delete() {
                    deleteLastTime(videoDownloadId);
                }
            }, false, videoDownloadId);
        } else {
            mPresent.getVideoAuth(TAG_GET_VIDEOAUTH, filePath);
        }
    }

    /**
     * Redraws the like icon and count in the row at clickPosition, but only if that row is laid
     * out and still bound to that position. Otherwise only the adapter data carries the change.
     */
    private void changeLikeState(boolean hasLike, int likeCount) {
        if (recyclerview != null && recyclerview.getLayoutManager().findViewByPosition(clickPosition) != null) {
            RelativeLayout currentPlayView = recyclerview.getLayoutManager().findViewByPosition(clickPosition).findViewById(R.id.video_item_in_videofragment);
            if ((int) currentPlayView.getTag() != clickPosition) {
                return;
            }
            if (currentPlayView.findViewById(R.id.img_zan) != null) {
                ImageView img_zan = currentPlayView.findViewById(R.id.img_zan);
                if (hasLike) {
                    img_zan.setImageResource(R.drawable.common_ic_yidianzan);
                } else {
                    img_zan.setImageResource(R.drawable.common_ic_weidianzan);
                }
            }
            if (currentPlayView.findViewById(R.id.tv_zan_num) != null) {
                TextView tv_zan_num = currentPlayView.findViewById(R.id.tv_zan_num);
                if (hasLike) {
                    tv_zan_num.setText(likeCount + "");
                } else {
                    tv_zan_num.setText(likeCount + "");
                }
            }
        }
    }

    /**
     * Hiding the fragment releases the player before the base class records the visibility. Any
     * exception from either step is swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            if (!isVisibleToUser) {
                autoRleaseVideoClick(recyclerview);
            }
            super.setUserVisibleHint(isVisibleToUser);
        } catch (Exception ignored) {
        }
    }

    /**
     * When the shared player is playing, its position is saved under videoDownloadId before it
     * pauses.
     */
    @Override
    public void onPause() {
        if (VideoPlayerManager.getInstance().isPlaying()) {
            addLastTime(videoDownloadId, "", VideoPlayerManager.getInstance().getmAliyunVodPlayerView().getCurrentPosition());
            VideoPlayerManager.getInstance().pause();
        }
        super.onPause();
    }

    /**
     * Resumes the shared player on every resume, whether or not this fragment paused it.
     */
    @Override
    public void onResume() {
        VideoPlayerManager.getInstance().resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the player and detaches the watcher registered in initView.
        autoRleaseVideoClick(recyclerview);
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    /**
     * Details of the item chosen in clickPlay. They become the DownloadEntry fields and the key
     * for saved play positions.
     */
    String videoDownloadId, videoDownloadNewsTitle, videoDownloadUrl, videoFileName;
    private QuietDownloader mQuietDownloader;

    /**
     * 下载视频
     */
    public void download(String filePath) {
        // An empty or null path does nothing.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Logger.e(filePath);
        String url = "";
        if (filePath.startsWith("/")) {
            url = SharedPreferenceUtil.getString("HOST_RES") + filePath;
        } else if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
            url = filePath;
        } else {
            mPresent.getVideoUrl(TAG_GET_URL, filePath);
            return;
        }
        DownloadEntry entry = new DownloadEntry();
        entry.id = videoDownloadId;
        entry.newstitle = videoDownloadNewsTitle;
        entry.newstype = "video";
        entry.url = url;
        entry.name = videoFileName;
        Logger.e("缩略图==" + videoDownloadThumbPath);
        entry.thumbPath = videoDownloadThumbPath;
        entry.totalShowLength = videoSize;
        DownloadManager.getInstance().beginDownload(mContext, mQuietDownloader, entry);

    }

    /**
     * Called by the downloader when an entry changes. Only a completed entry whose name equals the
     * current videoFileName marks the player as downloaded.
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
     * 检查文件是否存在
     */
    private void checkVideoExist(NewsBean newsBean) {
        DownloadEntry entry = mQuietDownloader.queryById(videoDownloadId);
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName) && entry != null && entry.status == DownloadEntry.Status.COMPLETED) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
            urlSource.setTitle(newsBean.fileName);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            currentPlayView.findViewById(R.id.img).setVisibility(View.GONE);
            currentPlayView.findViewById(R.id.tv_video_time).setVisibility(View.GONE);
            currentPlayView.findViewById(R.id.img_playicon).setVisibility(View.GONE);
            FrameLayout videoLayout = currentPlayView.findViewById(R.id.card_img);
            videoDownloadThumbPath = "";
            if (!TextUtils.isEmpty(newsBean.thumbPath)) {
                videoDownloadThumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(newsBean.thumbPath);
            }
            VideoPlayerManager.getInstance().createVideoView(mContext, videoLayout, 1, videoDownloadThumbPath, new VideoPlayerManager.ShareClick() {
                @Override
                public void onShareClick(int shareIndex) {
                    if (shareIndex == 7) {
                        download(filePath);
                    } else {
                        share(shareIndex);
                    }
                }

                @Override
                public void query() {
                    queryLastTime(videoDownloadId);
                }

                @Override
                public void delete() {
                    deleteLastTime(videoDownloadId);
                }
            }, true, videoDownloadId);
        } else {
            playVideo(newsBean);
            // Null-checked because the manager may hold no player view at this point.
            if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView() != null) {
                VideoPlayerManager.getInstance().getmAliyunVodPlayerView().setDownloaded(false);
            }
        }
    }

    /**
     * Marks the current player view as downloaded, which the watcher triggers on completion.
     */
    private void refreshUploadState() {
        if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView() != null) {
            VideoPlayerManager.getInstance().getmAliyunVodPlayerView().setDownloaded(true);
        }
    }


    /**
     * Base of share links; the news id and the urlVideoFrom suffix are appended to it.
     */
    final String urlVideo = WebUrlUtils.URL_VIDEO();

    /**
     * Shares the item at currentPlayIndex from the player menu. Index 5 copies the link. Indexes 0
     * to 4 pick one target, in the order WECHAT, WECHAT_MOMENT, QQ, QZONE, WEIBO, and other
     * indexes send the request with no single target. The content falls back to a default text
     * when newsDesc is null.
     */
    private void share(int shareIndex) {
        NewsBean newsBean = adapter.getDataList().get(currentPlayIndex).news;
        if (newsBean == null) return;
        String content = "分享视频";
        if (newsBean.newsDesc != null) {
            content = newsBean.newsDesc;
        }
        String newsId = newsBean.id + "";
        String targetUrl = urlVideo + newsId + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO);
        if (shareIndex == 5) {
            copyUrl(targetUrl);
        } else {
            ShareRequest request = new ShareRequest().link(targetUrl).content(content).title(newsBean.newsTitle);
            if (!TextUtils.isEmpty(newsBean.thumbPath)) {
                request.imgUrl(ToolBox.excuteShareImageThumb(newsBean.thumbPath));
            }
            if (shareIndex == 0) {
                request.singleShare(ExtraBtnType.WECHAT);
            } else if (shareIndex == 1) {
                request.singleShare(ExtraBtnType.WECHAT_MOMENT);
            } else if (shareIndex == 2) {
                request.singleShare(ExtraBtnType.QQ);
            } else if (shareIndex == 3) {
                request.singleShare(ExtraBtnType.QZONE);
            } else if (shareIndex == 4) {
                request.singleShare(ExtraBtnType.WEIBO);
            }
            request.shareType(ShareType.TYPE_WEB).excute(mContext);
        }
    }

    /**
     * Copies the link to the clipboard and confirms with a short toast.
     */
    private void copyUrl(String targetUrl) {
        ToolBox.copy(mContext, targetUrl);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * Opens the share dialog for a row tapped in the list. The parameter is a list position, not
     * the playing index. The dialog's click handler acts only on INDEX_COPY, copying the same link
     * that was built for the request.
     */
    private void shareDialog(int currentPlayIndex) {
        NewsBean detailNewBean = adapter.getDataList().get(currentPlayIndex).news;
        if (detailNewBean == null) return;
        String content = "分享视频";
        if (detailNewBean.newsDesc != null) {
            content = detailNewBean.newsDesc;
        }
        String newsId = detailNewBean.id + "";
        ShareRequest shareBuilder = new ShareRequest();
        if (!TextUtils.isEmpty(detailNewBean.thumbPath)) {
            shareBuilder.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.thumbPath));
        }
        shareBuilder.link(urlVideo + newsId + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO)).content(content).title(detailNewBean.newsTitle).customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY).shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int index) {
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                            copyUrl(urlVideo + detailNewBean.id + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO));
                        }
                    }
                }).excute(mContext);
    }


    /**
     * Asks the player to show a resume prompt when a saved position exists and is non-zero. A
     * missing record or a zero position hides the prompt.
     */
    private void queryLastTime(String videoDownloadId) {
        Logger.e("开始查询信息" + videoDownloadId);
        VideoLastPlayTimeEntry lastPlayTimeEntry = PlayTimeDbManager.getImpl().queryById(videoDownloadId);
        AliyunVodPlayerView mPlayerView = VideoPlayerManager.getInstance().getmAliyunVodPlayerView();

        if (lastPlayTimeEntry == null) {
            //没有查询到该视频的上次播放记录
            mPlayerView.hideLastTimeView();
        } else {
            Logger.e("查询的信息" + lastPlayTimeEntry.toString());
            if (lastPlayTimeEntry.lastTime != 0) {
                mPlayerView.showLastTimeView(lastPlayTimeEntry.lastTime);
            } else {

                mPlayerView.hideLastTimeView();
            }

        }
    }

    /**
     * Removes the saved position stored for this id.
     */
    private void deleteLastTime(String videoDownloadId) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(videoDownloadId);
    }

    /**
     * Inserts or updates the saved position for an id. Every caller here passes an empty string as
     * dev.
     */
    private void addLastTime(String videoDownloadId, String dev, long lastTime) {
        VideoLastPlayTimeEntry lastPlayTimeEntry = new VideoLastPlayTimeEntry(videoDownloadId, dev);
        lastPlayTimeEntry.lastTime = lastTime;
        Logger.e("保存的信息" + lastPlayTimeEntry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(lastPlayTimeEntry);
    }

    /**
     * 获取当前播放时间
     *
     * @param currentPlayIndex 列表中条目的位置
     */
    private long getCurrentPlayTime(int currentPlayIndex) {
        if (recyclerview != null && recyclerview.getLayoutManager().findViewByPosition(currentPlayIndex) != null) {
            currentPlayView = recyclerview.getLayoutManager().findViewByPosition(currentPlayIndex).findViewById(R.id.video_item_in_videofragment);
            if (currentPlayView != null) {
                if (currentPlayView.findViewById(R.id.video) != null) {
                    AliyunVodPlayerView player = currentPlayView.findViewById(R.id.video);
                    if (player != null) {
                        //判断阿里云播放器是否正在播放视频
                        if (player.isPlaying()) {
                            return player.getCurrentPosition();
                        }
                    }
                }
            }
        }
        return 0;
    }
}
