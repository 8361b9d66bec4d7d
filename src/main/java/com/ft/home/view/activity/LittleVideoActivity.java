/*
 * Shows a vertical, one-item-per-screen feed of short videos. A ViewPagerLayoutManager snaps the
 * RecyclerView page by page and calls back into onInitComplete, onPageSelected, onPageRelease and
 * onPageScrolling. Selecting a page records currentIndex, stops the row played before and, after
 * the next layout pass, starts the player in the new row: straight from a URL, or for a bare video
 * id only after an auth request. Presenter results all come back through onRequestSuccess, keyed
 * by the TAG constants, and fill or extend the adapter's list, start auth playback or update like
 * state. Lifecycle callbacks pause, resume or destroy the player at currentIndex, and a
 * NetWatchdog started on first play pauses it when the network moves from Wi-Fi to mobile data.
 */
package com.ft.home.view.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.APPConfig;
import com.ft.common.dialog.LeaveWordDialog;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.StatusBarUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseLittleVideoActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.common.weidght.OnViewPagerListener;
import com.ft.common.weidght.ViewPagerLayoutManager;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.LittleVideoActivityAdapter;
import com.ft.home.bean.VideoBean;
import com.ft.home.bean.VideoPageBean;
import com.ft.home.presenter.LittleVideoActivityPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliyunVodPlayerLittleView;
import com.ft.video.VideoPlayerManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The player helpers below find the row view through the layout manager and do nothing when that
 * row is not laid out, so calls for rows off screen are skipped.
 */
public class LittleVideoActivity extends BaseLittleVideoActivity<LittleVideoActivityPresenter> implements OnViewPagerListener {
    /**
     * Request tags passed to the presenter; onRequestSuccess switches on them to tell which
     * request a result belongs to.
     */
    private static final String TAG_GET_NEWS = "TAG_GET_NEWS";
    private static final String TAG_GET_NEWS_MORE = "TAG_GET_NEWS_MORE";
    private static final String TAG_GET_GET_AUTH = "TAG_GET_GET_AUTH";
    private static final String TAG_DISLIKE = "TAG_DISLIKE";
    private static final String TAG_LIKE = "TAG_LIKE";
    private LittleVideoActivityAdapter adapter;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    ViewPagerLayoutManager pagerLayoutManager;
    /**
     * pageNum starts at 1 and loadMore raises it before each further request, so the second
     * request asks for page 2 with 20 items.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    /**
     * Replaced in initData by the intent's "type" extra, so this default only lasts until then;
     * getStringExtra yields null when the extra is absent.
     */
    private String colCode = "02020304";
    /**
     * lastPlayIndex is the row last started, so playVideo can stop it before switching; it starts
     * at 0, the first row.
     */
    private int lastPlayIndex;
    /**
     * The selected page; lifecycle callbacks, sharing, the network listener and auth results act
     * only on this row.
     */
    private int currentIndex;
    /**
     * Position whose like or dislike button was last tapped; like and dislike results update it.
     */
    private int likeIndex;
    /**
     * Created lazily on the first play and stopped in onDestroy.
     */
    private NetWatchdog mNetWatchdog;
    /**
     * Path of the item last passed to play, with any host prefix added; replyAuth in playAuth
     * re-requests auth with this value.
     */
    String filePath;

    /**
     * Base share link; the item's news id and a source suffix are appended to it.
     */
    String urlVideo = WebUrlUtils.URL_VIDEO();
    /**
     * Ordering token sent with each page request; each non-null page result replaces it with its
     * userObject, so the next loadMore sends back the value the server returned.
     */
    String orders = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparentBar(this);
        // The layout must be set before ButterKnife.bind so the bound views exist, and initData
        // needs recyclerview bound.
        setContentView(R.layout.home_activity_littlevideo);

        // Pauses the shared Mp3PlayerManager so its playback does not overlap this screen's
        // videos.
        Mp3PlayerManager.getInstance().pauseVideo();

        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        colCode = getIntent().getStringExtra("type");

        adapter = new LittleVideoActivityAdapter(this);
        // Registering this activity as the pager listener is what drives playback, since the
        // manager reports page selection, release and scrolling.
        pagerLayoutManager = new ViewPagerLayoutManager(
                this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(this);
        recyclerview.setLayoutManager(pagerLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setItemAnimator(null);

        // Only the first page is requested here; later pages are requested from onPageSelected
        // when the last item is reached.
        loadFirstPage();
    }

    @Override
    public LittleVideoActivityPresenter bindPresent() {
        return new LittleVideoActivityPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_NEWS:
                // A null result leaves the list and orders untouched; a page with no items still
                // updates orders but leaves the adapter unchanged.
                if (data == null) {
                    return;
                }

                VideoPageBean temp = (VideoPageBean) data;

                orders = temp.userObject;


                if (CollectionsTool.isEmpty(temp.data)) {
                    return;
                }

                List<VideoBean> temps = temp.data;
                // The first page replaces the adapter's list; TAG_GET_NEWS_MORE appends instead.
                adapter.setData(temps);
                break;
            case TAG_GET_NEWS_MORE:
                if (data == null) {
                    return;
                }

                VideoPageBean tempMore = (VideoPageBean) data;

                orders = tempMore.userObject;

                if (CollectionsTool.isEmpty(tempMore.data)) {
                    return;
                }

                List<VideoBean> temps1 = tempMore.data;
                adapter.addData(temps1);

                break;

            // setAuth must run before playAuth, because playAuth reads the credentials back
            // through getmPlayAuth. The result is applied to currentIndex only when its vid
            // matches that item's filePath.
            case TAG_GET_GET_AUTH:
                // The vid check drops late results: auth requested for row 3 is ignored once
                // currentIndex is 4, unless row 4 has the same filePath.
                if (data != null && TextUtils.equals(((VidInfo) data).getVid(), adapter.getData().get(currentIndex).news.filePath)) {
                    VidInfo vidInfo = (VidInfo) data;
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(vidInfo.getVid());
                    vidAuth.setQuality("OD", false);
                    vidAuth.setPlayAuth(vidInfo.getPlayAuth());

                    VideoPlayerManager.getInstance().setAuth(vidAuth);

                    playAuth(currentIndex);
                }


                break;
            // Like and dislike results update the item whose button was last tapped.
            case TAG_LIKE:
                changeLikeState(likeIndex, true);
                break;
            case TAG_DISLIKE:
                changeLikeState(likeIndex, false);
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @OnClick({R2.id.img_back})
    public void onViewClicked() {
        // The back button only closes the screen; onPause and onDestroy then pause and destroy the
        // current player.
        finish();
    }

    private void loadFirstPage() {
        mPresent.getHomeNews(TAG_GET_NEWS, pageNum, pageSize, colCode, orders);
    }

    private void loadMore() {
        pageNum = pageNum + 1;
        // pageNum is raised before the request is sent and not rolled back here, so each call asks
        // for the next page number.
        mPresent.getHomeNews(TAG_GET_NEWS_MORE, pageNum, pageSize, colCode, orders);
    }


    private void getAuth(String videoId) {
        // The result returns through onRequestSuccess under TAG_GET_GET_AUTH.
        mPresent.getVideoAuth(TAG_GET_GET_AUTH, videoId);
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager 设置的LayoutManager
     * @param n       要跳转的位置
     */
    public static void moveToPosition(LinearLayoutManager manager, int n) {

        // Scrolls so item n sits at the top with zero offset, then sets stack-from-end on the
        // manager.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);

    }

    /**
     * startPlay
     */
    private void playVideo(final int position) {

        // Stopping the previous row first leaves one player running; selecting the same position
        // again releases nothing.
        if (lastPlayIndex != position) {
            releaseVideo(lastPlayIndex);
        }

        // Posted so the row for position is laid out before play looks it up with
        // findViewByPosition.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                VideoBean bean = adapter.getData().get(position);
                RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();

                // On mobile data, when the preference helper allows, a toast is shown and the
                // preference key is written as "2"; playback starts either way.
                if (NetWatchdog.is4GConnected(LittleVideoActivity.this)) {
                    if (SharedPreferenceUtil.shouldContinueOrShow4GDialogInLittleVideo()) {
                        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW", "2");
                        ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
                    }
                }
                play(layoutManager, position, bean);
                lastPlayIndex = position;

                // Set up once, on the first play, with the application context; the listener holds
                // the activity weakly.
                if (mNetWatchdog == null) {
                    mNetWatchdog = new NetWatchdog(APPConfig.getInstance().getApplication());
                    mNetWatchdog.setNetChangeListener(new MyNetChangeListener(LittleVideoActivity.this));
                    mNetWatchdog.startWatch();
                }

            }
        });
    }

    /**
     * Holds the activity through a WeakReference so the watchdog does not keep a finished activity
     * reachable; callbacks must check get() for null.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {


      private WeakReference<LittleVideoActivity> viewWeakReference;

      public MyNetChangeListener(LittleVideoActivity view) {
          this.viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void onWifiTo4G() {
            // Acts only while the current row plays and the preference check passes: it pauses
            // currentIndex and shows a dialog whose confirm stores "2" under the preference key
            // and resumes that row. Exceptions are caught and printed.
            try {
                Logger.e("1111111111");
                LittleVideoActivity activity = viewWeakReference.get();
                if (activity != null && activity.isPlaying()) {
                    if (SharedPreferenceUtil.shouldContinueOrShow4GDialogInLittleVideo()) {
                        activity.pauseVideo(activity.currentIndex);
                        CommonDialog commonDialog = new CommonDialog(activity, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void clickOk() {
                                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW", "2");
                                activity.resumeVideo(activity.currentIndex);
                            }
                        });
                        commonDialog.configDialog("当前是非WIFI环境，是否使用流量播放", "", "继续播放").show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNetDisconnected() {

        }

        @Override
        public void on4GToWifi() {

        }
    }

    /**
     * A filePath starting with "/" or http(s) is played as a URL, and "/" paths get the HOST_RES
     * preference prepended, e.g. "/v/a.mp4" becomes HOST_RES + "/v/a.mp4". Any other value, such
     * as "abc123", is a video id: this only calls getAuth, and the row starts later in playAuth.
     */
    private void play(RecyclerView.LayoutManager layoutManager, int position, VideoBean bean) {
        Logger.e("11111111");
        if (layoutManager != null) {
            Logger.e("2222222");
            if (layoutManager.findViewByPosition(position) != null) {
                Logger.e("33333333333");
                View view = layoutManager.findViewByPosition(position).findViewById(R.id.little_view);
                if (view != null) {
                    AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                    /***
                     * 如果filePath开头为“/”或http(s)，则为文件的播放地址；
                     * 否则为视频id，播放方式则是auth直连
                     *
                     */
                    filePath = bean.news.filePath;

                    if (filePath.startsWith("/") || filePath.toLowerCase().startsWith("http://") || filePath.toLowerCase().startsWith("https://")) {
                        //这是文件播放地址
                        if (filePath.startsWith("/")) {
                            filePath = SharedPreferenceUtil.getString("HOST_RES") + filePath;

                        }
                        Logger.e("filePath===" + filePath);

                        UrlSource urlSource = new UrlSource();

                        urlSource.setUri(filePath);
                        urlSource.setTitle("");

                        child.setKeepScreenOn(true);

                        child.setLocalSource(urlSource);

                        // The callbacks capture position; like and dislike store it in likeIndex
                        // before sending the request, so the result updates that row.
                        child.setExcuteOnClickListener(new AliyunVodPlayerLittleView.LittleVideoExcuteOnClickListener() {
                            @Override
                            public void like() {
                                likeIndex = position;
                                LittleVideoActivity.this.like(adapter.getData().get(position).news.id);
                            }

                            @Override
                            public void disLike() {
                                likeIndex = position;
                                LittleVideoActivity.this.disLike(adapter.getData().get(position).news.id);
                            }

                            @Override
                            public void clickMessage() {
                                LeaveWordDialog leaveWordDialog = new LeaveWordDialog(LittleVideoActivity.this, bean.news.id + "");
                                leaveWordDialog.hideBtns();
                                leaveWordDialog.show();
                            }

                            @Override
                            public void share() {
                                showShareDialog();
                            }

                            // URL sources need no auth, so replyAuth does nothing here, unlike in
                            // playAuth.
                            @Override
                            public void replyAuth() {

                            }
                        });

                    } else {//文件id
                        getAuth(filePath);
                    }

                }
            }
        }


    }

    /**
     * The parameter shadows the field and names the row to update, normally likeIndex. The count
     * moves by one locally, e.g. 12 becomes 13 on like or 11 on dislike, and the icon and setLike
     * flag switch with it; if the row is not laid out, neither the bean nor the view changes.
     */
    private void changeLikeState(int currentIndex, boolean like) {
        VideoBean videoBean = adapter.getData().get(currentIndex);
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(currentIndex) != null) {
            View view = layoutManager.findViewByPosition(currentIndex).findViewById(R.id.little_view);
            AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
            if (like) {
                child.getLittleVideoControlView().getIvLike().setImageResource(R.drawable.videoplayer_ic_like);
                videoBean.likeCount = videoBean.likeCount + 1;
                child.getLittleVideoControlView().getTvLikeNum().setText(videoBean.likeCount + "");
                child.getLittleVideoControlView().setLike(true);
            } else {
                child.getLittleVideoControlView().getIvLike().setImageResource(R.drawable.videoplayer_ic_dislike);
                videoBean.likeCount = videoBean.likeCount - 1;
                child.getLittleVideoControlView().getTvLikeNum().setText(videoBean.likeCount + "");
                child.getLittleVideoControlView().setLike(false);
            }
        }
    }

    /**
     * Shares the item at currentIndex, not the row whose button was tapped; returns silently when
     * the adapter, list, bean or news is missing.
     */
    private void showShareDialog() {
        if (adapter == null) {
            return;
        }

        if (CollectionsTool.isEmpty(adapter.getData())) {
            return;
        }

        final VideoBean videoBean = adapter.getData().get(currentIndex);

        if (videoBean == null) {
            return;
        }
        if (videoBean.news == null) {
            return;
        }

        ShareRequest shareRequest = new ShareRequest();
        if(!TextUtils.isEmpty(videoBean.news.thumbPath)){
            // For a comma-separated thumbPath only the first entry is used, e.g. "a.jpg,b.jpg"
            // gives "a.jpg".
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(videoBean.news.thumbPath.contains(",")?videoBean.news.thumbPath.split(",")[0]:videoBean.news.thumbPath));
        }
        // The copy button's handler below puts this same link on the clipboard.
        shareRequest.link(urlVideo + videoBean.news.id + WebUrlUtils.urlVideoFrom(UrlVideoBack.LITTLEVIDEO))
                .content(videoBean.news.newsDesc)
                .title("次第花开小视频")
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ,
                        ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int index) {
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                            ToolBox.copy(LittleVideoActivity.this, urlVideo + videoBean.news.id+ WebUrlUtils.urlVideoFrom(UrlVideoBack.LITTLEVIDEO));
                            ToastUtils.showMessageShort("已复制");
                        }
                    }
                }).excute(this);
    }

    private void playAuth(int position) {

        // Starts the row with the auth that the TAG_GET_GET_AUTH case stored in VideoPlayerManager
        // and wires the same controls as play. replyAuth requests new auth with the filePath
        // field, which holds the id from the last play call.
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(position) != null) {
            View view = layoutManager.findViewByPosition(position).findViewById(R.id.little_view);
            if (view != null) {
                AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                child.setKeepScreenOn(true);
                child.setAuthInfo(VideoPlayerManager.getInstance().getmPlayAuth());

                child.setExcuteOnClickListener(new AliyunVodPlayerLittleView.LittleVideoExcuteOnClickListener() {
                    @Override
                    public void like() {
                        likeIndex = position;
                        LittleVideoActivity.this.like(adapter.getData().get(position).news.id);

                    }

                    @Override
                    public void disLike() {
                        likeIndex = position;
                        LittleVideoActivity.this.disLike(adapter.getData().get(position).news.id);
                    }

                    @Override
                    public void clickMessage() {
                        LeaveWordDialog leaveWordDialog = new LeaveWordDialog(LittleVideoActivity.this, adapter.getData().get(position).news.id + "");
                        leaveWordDialog.hideBtns();
                        leaveWordDialog.show();

                    }

                    @Override
                    public void share() {
                        showShareDialog();
                    }

                    @Override
                    public void replyAuth() {
                        getAuth(filePath);
                    }
                });
            }
        }

    }

    /**
     * 停止播放
     */
    private void releaseVideo(final int position) {

        // Stops the row's player; used when switching pages and when a page is released or
        // scrolled out of view.
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(position) != null) {
            View view = layoutManager.findViewByPosition(position).findViewById(R.id.little_view);
            if (view != null) {
                AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                Logger.e("release" + position);
                child.stop();
            }
        }

    }

    /**
     * 销毁播放器
     */
    private void destroyVideo(final int position) {

        // Called from onDestroy, for currentIndex only.
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(position) != null) {
            View view = layoutManager.findViewByPosition(position).findViewById(R.id.little_view);
            if (view != null) {
                AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                child.onDestroy();
            }
        }

    }

    /**
     * 暂停播放
     */
    private void pauseVideo(final int position) {

        // Used by onPause and by the network listener before it shows the mobile-data dialog.
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(position) != null) {
            View view = layoutManager.findViewByPosition(position).findViewById(R.id.little_view);
            if (view != null) {
                AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                child.pause();
            }
        }

    }

    /**
     * Reports whether the row at currentIndex is playing; false when that row is not laid out.
     */
    private boolean isPlaying() {

        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(currentIndex) != null) {
            View view = layoutManager.findViewByPosition(currentIndex).findViewById(R.id.little_view);
            if (view != null) {
                AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                return child.isPlaying();
            }
        }

        return false;

    }

    /**
     * 继续播放
     */
    private void resumeVideo(final int position) {

        // Used by onResume and the dialog's confirm button; it does nothing if the row is not laid
        // out, such as before the first page loads.
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(position) != null) {
            View view = layoutManager.findViewByPosition(position).findViewById(R.id.little_view);
            if (view != null) {
                AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                child.resume();
            }
        }

    }


    @Override
    public void onInitComplete(View itemView) {
        Logger.e("currentindex==" + currentIndex);
        itemView.post(new Runnable() {
            @Override
            public void run() {
                moveToPosition((LinearLayoutManager) recyclerview.getLayoutManager(), currentIndex);
                playVideo(currentIndex);
            }
        });

    }

    @Override
    public void onPageRelease(boolean isNext, int position, View itemView) {
        // Stops a page as it leaves; onPageSelected starts the next page.
        releaseVideo(position);
    }

    @Override
    public void onPageScrolling() {

        // While scrolling, if the scroll view in the current row's controls has no visible part on
        // screen, that row is stopped and the status bar set transparent again.
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if (layoutManager != null && layoutManager.findViewByPosition(currentIndex) != null) {
            View view = layoutManager.findViewByPosition(currentIndex).findViewById(R.id.little_view);
            if (view != null) {
                AliyunVodPlayerLittleView child = (AliyunVodPlayerLittleView) view;
                Rect visibleRect = new Rect();
                boolean resultVisibleOrNot = child.getLittleVideoControlView().getViewScroll().getLocalVisibleRect(visibleRect);
                if (!resultVisibleOrNot) {
                    releaseVideo(currentIndex);
                    StatusBarUtil.transparentBar(this);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position, boolean isBottom, View itemView) {
        // currentIndex is set before playVideo so auth results and lifecycle calls target the new
        // page. Reaching the last item, e.g. index 19 of 20, requests the next page, which addData
        // appends.
        currentIndex = position;

        playVideo(position);

        if (currentIndex == adapter.getData().size() - 1) {//如果当前item为最后一个的时候
            loadMore();
        }
    }

    /***
     * 点赞
     *
     * @param id
     */
    private void like(long id) {
        // The result arrives as TAG_LIKE and updates the row in likeIndex.
        mPresent.like(TAG_LIKE, id);
    }

    /***
     * 取消点赞
     *
     * @param id
     */
    private void disLike(long id) {
        // The result arrives as TAG_DISLIKE and updates the row in likeIndex.
        mPresent.dislike(TAG_DISLIKE, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the current player is destroyed and the watchdog stopped.
        destroyVideo(currentIndex);
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
    }

    @Override
    protected void onPause() {
        // The player is paused before super.onPause and, below, resumed before super.onResume.
        pauseVideo(currentIndex);
        super.onPause();

    }

    @Override
    protected void onResume() {
        resumeVideo(currentIndex);
        super.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Requests a garbage collection on top of the default handling.
        System.gc();
    }

    public static void go2LittleVideoActivity(Activity context, int screenId, int requestCode, String colCode, List<VideoBean> data) {
    }

}
