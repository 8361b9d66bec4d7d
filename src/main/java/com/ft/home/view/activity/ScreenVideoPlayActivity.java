/*
 * Plays one news video by id, lets the user share or download it, and remembers where playback
 * stopped. onCreate registers a download watcher and asks the presenter for the news detail.
 * onRequestSuccess stores that detail and derives the download id, title and file name.
 * checkVideoExist then plays a downloaded file if one exists; otherwise fixVideo either plays a
 * URL directly or asks the presenter for a play auth. Once prepared, the player starts and offers
 * the saved position for the id; that record is cleared on completion and written again on
 * destroy.
 */
package com.ft.home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UmengStatisticUtils;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.home.R;
import com.ft.home.presenter.ScreenVideoPlayActivityPresenter;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.VideoPlayerManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频播放
 */
public class ScreenVideoPlayActivity extends BaseSLActivity<ScreenVideoPlayActivityPresenter> {

    /**
     * Each request passes one of these tags to the presenter, and onRequestSuccess compares them
     * with ==, so the reply must carry back the same String instance.
     */
    private String TAG_GET_AUTH = "TAG_GET_AUTH";
    private String TAG_GET_URL = "TAG_GET_URL";
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";

    @BindView(R.id.videoview)
    AliYunVodPlayerSingleView videoview;

    private boolean isAttach;
    private QuietDownloader mQuietDownloader;
    private long newsId;
    private String isform="home";
    AndroidNews detailNewBean;
    List<String> images=new ArrayList<>();
    /**
     * Base of the shared page link; share appends the news id and a source suffix to it.
     */
    String urlVideo= WebUrlUtils.URL_VIDEO();
    /**
     * The id, title and file name are set when the detail arrives, while the URL and thumb are set
     * only in fixVideo. A file that is already downloaded therefore leaves those two null.
     */
    String videoDownloadId,videoDownloadUrl,videoDownloadNewsTitle,videoDownloadThumbPath,videoFileName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_screenvideo);
        mQuietDownloader = QuietDownloader.getImpl();
        // The watcher is registered on the shared downloader instance, and onDestroy removes it
        // again.
        mQuietDownloader.addObserver(watcher);
        isAttach=getIntent().getBooleanExtra("isAttach",false);
        // Falls back to 0 when no id extra is given, and the detail query still runs with it.
        newsId=getIntent().getLongExtra("id",0L);
        setTransparent(true);
        // Binding has to happen before initView, because initView uses videoview.
        ButterKnife.bind(this);


        initView();
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);

        // Asks the shared audio player manager to pause before this video starts.
        Mp3PlayerManager.getInstance().pauseVideo();

    }

    private void initView() {
        videoview.setKeepScreenOn(true);
        videoview.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                //准备成功
                videoview.start();
                // Runs only after prepare, so the player exists when it shows the resume prompt.
                // The id comes from the detail reply.
                queryLastTime(videoDownloadId);
            }
        });

        //分享回调
        videoview.setmOutClickShareListener(new AliYunVodPlayerSingleView.OnShareViewClickListener() {
            @Override
            public void clickShare(int type) {
                // Type 7 from the share panel means download, using the URL that fixVideo stored;
                // every other type goes to share.
                if(type==7){//下载相关

                    download(videoDownloadUrl);

                }else{// 分享
                    share(type);
                }
            }
        });
        videoview.setComlpeteViewClickListener(new AliYunVodPlayerSingleView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int type) {
                share(type);
            }
        });
        videoview.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                deleteLastTime(videoDownloadId);
            }
        });
    }

    private void share(int type) {
        // Nothing can be shared until the detail reply has arrived.
        if(detailNewBean==null){
            return ;
        }
        String desc;
        if(!(detailNewBean.getNewsDesc()==null))
            desc=detailNewBean.getNewsDesc();
        else
            desc="分享视频";
        // For example, id 42 gives urlVideo + "42" + the suffix for the video-detail source.
        String url=urlVideo+detailNewBean.getId()+WebUrlUtils.urlVideoFrom(UrlVideoBack.VIDEODETAIL);

        // Type 5 copies the link. The request below is still built for every type, and only types
        // 0 to 4 pick a single target.
        if(type==5){
            copyUrl(url);
        }
        ShareRequest request = new ShareRequest();
        if(!TextUtils.isEmpty(detailNewBean.getThumbPath())){
            request.imgUrl(ToolBox.excuteShareImageThumb(ToolBox.getThumbPath(detailNewBean.getThumbPathSquare())));
        }
        request.link(url)
                .content(desc)
                .title(detailNewBean.getNewsTitle());
        // Types 0 to 4 each map to one ExtraBtnType target; any other type leaves the request
        // without a single target.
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
        request.shareType(ShareType.TYPE_WEB)
                .excute(this);
    }

    private void copyUrl(String url) {
        ToolBox.copy(this,url);
        ToastUtils.showMessageShort("复制成功");
    }


    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The same VidAuth is set on both the view and the shared player manager, so both hold the
        // same source.
        if (tag == TAG_GET_AUTH) {
            if(data!=null){
                VidInfo info= (VidInfo) data;
                VidAuth vidAuth=new VidAuth();
                vidAuth.setVid(info.getVid());
                vidAuth.setPlayAuth(info.getPlayAuth());
                videoview.setAuthInfo(vidAuth);
                VideoPlayerManager.getInstance().setAuth(vidAuth);
            }
        } else if (tag == TAG_GET_URL) {
            String url= (String) data;
            if(data!=null){
                download(url);
            }
        } else if (tag == TAG_GET_DETAIL_NEW) {
            if(data!=null){
                detailNewBean= (AndroidNews) data;
                // The id string keys the saved play position, the download entry and the file
                // name. For example, id 42 with file name a.mp4 gives 42_a.mp4.
                videoDownloadId=detailNewBean.getId()+"";
                videoDownloadNewsTitle=detailNewBean.getNewsTitle();
                videoFileName=videoDownloadId+"_"+detailNewBean.getFileName();
                checkVideoExist(detailNewBean);
            }
        }
    }

    @Override
    public ScreenVideoPlayActivityPresenter bindPresent() {
        return new ScreenVideoPlayActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }


    /**
     * Chooses a source by the form of the path. A leading slash is joined to the HOST_RES
     * preference, an http or https URL is used as is, and anything else is treated as a video id
     * and sent off for a play auth. An empty path returns at once and leaves the player without a
     * source.
     */
    private void fixVideo(String  url,String thumbPath) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String thumbnail="";
        if(!TextUtils.isEmpty(thumbPath)){
            // For a comma-separated thumb list only the first entry is used, so "a.jpg,b.jpg"
            // gives HOST_RES + "a.jpg".
            if(thumbPath.contains(","))
                thumbnail=SharedPreferenceUtil.getString("HOST_RES") +thumbPath.split(",")[0];
            else
                thumbnail=SharedPreferenceUtil.getString("HOST_RES") +thumbPath;

        }
        videoview.setCoverUri(thumbnail);//设置封面
        videoDownloadThumbPath=thumbnail;

          /*获取视频播放地址*/
        videoDownloadUrl=url;
        if(url.startsWith("/")){//相对路径、需要拼接
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(SharedPreferenceUtil.getString("HOST_RES") +url);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
        }else if(url.startsWith("http://") || url.startsWith("https://")){
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
        }else{
            mPresent.getVideoAuth(TAG_GET_AUTH, url);
        }
    }

    @Override
    protected void onDestroy() {
        // Both values are read before videoview is released and set to null, which is why the
        // statistics below use these locals.
        long videoPosition=0;
        long videoDuration=0;
        if(videoview!=null) {
            videoPosition=videoview.getCurrentPosition();
            videoDuration=videoview.getDuration();
            // Saves the current position under the news id so the next open can offer to resume;
            // the name is stored empty.
            addLastTime(videoDownloadId,"",videoPosition);
            videoview.onDestroy();
            videoview = null;
        }
        if(detailNewBean!=null&&videoDuration>0) {//当视频总时间为0的时候不统计
            Logger.e("走了咯2222");
            Map<String, String> map = new HashMap<>();
            map.put("newsId", newsId+"");
            map.put("newsTitle", detailNewBean.getNewsTitle());
            DecimalFormat fnum = new DecimalFormat("0.00");
            // Fraction watched, formatted to two decimals; for example, position 30000 of duration
            // 120000 gives "0.25".
            float progress=videoPosition*1.0f/videoDuration;
            String progressText=fnum.format(progress);
            map.put("newsDetail", newsId+ "--" + detailNewBean.getNewsTitle() + "--" + progressText);
            UmengStatisticUtils.intoUMengStatistics(map, UmengStatisticUtils.PTZ_P_VIDEO);
        }
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoview is null after onDestroy, hence this check and the one in onPause.
        if (videoview != null) {
            videoview.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (videoview != null) {
            videoview.pause();
        }
        super.onPause();
    }


    /**
     * Uses the same path rules as fixVideo. A relative path gets the HOST_RES prefix, a full URL
     * is used as is, and anything else is first resolved by the presenter, whose reply calls
     * download again. The entry reuses the id, title, file name and thumb taken from the detail.
     */
    public void download(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        Logger.e(url);
        if (url.startsWith("/")) {//文件、需要拼接
            url=SharedPreferenceUtil.getString("HOST_RES")+url;
        }else if (url.startsWith("http://") || url.startsWith("https://")) {
            //直接使用即可
        }else{//需要去请求
            mPresent.getVideoUrl(TAG_GET_URL,url);
            return;
        }
        DownloadEntry downloadEntry=new DownloadEntry();
        downloadEntry.id=videoDownloadId;
        downloadEntry.newstitle=videoDownloadNewsTitle;
        downloadEntry.newstype="video";
        downloadEntry.url=url;
        // This is the same file name that checkVideoExist and the watcher look for, so a finished
        // download is found on the next open.
        downloadEntry.name=videoFileName;
        downloadEntry.thumbPath=videoDownloadThumbPath;
        DownloadManager.getInstance().beginDownload(this,mQuietDownloader,downloadEntry);
    }

    /**
     * 检查视频是否已存在
     * @param newsDetailBean
     */
    private void checkVideoExist(AndroidNews newsDetailBean) {
        // A downloaded file takes priority over the network: it is played locally and the view is
        // marked as downloaded.
        if(mQuietDownloader.getConfigs().isFileExist(videoFileName)){//已存在地址
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
            urlSource.setTitle("");
            refreshUploadState();
            videoview.setLocalSource(urlSource);
            VideoPlayerManager.getInstance().setLocalSource(urlSource);
        }else{
            fixVideo(newsDetailBean.getFilePath(),newsDetailBean.getThumbPath());
        }
    }
    private void refreshUploadState() {
        if(videoview!=null){
            videoview.setDownloaded(true);
        }
    }
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Matches on file name, so only the completion of this video's file flips the
            // downloaded state.
            if (entry.status==DownloadEntry.Status.COMPLETED && entry.name.equals(videoFileName)) {
                refreshUploadState();
            }
        }
    };

    /**
     * 播放记录相关
     */
    private void queryLastTime(String id) {
        Logger.e("开始查询信息"+id);
        VideoLastPlayTimeEntry videoLastPlayTimeEntry= PlayTimeDbManager.getImpl().queryById(id);
        if(videoLastPlayTimeEntry!=null){
            Logger.e("查询的信息"+videoLastPlayTimeEntry.toString());
            // A saved position of zero counts as no record, so no resume prompt is shown.
            if(!(videoLastPlayTimeEntry.lastTime==0)){
                if(videoview!=null){
                    videoview.showLastTimeView(videoLastPlayTimeEntry.lastTime);
                }
            }
        }
    }

    private void deleteLastTime(String id) {
        // Called when playback completes, so a video that was watched to the end does not offer to
        // resume.
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(id);
    }
    private void addLastTime(String id,String name,long currtime){
        VideoLastPlayTimeEntry videoLastPlayTimeEntry=new VideoLastPlayTimeEntry(id,name );
        videoLastPlayTimeEntry.lastTime=currtime;
        Logger.e("保存的信息"+videoLastPlayTimeEntry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(videoLastPlayTimeEntry);
    }
}
