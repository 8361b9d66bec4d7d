/*
 * Shows one audio playlist: it loads the playlist detail and its audio rows page by page through
 * the presenter, marks each row as playing, downloaded or partly played from local state, and
 * hands the list to the player when a row or play-all is tapped. Requests go out under string
 * tags, and their replies come back through onRequestSuccess and onRequestFail, which switch on
 * the tag. Download address lookups use per-row tags kept in urlLookupBeans. Player events arrive
 * over EventBus and download completions through a DataUpdatedWatcher; both are registered in
 * onCreate and removed in onDestroy. When from is "create", collection-based queries are used, no
 * detail request is made, and the collect, share and message controls are hidden.
 */
package com.ft.fm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.BlurTransformation;
import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.BoDanBean;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.dialog.LeaveWordDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.adapter.SowingSingleAdapter;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.fm.bean.SwoingSingleBean;
import com.ft.fm.presenter.SwoingSinglePresenter;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.UpdateUI;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh and load-more listener for the list and as the adapter's row callback target
 * for tap, download and delete.
 */
public class SowingSingleActivity extends BaseSLActivity<SwoingSinglePresenter> implements OnRefreshLoadmoreListener, SowingSingleAdapter.OnclickItemListener {


    @BindView(R2.id.ima_pic)
    ImageView imaPic;
    @BindView(R2.id.tv_newstitle)
    TextView tvNewstitle;
    @BindView(R2.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R2.id.tv_theme)
    CommonThemeBreakLayout tvTheme;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.lin_showorhide)
    LinearLayout linShoworhide;
    @BindView(R2.id.re_info_content)
    RelativeLayout reInfoContent;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_playall)
    TextView tvPlayall;
    @BindView(R2.id.lin_all)
    LinearLayout linAll;
    @BindView(R2.id.lin_add)
    LinearLayout linAdd;
    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.re_collect)
    RelativeLayout reCollect;
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;
    @BindView(R2.id.cardview)
    CardView cardview;
    @BindView(R2.id.img_showorhide)
    ImageView imgShoworhide;
    @BindView(R2.id.tv_showorhide)
    TextView tvShoworhide;
    @BindView(R2.id.lin_from)
    LinearLayout linFrom;
    @BindView(R2.id.v_title)
    View vTitle;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.iv_right1)
    ImageView ivRight1;
    @BindView(R2.id.re_title)
    RelativeLayout reTitle;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.tv_urlAddr)
    TextView tvUrlAddr;
    @BindView(R2.id.image_collect)
    ImageView imageCollect;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.image_order)
    ImageView imageOrder;
    @BindView(R2.id.image_add)
    ImageView imageAdd;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.image_message)
    ImageView imageMessage;
    @BindView(R2.id.image_download)
    ImageView imageDownload;
    @BindView(R2.id.tv_form)
    TextView tvForm;
    @BindView(R2.id.rela_topTitle)
    RelativeLayout relaTopTitle;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    /**
     * Read from the "playlistId" extra, defaulting to 0. It is the id for the detail and list
     * requests, the history record, the share link and the leave-word dialogs.
     */
    private long playlistId;
    /**
     * Last first-page reply. beginPlay reads its total row count for the play manager.
     */
    SwoingSingleBean bean;
    boolean isAdd = false;
    boolean isPalyAll = false;
    private SowingSingleAdapter sowingSingleAdapter;
    /**
     * Downloader singleton. It is queried by row id to learn each row's download status, and it
     * reports completions to watcher.
     */
    private QuietDownloader mQuietDownloader;
    /**
     * Held at 1 in this class. It is passed to every list request, to the adapter and, as a
     * string, to SowingSinglePlayManager.
     */
    private int orderDirect = 1;
    /**
     * One-based page of the last list request, counted in pages of 20. Load-more increments it;
     * refresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Rows per request. It is 20 except for the first request when resuming past the first page;
     * load-more and refresh set it back to 20.
     */
    private int pageSize = 20;
    /**
     * Row index from the "index" extra. -1 means there is no resume point, so play-all starts at
     * row 0.
     */
    private int lastPosition = -1;
    /**
     * Id of the row last seen playing, or 0. PLAYING events compare against it so the list is
     * rebuilt only when the playing id changes.
     */
    private long currentIndexId;
    /**
     * Row whose download is in progress. startDownload reads its id, title, sizes and paths, so it
     * must be set before startDownload is called.
     */
    AudioBroadcastBean clickBean;
    /**
     * Rows waiting for an address lookup, keyed by the lookup's request tag. Each entry is removed
     * when its reply arrives.
     */
    private final Map<String, AudioBroadcastBean> urlLookupBeans = new HashMap<>();
    /**
     * Cover path relative to the HOST_RES host. It is the fallback thumbnail for rows without
     * their own, both when playing and when downloading.
     */
    String imgpath;
    /**
     * The string "true" makes the cover a red-heart drawable instead of the loaded image.
     */
    String isred;
    BoDanBean boDanBean;
    private static final String TAG_QUERY_AUDIOS_BYID = "TAG_QUERY_AUDIOS_BYID";
    private static final String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    private static final String TAG_QUERY_AUDIOS_BYID_MORE = "TAG_QUERY_AUDIOS_BYID_MORE";
    private static final String TAG_GET_VIDEO_URL = "TAG_GET_VIDEO_URL";
    private String from;
    private String formNotification;

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Every tagged reply lands here. Lookup tags are checked first because they are built at run
     * time and cannot be switch cases.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Address lookups run under a tag per request, which maps back to the row they were made for.
        if (urlLookupBeans.containsKey(tag)) {
            // Removing the entry keeps the map from growing. It also sets clickBean to the
            // looked-up row, which startDownload reads. A null address drops the row without a
            // download.
            clickBean = urlLookupBeans.remove(tag);
            if (data != null) {
                startDownload((String) data);
            }
            return;
        }
        switch (tag) {
            case TAG_QUERY_AUDIOS_BYID:
                // A first-page reply ends the pull-to-refresh and re-enables load-more, in case an
                // earlier empty page had turned it off.
                refreshlayout.finishRefresh();
                refreshlayout.resetNoMoreData();
                if (data != null) {
                    bean = (SwoingSingleBean) data;
                    // The count text uses the server's total, not the number of rows loaded so
                    // far.
                    tvWhole.setText("共" + bean.getTotalRows() + "段");
                    // fixData runs only for a non-empty list, but the adapter is given the list
                    // either way, so an empty reply clears the rows.
                    if (!CollectionsTool.isEmpty(bean.getData())) {
                        fixData(bean);
                    }
                    sowingSingleAdapter.setData(bean.getData());
                    sowingSingleAdapter.setAllSize(bean.getTotalRows());
                    sowingSingleAdapter.setOrderDirect(orderDirect);
                    // The download icon is recomputed over all loaded rows after they are
                    // replaced.
                    updateDownloadstate();
                }
                break;
            // Load-more reply. Its rows are appended after the existing ones.
            case TAG_QUERY_AUDIOS_BYID_MORE:
                refreshlayout.finishLoadmore();
                if (data != null) {
                    SwoingSingleBean tempbean = (SwoingSingleBean) data;
                    if (!CollectionsTool.isEmpty(tempbean.getData())) {
                        fixData(tempbean);
                        sowingSingleAdapter.addData(tempbean.getData());
                        sowingSingleAdapter.setAllSize(tempbean.getTotalRows());
                        sowingSingleAdapter.setOrderDirect(orderDirect);
                        updateDownloadstate();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
                break;
            // Detail reply. It fills the header, records the playlist in history and loads the
            // cover.
            case TAG_GET_DETAIL_NEW:
                if (data != null) {
                    detailNewBean = (AndroidNews) data;
                    if (detailNewBean != null) {
                        ToolBox.insertHistroy(playlistId + "", detailNewBean.getThumbPath(), detailNewBean.getNewsTitle(), 3);
                        tvNewstitle.setText(detailNewBean.getNewsTitle());
                        tvJianjie.setText(detailNewBean.getNewsSubtitle());
                        // The description area is shown only when the description text is
                        // non-empty.
                        if (!TextUtils.isEmpty(detailNewBean.getNewsDesc())) {
                            reInfoContent.setVisibility(View.VISIBLE);
                        } else {
                            reInfoContent.setVisibility(View.GONE);
                        }
                        if (CollectionsTool.isEmpty(detailNewBean.getThemes())) {
                            tvTheme.setVisibility(View.GONE);
                        } else {
                            tvTheme.setVisibility(View.VISIBLE);
                            tvTheme.setTextColor(R.color.base_cffffff);
                            tvTheme.setLables(detailNewBean.getThemes());
                        }
                        tvInfo.setText(detailNewBean.getNewsDesc());
                        // The show-more control is made visible only outside create mode. Its
                        // click opens the leave-word dialog.
                        if (!"create".equals(from)) {
                            linShoworhide.setVisibility(View.VISIBLE);
                        }
                        linShoworhide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showMessageDialog();
                            }
                        });
                        imgpath = detailNewBean.getThumbPathSquare();
                        // With isred "true" the red-heart drawable replaces the cover, and no
                        // blurred background is loaded.
                        if (!TextUtils.isEmpty(isred) && isred.equals("true")) {
                            imaPic.setImageResource(R.drawable.common_ic_redheart);
                        } else {
                            // The same URL is loaded twice: once as the rounded cover and once
                            // through BlurTransformation into the background view.
                            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + imgpath).setRectCorner(3).into(imaPic);
                            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + imgpath).setRectCorner(3).
                                    bitmapTransformer(new BlurTransformation(this, 25, 5)).into(ivBg);
                        }


                    }
                } else {
                    // A null detail is treated as content that no longer exists. The continue-play
                    // record for this playlist is deleted, and the screen closes 500 ms later.
                    ToastUtils.showMessageShort("此内容已不存在");
                    PlayTimeDbManager.getImpl().deleteContinueActionEntryById("" + playlistId);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Only a failed load-more is undone here. pageNum goes back one step, so the next load-more
     * asks for the same page again; other tags get only the base handling.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        if (TAG_QUERY_AUDIOS_BYID_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            pageNum--;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors take the same path as failed replies, including the pageNum rollback.
        onRequestFail(tag, msg);
    }

    /**
     * Sets each row's playing, downloaded and progress values from local state before the rows
     * reach the adapter. Also stores the current playing id in currentIndexId while it is playing.
     */
    private void fixData(SwoingSingleBean bean) {
        long playingId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
        currentIndexId = Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING ? playingId : 0;
        List<AudioBroadcastBean> data = bean.getData();
        for (int i = 0; i < data.size(); i++) {
            AudioBroadcastBean audioBroadcastBean = data.get(i);
            if (audioBroadcastBean.getId() == playingId) {
                if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING) {
                    audioBroadcastBean.setPlaying(true);
                } else {
                    audioBroadcastBean.setPlaying(false);
                }
            } else {
                audioBroadcastBean.setPlaying(false);
            }
            // The downloaded flag is changed only when the downloader has an entry for the row.
            // Rows with no entry keep the value they came with.
            DownloadEntry entry = mQuietDownloader.queryById(audioBroadcastBean.getId() + "");
            if (entry != null) {
                if (entry.status == DownloadEntry.Status.COMPLETED) {
                    audioBroadcastBean.setDownloaded(true);
                } else {
                    audioBroadcastBean.setDownloaded(false);
                }

            }
            VideoLastPlayTimeEntry entry1 = PlayTimeDbManager.getImpl().queryById("" + audioBroadcastBean.getId());
            // No play-time record, or a record with lastTime 0, shows "0". A row whose playTime is
            // 0 shows an empty string, which avoids dividing by zero.
            if (entry1 == null) {
                audioBroadcastBean.setPercent("0");
            } else {
                Logger.e("查询的信息" + entry1.toString());
                if (entry1.lastTime.longValue() != 0L) {
                    if (audioBroadcastBean.getPlayTime() == 0) {
                        audioBroadcastBean.setPercent("");
                    } else {

                        // Percent is lastTime / (playTime × 10), rounded to a whole number.
                        // Example: lastTime 30000 and playTime 600 give 30000 / 6000 = 5, shown as
                        // "5%".
                        String s = new DecimalFormat("0").format((float) entry1.lastTime.longValue() * 1.0 / (audioBroadcastBean.getPlayTime() * 10)) + "%";
                        audioBroadcastBean.setPercent(s);
                    }
                } else {
                    audioBroadcastBean.setPercent("0");

                }
            }
        }
    }

    /**
     * Re-marks rows against the current player id and recomputes every row's progress, then hands
     * the same list back to the adapter. Unlike fixData, it marks the current id as playing
     * whatever the player state, and it leaves the downloaded flags alone.
     */
    private void refreshStatus() {

        if (sowingSingleAdapter == null)
            return;
        if (CollectionsTool.isEmpty(sowingSingleAdapter.getdata()))
            return;
        List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
        long currentPlayingId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
        Logger.e("当前播放id==" + currentPlayingId);
        for (int i = 0; i < list.size(); i++) {
            AudioBroadcastBean audioBroadcastBean = list.get(i);
            if (audioBroadcastBean.getId() == currentPlayingId) {
                audioBroadcastBean.setPlaying(true);
            } else {
                audioBroadcastBean.setPlaying(false);
            }

            VideoLastPlayTimeEntry entry1 = PlayTimeDbManager.getImpl().queryById("" + audioBroadcastBean.getId());
            if (entry1 == null) {
                audioBroadcastBean.setPercent("0");
            } else {
                Logger.e("查询的信息" + entry1.toString());
                if (entry1.lastTime.longValue() != 0L) {
                    if (audioBroadcastBean.getPlayTime() == 0) {
                        audioBroadcastBean.setPercent("");
                    } else {

                        String s = new DecimalFormat("0").format((float) entry1.lastTime.longValue() * 1.0 / (audioBroadcastBean.getPlayTime() * 10)) + "%";
                        audioBroadcastBean.setPercent(s);
                    }
                } else {
                    audioBroadcastBean.setPercent("0");

                }
            }
        }
        sowingSingleAdapter.setData(list);
    }

    /**
     * Shows the all-downloaded icon only when every loaded row has a COMPLETED download entry. The
     * first row with no entry or an unfinished entry stops the scan with false. An empty list also
     * gives false.
     */
    private void updateDownloadstate() {


        List<AudioBroadcastBean> beans = sowingSingleAdapter.getdata();
        boolean isAllDownload = false;
        if (!CollectionsTool.isEmpty(beans)) {
            for (int i = 0; i < beans.size(); i++) {
                DownloadEntry entry = mQuietDownloader.queryById(beans.get(i).getId() + "");
                if (entry != null) {
                    if (entry.status == DownloadEntry.Status.COMPLETED) {
                        isAllDownload = true;
                    } else {
                        isAllDownload = false;
                        updateDownloadImg(isAllDownload);
                        return;
                    }
                } else {
                    isAllDownload = false;
                    updateDownloadImg(isAllDownload);
                    return;
                }
            }
        }
        updateDownloadImg(isAllDownload);
        return;
    }

    /**
     * The true case also tells the bottom bar that everything is downloaded. The false case
     * changes only the icon here.
     */
    private void updateDownloadImg(boolean download) {

        if (download) {
            imageDownload.setImageResource(R.drawable.fm_ic_song_downloaded);
            if (writemessageview != null) {
                writemessageview.setIsDownloaded(true);
            }
        } else {
            imageDownload.setImageResource(R.drawable.fm_ic_song_download);
        }
    }


    /**
     * Reacts only to completed "voice" downloads. The matching row is marked downloaded and
     * redrawn. The all-downloaded result checks the stored status of every other row and counts
     * the matching row as done.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {

            if (entry.newstype.equals("voice")) {
                if (entry.status == DownloadEntry.Status.COMPLETED) {
                    if (sowingSingleAdapter == null)
                        return;
                    List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
                    if (CollectionsTool.isEmpty(list))
                        return;

                    boolean isAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        AudioBroadcastBean broadcastBean = list.get(i);
                        if (entry.id.equals(broadcastBean.getId() + "")) {
                            list.get(i).setDownloaded(true);
                            sowingSingleAdapter.notifyItemChanged(i);
                        } else {
                            DownloadEntry downloadEntry = mQuietDownloader.queryById(broadcastBean.getId() + "");
                            if (downloadEntry != null) {
                                if (downloadEntry.status != DownloadEntry.Status.COMPLETED) {
                                    isAll = false;
                                }
                            } else {
                                isAll = false;
                            }
                        }
                    }
                    // The icon is updated after the full scan, even when no loaded row matched the
                    // finished entry.
                    updateDownloadImg(isAll);
                    return;

                }
            }
        }
    };

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before initIntent,
     * because initIntent and the init methods it calls use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_sowing_single);
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);
        // setRegist(true) here is matched by setRegist(false) in onDestroy.
        Mp3PlayerManager.getInstance().setRegist(true);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTransparent(false);
        initIntent();
    }


    /**
     * The init calls run in a fixed order. inintView creates the adapter that initData and the
     * listeners use. initData must run after the extras are read, because its queries need
     * playlistId, from and a possibly enlarged pageSize.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            playlistId = intent.getLongExtra("playlistId", 0);
            lastPosition = intent.getIntExtra("index", -1);
            from = intent.getStringExtra("from");
            isred = intent.getStringExtra("isred");
            boDanBean = (BoDanBean) intent.getSerializableExtra("boDanBean");
            formNotification = intent.getStringExtra("formNotification");
        }

        // The play manager receives the same sort direction as the list requests.
        SowingSinglePlayManager.getInstance().setOrderDirect(orderDirect + "");
        // A resume position beyond the first page makes the first request large enough to contain
        // it. pageNum = lastPosition / 20 + 1 and pageSize = pageNum * 20. Example: lastPosition
        // 45 gives pageNum 3 and pageSize 60. A position below 20 keeps page 1 with 20 rows.
        if (lastPosition != -1) {
            tvPlayall.setText("继续播放");
            if (lastPosition >= pageSize) {
                pageNum = (lastPosition / pageSize) + 1;
                pageSize = pageNum * 20;
            }


        } else {
            tvPlayall.setText("播放全部");
        }
        initTitle();
        inintView();
        initListener();
        initData();
    }

    /**
     * Outside create mode the detail and list requests are sent together, so their replies may
     * arrive in either order. The adapter is told whether the list belongs to the user, which
     * selects create-mode row behaviour.
     */
    private void initData() {

        if ("create".equals(from)) {
            mPresent.queryFmAudiosByIdFromCollect(TAG_QUERY_AUDIOS_BYID, 1, pageSize, playlistId, orderDirect);
            sowingSingleAdapter.setCreatedBySelf(true);

        } else {
            mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, playlistId);
            mPresent.queryFmAudiosById(TAG_QUERY_AUDIOS_BYID, 1, pageSize, playlistId, orderDirect);
            sowingSingleAdapter.setCreatedBySelf(false);
        }

    }

    /**
     * A status bar taller than 80 shows the vBt1 spacer; otherwise vBt is shown. Back closes the
     * screen and the right icon opens sharing.
     */
    private void initTitle() {
        int statusBarHeight = ToolBox.getStatusBarHeight();
        if (statusBarHeight > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        ivRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

    }

    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }


    @Override
    public SwoingSinglePresenter bindPresent() {
        return new SwoingSinglePresenter(this);
    }

    AndroidNews detailNewBean;


    /**
     * The adapter is created here, before any request is made. In create mode no detail is
     * requested, so the cover, background and title come from the boDanBean extra instead.
     */
    private void inintView() {
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        sowingSingleAdapter = new SowingSingleAdapter(this);
        sowingSingleAdapter.setOnclickItemListener(this);
        recyList.setAdapter(sowingSingleAdapter);
        if ("create".equals(from)) {
            reCollect.setVisibility(View.GONE);
            ivRight1.setVisibility(View.GONE);
            imageMessage.setVisibility(View.GONE);
            if (boDanBean != null) {
                if (!TextUtils.isEmpty(boDanBean.getThumbPath())) {
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + boDanBean.getThumbPath()).setRectCorner(3).into(imaPic);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + boDanBean.getThumbPath()).setRectCorner(3).
                            bitmapTransformer(new BlurTransformation(this, 25, 5)).into(ivBg);
                    imgpath = boDanBean.getThumbPath();
                }
                if (!TextUtils.isEmpty(isred) && isred.equals("true")) {
                    imaPic.setImageResource(R.drawable.common_ic_redheart);
                    // ivBack is bound by ButterKnife along with the other annotated fields, so its
                    // later declaration below does not matter.
                    ivBack.setImageResource(R.drawable.ic_black_back);
                    ivRight1.setImageResource(R.drawable.common_ic_black_more);
                    tvNewstitle.setTextColor(getResources().getColor(R.color.common_c666666));
                    writemessageview.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(boDanBean.getTitle())) {
                    tvNewstitle.setText(boDanBean.getTitle());
                }
            }
        }
        // A non-empty formNotification extra opens the leave-word dialog as soon as the screen is
        // built.
        if (!TextUtils.isEmpty(formNotification)) {
            LeaveWordDialog leaveWordDialog = new LeaveWordDialog(this, playlistId + "");
            leaveWordDialog.setheight();
            leaveWordDialog.setIsGon();
            leaveWordDialog.show();
        }
    }

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    /**
     * Play-all resumes at lastPosition when one was passed, and otherwise starts at row 0.
     */
    private void initListener() {
        linAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastPosition != -1) {
                    beginPlay(lastPosition);
                } else {
                    beginPlay(0);
                }
            }
        });
        fixBottomMessageView();
    }


    /**
     * Load-more always asks for 20 rows. Example: after a resume at position 45, the first request
     * covered pages 1–3 as 60 rows with pageNum 3, so load-more asks for page 4 of size 20, which
     * is rows 61–80.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum++;
        pageSize = 20;
        if ("create".equals(from)) {
            mPresent.queryFmAudiosByIdFromCollect(TAG_QUERY_AUDIOS_BYID_MORE, pageNum, pageSize, playlistId, orderDirect);
        } else {
            mPresent.queryFmAudiosById(TAG_QUERY_AUDIOS_BYID_MORE, pageNum, pageSize, playlistId, orderDirect);
        }
    }

    /**
     * Refresh goes back to page 1 with 20 rows even after a resume. lastPosition is left
     * unchanged, so play-all still uses it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        pageSize = 20;
        if ("create".equals(from)) {
            mPresent.queryFmAudiosByIdFromCollect(TAG_QUERY_AUDIOS_BYID, pageNum, pageSize, playlistId, orderDirect);
        } else {
            mPresent.queryFmAudiosById(TAG_QUERY_AUDIOS_BYID, pageNum, pageSize, playlistId, orderDirect);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the no-more-data footer is reset. The loaded list and page counter are kept and
        // not reloaded here.
        refreshlayout.resetNoMoreData();
    }

    @Override
    protected void onDestroy() {
        // Each registration made in onCreate is undone here, before the base class is destroyed.
        EventBus.getDefault().unregister(this);
        Mp3PlayerManager.getInstance().setRegist(false);
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Each player state rebuilds the row flags in its own way. BEGIN has
     * its own if block, and its early returns leave the method, but BEGIN matches none of the
     * later branches anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUI updateUI) {
        MusicPlayerState crrentState = updateUI.getState();
        Logger.e("state===" + crrentState);
        if (crrentState == MusicPlayerState.BEGIN) {
            if (sowingSingleAdapter == null)
                return;
            if (CollectionsTool.isEmpty(sowingSingleAdapter.getdata()))
                return;
            List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
            long currentPlayingId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
            Logger.e("当前播放id==" + currentPlayingId);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == currentPlayingId) {
                    list.get(i).setPlaying(true);
                } else {
                    list.get(i).setPlaying(false);
                }
            }
            sowingSingleAdapter.setData(list);
        }
        // PREPARED recomputes both the playing flags and every row's progress through
        // refreshStatus.
        if (crrentState == MusicPlayerState.PREPARED) {
            refreshStatus();
        } else if (crrentState == MusicPlayerState.FINISHED) {
            if (sowingSingleAdapter == null)
                return;
            if (CollectionsTool.isEmpty(sowingSingleAdapter.getdata()))
                return;
            List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPlaying(false);
            }
            sowingSingleAdapter.setData(list);
        } else if (crrentState == MusicPlayerState.PLAYING) {
            // Repeated PLAYING events for the same id return early without touching the list. Only
            // a change of id triggers a rebuild.
            if (currentIndexId == Mp3PlayerManager.getInstance().getCurrentPlayingId()) {
                return;
            }
            currentIndexId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
            if (sowingSingleAdapter == null)
                return;
            if (CollectionsTool.isEmpty(sowingSingleAdapter.getdata()))
                return;
            List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
            for (int i = 0; i < list.size(); i++) {
                AudioBroadcastBean audioBroadcastBean = list.get(i);
                if (audioBroadcastBean.getId() == currentIndexId) {
                    audioBroadcastBean.setPlaying(true);
                } else {
                    audioBroadcastBean.setPlaying(false);
                }
            }
            sowingSingleAdapter.setData(list);
        } else if (crrentState == MusicPlayerState.PAUSED) {
            currentIndexId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
            if (sowingSingleAdapter == null)
                return;
            if (CollectionsTool.isEmpty(sowingSingleAdapter.getdata()))
                return;
            List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
            for (int i = 0; i < list.size(); i++) {
                AudioBroadcastBean audioBroadcastBean = list.get(i);
                if (audioBroadcastBean.getId() == currentIndexId) {
                    VideoLastPlayTimeEntry entry1 = PlayTimeDbManager.getImpl().queryById("" + currentIndexId);
                    if (entry1 == null) {
                        audioBroadcastBean.setPercent("0");
                    } else {
                        Logger.e("查询的信息" + entry1.toString());
                        if (entry1.lastTime.longValue() != 0L) {
                            if (audioBroadcastBean.getPlayTime() == 0) {
                                audioBroadcastBean.setPercent("");
                            } else {

                                String s = new DecimalFormat("0").format((float) entry1.lastTime.longValue() * 1.0 / (audioBroadcastBean.getPlayTime() * 10)) + "%";
                                audioBroadcastBean.setPercent(s);
                            }
                        } else {
                            audioBroadcastBean.setPercent("0");

                        }
                    }
                    audioBroadcastBean.setPlaying(true);
                } else {
                    audioBroadcastBean.setPlaying(false);
                }


            }
            sowingSingleAdapter.setData(list);
        }


    }

    /**
     * Rows without a file path are refused with a message. Otherwise the row is marked playing
     * before the player list is built from its position.
     */
    @Override
    public void clickItem(int position) {
        AudioBroadcastBean audioBroadcastBean = sowingSingleAdapter.getdata().get(position);
        if (!TextUtils.isEmpty(audioBroadcastBean.getFilePath())) {
            audioBroadcastBean.setPlaying(true);
            sowingSingleAdapter.notifyDataSetChanged();
            beginPlay(position);
        } else {
            ToastUtils.showMessageShort("音频已失效");
        }
    }


    @Override
    public void download(int position) {
        // clickBean is set even when the path is empty and the method returns at once.
        clickBean = sowingSingleAdapter.getdata().get(position);
        String filePath = clickBean.getFilePath();
        if (TextUtils.isEmpty(filePath))
            return;
        // A path starting with "/" is relative to the HOST_RES host. http and https addresses are
        // used as they are. Anything else is resolved through getVideoUrl, whose reply reaches
        // startDownload under a tag built from TAG_GET_VIDEO_URL and the row id.
        if (filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://")) {
            startDownload(filePath.startsWith("/") ? (SharedPreferenceUtil.getString("HOST_RES") + filePath) : filePath);
            return;
        }
        // Example: a row with id 42 gets the tag "TAG_GET_VIDEO_URL_42". A second tap on the same
        // row before the reply arrives replaces the stored entry under the same tag.
        String urlTag = TAG_GET_VIDEO_URL + "_" + clickBean.getId();
        urlLookupBeans.put(urlTag, clickBean);
        mPresent.getVideoUrl(urlTag, filePath);
    }

    @Override
    public void clickDelete(int position) {
        List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
        if (!CollectionsTool.isEmpty(list)) {
            // Position is the adapter index at tap time. The removal after the server reply finds
            // the row by its collection id.
            removeColletedSong("" + list.get(position).getCollId(), position);
        }
    }

    /**
     * The task name is the last segment after "/". Example: id 42 and a URL ending in "/b.mp3"
     * give "42_b.mp3". A URL without "/" gives "42_".
     */
    private void startDownload(String url) {


        String taskName = "";
        if (url.contains("/")) {
            String[] split = url.split("/");
            taskName = split[split.length - 1];
        }
        String name = clickBean.getId() + "_" + taskName;
        DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.id = clickBean.getId() + "";
        downloadEntry.newstitle = clickBean.getNewsTitle();
        downloadEntry.newstype = "voice";
        downloadEntry.url = url;
        downloadEntry.name = name;
        downloadEntry.totalShowLength = clickBean.getFileSize();
        downloadEntry.playTime = clickBean.getPlayTime();
        downloadEntry.textUrl = clickBean.getCaptionPath();
        // A row with its own thumbnail uses it, through ToolBox.getThumbPath. Otherwise the
        // playlist cover imgpath is used, in both cases prefixed with HOST_RES.
        if (!TextUtils.isEmpty(clickBean.getThumbPath())) {
            downloadEntry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(clickBean.getThumbPath());
        } else {
            downloadEntry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + imgpath;
        }
        // The entry is handed to DownloadManager with the shared downloader, whose completions
        // reach watcher.
        DownloadManager.getInstance().beginDownload(this, mQuietDownloader, downloadEntry);
    }

    /**
     * Builds the player queue from all loaded rows, in adapter order, so index is a position in
     * that queue. Rows that are not loaded yet are not queued.
     */
    private void beginPlay(int index) {
        List<MusicEntry> list = new ArrayList<>();

        List<AudioBroadcastBean> data = sowingSingleAdapter.getdata();
        if (CollectionsTool.isEmpty(data)) {
            ToastUtils.showMessageShort("无可播放音频");
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            AudioBroadcastBean audioBroadcastBean = data.get(i);
            MusicEntry entry = new MusicEntry();
            entry.setName(audioBroadcastBean.getNewsTitle());
            entry.setUrl(audioBroadcastBean.getFilePath());
            entry.setLength(audioBroadcastBean.getPlayTime());
            entry.setId(audioBroadcastBean.getId());
            entry.setTextUrl(audioBroadcastBean.getCaptionPath());
            // Rows without a thumbnail use the playlist cover as their background image.
            if (!TextUtils.isEmpty(audioBroadcastBean.getThumbPath())) {
                entry.setBgImgpath(audioBroadcastBean.getThumbPath());
            } else {
                entry.setBgImgpath(imgpath);
            }
            list.add(entry);
        }
        if (detailNewBean != null) {
            SowingSinglePlayManager.getInstance().setImgPath(detailNewBean.getThumbPath());
        }
        SowingSinglePlayManager.getInstance().setFrom(from);
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(list);
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(index);
        SowingSinglePlayManager.getInstance().setPlaylistId(playlistId);
        SowingSinglePlayManager.getInstance().setNewTitle(tvNewstitle.getText().toString());
        SowingSinglePlayManager.getInstance().setNewSubTitle(tvJianjie.getText().toString());
        SowingSinglePlayManager.getInstance().setAudioCount(bean.getTotalRows() + "");

        // Starting the row that is already current sets shouldChangePlayType to false. Any other
        // row sets it to true before the current id is replaced.
        if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == data.get(index).getId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        Mp3PlayerManager.getInstance().setCurrentPlayingId(data.get(index).getId());

        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SONGLIST);

        // The player screen is opened through ARouter after the play manager and player have their
        // state.
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    /**
     * For a red-heart list no item id is sent with the removal. Otherwise the playlist id is sent.
     */
    private void removeColletedSong(String collectId, final int position) {

        if (!TextUtils.isEmpty(isred) && isred.equals("true")) {
            removeCollectSong(collectId, "AUDIO_LIST", null, position);
        } else {
            removeCollectSong(collectId, "AUDIO_LIST", playlistId, position);
        }
    }

    /**
     * Removes one collected item by its collection id. On success the row with that id is dropped,
     * and the count text then shows the loaded row count. A failed reply shows its message;
     * network errors produce no message.
     */
    public void removeCollectSong(final String collId, String collectionType, Long itemId, final int position) {
        final String favremoveCollect = CommonUrlPath.QUERY_AREMOVECOLLECTION;
        RequestParams params = new RequestParams();
        params.put("id", collId);
        Net.getService(CommonApiService.class).favremoveFavs(favremoveCollect, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<Integer> bean) {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                List<AudioBroadcastBean> listData = sowingSingleAdapter.getdata();
                                for (int i = 0; i < listData.size(); i++) {
                                    // The row is found by comparing collection ids as strings, so
                                    // the tap position is not used. Only the first match is
                                    // removed.
                                    if (collId.equals("" + listData.get(i).getCollId())) {
                                        listData.remove(i);
                                        break;
                                    }
                                }
                                sowingSingleAdapter.setData(listData);
                                tvWhole.setText("共" + listData.size() + "段");
                            } else {
                                ToastUtils.showMessageShort(bean.getMessage());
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

    /**
     * The share text falls back from the subtitle, to the description, to a default string. The
     * copy button copies the same link that is shared.
     */
    private void showShareDialog() {
        ShareRequest shareRequest = new ShareRequest();
        String tvDesc = "分享音频";
        if (!TextUtils.isEmpty(tvJianjie.getText())) {
            tvDesc = tvJianjie.getText().toString().trim();
        } else if (!TextUtils.isEmpty(tvInfo.getText())) {
            tvDesc = tvInfo.getText().toString().trim();
        }
        shareRequest.imgUrl(ToolBox.excuteShareImageThumb(imgpath));
        shareRequest.link(WebUrlUtils.URL_SONGLIST() + playlistId)
                .content(tvDesc)
                .title(tvNewstitle.getText().toString().trim())
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ,
                        ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int index) {
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                            copyUrl(WebUrlUtils.URL_SONGLIST() + playlistId);
                        }
                    }
                }).excute(SowingSingleActivity.this);
    }

    /**
     * Sets up the bottom bar for this playlist under the AUDIO_LIST collection type. Click type 2
     * opens sharing, and type 1 opens batch download.
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr(playlistId + "");
        writemessageview.setShowCollect(true);
        writemessageview.setShowLy(true);
        writemessageview.setIsform("home");
        writemessageview.setCollectionType("AUDIO_LIST");
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int type) {
                if (type == 2) {
                    showShareDialog();
                } else if (type == 1) {
                    List<AudioBroadcastBean> list = sowingSingleAdapter.getdata();
                    List<AudioBroadcastBean> canlist = new ArrayList<>();
                    if (CollectionsTool.isEmpty(list)) {
                        return;
                    }

                    // Only rows with no download entry, or with an unfinished one, are offered for
                    // batch download. If none are left, a message is shown instead.
                    for (int i = 0; i < list.size(); i++) {
                        DownloadEntry entry = mQuietDownloader.queryById("" + list.get(i).getId());
                        if (entry != null) {
                            if (entry.status != DownloadEntry.Status.COMPLETED) {
                                canlist.add(list.get(i));
                            }
                        } else {
                            canlist.add(list.get(i));
                        }
                    }

                    if (CollectionsTool.isEmpty(canlist)) {
                        ToastUtils.showMessageShort("无可下载单曲");
                        return;
                    }
                    DownloadMoreSongActivity.go2DownloadMoreSongActivity(SowingSingleActivity.this, canlist, imgpath);
                }
            }
        });
        writemessageview.setOnLiuYanClickListener(new WriteMessageBottomView.OnLiuYanClickListener() {
            @Override
            public void click(View view) {
                showMessageDialog();
            }
        });
    }

    private void refreshIvBg() {

    }

    /**
     * detailNewBean stays null until a detail reply arrives, and in create mode it is never
     * requested.
     */
    private void showMessageDialog() {
        LeaveWordDialog leaveWordDialog = new LeaveWordDialog(this, playlistId + "", detailNewBean);
        leaveWordDialog.setheight();
        leaveWordDialog.setIsGon();
        leaveWordDialog.show();
    }


    /**
     * Only playlistId among these extras is read by initIntent. index, from and isred are not set
     * here, so the screen runs the non-create path and play-all starts at row 0.
     */
    public static void go2WowingSingleActivity(Activity activity, long playlistId,
                                               String title, String imgPath, String num,
                                               String newsSubTitle, String desc) {
        Intent intent = new Intent(activity, SowingSingleActivity.class);
        intent.putExtra("playlistId", playlistId);
        intent.putExtra("title", title);
        intent.putExtra("imgPath", imgPath);
        intent.putExtra("num", num);
        intent.putExtra("newsSubTitle", newsSubTitle);
        intent.putExtra("desc", desc);
        activity.startActivity(intent);
    }

}
