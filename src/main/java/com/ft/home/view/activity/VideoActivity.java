/*
 * Plays one video in a full-screen player activity, using the source, title, course and share data
 * passed in the launching Intent. onCreate reads the extras in initData, then initVideo decides
 * whether to show the download button and either plays the address directly or first asks the
 * server for a playable one. beginPlay hands the source to the player and registers listeners for
 * prepare, completion, sharing and download. Resume positions and study records are stored in
 * PlayTimeDbManager under the video address, so a later launch can offer to continue. The
 * isComplete flag, set on completion, decides whether a resume position is saved and is returned
 * to the caller in finish.
 */
package com.ft.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.AppInfo;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.StudyRecordEntry;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliyunScreenMode;
import com.ft.video.AliyunVideo;
import com.ft.video.bean.SimplePlayInfo;
import com.ft.video.tp.TpManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseSLActivity {


    @BindView(R2.id.videoview)
    AliyunVideo videoview;
    /**
     * Built in initData as courseId + "_" + title, e.g. "12_Intro"; it is null when there is no
     * courseId. It is used both for the downloaded-file existence check and as the name of a new
     * download entry.
     */
    private String videoFileName;
    private QuietDownloader mQuietDownloader;

    /**
     * 视频地址
     */
    String urlPath;
    /**
     * Appended to the HOST_RES preference for the download thumbnail, but used unchanged as the
     * share image address.
     */
    String thumb;
    /**
     * 分享地址
     */
    String url;
    /**
     * 视频标题
     */
    String title;
    /**
     * 记录播放
     */
    String courseId;
    /**
     * 记录乐学标题
     */
    String newsTitle;
    /**
     * 来源，不为空时隐藏播放完成分享
     */
    String from;
    /**
     * 播放完成分享图片url
     */
    String completeImageUrl;
    /**
     * 播放屏幕模式，2为小屏，否则全屏
     */
    String landOrPro;
    /**
     * 是否能够手动旋转，2为否
     */
    String canRote;
    /**
     * Set on playback completion and cleared by the complete view's code 99. While it is true,
     * onDestroy skips saving a resume position.
     */
    boolean isComplete = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_video);
        setTransparent(true);
        // Binding must come before initData, because initData already calls methods on videoview.
        ButterKnife.bind(this);
        //关闭音乐播放器
        Mp3PlayerManager.getInstance().closeMediaPlayer();
        FloatingView.get().hide();
        mQuietDownloader = QuietDownloader.getImpl();
        if (!isComplete) {
            // initData must run before initVideo, which reads urlPath, courseId and videoFileName
            // from the extras.
            initData();
            initVideo();
            ToolBox.hideSystemState(this);
        }
        Logger.e("oncreate");
    }

    /**
     * The whole stored address is sent as the "vid" parameter, and the address in the response
     * replaces urlPath.
     */
    private void getUrl(String id) {
        RequestParams p = new RequestParams();
        p.put("vid", id);
        Net.getService(CommonApiService.class).getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, p.paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNetBean<String> value) {
                if (value != null) {
                    if (value.isSuccess()) {
                        urlPath = value.getData();
                        // onDestroy sets videoview to null, so a response that arrives after the
                        // activity is gone does not start playback.
                        if (videoview != null) {
                            beginPlay();
                        }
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

    private void initVideo() {
        videoview.setKeepScreenOn(true);
        // The download button is offered for a course video unless the file exists, a download
        // entry exists and that entry is COMPLETED. A failure in any one of these three checks
        // shows the button.
        if (!TextUtils.isEmpty(courseId)) {
            DownloadEntry downloadEntry = mQuietDownloader.queryById(courseId);
            if (!mQuietDownloader.getConfigs().isFileExist(videoFileName) || downloadEntry == null || downloadEntry.status != DownloadEntry.Status.COMPLETED) {
                videoview.showDownloadBtn();
            }
        }
        if (!TextUtils.isEmpty(urlPath)) {
            // This overrides the downloaded flag set in initData. An address that contains the
            // app's package name is treated as a local copy.
            if (urlPath.contains(AppInfo.getPackageName())) {
                videoview.setDownloaded(true);
            } else {
                videoview.setDownloaded(false);
            }
        } else {
            // Without an address there is nothing to play, so no listeners are registered and the
            // player stays idle.
            return;
        }
        //含分号的地址需先向服务器换取真实播放地址
        if (urlPath.contains(";")) {
            getUrl(urlPath);
        } else {
            beginPlay();
        }

    }

    private void beginPlay() {
        //构建播放地址
        List<SimplePlayInfo> list = new ArrayList<>();
        // The list holds a single entry, and its definition is "OD" whether the address is remote
        // or local.
        SimplePlayInfo info = new SimplePlayInfo();
        info.setPlayURL(urlPath);
        info.setDefinition("OD");
        list.add(info);
        UrlSource vidSource = new UrlSource();
        vidSource.setUri(urlPath);
        vidSource.setTitle(title);
        videoview.setLocalSource(vidSource);
        videoview.setSimplePlayInfoList(list);
        if (!TextUtils.isEmpty(landOrPro)) {
            // Only the exact string "2" selects the small screen. Any other value, or none at all,
            // gives full screen.
            if (landOrPro.equals("2"))
                videoview.changeScreenMode(AliyunScreenMode.Small);
            else
                videoview.changeScreenMode(AliyunScreenMode.Full);
        } else {
            videoview.changeScreenMode(AliyunScreenMode.Full);
        }
        videoview.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                videoview.start();
                // The resume lookup is keyed by urlPath, which matches the key onDestroy saves
                // under and the key completion deletes.
                queryLastTime(urlPath);
            }
        });
        videoview.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                isComplete = true;
                Logger.e("courseid==" + courseId);
                if (!TextUtils.isEmpty(courseId)) {
                    ToolBox.clearCourseContinueStudy();
                }
                // Deleting the resume entry on completion means the next launch of the same
                // address starts without the continue prompt.
                deleteLastTime(urlPath);
            }
        });
        videoview.setComlpeteViewClickListener(new AliyunVideo.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int i) {
                // The complete view sends 99 instead of a share index. This clears isComplete, so
                // onDestroy will save a resume position again.
                if (i == 99) {
                    isComplete = false;
                } else {
                    share(i);
                }
            }
        });
        videoview.setmOutClickShareListener(new AliyunVideo.OnShareViewClickListener() {
            @Override
            public void clickShare(int i) {
                share(i);
            }
        });
        videoview.setOutDownloadListener(new AliyunVideo.OutDownloadListener() {
            @Override
            public void outDownload() {
                DownloadEntry create = new DownloadEntry();
                create.id = courseId;
                create.newstitle = newsTitle;
                create.newstype = "video";
                create.url = urlPath;
                create.name = videoFileName;
                // The thumbnail path is made absolute by prefixing the HOST_RES preference, e.g. a
                // host "h/" and thumb "a.jpg" give "h/a.jpg".
                create.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + thumb;
                DownloadManager.getInstance().beginDownload(VideoActivity.this, mQuietDownloader, create);
            }
        });
    }

    private void initData() {
        urlPath = getIntent().getStringExtra("urlPath");
        thumb = getIntent().getStringExtra("thumb");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");
        newsTitle = getIntent().getStringExtra("newsTitle");
        from = getIntent().getStringExtra("from");
        completeImageUrl = getIntent().getStringExtra("completeImageUrl");
        landOrPro = getIntent().getStringExtra("landOrPro");
        canRote = getIntent().getStringExtra("canRote");
        // Only the exact value "2" disables manual rotation. Otherwise the player keeps its own
        // setting.
        if (!TextUtils.isEmpty(canRote) && canRote.equals("2")) {
            videoview.setCanRote(false);
        }
        if (!TextUtils.isEmpty(courseId)) {
            // A courseId makes the video downloadable. Without one the player is marked as already
            // downloaded, so no download is offered.
            videoFileName = courseId + "_" + title;
            videoview.setDownloaded(false);
        } else {
            //无需下载
            videoview.setDownloaded(true);
        }
        // Any non-empty source hides the share options shown after completion and passes
        // completeImageUrl to the player.
        if (!TextUtils.isEmpty(from)) {
            videoview.hideCompleteShare(true, completeImageUrl);
        }
    }

    @Override
    protected void onDestroy() {
        if (videoview != null) {
            // The study record needs both courseId and newsTitle. The plain resume position is
            // saved for every video that has not played to the end.
            if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(newsTitle)) {
                // Both records read the player's current position, so they must be written before
                // videoview.onDestroy releases the player.
                addLastTime();
            }
            if (!isComplete) {
                addLastTime(urlPath, urlPath, videoview.getCurrentPosition());
            }
            videoview.onDestroy();
            // Clearing the field makes any late server callback skip beginPlay.
            videoview = null;
        }
        Logger.e("onDestroy");
        super.onDestroy();
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object o) {

    }

    private void share(int index) {
        int type = 0;
        // When the encoding throws, the raw share url is used unchanged.
        String uurl = url;
        String dowmloadweb = WebUrlUtils.URL_DOWNLOADED_VIDEO;
        try {
            if (!TextUtils.isEmpty(dowmloadweb)) {
                // URLEncoder turns spaces into "+" and escapes "&" and "?", so the url and title
                // stay single query values. For example, base "d", url "a b" and title "T" give
                // "d?downurl=a+b&name=T".
                uurl = dowmloadweb + "?downurl=" + URLEncoder.encode(uurl, "utf-8") + "&name=" + URLEncoder.encode(title, "utf-8");
            }
        } catch (Exception ex) {

        }
        if (index == 5) {
            // Index 5 copies the link instead of opening a share. Index 0 to 4 selects one
            // platform, and any other index sends the request with no single platform chosen.
            copyUrl(uurl);
        } else {
            ShareRequest request = new ShareRequest().link(uurl).content("分享视频").title(title);
            if (!TextUtils.isEmpty(thumb)) {
                // The IMG_PROCESS preference is added as a query string, using "&" if the
                // thumbnail already has one. For example, "x.jpg" becomes "x.jpg?" followed by
                // that value.
                request.imgUrl(thumb + ((thumb.indexOf("?") >= 0) ? "&" : "?") + SharedPreferenceUtil.getString("IMG_PROCESS"));
            }
            if (index == 0) {
                request.singleShare(ExtraBtnType.WECHAT);
            } else if (index == 1) {
                request.singleShare(ExtraBtnType.WECHAT_MOMENT);
            } else if (index == 2) {
                request.singleShare(ExtraBtnType.QQ);
            } else if (index == 3) {
                request.singleShare(ExtraBtnType.QZONE);
            } else if (index == 4) {
                request.singleShare(ExtraBtnType.WEIBO);
            }
            // The share type is always 0 here.
            request.shareType(type).excute(this);
        }
    }

    private void copyUrl(String url) {
        //实现分享复制链接
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys control the cast target's volume while the cast view is showing, and the
        // event is consumed. In all other cases the device volume changes as usual.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (videoview.isTouPingShowing()) {//我是投屏出来的页面，此功能为投屏的
                TpManager.getInstance().subVolume();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (videoview.isTouPingShowing()) {//我是投屏出来的页面，此功能为投屏的
                TpManager.getInstance().addVolume();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 记录学习时长
     */
    private void addLastTime() {
        // The study record is keyed by courseId and the share url, not by the video address. It
        // stores the position, duration, wall-clock time and the date as YYMMDD.
        StudyRecordEntry imgKey = new StudyRecordEntry(courseId, url);
        imgKey.lastTime = videoview.getCurrentPosition();
        imgKey.newsTitle = newsTitle;
        imgKey.imgThumb = thumb;
        imgKey.maxTime = videoview.getDuration();
        imgKey.timeMillonseconds = System.currentTimeMillis();
        imgKey.timeDay = CalendarUtil.getCurrentDateYYMMDD();
        PlayTimeDbManager.getImpl().newOrUpdateStudyRecord(imgKey);
    }

    /**
     * 记录学习完删除记录
     */
    private void deleteLastTime(String id) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(id);
    }

    /**
     * The only caller passes urlPath as both id and uurl, with the position in the player's units.
     */
    private void addLastTime(String id, String uurl, long currentposition) {
        VideoLastPlayTimeEntry imgKey = new VideoLastPlayTimeEntry(id, uurl);
        imgKey.lastTime = currentposition;
        Logger.e("保存的信息" + imgKey.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(imgKey);
    }

    private void queryLastTime(String id) {
        Logger.e("开始查询信息" + id);
        VideoLastPlayTimeEntry imgKey = PlayTimeDbManager.getImpl().queryById(id);
        if (imgKey != null) {
            Logger.e("查询的信息" + imgKey.toString());
            // A stored position of 0 is treated as no record, so no continue prompt is shown.
            if (imgKey.lastTime != 0) {
                if (videoview != null) {
                    videoview.showLastTimeView(imgKey.lastTime);
                }
            }
        }
    }

    @Override
    public void finish() {
        Intent returnIntent = new Intent();
        // The flag is sent as the string "true" or "false", not as a boolean extra.
        returnIntent.putExtra("isComplete", "" + isComplete);
        setResult(RESULT_OK, returnIntent);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused and resumed together with the activity, so playback stops while the
        // activity is hidden.
        videoview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoview.resume();
    }

}
