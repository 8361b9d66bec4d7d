/*
 * Plays a series of video episodes with a single Aliyun player view, above two tabs: an episode
 * chooser fragment and a comments fragment. onCreate reads the intent, builds the tabs, configures
 * player callbacks, records history and fetches the news item. The chooser calls getChoseValue
 * with its list and a position, which leads to palyVideo and checkVideoExist. That plays a
 * finished download if there is one, or hands the path to fixVideo, which plays a URL directly or
 * asks the presenter for auth and play infos that return through onRequestSuccess. currpostion,
 * list, bean and the videoDownload* fields are shared by collecting, sharing, downloading and the
 * saved resume positions, and position -1 stands for a standalone video opened as "id@url".
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.adapter.PagerAdapter;
import com.ft.asks.bean.AttachsBean;
import com.ft.asks.fragment.AsksVideoLiuYanFragment;
import com.ft.asks.fragment.AsksXuanJiFragment;
import com.ft.asks.presenter.VideoJiDetailPresent;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.dialog.LeavaWordInputDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.FavUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UmengStatisticUtils;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.indicator.BpTabIndicator;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.common.weidght.indicator.OnTabselected;
import com.ft.download.DownloadManager;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Implements the chooser's listener so the episode fragment can push its current list and selected
 * index into getChoseValue.
 */
public class VideoJiDetailActivity extends BaseSLActivity<VideoJiDetailPresent> implements AsksXuanJiFragment.OnGetChoseListener {
    @BindView(R2.id.tv_info_curriculum)
    TextView tvInfoCurriculum;
    @BindView(R2.id.img_showorhide)
    ImageView imgShoworhide;
    @BindView(R2.id.tv_showorhide)
    TextView tvShoworhide;
    @BindView(R2.id.lin_showorhide)
    LinearLayout linShoworhide;
    @BindView(R2.id.vp_pager)
    ViewPager ViewPager;
    @BindView(R2.id.video_player_view)
    AliYunVodPlayerSingleView videoview;
    @BindView(R2.id.tab_layout)
    BpTabIndicator tabLayout;
    /**
     * May arrive as "id@url"; onCreate keeps only the id part here and moves the URL into fromUrl.
     */
    private String newsId;
    private String attachId;
    private PagerAdapter mPagerAdapter;
    private List<Fragment> fragments;
    private AsksXuanJiFragment asksXuanJiFragment;
    private AsksVideoLiuYanFragment asksVideLiuYanFragment;
    private boolean isShowAll;
    /**
     * Empty means the current video is not collected, so the collect button adds; a non-empty
     * value is the id that deleteCollect removes.
     */
    private String collectionId;
    private String collectionType = "VIDEO_ATTACH";
    private String formNotification;

    private String fromUrl;
    LeavaWordInputDialog leavaWordInputDialog;

    /**
     * These tags are passed to the presenter and matched in onRequestSuccess with ==, so the same
     * String instances must be used for both calls.
     */
    private String TAG_GET_URL = "TAG_GET_URL";
    private String TAG_GET_AUTH = "TAG_GET_AUTH";
    private String TAG_GET_PLAYINFOS = "TAG_GET_PLAYINFOS";
    @BindView(R2.id.re_infoContent)
    RelativeLayout reInfoContent;
    private String titleName;
    @BindView(R2.id.relaBootm)
    RelativeLayout relaBootm;
    @BindView(R2.id.vBt)
    View vBt;
    @BindView(R2.id.vBt1)
    View vBt1;
    private String[] titles = {"选集", "精选留言"};
    /**
     * Index into list of the episode playing; -1 means the standalone fromUrl video, which is not
     * an entry of list.
     */
    int currpostion = 0;
    /**
     * Replaced wholesale by the chooser's list in getChoseValue; starts empty, so share and the
     * index checks see no episodes until the first choice arrives.
     */
    List<AttachsBean> list = new ArrayList<>();

    /**
     * Base share link; share code appends the video id, "&type=2", the from suffix and the backId.
     */
    String urlVideo = WebUrlUtils.URL_VIDEO();

    @BindView(R2.id.lin_colect)
    LinearLayout linColect;
    @BindView(R2.id.image_collect)
    ImageView imageCollect;


    String filePath;
    String videoDownloadThumbPath;

    /**
     * Key for the download entry and the saved play position; it is the episode id, or newsId for
     * the standalone video.
     */
    String videoDownloadId;
    /**
     * Built as id + "_" + title, e.g. "42_Intro"; it names the downloaded file and is what the
     * watcher compares against.
     */
    String videoFileName;
    String videoDownloadNewsTitle;
    private QuietDownloader mQuietDownloader;
    @BindView(R2.id.lin_download)
    LinearLayout linDownload;
    @BindView(R2.id.img_download)
    ImageView imgDownload;

    /**
     * Set by fixVideo to the raw file path of the current video; the download buttons pass it to
     * download, which resolves it.
     */
    String videoDownloadUrl;
    FavUtil favUtil;
    @BindView(R2.id.title)
    TextView tvTitle;
    @BindView(R2.id.lin_edit)
    LinearLayout linEdit;
    @BindView(R2.id.lin_share)
    LinearLayout linShare;
    //监测下载
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            if (entry.status == DownloadEntry.Status.COMPLETED) {
                if (entry.name.equals(videoFileName)) {
                    refreshUploadState();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_video_ji_detail);
        // The watcher is registered here and removed in onDestroy; mQuietDownloader is nulled
        // there, so it must not be used after destroy.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);
        ButterKnife.bind(this);
        setTransparent(true);
        // A status bar taller than 80 is handled as a notched screen: the taller spacer vBt1 is
        // shown instead of vBt.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        this.newsId = getIntent().getStringExtra("newsId");
        this.attachId = getIntent().getStringExtra("attachId");
        this.formNotification = getIntent().getStringExtra("formNotification");
        if (!TextUtils.isEmpty(newsId) && newsId.contains("@")) {
            String[] ss = newsId.split("@");
            if (ss.length == 2) {
                newsId = ss[0];
                fromUrl = ss[1];
                currpostion = -1;
            }
        }
        titleName = getIntent().getStringExtra("title");
        // initView must run before initVideo and getNewsById because it creates the chooser
        // fragment and favUtil that later callbacks use.
        initView();
        initVideo();
        ToolBox.insertHistroy(newsId, "", titleName, 7);
        // Loads the news item; saveLastVideo needs it, and a missing item closes the screen.
        getNewsById();
    }


    private void initView() {
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        // One bundle is shared by both fragments, so each receives the same newsId and attachId.
        Bundle bundle = new Bundle();
        bundle.putString("newsId", newsId);
        bundle.putString("attachId", attachId);
        asksXuanJiFragment = new AsksXuanJiFragment();
        asksXuanJiFragment.setArguments(bundle);
        // Passes fromUrl before the fragment starts; it is null when the id had no '@'.
        asksXuanJiFragment.setFrom(fromUrl);
        fragments.add(asksXuanJiFragment);
        asksXuanJiFragment.setOnGetChoseListener(this);
        asksVideLiuYanFragment = new AsksVideoLiuYanFragment();
        asksVideLiuYanFragment.setArguments(bundle);
        fragments.add(asksVideLiuYanFragment);
        mPagerAdapter.setFragments(fragments);
        ViewPager.setAdapter(mPagerAdapter);
        tabLayout.setViewPager(ViewPager);
        tabLayout.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
        tabLayout.tabs(titles);
        // Tab 0 is the chooser; the notification case below switches the pager to comments
        // afterwards.
        tabLayout.setSelection(0);//默认哪一个被选中
        tabLayout.setOnTabSelected(new OnTabselected() {
            @Override
            public void onTabSelected(int position) {
//点击每一个tab回调,position是点击的位置

            }
        });
        // Pauses the audio player's video so only this screen's player is active.
        Mp3PlayerManager.getInstance().pauseVideo();

        linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list stops sharing even in the standalone case, because the list check
                // comes before the -1 branch.
                if (CollectionsTool.isEmpty(list)) return;
                // Shares the episode at currpostion, or the standalone video at -1.
                AttachsBean attachsBean = currpostion == -1 ? standaloneVideo() : list.get(currpostion);
                if (attachsBean == null) return;

                if (attachsBean == null) return;
                ShareRequest request = new ShareRequest();
                if (!TextUtils.isEmpty(attachsBean.getThumbPath())) {
                    String thumbPath = ToolBox.excuteShareImageThumb(attachsBean.getThumbPath());
                    request.imgUrl(thumbPath);
                }

                // Example link: urlVideo + "77&type=2" + from suffix + "&backId=12" for episode 77
                // opened under news 12.
                request.link(urlVideo + attachsBean.getId() + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEOJI) + appendBackId())
                        .content("分享视频")
                        .title(attachsBean.getFileTitle())
                        .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                        .shareType(ShareType.TYPE_WEB)

                        .shareDialogClick(new ShareDialogClick() {
                            @Override
                            public void onShareViewClick(int clickIndex) {
                                // Only the copy button needs extra handling here; it copies the
                                // same link the request shares.
                                if (clickIndex == ExtraBtnType.INDEX_COPY.getIndex()) {
                                    copyUrl(urlVideo + attachsBean.getId() + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEOJI) + appendBackId());
                                }
                            }
                        })
                        .excute(VideoJiDetailActivity.this);
            }
        });

        linColect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectionId decides the direction: empty adds, otherwise the stored id is
                // deleted.
                if (TextUtils.isEmpty(collectionId)) {
                    addCollect();
                } else {
                    deleteCollect();
                }
            }
        });
        favUtil = new FavUtil(new FavUtil.FavResultListener() {


            @Override
            public void fav401() {
                // A 401 sends the user to login; when that returns, the collect state is checked
                // again for the current video.
                SchemaUtil.jumpWithResult(VideoJiDetailActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                    @Override
                    public void activityResult(Intent data) {
                        jianCeCollect();
                    }
                });
            }

            @Override
            public void favCheckFaved(String collectId) {
                // Keeping the returned id lets the next click delete this collection.
                collectionId = collectId;
                imageCollect.setImageDrawable(getResources().getDrawable(R.drawable.common_ic_red_collected));
            }

            @Override
            public void favCheckNotFaved() {
                imageCollect.setImageDrawable(getResources().getDrawable(com.ft.slcommon.R.drawable.common_ic_review_collect));
            }

            @Override
            public void favSuccess(String id) {
                collectionId = id;
                imageCollect.setImageDrawable(getResources().getDrawable(com.ft.slcommon.R.drawable.common_ic_red_collected));
            }

            @Override
            public void favFail() {

            }

            @Override
            public void delFavSuccess() {
                // Clearing the id makes the next click add again.
                collectionId = "";
                imageCollect.setImageDrawable(getResources().getDrawable(com.ft.slcommon.R.drawable.common_ic_review_collect));
            }

            @Override
            public void delFavFail() {

            }
        });
        // Opened from a notification, the pager jumps straight to the comments page without
        // animation.
        if (!TextUtils.isEmpty(formNotification)) {
            ViewPager.setCurrentItem(1, false);
        }
    }

    private String appendBackId() {
        return "&backId=" + newsId;
    }

    /**
     * The standalone video playing at position -1, which is no entry of list: its id and title are
     * the newsId and title it was opened with, as getChoseValue keys it.
     */
    private AttachsBean standaloneVideo() {
        AttachsBean standalone = new AttachsBean();
        standalone.setId(newsId);
        standalone.setFileTitle(titleName);
        return standalone;
    }

    private void initVideo() {
        videoview.setKeepScreenOn(true);
        videoview.setVideoList(true);
        videoview.shouldShowTpIcon(true);

        // Once prepared, playback starts and the saved position for the current videoDownloadId is
        // looked up to offer resuming.
        videoview.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

                videoview.start();
                queryLastTime(videoDownloadId);
            }
        });

        videoview.setmOutClickShareListener(new AliYunVodPlayerSingleView.OnShareViewClickListener() {
            @Override
            public void clickShare(int id) {
                // The player reports id 7 for download; every other id goes to share, where 0 to 5
                // have meaning.
                if (id == 7) {//说明是下载
                    download(videoDownloadUrl);
                } else {
                    share(id);
                }
            }
        });


        videoview.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // After the standalone video, the chooser's from value is cleared and currpostion
                // moves from -1 to 0, so episode 0 plays next.
                if (currpostion == -1) {
                    asksXuanJiFragment.setFrom("");
                } else {
                    // At the last episode, e.g. index 4 of 5, the continue entry is removed and
                    // playback stops; otherwise the finished video's saved position is deleted and
                    // the next index plays.
                    if (currpostion == list.size() - 1) {
                        clearLastVideo();
                        return;
                    }
                }
                deleteLastTime(videoDownloadId);
                currpostion++;
                palyVideo();
            }
        });

        videoview.setComlpeteViewClickListener(new AliYunVodPlayerSingleView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int type) {
                share(type);
            }
        });

    }

    @Override
    public VideoJiDetailPresent bindPresent() {
        return new VideoJiDetailPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String s, Object response) {
        // Auth result: the vid and play auth are copied into a VidAuth given to both the view and
        // VideoPlayerManager.
        if (s == TAG_GET_AUTH) {
            if (response != null) {
                VidInfo videoInfo = (VidInfo) response;
                VidAuth vidSts = new VidAuth();
                vidSts.setVid(videoInfo.getVid());
                vidSts.setPlayAuth(videoInfo.getPlayAuth());

                videoview.setAuthInfo(vidSts);
                VideoPlayerManager.getInstance().setAuth(vidSts);
            }
        } else if (s == TAG_GET_URL) {
            if (response != null) {
                String filePath = (String) response;
                download(filePath);

            }
        } else if (s == TAG_GET_PLAYINFOS) {
            // The play infos feed the player; if its TouPing view is already showing, TpManager is
            // asked to handle the connection with the new list.
            List<SimplePlayInfo> simplePlayInfoList = (List<SimplePlayInfo>) response;
            if (!CollectionsTool.isEmpty(simplePlayInfoList)) {
                videoview.setSimplePlayInfoList(simplePlayInfoList);
                if (videoview.isTouPingShowing()) {
                    TpManager.getInstance().handConnectMessage();
                }
            }
        }
    }

    /**
     * Chooses how to play filePath: a leading "/" is joined to the HOST_RES prefix, an http(s) URL
     * is used as it is, and anything else is treated as a vid that needs auth from the presenter.
     */
    private void fixVideo(String filePath, String thumPath) {
        Logger.e("filePath=====" + filePath);

        // With no path nothing is set up, so the player keeps its previous source.
        if (TextUtils.isEmpty(filePath)) return;

        if (!TextUtils.isEmpty(thumPath)) {

            String thumpath;
            // A comma-separated thumb list uses only its first item, e.g. "/a.jpg,/b.jpg" gives
            // HOST_RES + "/a.jpg"; the result is also stored for the download entry.
            if (thumPath.contains(",")) {
                thumpath = SharedPreferenceUtil.getString("HOST_RES") + thumPath.split(",")[0];
            } else {
                thumpath = SharedPreferenceUtil.getString("HOST_RES") + thumPath;
            }

            videoview.setCoverUri(thumpath);
            videoDownloadThumbPath = thumpath;
        }

        // Stored before the branch so the download button works for every case, including vids.
        this.videoDownloadUrl = filePath;
        this.filePath = filePath;
        if (filePath.startsWith("/")) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(SharedPreferenceUtil.getString("HOST_RES") + filePath);
            Logger.e("播放地址==" + SharedPreferenceUtil.getString("HOST_RES") + filePath);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            //投屏

            String uri = SharedPreferenceUtil.getString("HOST_RES") + filePath;

            initHttpTouPingUrls(uri);
        } else if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(filePath);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            initHttpTouPingUrls(filePath);
        } else {
            // The auth and the play infos are two separate requests; both answers arrive later in
            // onRequestSuccess.
            mPresent.getVideoAuth(TAG_GET_AUTH, filePath);
            mPresent.getVideoPlayInfos(TAG_GET_PLAYINFOS, filePath);
        }
    }

    /**
     * Replaces the player's TouPing list with one "OD" entry pointing at downUrl.
     */
    private void initHttpTouPingUrls(String downUrl) {
        List<SimplePlayInfo> simplePlayInfoList = new ArrayList<>();
        SimplePlayInfo simplePlayInfo = new SimplePlayInfo();
        simplePlayInfo.setDefinition("OD");
        simplePlayInfo.setPlayURL(downUrl);
        simplePlayInfoList.add(simplePlayInfo);
        videoview.setSimplePlayInfoList(simplePlayInfoList);
    }

    @OnClick({R2.id.lin_edit})
    public void onViewClicked() {
        // Switches to the comments tab so a new comment is in view once it is posted.
        tabLayout.setSelection(1);
        // The dialog is created once per activity for newsId and reused; the update listener is
        // set again on every open.
        if (leavaWordInputDialog == null) {
            leavaWordInputDialog = new LeavaWordInputDialog(VideoJiDetailActivity.this, newsId, "");
        }
        leavaWordInputDialog.setOnUpdateValueListener(new LeavaWordInputDialog.OnUpdateValueListener() {
            @Override
            public void update() {
                if (asksVideLiuYanFragment != null) {
                    asksVideLiuYanFragment.refreshData();
                }
            }
        });
        leavaWordInputDialog.show();
    }

    /**
     * Precondition: currpostion must be a valid index into list; -1 is handled by getChoseValue
     * and onCompletion rather than here.
     */
    private void palyVideo() {
        if (asksXuanJiFragment != null) {
            asksXuanJiFragment.setpos(currpostion);
        }
        // bean must be set before jianCeCollect, which checks the collect state for bean.
        bean = list.get(currpostion);
        jianCeCollect();
        tvTitle.setText(bean.getFileTitle());
        tvInfoCurriculum.setText(bean.getRemark());

        if (!TextUtils.isEmpty(bean.getRemark())) {
            reInfoContent.setVisibility(View.VISIBLE);
        } else {
            reInfoContent.setVisibility(View.GONE);
        }
        // Waits 50 ms so the remark has been laid out and getLineCount reflects the text; more
        // than three lines shows the expand link and cuts the text at three.
        tvInfoCurriculum.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvInfoCurriculum.getLineCount() > 3) {//显示三行
                    tvInfoCurriculum.setMaxLines(3);
                    tvInfoCurriculum.setEllipsize(TextUtils.TruncateAt.END);
                    linShoworhide.setVisibility(View.VISIBLE);
                } else {
                    linShoworhide.setVisibility(View.GONE);
                }
            }
        }, 50);


        // The toggle flips between all lines (a 10000-line limit) and three lines with an
        // ellipsis, swapping the label and arrow.
        linShoworhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isShowAll) {
                    isShowAll = true;
                    tvInfoCurriculum.setMaxLines(10000);
                    tvShoworhide.setText("隐藏");
                    imgShoworhide.setImageResource(R.drawable.asks_ic_show_up);
                } else {
                    isShowAll = false;
                    tvInfoCurriculum.setMaxLines(3);
                    tvShoworhide.setText("展开");
                    tvInfoCurriculum.setEllipsize(TextUtils.TruncateAt.END);
                    imgShoworhide.setImageResource(R.drawable.asks_ic_show_down);
                }
            }
        });
        // These ids must be set before checkVideoExist, which looks up the download by
        // videoDownloadId and the file by videoFileName.
        videoDownloadId = "" + bean.getId();
        videoDownloadNewsTitle = bean.getFileTitle();
        videoFileName = videoDownloadId + "_" + bean.getFileTitle();
        checkVideoExist(bean.getOriFilePath(), bean.getThumbPath());
    }


    @Override
    public void getChoseValue(List<AttachsBean> list, int pos) {

        // Saves the position of the video being left under its old id before the fields switch to
        // the new choice.
        addLastTime(videoDownloadId, "", videoview.getCurrentPosition());
        this.currpostion = pos;//选集的位置
        this.list = list;
        // The standalone video plays from fromUrl with no thumb; bean is left unchanged on this
        // path.
        if (currpostion == -1) {
            videoDownloadId = "" + newsId;
            videoDownloadNewsTitle = titleName;
            videoFileName = videoDownloadId + "_" + titleName;
            checkVideoExist(fromUrl, "");
        } else {
            // Choosing the last loaded entry asks the fragment to load more, and that entry still
            // plays.
            if (currpostion == list.size() - 1) {//如果是最后一个说明 是加载更多 所以以下操作，让fragment去加载更多的数据
                if (asksXuanJiFragment != null) {
                    asksXuanJiFragment.getLoadmore();
                }
            }
            palyVideo();
        }


    }

    /**
     * Sizes the player for the current orientation; a locked player is left as it is. It runs on
     * resume, on configuration change and on focus change.
     */
    private void updatePlayerViewMode() {
        if (videoview != null) {
            if (videoview.isLocked()) {
                return;
            }

            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ToolBox.showSystemState(this);
                setTransparent(true);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) videoview.getLayoutParams();
                // Portrait keeps 16:9, e.g. a 1080-wide screen gives a 607 high player.
                params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (ToolBox.getStatusBarHeight() > 80) {//异形屏幕处理
                    vBt1.setVisibility(View.VISIBLE);
                    vBt.setVisibility(View.GONE);
                } else {
                    vBt1.setVisibility(View.GONE);
                    vBt.setVisibility(View.VISIBLE);
                }
                relaBootm.setVisibility(View.VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                //这个地方是吧状态栏隐藏  异形屏没有状态栏的隐藏
                if (!ToolBox.isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                ToolBox.hideSystemState(this);
                vBt.setVisibility(View.GONE);
                vBt1.setVisibility(View.GONE);
                // The comment dialog is dismissed when going full screen.
                if (leavaWordInputDialog != null && leavaWordInputDialog.isShowing()) {
                    leavaWordInputDialog.dismiss();
                }
                relaBootm.setVisibility(View.GONE);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) videoview.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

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
    public void onConfigurationChanged(Configuration newConfig) {//横竖屏切换
        super.onConfigurationChanged(newConfig);

        updatePlayerViewMode();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {//异形屏 刘海处理
        super.onWindowFocusChanged(hasFocus);

        updatePlayerViewMode();
    }

    @Override
    protected void onDestroy() {
        // Position and duration are read before the player is destroyed and nulled, because the
        // statistics below need them afterwards.
        long videoPosition = 0;
        long videoDuration = 0;
        if (videoview != null) {
            videoPosition = videoview.getCurrentPosition();
            videoDuration = videoview.getDuration();
            // Saves the resume point for the current video and, if the news item is loaded, the
            // continue entry.
            addLastTime(videoDownloadId, "", videoview.getCurrentPosition());
            saveLastVideo();
            videoview.onDestroy();
            videoview = null;
        }
        mQuietDownloader.removeObserver(watcher);
        mQuietDownloader = null;

        // Statistics are sent only after an episode has played and its duration is known, which
        // avoids dividing by zero; e.g. 30000 of 120000 is formatted as "0.25".
        if (bean != null && videoDuration != 0) {
            Logger.e("走了哈2222");
            Map map = new HashMap();
            map.put("newsId", newsId);
            map.put("newsTitle", bean.getNewsTitle());
            float progress = videoPosition * 1.0f / videoDuration;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String p = decimalFormat.format(progress);
            map.put("newsDetail", newsId + "--" + bean.getNewsTitle() + "--" + p);
            UmengStatisticUtils.intoUMengStatistics(map, UmengStatisticUtils.PTZ_P_VIDEO);
        }


        TpManager.getInstance().setTpOutControlListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            // Both spacers are GONE only in landscape, so back first returns the player to small
            // mode and only exits from portrait.
            if (vBt.getVisibility() == View.GONE && vBt1.getVisibility() == View.GONE) {
                videoview.resetLock();
                videoview.changeScreenMode(AliyunScreenMode.Small);
            } else {
                finish();
            }
            return true;
        }

        // Keys other than back are reported as not handled.
        return false;
    }

    /**
     * Resolves the path like fixVideo; a vid is sent to the presenter, and its URL answer calls
     * this method again.
     */
    public void download(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        Logger.e(filePath);
        String path = "";
        if (filePath.startsWith("/")) {
            path = SharedPreferenceUtil.getString("HOST_RES") + filePath;
        } else if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
            path = filePath;
        } else {
            mPresent.getVideoUrl(TAG_GET_URL, filePath);
            return;
        }
        // The entry takes the current video's id, title, file name and thumb, so these fields must
        // describe the video being downloaded.
        DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.id = videoDownloadId;
        downloadEntry.newstitle = videoDownloadNewsTitle;
        downloadEntry.newstype = "video";
        downloadEntry.url = path;
        downloadEntry.name = videoFileName;
        downloadEntry.thumbPath = videoDownloadThumbPath;
        DownloadManager.getInstance().beginDownload(this, mQuietDownloader, downloadEntry);
    }

    /**
     * default_image holds the video file path and thumPath its thumb; both go to fixVideo when no
     * finished download exists.
     */
    private void checkVideoExist(String default_image, String thumPath) {
        // The share view is hidden except on the last entry of list; with an empty list, -1 equals
        // size - 1, so the standalone video keeps it.
        if (currpostion == list.size() - 1) {
            videoview.setHideShareView(false);
        } else {
            videoview.setHideShareView(true);
        }
        DownloadEntry entry = mQuietDownloader.queryById(videoDownloadId);
        // A local file is used only if it exists and the downloader's entry for this id is
        // COMPLETED; a partial file is ignored.
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName) && entry != null && entry.status == DownloadEntry.Status.COMPLETED) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
            urlSource.setTitle("");
            //下载成功
            refreshUploadState();

            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
            initHttpTouPingUrls(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
        } else {
            if (videoview != null) {

                // Not downloaded yet: the button starts a download of videoDownloadUrl, which
                // fixVideo sets just after this.
                videoview.setDownloaded(false);
            }
            imgDownload.setImageResource(R.drawable.common_ic_review_download);
            linDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(videoDownloadUrl);
                }
            });
            fixVideo(default_image, thumPath);
        }
    }

    /**
     * Marks the current video as downloaded; the button's click becomes a no-op so it cannot start
     * a second download.
     */
    private void refreshUploadState() {
        if (videoview != null) {

            videoview.setDownloaded(true);
        }
        imgDownload.setImageResource(R.drawable.common_ic_review_downloaded);
        linDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * id 5 copies the link; 0 to 4 pick WeChat, Moments, QQ, QZone and Weibo; any other id builds
     * a request with no single channel.
     */
    private void share(int id) {
        if (CollectionsTool.isEmpty(list)) return;
        AttachsBean attachsBean = currpostion == -1 ? standaloneVideo() : list.get(currpostion);
        if (attachsBean == null) return;

        if (attachsBean == null) return;
        if (id == 5) {
            copyUrl(urlVideo + attachsBean.getId() + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEOJI) + appendBackId());
            return;
        }
        ShareRequest request = new ShareRequest().content("分享视频").title(attachsBean.getFileTitle());
        // Unlike the share bar, only a null thumb is skipped here, not an empty one.
        if (attachsBean.getThumbPath() != null) {
            String photo = ToolBox.excuteShareImageThumb(attachsBean.getThumbPath());
            request.imgUrl(photo);
        }
        request.link(urlVideo + attachsBean.getId() + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEOJI) + appendBackId());
        if (id == 0) {
            request.singleShare(ExtraBtnType.WECHAT);
        } else if (id == 1) {
            request.singleShare(ExtraBtnType.WECHAT_MOMENT);
        } else if (id == 2) {
            request.singleShare(ExtraBtnType.QQ);
        } else if (id == 3) {
            request.singleShare(ExtraBtnType.QZONE);
        } else if (id == 4) {
            request.singleShare(ExtraBtnType.WEIBO);
        }
        request.shareType(ShareType.TYPE_WEB).excute(this);
    }


    private void copyUrl(String url) {
        //复制
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * The resume prompt appears only when a saved entry exists with a non-zero lastTime; in every
     * other case it is hidden.
     */
    private void queryLastTime(String videoDownloadId) {
        Logger.e("开始查询信息" + videoDownloadId);

        VideoLastPlayTimeEntry entry = PlayTimeDbManager.getImpl().queryById(videoDownloadId);
        if (entry == null) {
            if (videoview != null) {
                videoview.hideLastTimeView();
            }
        } else {
            Logger.e("查询的信息" + entry.toString());

            if (entry.lastTime != 0) {
                if (videoview != null) {
                    videoview.showLastTimeView(entry.lastTime);
                }
            } else {
                if (videoview != null) {
                    videoview.hideLastTimeView();
                }
            }

        }
    }

    /**
     * Called when a video plays to its end, so finished videos do not offer a resume prompt.
     */
    private void deleteLastTime(String videoDownloadId) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(videoDownloadId);
    }

    /**
     * Both callers pass an empty file name; the entry is written through newOrUpdateVideoLastTime.
     */
    private void addLastTime(String videoDownloadId, String videoFileName, long currentPosition) {
        VideoLastPlayTimeEntry entry = new VideoLastPlayTimeEntry(videoDownloadId, videoFileName);
        entry.lastTime = currentPosition;
        Logger.e("保存的信息" + entry.toString());

        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(entry);
    }

    /**
     * The episode playing; set only by palyVideo and null until the first episode is chosen.
     */
    AttachsBean bean;

    private void jianCeCollect() {
        // Cleared first so a stale id from the previous video is never deleted; if the user is not
        // logged in it stays empty.
        collectionId = "";

        if (isLogIn()) favUtil.checkCollect((currpostion == -1 ? standaloneVideo() : bean).getId(), collectionType);
    }

    private void addCollect() {
        // Before any episode is chosen (the list has not come, or came empty) there is nothing to collect.
        if (currpostion != -1 && bean == null) return;
        favUtil.addCollect((currpostion == -1 ? standaloneVideo() : bean).getId(), collectionType, null, null);
    }

    private void deleteCollect() {
        // Uses the id saved by favCheckFaved or favSuccess.
        favUtil.delCollect(collectionId);
    }

    /**
     * Needs the news item from getNewsById; it records a continue entry of type 4 with the
     * chooser's current id and the list size, but only if the video has not finished.
     */
    private void saveLastVideo() {
        if (this.news == null) return;
        if (!videoview.isCompleted()) {
            ContinueActionEntry entry = new ContinueActionEntry();
            entry.setNewsId("" + newsId);
            entry.setNewsTitle(this.news.getNewsTitle());
            entry.setTimeDay(CalendarUtil.getCurrentDateYYMMDD());
            entry.setTimeMillonseconds(System.currentTimeMillis());
            entry.setAttachId(asksXuanJiFragment.getCurrentId());
            entry.setType(4);
            entry.setImgThumb(this.news.getThumbPath());
            entry.setPlayTime(this.news.getPlayTime());
            entry.setAudioCount(list.size() + "");
            PlayTimeDbManager.getImpl().newOrUpdateContinueActionEntry(entry);
        }
    }

    /**
     * Drops the continue entry for newsId; called when the last episode ends or the news item no
     * longer exists.
     */
    public void clearLastVideo() {
        PlayTimeDbManager.getImpl().deleteContinueActionEntryById(newsId);
    }


    private void getNewsById() {
        String newsIdPath = CommonUrlPath.POST_GET_ANDROIDNEWS;
        RequestParams requestParams = new RequestParams();
        requestParams.put("newsId", newsId);
        // The request runs on the io scheduler and its answer is handled on the main thread, where
        // news is set.
        Net.getService(CommonApiService.class).queryNewsById(newsIdPath, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AndroidNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<AndroidNews> androidNewsBaseNetBean) {
                        if (androidNewsBaseNetBean != null && androidNewsBaseNetBean.isSuccess()) {
                            news = androidNewsBaseNetBean.getData();
                            // A successful answer with no data means the item is gone: its
                            // continue entry is cleared, a toast shows and the screen closes after
                            // 500 ms.
                            if (VideoJiDetailActivity.this.news == null) {
                                clearLastVideo();
                                ToastUtils.showMessageShort("此内容已不存在");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            }
                        }
                    }

                    // Errors are ignored, which leaves news null so saveLastVideo does nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Set only by getNewsById; null until a successful answer with data arrives.
     */
    AndroidNews news;
}
