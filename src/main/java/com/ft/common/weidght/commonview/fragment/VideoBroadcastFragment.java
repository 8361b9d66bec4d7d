/*
 * Shows one news video and its related items as a vertical list in which the shared player is
 * embedded into one row at a time. After lazy loading, fetchData asks the presenter for the news
 * item, and onRequestSuccess builds the list from it plus its related reads, then starts row 0.
 * Later, scroll stops or row taps call play. play stops the old row, records its position, and
 * picks a local file, a plain URL or a vid/playAuth source. Fields such as currentPlayIndex,
 * filePath, videoDownloadId and videoFileName describe the playing row and are read by the player
 * callbacks, download, share and the download watcher. Play positions are stored per id through
 * PlayTimeDbManager on pause, hide and switch.
 */
package com.ft.common.weidght.commonview.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.ft.common.weidght.commonview.adapter.VideoTabIndexAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's ItemClickListener, so row taps arrive as clickPlay, click2Detail and
 * clickMessage with adapter positions.
 */
public class VideoBroadcastFragment extends BaseLazyFragment<CommonIconTabsIndexPresenter> implements VideoTabIndexAdapter.ItemClickListener {
    /**
     * Request tags passed to the presenter and matched in onRequestSuccess; each tag decides how
     * the response object is cast and handled.
     */
    private static final String TAG_GET_NEWS_BY_Id = "TAG_GET_NEWS_BY_Id";
    private static final String TAG_GET_VIDEOAUTH="TAG_GET_VIDEOAUTH";    //获取视频阿里云地址

    private static final String TAG_GET_URL = "TAG_GET_URL";

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    private String newsId;
    VideoTabIndexAdapter adapter;
    /**
     * Adapter position of the row holding the player; -1 means none, so the first play(0, ...) is
     * not rejected by the same-index check in play.
     */
    private int currentPlayIndex = -1;

    /**
     * Overlay views of the row that played last, captured by fixViewAndHide and made visible again
     * by hideVideo.
     */
    ImageView iv_thumb;
    ImageView iv_play;
    TextView tv_type;
    View view_guide;

    /**
     * The id is stored in the arguments under "newsId", which initView reads back; arguments are
     * kept by the framework when the fragment is recreated.
     */
    public static BaseLazyFragment newInstance(String newsId) {
        BaseLazyFragment fragment = new VideoBroadcastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newsId", newsId);
        fragment.setArguments(bundle);
        return fragment;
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
        // Pauses the audio player before any video starts; play repeats this on every switch.
        Mp3PlayerManager.getInstance().pauseVideo();
        newsId = getArguments().getString("newsId");
        // Registers watcher with the shared downloader; onDestroy removes it, so the two calls
        // must stay paired.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);
    }

    @Override
    public void fetchData() {
        getNewsList();
    }

    private void getNewsList() {
        // The reply comes back in onRequestSuccess under TAG_GET_NEWS_BY_Id.
        mPresent.queryAndroidDetailById(TAG_GET_NEWS_BY_Id, newsId);
    }

    @Override
    public CommonIconTabsIndexPresenter bindPresent() {
        return new CommonIconTabsIndexPresenter(this);
    }

    @Override
    public void onRequestStart(String newsId) {

    }

    @Override
    public void onRequestSuccess(String newsId, Object responseBack) {
        // The parameter named newsId carries the request tag here, not a news id.
        switch (newsId) {
            case TAG_GET_NEWS_BY_Id:
                if (responseBack != null) {
                    AndroidNews androidNews = (AndroidNews) responseBack;
                    // The fetched item goes first and its related reads follow, so position 0 is
                    // always the item itself.
                    List<AndroidNews> datas = new ArrayList<>();
                    datas.add(androidNews);
                    datas.addAll(androidNews.getRltReads());
                    if (!CollectionsTool.isEmpty(datas)) {
                        fixNewsList(datas);
                    }
                } else {
                    // A null response is treated as content that no longer exists: a toast is
                    // shown and the host activity is finished after a 500 ms delay.
                    ToastUtils.showMessageShort("此内容已不存在");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mContext.finish();
                        }
                    }, 500);
                }
                break;

            case TAG_GET_VIDEOAUTH:         //获取阿里云视频地址
                if(responseBack!=null) {
                    // The vid and playAuth are handed to the player manager before the view is
                    // built, so createVideoView below uses this source; the view is attached to
                    // whichever row currentPlayIndex names when the reply arrives.
                    VidInfo vidInfo = (VidInfo) responseBack;
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(vidInfo.getVid());
                    vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                    VideoPlayerManager.getInstance().setAuth(vidAuth);
                    if (recyclerview.getLayoutManager() == null) {
                        return;
                    }
                    // If that row is not laid out any more, the auth is stored but no player view
                    // is created.
                    RelativeLayout viewByPosition = (RelativeLayout) recyclerview.getLayoutManager().findViewByPosition(currentPlayIndex);
                    if (viewByPosition == null) {
                        return;
                    }
                    RelativeLayout contentLay = fixViewAndHide(viewByPosition);
                    AndroidNews androidNews = adapter.getDataList().get(currentPlayIndex);

                    // Unlike the URL and local branches, the thumbnail URL is built here even when
                    // the item has no thumb path.
                    String thumbnailUrl="";
                    thumbnailUrl=SharedPreferenceUtil.getString("HOST_RES") +
                            ToolBox.getThumbPath(androidNews.getThumbPath());
                    videoDownloadThumbPath = thumbnailUrl;
                    // Passes 0 where the other two creation paths pass 1, and false as in the
                    // network branch. The callbacks read fields at call time, so they act on the
                    // row playing when the button is pressed.
                    videoView = VideoPlayerManager.getInstance().createVideoView(mContext, contentLay, 0, thumbnailUrl, new VideoPlayerManager.ShareClick() {
                                @Override
                                public void onShareClick(int shareType) {
                                    // Share type 7 is handled as a download of filePath; every
                                    // other type goes to share.
                                    if (shareType == 7) {
                                        //下载
                                        download(filePath);
                                    } else {
                                        share(shareType);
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
                            },
                            false,videoDownloadId
                    );
                }
                break;

            case TAG_GET_URL:
                if (responseBack != null){
                    // The presenter's reply to download's vid branch; download is entered again
                    // with the resolved string and applies the same prefix rules to it.
                    String url = (String) responseBack;
                    download(url);
                }
                break;
        }
    }

    private void fixNewsList(List<AndroidNews> datas) {
        // When scrolling settles (state 0 is SCROLL_STATE_IDLE), the row to play is recomputed by
        // autoRleaseVideoUp.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0){
                    autoRleaseVideoUp(recyclerView);
                }
            }
        });

        // The adapter and layout manager are created once; later calls only replace the data.
        if (adapter == null) {
            adapter = new VideoTabIndexAdapter(mContext);
            recyclerview.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerview.setLayoutManager(layoutManager);
            adapter.setListener(this);
        }
        adapter.setData(datas);

        //连播

        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after the rows are laid out, when findViewByPosition can
                // return row 0; no scroll is requested.
                play(0, false);
            }
        });

    }

    @Override
    public void onRequestFail(String newsId, String msg) {

    }

    @Override
    public void onNetError(String newsId, String msg) {

    }

    @Override
    public boolean canReceive() {
        // Reports whether presenter results can still be used: this needs a context, an activity
        // that is not finishing, and an attached fragment.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    /**
     * Picks the row to play after a scroll stops, based on how many rows are attached. With two
     * children, the first wins if its top is below the window top; otherwise the second wins when
     * its bottom is above the display height. Example: display 1920, second child top 900 and
     * height 800 gives 1700 < 1920, so lastVisiblePosition plays. With one child that row plays.
     * With three or more, the row after the first visible one plays. Exceptions, including one
     * from a null layoutManager when it is not linear, are caught and printed.
     */
    private void autoRleaseVideoUp(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = null;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }     //找到屏幕的第一个itemView

        try {
            int i = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition(); // 可见的最后一个的位置
            VideoTabIndexAdapter.ViewHolder viewHolder = null;
            if (recyclerView.getChildCount() == 2){
                //当前屏幕有两个item   找到判断的那个item
                View childAt = recyclerView.getChildAt(0);
                if (childAt != null) {
                    int location[] = new int[2];
                    childAt.getLocationInWindow(location);
                    if (location[1] > 0) {
                        //说明第一个 是整个的，就用第一个
                        viewHolder = (VideoTabIndexAdapter.ViewHolder) recyclerView.findViewHolderForPosition(i);

                    } else {
                        // Marks the first row as partly scrolled away; this i is used only if the
                        // second-row check below assigns a holder, which resets i to
                        // lastVisiblePosition.
                        i = i + 1;
                        //第一个Item已经滑过去了
                    }
                }
                if (viewHolder == null){
                    childAt = recyclerView.getChildAt(1);
                    if (childAt != null) {
                        int location[] = new int[2];
                        childAt.getLocationInWindow(location);
                        if ( location[1] + childAt.getMeasuredHeight() < ToolBox.getDisplayHeight(mContext)) {
                            //说明第二个可以看到一个半，需要释放
                            i = lastVisiblePosition;
                            viewHolder = (VideoTabIndexAdapter.ViewHolder) recyclerView.findViewHolderForPosition(i);
                        }
                    }
                }
            } else if (recyclerView.getChildCount() == 1){
                //当前屏幕只有一个item
                viewHolder = (VideoTabIndexAdapter.ViewHolder) recyclerView.findViewHolderForPosition(i);
            } else {
                // Three or more rows are attached: the first visible row is skipped and the next
                // one is chosen.
                i = i + 1;
                viewHolder = (VideoTabIndexAdapter.ViewHolder) recyclerView.findViewHolderForPosition(i);
            }
            if (viewHolder != null){
                // play ignores an index that is already playing, so a scroll that settles on the
                // same row leaves playback untouched.
                play(i, false);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves the current position under videoDownloadId, then stops the player and restores the
     * overlay. The overlay is restored only while the row at currentPlayIndex is laid out; -1 or
     * an off-screen row skips that step.
     */
    private void hideVideo(RecyclerView recyclerView) {
        RelativeLayout relativeLayout = (recyclerView == null || recyclerView.getLayoutManager() == null) ? null
                : (RelativeLayout) recyclerView.getLayoutManager().findViewByPosition(currentPlayIndex);
        if (videoView != null) {
            // The position is stored under the current videoDownloadId with an empty file name;
            // play calls hideVideo before it changes that id, so the stored time belongs to the
            // row being stopped.
            addLastTime(videoDownloadId, "", VideoPlayerManager.getInstance().getmAliyunVodPlayerView().getCurrentPosition());
            videoView.stop();
            videoView.setVisibility(View.GONE);
        }
        if (relativeLayout == null){
            return;
        }
        // These are the views last captured by fixViewAndHide, not views looked up from
        // relativeLayout.
        if (iv_thumb != null) {
            iv_thumb.setVisibility(View.VISIBLE);
        }
        if (iv_thumb != null) {
            tv_type.setVisibility(View.VISIBLE);
        }
        if (iv_thumb != null) {
            iv_play.setVisibility(View.VISIBLE);
        }
        if (iv_thumb != null) {
            view_guide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the view is bound, while recyclerview is still null; hideVideo
        // then skips the row lookup.
        try{
            if (!isVisibleToUser) {
                hideVideo(recyclerview);
            }
        }catch (Exception e){

        }
        // The base class is told about the visibility change even if hiding threw, because the
        // exception is swallowed above.
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onPause() {
        // The position is stored only while playing, so a player that is already paused does not
        // overwrite the stored time.
        if (VideoPlayerManager.getInstance().isPlaying()) {
            addLastTime(videoDownloadId, "", VideoPlayerManager.getInstance().getmAliyunVodPlayerView().getCurrentPosition());
            VideoPlayerManager.getInstance().pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        VideoPlayerManager.getInstance().resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stores the position and stops the player before the download watcher is removed.
        hideVideo(recyclerview);
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    //------------------------------ 播放视频 开始 ---------------------------------

    /**
     * 下载
     *
     * @param url 视频地址
     */
    public void download(String url) {
        // Null or empty input is ignored.
        if (TextUtils.isEmpty(url)){
            return;
        }
        Logger.e(url);
        //需要返回视频地址，然后再下载
        if (url.startsWith("/")) {
            // A path starting with "/" is prefixed with the "HOST_RES" preference; for example
            // "/v/a.mp4" becomes that host followed by "/v/a.mp4". A string that is neither a path
            // nor an http/https URL is treated as a vid and resolved by the presenter, whose
            // TAG_GET_URL reply calls download again.
            url = SharedPreferenceUtil.getString("HOST_RES") + url;
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            //阿里云
            mPresent.getVideoUrl(TAG_GET_URL, url);
            return;
        }
        // The entry takes the id, title, file name, thumbnail and size stored for the current row
        // by play and the player-creation paths; its name is the same videoFileName that
        // checkVideoExist and the watcher look for.
        DownloadEntry entity = new DownloadEntry();
        entity.id=videoDownloadId;
        entity.newstitle= videoDownloadNewsTitle;
        entity.newstype= "video";
        entity.url = url;
        entity.name = videoFileName;
        entity.thumbPath = videoDownloadThumbPath;
        entity.totalShowLength = videoSize;
        DownloadManager.getInstance().beginDownload(mContext, mQuietDownloader, entity);
    }

    /**
     * 将缩略图、类型、播放、渐变色view  隐藏，返回内容的relativeLayout
     */
    private RelativeLayout fixViewAndHide(RelativeLayout viewByPosition) {
        // re_content holds the thumbnail, type label and play button, while view_guide is found in
        // the whole row; all four are kept in fields so hideVideo can show them again.
        RelativeLayout contentLay = (RelativeLayout) viewByPosition.findViewById(R.id.re_content);
        iv_thumb = contentLay.findViewById(R.id.iv_thumb);
        tv_type = contentLay.findViewById(R.id.tv_type);
        iv_play = contentLay.findViewById(R.id.iv_play);
        view_guide = viewByPosition.findViewById(R.id.view_guide);
        iv_thumb.setVisibility(View.GONE);
        tv_type.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        view_guide.setVisibility(View.GONE);
        return contentLay;
    }

    /**
     * Player view embedded in the current row; it stays null until a creation path runs and is
     * cleared by play's retry.
     */
    AliyunVodPlayerView videoView;

    String videoFileName;
    long videoSize;

    String videoDownloadUrl;
    String videoDownloadId;
    String videoDownloadThumbPath;
    String videoDownloadNewsTitle;

    private void checkVideoExist(AndroidNews androidNews) {
        // Local playback needs both the file on disk and a COMPLETED record for the id; if either
        // one is missing, playback falls through to the network branch.
        DownloadEntry downloadEntry = mQuietDownloader.queryById(videoDownloadId);
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName) && downloadEntry != null && downloadEntry.status == DownloadEntry.Status.COMPLETED) {
            //播放本地的
            UrlSource urlSource = new UrlSource();
            // The downloaded file's path becomes the URI, and the item's file name becomes the
            // title.
            urlSource.setUri(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
            urlSource.setTitle(androidNews.getFileName());
            VideoPlayerManager.getInstance().setLocalSource(urlSource);

            RelativeLayout viewByPosition = (RelativeLayout) recyclerview.getLayoutManager().findViewByPosition(currentPlayIndex);
            if (viewByPosition == null) {
                return;
            }
            RelativeLayout contentLay = fixViewAndHide(viewByPosition);

            String thumbnailUrl="";
            if (!TextUtils.isEmpty( androidNews.getThumbPath())) {
                thumbnailUrl = SharedPreferenceUtil.getString("HOST_RES") +
                        ToolBox.getThumbPath(androidNews.getThumbPath());
            }
            videoDownloadThumbPath = thumbnailUrl;
            // Passes true here, where both network paths pass false.
            videoView = VideoPlayerManager.getInstance().createVideoView(mContext,
                    contentLay,
                    1,
                    thumbnailUrl,
                    new VideoPlayerManager.ShareClick() {
                        @Override
                        public void onShareClick(int shareType) {
                            if (shareType == 7) {
                                //下载
                                download(filePath);
                            } else {
                                share(shareType);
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
                    },
                    true,videoDownloadId
            );

        } else {
            //没下载完
            //播放网络的
            playVideo(androidNews);
            // In the network branch the player view, if present, is marked as not downloaded.
            if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView() != null) {
                VideoPlayerManager.getInstance().getmAliyunVodPlayerView().setDownloaded(false);
            }
        }
    }

    /**
     * Called only from watcher, when a finished download's name matches the playing row's file
     * name.
     */
    private void refreshUploadState() {
        if (VideoPlayerManager.getInstance().getmAliyunVodPlayerView() != null) {
            VideoPlayerManager.getInstance().getmAliyunVodPlayerView().setDownloaded(true);
        }
    }

    //播放记录
    private void queryLastTime(String id) {
        Logger.e("开始查询信息" + id);
        // A missing record, or a lastTime of 0, hides the resume prompt; any other value is passed
        // to showLastTimeView.
        VideoLastPlayTimeEntry result = PlayTimeDbManager.getImpl().queryById(id);
        AliyunVodPlayerView aliyunVodPlayerView = VideoPlayerManager.getInstance().getmAliyunVodPlayerView();
        if (result == null) {
            aliyunVodPlayerView.hideLastTimeView();
        } else {
            Logger.e("查询的信息" + result.toString());
            if (result.lastTime != 0) {
                aliyunVodPlayerView.showLastTimeView(result.lastTime);
            } else {
                aliyunVodPlayerView.hideLastTimeView();
            }
        }
    }

    //删除记录
    private void deleteLastTime(String id) {
        //数据库 删除播放记录
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(id);
        //若是最后一个，显示完成分享页
        //若不是最后一个，则播放下一个
        int itemCount = adapter.getDataList().size();
        // Triggered by the player's delete() callback. After the stored time is dropped, the last
        // row shows the completion share view and any other row moves to the next one. Example:
        // with 3 items, currentPlayIndex 2 equals 3 - 1, so nothing further plays.
        if (currentPlayIndex == itemCount - 1) {
            VideoPlayerManager.getInstance().getmAliyunVodPlayerView().showCompleteShareView();
        } else {
            playNext();
        }
    }

    //播放下一个
    private void playNext() {
        // Goes through clickPlay, so the next row is scrolled to the top and, if it is not laid
        // out yet, retried after layout.
        clickPlay(currentPlayIndex + 1);
    }

    //保存记录
    private void addLastTime(String id, String videoFileName, long currentTime) {
        // Inserts or updates the record for id; each caller in this class passes an empty file
        // name.
        VideoLastPlayTimeEntry entity = new VideoLastPlayTimeEntry(id, videoFileName);
        entity.lastTime = currentTime;
        Logger.e("保存的信息" + entity.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(entity);
    }

    /**
     * Raw file path of the current row, set by play and read by playVideo and the player's
     * download button.
     */
    String filePath;

    /**
     * 分享
     *
     * @param shareType 分享方式
     */
    private void share(int shareType) {
        // Shares the row at currentPlayIndex. Type 5 copies the link instead, types 0 to 4 each
        // pick one target, and other values reach excute with no single target set.
        AndroidNews androidNews = adapter.getDataList().get(currentPlayIndex);
        if (androidNews == null) {
            return;
        }
        String newsDesc = "分享视频";
        if (androidNews.getNewsDesc() != null) {
            newsDesc = androidNews.getNewsDesc();
        }
        String shareUrl = "";
        // The link is the video page base, the item id and a source suffix from WebUrlUtils.
        shareUrl = urlVideo + androidNews.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEO);
        if (shareType == 5) {
            copyUrl(shareUrl);
            return;
        }
        ShareRequest shareRequest = new ShareRequest()
                .link(shareUrl)
                .content(newsDesc)
                .title(androidNews.getNewsTitle());
        if (!TextUtils.isEmpty(androidNews.getThumbPathSquare())) {
            // When a square thumbnail exists, it is converted by ToolBox and used as the share
            // image.
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(androidNews.getThumbPathSquare()));
        }
        if (shareType == 0) {
            shareRequest.singleShare(ExtraBtnType.WECHAT);
        } else if (shareType == 1) {
            shareRequest.singleShare(ExtraBtnType.WECHAT_MOMENT);
        } else if (shareType == 2) {
            shareRequest.singleShare(ExtraBtnType.QQ);
        } else if (shareType == 3) {
            shareRequest.singleShare(ExtraBtnType.QZONE);
        } else if (shareType == 4) {
            shareRequest.singleShare(ExtraBtnType.WEIBO);
        }
        shareRequest
                .shareType(ShareType.TYPE_WEB)
                .excute(mContext);
    }

    private void copyUrl(String url) {
        ToolBox.copy(mContext, url);
        ToastUtils.showMessageShort("复制成功");
    }

    @Override
    public void clickPlay(int index) {
        // A tap scrolls the row to the top before playing; plays started by scrolling or by the
        // initial load pass false.
        play(index, true);
    }

    void play(int index, boolean scroll) {
        // Selecting the current row again does nothing, so a settled scroll never restarts it.
        if (currentPlayIndex == index) {
            //播放的 还是自己
            return;
        }
        Mp3PlayerManager.getInstance().pauseVideo();
        // hideVideo runs before currentPlayIndex changes, so it stores the time for the old row
        // and restores that row's overlay.
        hideVideo(recyclerview);
        Logger.e("当前播放的index==" + currentPlayIndex);
        currentPlayIndex = index;
        Logger.e("将要播放的index==" + currentPlayIndex);
        AndroidNews androidNews = adapter.getDataList().get(currentPlayIndex);

        filePath = androidNews.getFilePath();
        if (scroll) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
            // Offset 0 puts the row's top at the list top; layout has not run yet, so the lookup
            // below may return null.
            layoutManager.scrollToPositionWithOffset(currentPlayIndex, 0);
        }

        View viewByPosition = recyclerview.getLayoutManager().findViewByPosition(currentPlayIndex);
        // A row that is not laid out yet returns here; after a scroll request the play is tried
        // again once layout has run.
        if (recyclerview == null || viewByPosition == null) {
            if (scroll && recyclerview != null) {
                final int pendingIndex = index;
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        // The retry only runs if no other play changed currentPlayIndex in the
                        // meantime. It resets the index to -1 so the same-index check lets it
                        // through, and clears videoView so hideVideo does not stop and store
                        // again.
                        if (currentPlayIndex == pendingIndex) {
                            currentPlayIndex = -1;
                            videoView = null;
                            play(pendingIndex, false);
                        }
                    }
                });
            }
            return;
        }
        RelativeLayout contentLay = (RelativeLayout) viewByPosition.findViewById(R.id.re_content);
        //判断下 是不是同一个
        if ((int) contentLay.getTag() != currentPlayIndex) {
            return;
        }

        // These fields serve the player callbacks, download, share and the watcher until the next
        // switch.
        videoDownloadUrl = filePath;
        videoDownloadId = "" + androidNews.getId();
        videoDownloadNewsTitle = androidNews.getNewsTitle();
        // For example, id 42 and file name clip.mp4 give "42_clip.mp4".
        videoFileName = videoDownloadId + "_" + androidNews.getFileName();
        videoSize = androidNews.getFileSize();

        checkVideoExist(androidNews);
        adapter.setCurrentPlayingIndex(currentPlayIndex);
    }

    @Override
    public void click2Detail(int index) {
        // Opens the detail route with the row's id and start time; getCurrentPlayTime returns 0
        // unless that row's player is playing.
        AndroidNews androidNews = adapter.getDataList().get(index);
        ARouter.getInstance().build("/home/newsvideodetail").withLong("id", androidNews.getId())
                .withLong("beginTime", getCurrentPlayTime(index)).navigation();
    }

    @Override
    public void clickMessage(int index) {
        AndroidNews androidNews = adapter.getDataList().get(index);
        // Same route as click2Detail, with an extra flag that asks for the comment keyboard.
        ARouter.getInstance().build("/home/newsvideodetail").withLong("id", androidNews.getId())
                .withBoolean("showSoftEditKeybord", true)
                .withLong("beginTime", getCurrentPlayTime(index))
                .navigation();
    }


    /**
     * Base of the share links, read once when the fragment is constructed.
     */
    final String urlVideo = WebUrlUtils.URL_VIDEO();

    //播放视频，分为阿里云和链接地址两种
    private void playVideo(AndroidNews androidNews) {
        // A filePath that is neither a "/" path nor an http/https URL is treated as a vid: the
        // presenter fetches a playAuth, and onRequestSuccess builds the player. Otherwise the URL
        // is resolved the same way as in download and played as a UrlSource.
        if (!(filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://"))) {
            //阿里云
            mPresent.getVideoAuth(TAG_GET_VIDEOAUTH, filePath);

        } else {
            String netUrl = "";
            if (filePath.startsWith("/")) {
                netUrl = SharedPreferenceUtil.getString("HOST_RES") + filePath;
            } else if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                netUrl = filePath;
            }
            UrlSource urlSource2 = new UrlSource();
            //设置播放地址
            urlSource2.setUri(netUrl);
            //设置播放源标题
            urlSource2.setTitle(androidNews.getFileName());
            // The network URL goes through setLocalSource as well; it is the same call the
            // downloaded-file branch uses.
            VideoPlayerManager.getInstance().setLocalSource(urlSource2);

            RelativeLayout viewByPosition = (RelativeLayout) recyclerview.getLayoutManager().findViewByPosition(currentPlayIndex);
            if (viewByPosition == null) {
                return;
            }
            RelativeLayout contentLay = fixViewAndHide(viewByPosition);

            String thumbnailUrl = "";
            if (!TextUtils.isEmpty( androidNews.getThumbPath())) {
                thumbnailUrl = SharedPreferenceUtil.getString("HOST_RES") +
                        ToolBox.getThumbPath( androidNews.getThumbPath());
            }

            videoDownloadThumbPath = thumbnailUrl;
            // Created with 1 as in the local branch, but with false where the local branch passes
            // true.
            videoView = VideoPlayerManager.getInstance().createVideoView(mContext,
                    contentLay,
                    1,
                    thumbnailUrl,
                    new VideoPlayerManager.ShareClick() {
                        @Override
                        public void onShareClick(int shareType) {
                            if (shareType == 7) {
                                //下载
                                download(filePath);
                            } else {
                                share(shareType);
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
                    },
                    false
                    ,videoDownloadId

            );
        }
    }

    private long getCurrentPlayTime(int postion) {
        long lastPlayTime = 0;
        // The player is looked up under R.id.video inside the row's re_content; a row with no
        // embedded player, or a paused one, gives 0.
        if (recyclerview != null && recyclerview.getLayoutManager().findViewByPosition(postion) != null) {
            View viewByPosition = recyclerview.getLayoutManager().findViewByPosition(postion);
            View viewById = viewByPosition.findViewById(R.id.re_content);
            if (viewById != null && viewById.findViewById(R.id.video) != null) {
                AliyunVodPlayerView aliyunVodPlayerView = (AliyunVodPlayerView) viewById.findViewById(R.id.video);
                //播放器存在
                if (aliyunVodPlayerView != null) {
                    if (aliyunVodPlayerView.isPlaying()) {
                        lastPlayTime = aliyunVodPlayerView.getCurrentPosition();
                    }
                }
            }
        }
        return lastPlayTime;
    }

    private QuietDownloader mQuietDownloader;

    /**
     * 下载状态监听
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry downloadEntry) {
            // Only a completion whose name matches the current row's file name marks the player as
            // downloaded; all other updates are ignored.
            if (downloadEntry.status == DownloadEntry.Status.COMPLETED) {
                if (downloadEntry.name.equals(videoFileName)) {
                    refreshUploadState();
                }
            }
        }
    };
}
