/*
 * Builds request parameters for a course detail screen and hands each query to the detail model
 * together with the bound view, registering the returned subscription with the base presenter.
 * Audio items go to the quiet downloader from getImpl: an address that is a path or a web link is
 * queued at once, while any other address is treated as a video id whose real address is fetched
 * first. Two helpers read the MP3 player's current speed and turn it into a display label.
 */
package com.ft.course.adapter;

import android.text.TextUtils;

import com.ft.common.APPConfig;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.course.activity.CurriculumSystemDetailActivity;
import com.ft.course.model.CurriculumSysDetailModel;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CurriculumSysDetailPresenter extends BaseSLPresent<CurriculumSystemDetailActivity> {
    private CurriculumSystemDetailActivity activity;
    /**
     * Public, and the same downloader instance that both downLoad and the video-address callback
     * feed.
     */
    public QuietDownloader mQuietDownloader;
    private CurriculumSysDetailModel doWorkDetailModel;

    public  CurriculumSysDetailPresenter(CurriculumSystemDetailActivity activity) {
        super(activity);
        this.activity = activity;
        doWorkDetailModel = CurriculumSysDetailModel.getInstance();
        mQuietDownloader = QuietDownloader.getImpl(); // < 获取静态下载器
    }

    public void queryNewsAttachList(String url, String newsId) {
        RequestParams params = new RequestParams();
        params.put("newsId",newsId);
        // Unlike the queries below, newsId is put even when it is null; every query passes mView
        // on to the model and gives the returned disposable to addDisposable.
        addDisposable(doWorkDetailModel.queryNewsAttachList(url, params.paramsMap, mView));
    }
    public void queryCurriculumSystemMainList(
                                     String url,
                                     int pageNum,
                                     int pageSize,
                                     int subjectId ,
                                     String orders ,
                                     int curricType){
        RequestParams params = new RequestParams();
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("subjectId",subjectId);
        params.put("orders",orders);
        params.put("curricType",curricType);
        // All five paging and filter values are sent exactly as given, with no range check on
        // pageNum or pageSize here.
        addDisposable(doWorkDetailModel.queryCurriculumSystemMainList(url,params.paramsMap,mView));


    }

    public void queryAndroidDetailById(String url, String newsId) {
        RequestParams params = new RequestParams();
        // A null newsId leaves the key out of the request entirely instead of sending it empty.
        if (newsId != null) {
            params.put("newsId", newsId);
        }
        addDisposable(doWorkDetailModel.queryAndroidDetailById(url, params.paramsMap, mView));
    }

    public void queryAndroidCourseById(String url, String id) {
        RequestParams params = new RequestParams();
        // Same rule as above: a null id means the request carries no id parameter at all.
        if (id != null) {
            params.put("id", id);
        }
        addDisposable(doWorkDetailModel.queryAndroidCourseById(url, params.paramsMap, mView));
    }

//查询配套资源和附件列表
public void queryNewsAndAttachs(String url, String newsId) {
        RequestParams params=new RequestParams();

    if (newsId != null) {
        params.put("newsId", newsId);
    }
        addDisposable(doWorkDetailModel.queryNewsAndAttachs(url,params.paramsMap,mView));
    }
    /**
     * Public overload that takes the endpoint from the caller; the private getVideoUrl further
     * down differs only by its second parameter type and does not go through the model.
     */
    public void getVideoUrl(String url, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(doWorkDetailModel.getVideoUrl(url, params.getParamsMap(), mView));
    }
    public void getVideoAuth(String url, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(doWorkDetailModel.getVideoAuth(url, params.getParamsMap(), mView));
    }
    public void getVideoPlayInfos(String url, String vid ) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(doWorkDetailModel.getVideoPlayinfos(url, params.getParamsMap(), mView));
    }

    private DownloadEntry fixDownloadEntry(String url, MusicEntry entry) {
        String fileExtension = "";

        if (url.contains("/")) {
            String[] filesName = url.split("/");
            fileExtension = filesName[filesName.length - 1];
        }

        String downloadName = entry.getId() + "_" + fileExtension;
        DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.id = "" + entry.getId();
        downloadEntry.newstitle = entry.getName();
        downloadEntry.newstype = "voice";
        downloadEntry.url = url;
        downloadEntry.name = downloadName;
        // The entry's length fills both the shown length and the play time.
        downloadEntry.totalShowLength = entry.getLength();
        downloadEntry.playTime = entry.getLength();
        downloadEntry.textUrl = entry.getTextUrl();
        // The stored HOST_RES value is simply prefixed to whatever getThumbPath returns for the
        // background image path.
        downloadEntry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(entry.getBgImgpath());
        return downloadEntry;
    }

    /**
     * Never blocks the download: on a mobile data link it may only show a toast before downLoad
     * runs.
     */
    public void beginDownload(MusicEntry entry) {
        APPConfig.getInstance();
        if (NetWatchdog.is4GConnected(APPConfig.getApplication())) {
            // When the preference check passes, the wifito4g_toast message is shown and
            // ACCESS_WIFIDIALOG_DOWNLOAD is stored as "2", then control falls through to the
            // download.
            if (SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()) {
                ToastUtils.showMessageShort(APPConfig.getContext().getString(R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD", "2");
            }
        }
        downLoad(entry);
        // The queued toast depends only on the url being non-empty, so for a video id it appears
        // before the real address has been fetched.
        if (TextUtils.isEmpty(entry.getUrl())) return;
        ToastUtils.showMessageShort("已加入下载队列中,详情查看我的下载页面");
    }

    private void downLoad(MusicEntry entry) {
        String url = entry.getUrl();
        if (TextUtils.isEmpty(url)) return;
        // A leading '/' marks a server path, so "/a/b.mp3" becomes the HOST_RES value followed by
        // "/a/b.mp3"; full http or https links are used unchanged.
        if (url.startsWith("/") || url.startsWith("http://") || url.startsWith("https://")) {
            String downloadUrl = url.startsWith("/") ? SharedPreferenceUtil.getString("HOST_RES") + url : url;
            DownloadEntry downloadEntry = fixDownloadEntry(downloadUrl, entry);
            mQuietDownloader.download(downloadEntry);
        } else {
            // Anything else is sent as a vid, and the download is queued later from the response.
            getVideoUrl(url, entry);
        }
    }

    /**
     * Calls the service directly with the fixed POST_GET_VIDEOURL path; the subscription is not
     * passed to addDisposable, so it runs to completion on its own.
     */
    private void getVideoUrl(String vid, MusicEntry entry) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        Net.getService(CommonApiService.class)
                .getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseNetBean<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> response) {
                        // A null or unsuccessful response ends here with nothing queued, and
                        // onError is empty, so a failed lookup leaves no trace.
                        if (response == null || !response.isSuccess()) return;
                        String videoUrl = response.getData();
                        DownloadEntry downloadEntry = fixDownloadEntry(videoUrl, entry);
                        mQuietDownloader.download(downloadEntry);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps the player speed to an upper-case label such as "1.5X"; any speed not in the list falls
     * back to "1X".
     */
    public String fixSpeed() {
        Mp3PlayerManager mp3PlayerManager= Mp3PlayerManager.getInstance();
        float currentSpeed = mp3PlayerManager.getCurrentSpeed();
        String speedText = "1X";
        // Exact float equality works for these listed speeds only because each is exactly
        // representable; a value like 1.3f takes the fallback.
        if (currentSpeed == 2.0f) {
            speedText = "2X";
        } else if (currentSpeed == 1.5f) {
            speedText = "1.5X";
        } else if (currentSpeed == 1.25f) {
            speedText = "1.25X";
        } else if (currentSpeed == 1.0f) {
            speedText = "1X";
        } else if (currentSpeed == 0.75f) {
            speedText = "0.75X";
        } else if (currentSpeed == 0.5f) {
            speedText = "0.5X";
        }
        return speedText;
    }

    /**
     * Same mapping as fixSpeed but with a lower-case suffix, for example 0.75f gives "0.75x" and
     * an unlisted speed gives "1x".
     */
    public String fixSpeed2() {
        Mp3PlayerManager mp3PlayerManager= Mp3PlayerManager.getInstance();
        float currentSpeed = mp3PlayerManager.getCurrentSpeed();
        String speedText = "1x";
        if (currentSpeed == 2.0f) {
            speedText = "2x";
        } else if (currentSpeed == 1.5f) {
            speedText = "1.5x";
        } else if (currentSpeed == 1.25f) {
            speedText = "1.25x";
        } else if (currentSpeed == 1.0f) {
            speedText = "1x";
        } else if (currentSpeed == 0.75f) {
            speedText = "0.75x";
        } else if (currentSpeed == 0.5f) {
            speedText = "0.5x";
        }
        return speedText;
    }
}
