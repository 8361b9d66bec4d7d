/*
 * Shows one recommended course as a lead-in item, a list of main items and a closing item, and
 * lets the user pick which of them to play, at what speed, or download. The flow starts in
 * onCreate, which reads the course id from the launch intent and asks the presenter for the
 * detail. onRequestSuccess then fills the three section views and rebuilds downloadList. Section
 * check changes call refreshView to recompute the total duration, and the speed dialog rescales
 * that total. Download completions reported by the shared QuietDownloader refresh the title-bar
 * icon through refreshUploadState.
 */
package com.ft.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.APPConfig;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.TitleHelper;
import com.ft.course.R;
import com.ft.course.api.CourseApiService;
import com.ft.course.bean.CourseDetailBean;
import com.ft.course.bean.RecommendViewBean;
import com.ft.course.presenter.RecommendCourseDetailActivityPresenter;
import com.ft.course.view.MyCourseDetailBackView;
import com.ft.course.view.MyCourseDetailForwradView;
import com.ft.course.view.MyCourseDetailPositiveView;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.CoursePlayManager;
import com.ft.video.utils.TimeFormater;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The three listener interfaces feed check changes from the lead-in, main and closing views back
 * into refreshView.
 */
public class RecommendCourseDetailActivity extends BaseSLActivity<RecommendCourseDetailActivityPresenter> implements MyCourseDetailForwradView.QXSelectedListener, MyCourseDetailBackView.HXSelectedListener
        , MyCourseDetailPositiveView.DetailPositiveCheckChangeListener {
    private static final String TAG_GETCOURSE_BYTD = "TAG_GETCOURSE_BYTD";
    @BindView(R.id.forwardview)
    MyCourseDetailForwradView forwardview;
    @BindView(R.id.positiveview)
    MyCourseDetailPositiveView positiveview;
    @BindView(R.id.backview)
    MyCourseDetailBackView backview;
    /**
     * Holds the checked main items as last reported by the positive view; refreshView sums
     * durations from this list, not from positiveview.getData().
     */
    private List<RecommendViewBean.RecommendBean> chooseList = new ArrayList<>();
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * Label handed back to SpeedDialog as the current choice. It is stored upper-case ("1.5X")
     * while the dialog reports lower-case values ("1.5x").
     */
    private String beisu = "1x";
    private float speed = 1;
    /**
     * Every item that can be downloaded, in display order: lead-in, then main items, then closing
     * item. It is rebuilt on each detail response.
     */
    private List<RecommendViewBean.RecommendBean> downloadList = new ArrayList<>();
    private long id_2;
    private QuietDownloader mQuietDownloader;
    private String thumbPath;
    TitleHelper titleHelper;
    /**
     * Runs for every download state change, but only completions matter, because they may flip the
     * title icon to "all downloaded".
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry downloadEntry) {
            if (downloadEntry.status == DownloadEntry.Status.COMPLETED) {
                refreshUploadState();
            }
        }
    };
    /**
     * Sum of the checked items' playTime values, in seconds (the display code multiplies by 1000
     * before formatting).
     */
    long wholeTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Passes the course id and a fallback cover path. The cover is used for playback entries and
     * for downloads whose item has no thumbnail.
     */
    public static void go2RecommendCourseDetailActivity(Activity activity, long id, String thumbPath) {
        Intent intent = new Intent(activity, RecommendCourseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("thumbPath", thumbPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_recommend_course_detail);
        // The observer is registered here and removed in onDestroy, so the shared downloader does
        // not keep calling into a destroyed activity.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);
        ButterKnife.bind(this);
        // titleHelper must be set before the request below is answered, because onRequestSuccess
        // and refreshUploadState both use it.
        titleHelper = titleStyle();
        titleHelper.defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cffffff)
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(v -> {
                    finish();
                });
        forwardview.setListener(this);
        positiveview.setDetailPositiveCheckChangeListener(this);
        backview.setListener(this);
        httpGetRecommend();
    }

    @Override
    protected void onDestroy() {
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    @Override
    public RecommendCourseDetailActivityPresenter bindPresent() {
        return new RecommendCourseDetailActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String TAG) {
    }

    @Override
    public void onRequestSuccess(String TAG, Object source) {
        switch (TAG) {
            case TAG_GETCOURSE_BYTD:
                // A null result leaves the views and download state as they were, with no message.
                if (source == null) {
                    return;
                }
                CourseDetailBean courseDetailBean = (CourseDetailBean) source;
                // Cleared first so that a reload, such as the "update" result in onActivityResult,
                // does not append the same items a second time.
                downloadList.clear();
                if (courseDetailBean.pre != null) {
                    forwardview.setData(courseDetailBean.pre);
                    downloadList.add(courseDetailBean.pre);
                }
                if (!CollectionsTool.isEmpty(courseDetailBean.suts)) {
                    positiveview.setData(courseDetailBean.suts);
                    downloadList.addAll(courseDetailBean.suts);
                }
                if (courseDetailBean.fin != null) {
                    backview.setData(courseDetailBean.fin);
                    downloadList.add(courseDetailBean.fin);
                }
                if (courseDetailBean.playlist != null) {
                    titleHelper.title(courseDetailBean.playlist.title);
                }
                // Recomputed after the list is rebuilt, so the title icon reflects the newly
                // loaded items.
                refreshUploadState();
                break;
        }
    }


    /**
     * Builds the play queue in display order: a checked lead-in, then every checked main item,
     * then a checked closing item. It stops with a toast if nothing is checked. Otherwise it hands
     * the queue and speed to the player singletons and opens the player screen through ARouter.
     */
    private void beginPlay() {
        List<MusicEntry> musicEntries = new ArrayList<>();
        if (forwardview != null && forwardview.getData() != null && forwardview.getData().isChecked) {
            MusicEntry musicEntry = new MusicEntry();
            musicEntry.setName(forwardview.getData().newsTitle);
            musicEntry.setUrl(forwardview.getData().filePath);
            musicEntry.setLength(forwardview.getData().playTime);
            musicEntry.setId(forwardview.getData().id);
            musicEntry.setBgImgpath(thumbPath);
            musicEntry.setQXZXHX(true);
            musicEntry.setTextUrl(forwardview.getData().captionPath);
            musicEntries.add(musicEntry);
        }
        // Reads the isChecked flags straight from the view's data rather than from chooseList.
        if (positiveview != null && !CollectionsTool.isEmpty(positiveview.getData())) {
            List<RecommendViewBean.RecommendBean> data = positiveview.getData();
            for (int i = 0; i < data.size(); i++) {
                RecommendViewBean.RecommendBean recommendBean = data.get(i);
                if (recommendBean.isChecked) {
                    MusicEntry musicEntry = new MusicEntry();
                    musicEntry.setName(recommendBean.newsTitle);
                    musicEntry.setUrl(recommendBean.filePath);
                    musicEntry.setLength(recommendBean.playTime);
                    musicEntry.setId(recommendBean.id);
                    musicEntry.setBgImgpath(thumbPath);
                    musicEntry.setQXZXHX(true);
                    musicEntry.setTextUrl(recommendBean.captionPath);
                    musicEntries.add(musicEntry);
                }
            }
        }


        if (backview != null && backview.getData() != null && backview.getData().isChecked) {
            MusicEntry musicEntry = new MusicEntry();
            musicEntry.setName(backview.getData().newsTitle);
            musicEntry.setUrl(backview.getData().filePath);
            musicEntry.setLength(backview.getData().playTime);
            musicEntry.setId(backview.getData().id);
            musicEntry.setBgImgpath(thumbPath);
            musicEntry.setQXZXHX(true);
            musicEntry.setTextUrl(backview.getData().captionPath);
            musicEntries.add(musicEntry);
        }
        if (musicEntries.size() == 0) {
            ToastUtils.showMessageShort("请选择需要播放的音频文件");
            return;
        }
        // Speed, queue, start index, change flag and player type are all set before navigation so
        // that the player screen starts from this queue.
        Mp3PlayerManager.getInstance().setCurrentSpeed(speed);
        CoursePlayManager.getInstance().setCurrentCourseList(musicEntries);

        CoursePlayManager.getInstance().setCurrentCourseIndex(0);
        Mp3PlayerManager.getInstance().setShouldChangePlayType(true);//修改标识，下次点击播放是不管是不是播放同一个都为true
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSE);//修改播放器类型为课程
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    @OnClick({R.id.tv_begin, R.id.tv_speed})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_begin) {
            beginPlay();
        } else if (viewId == R.id.tv_speed) {
            final SpeedDialog dialog = new SpeedDialog(this, beisu);
            dialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
                @Override
                public void getValue(String value) {
                    // Each branch rescales wholeTime by the chosen speed before formatting. For
                    // example, 300 s at 1.5x gives 200 s, shown as formatMs(200000). At 2x the
                    // division is on longs, so 301 s becomes 150 s.
                    if (value.equals("2x")) {
                        beisu = "2X";
                        speed = 2;
                        tvTime.setText("共" + TimeFormater.formatMs((wholeTime / 2) * 1000));

                    } else if (value.equals("1.5x")) {
                        beisu = "1.5X";
                        speed = 1.5f;
                        long chigGvideoTime = new Double(wholeTime / 1.5).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(chigGvideoTime * 1000));

                    } else if (value.equals("1.25x")) {
                        beisu = "1.25X";
                        speed = 1.25f;
                        long chigGvideoTime = new Double(wholeTime / 1.25).longValue();

                        tvTime.setText("共" + TimeFormater.formatMs(chigGvideoTime * 1000));

                    } else if (value.equals("1x")) {
                        beisu = "1X";
                        speed = 1;
                        tvTime.setText("共" + TimeFormater.formatMs((wholeTime) * 1000));

                    } else if (value.equals("0.75x")) {
                        beisu = "0.75X";
                        speed = 0.75f;
                        long chigGvideoTime = new Double(wholeTime / 0.75).longValue();

                        tvTime.setText("共" + TimeFormater.formatMs(chigGvideoTime * 1000));

                    } else if (value.equals("0.5x")) {
                        beisu = "0.5X";
                        speed = 0.5f;
                        long chigGvideoTime = new Double(wholeTime / 0.5).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(chigGvideoTime * 1000));
                    }
                    tvSpeed.setText(beisu);
                }
            });
            dialog.show();
        }
    }

    /**
     * A missing id extra defaults to 0, and that value is still sent to the presenter.
     */
    private void httpGetRecommend() {
        id_2 = getIntent().getLongExtra("id", 0);
        thumbPath = getIntent().getStringExtra("thumbPath");
        mPresent.getRecommendCourseById(TAG_GETCOURSE_BYTD, id_2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. An "update" result reloads the detail,
        // and a "delete" result passes RESULT_OK back to the caller and closes this screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String editResult = data.getStringExtra("edit");
            if (TextUtils.isEmpty(editResult)) {
                return;
            }
            if (editResult.equals("update")) {
                httpGetRecommend();//重新回显数据
            } else if (editResult.equals("delete")) {

                setResult(RESULT_OK, new Intent()); //数据已删除，把结果返回给上一页
                finish();
            }
        }
    }

    @Override
    public void selectedHX(boolean ischeck, RecommendViewBean.RecommendBean bean) {
        refreshView();
    }

    @Override
    public void selectedQX(boolean ischeck, RecommendViewBean.RecommendBean bean) {
        refreshView();

    }

    @Override
    public void onChanged(List<RecommendViewBean.RecommendBean> chooseList) {
        this.chooseList = chooseList;
        refreshView();

    }

    /**
     * Adds the lead-in and closing playTime when they are checked, plus every entry of chooseList.
     * Example: 60 + 90 + (120 + 30) = 300 s. The total is shown unscaled by the current speed.
     */
    private void refreshView() {
        long qxTime = 0;
        if (forwardview != null && forwardview.getData() != null && forwardview.getData().isChecked) {
            qxTime = forwardview.getData().playTime;
        }
        long hxTime = 0;
        if (backview != null && backview.getData() != null && backview.getData().isChecked) {
            hxTime = backview.getData().playTime;
        }
        long positiveTime = 0;
        if (positiveview != null && !CollectionsTool.isEmpty(chooseList)) {
            for (int i = 0; i < chooseList.size(); i++) {
                RecommendViewBean.RecommendBean recommendBean = chooseList.get(i);
                positiveTime += recommendBean.playTime;
            }
        }
        wholeTime = qxTime + hxTime + positiveTime;
        tvTime.setText("共" + TimeFormater.formatMs(wholeTime * 1000));
    }

    /**
     * Each item's filePath takes one of three routes. A path starting with "/" is prefixed with
     * the stored HOST_RES base, an http(s) URL is used as is, and any other non-empty value is
     * treated as a video id and resolved over the network first. Empty paths are skipped.
     */
    private void downLoad() {
        if (CollectionsTool.isEmpty(downloadList)) {
            return;
        }
        for (int i = 0; i < downloadList.size(); i++) {
            RecommendViewBean.RecommendBean b = downloadList.get(i);
            String path = b.filePath;
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            Logger.e(path);
            if (path.startsWith("/") || path.startsWith("http://") || path.startsWith("https://")) {
                if (path.startsWith("/")) {
                    path = SharedPreferenceUtil.getString("HOST_RES") + path;
                }
                startDownload(path, b);
            } else {
                getVideoUrl(path, b);
            }
        }
    }

    /**
     * The file name is the last "/" segment prefixed with the item id, so id 7 and ".../a/b.mp3"
     * give "7_b.mp3". A URL with no "/" gives an empty segment, "7_".
     */
    private void startDownload(String url, RecommendViewBean.RecommendBean recommendBean) {
        String[] parts = url.contains("/") ? url.split("/") : "".split("/");
        String fileName = parts[parts.length - 1];
        String name = recommendBean.id + "_" + fileName;
        DownloadEntry entry = new DownloadEntry();
        // The entry id is the item id as text; refreshUploadState looks downloads up by this same
        // string.
        entry.id = "" + recommendBean.id;
        entry.newstitle = recommendBean.newsTitle;
        entry.newstype = "voice";
        entry.url = url;
        entry.name = name;
        entry.totalShowLength = recommendBean.fileSize;
        // Uses the item's own thumbnail when present and otherwise the cover passed at launch,
        // prefixed with HOST_RES in both cases.
        if (!TextUtils.isEmpty(recommendBean.thumbPath)) {
            entry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(recommendBean.thumbPath);
        } else {
            entry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + thumbPath;
        }
        mQuietDownloader.download(entry);
    }

    /**
     * Treats the course as downloaded only when downloadList is non-empty and every item has a
     * downloader entry in COMPLETED state. It stops at the first item that fails. The click
     * handler is replaced on each call and keeps the result computed here.
     */
    private void refreshUploadState() {
        boolean isAllDownload = false;
        if (!CollectionsTool.isEmpty(downloadList)) {
            boolean isCompleteDown = true;
            for (int i = 0; i < downloadList.size(); i++) {
                RecommendViewBean.RecommendBean b = downloadList.get(i);
                DownloadEntry entry = mQuietDownloader.queryById("" + b.id);
                if (entry == null || entry.status != DownloadEntry.Status.COMPLETED) {
                    isCompleteDown = false;
                    break;
                }
            }
            isAllDownload = isCompleteDown;
        }
        if (isAllDownload) {
            titleHelper.rightIvResource(R.drawable.course_ic_downloaded);
        } else {
            titleHelper.rightIvResource(R.drawable.course_ic_download_black);
        }
        boolean finalIsAllDownload = isAllDownload;
        titleHelper.rightIvClick(v -> {
            if (!finalIsAllDownload) {
                APPConfig.getInstance();
                // On a 4G connection, when the stored preference allows it, this shows the
                // Wi-Fi-to-4G toast and stores "2" under ACCESS_WIFIDIALOG_DOWNLOAD. The download
                // below starts in either case.
                if (NetWatchdog.is4GConnected(APPConfig.getApplication()) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()) {
                    ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
                    SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD", "2");
                }
                downLoad();
                ToastUtils.showMessageShort("已加入下载队列中,详情查看我的下载页面");
            }

        });
    }

    /**
     * Sends the non-URL path as "vid" and, on a successful response, queues the returned URL. The
     * request and its callback both run on the io scheduler. A failed response or an error queues
     * nothing and is not reported.
     */
    private void getVideoUrl(String videoHttpName, RecommendViewBean.RecommendBean recommendBean) {
        RequestParams params = new RequestParams();
        params.put("vid", videoHttpName);
        Net.getService(CourseApiService.class).getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> stringBaseNetBean) {
                        if (stringBaseNetBean != null && stringBaseNetBean.isSuccess()) {
                            String fileUrl = stringBaseNetBean.getData();
                            startDownload(fileUrl, recommendBean);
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
}
