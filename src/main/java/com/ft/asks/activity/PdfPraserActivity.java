/*
 * Shows a PDF fetched from a resource host, downloading it first when no non-empty local copy
 * exists, and can play an audio track in a bar under the document. onCreate builds the URLs from
 * the HOST_RES preference and intent extras. initView normalises the title, which then serves as
 * the local file name, the download id and the key the shared watcher matches on. loadPdf either
 * renders at once or starts a QuietDownloader job, and the watcher turns that job's completion
 * into loadFinish. loadFinish renders the document and calls initVideo, which, only when the from
 * extra is non-empty, starts StarrySky playback and drives the seek bar from a one-second polling
 * runnable.
 */
package com.ft.asks.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.bean.DetailBean;
import com.ft.asks.utils.DefaultScrollWithCountHandle;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.SystemShareUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ViewPagerLayoutManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.funcmp3.ThumbSeekBar;
import com.ft.funcmp3.floatingview.FloatingView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;

public class PdfPraserActivity extends BaseSLActivity implements View.OnClickListener {

    @BindView(R2.id.rela_title)
    LinearLayout relaTitle;
    /**
     * True while the title bar is hidden; flipped on every tap on the PDF view.
     */
    boolean isGone = false;
    private ImageView image_balck, image_shre, imgState, imgDownload;
private RelativeLayout reVideo,rela_center;
    private TextView tv_title;
    String urlpath, title;
    private QuietDownloader mQuietDownloader;

/**
 * Mirrors the player's start and pause events so the play/pause button knows which call to send.
 */
private boolean isVideoPlaying;
private boolean isLandSpace;
private int currentIndex;
private int maxLength=-1;
    /**
     * A non-empty from turns on the audio bar in initVideo and the audio cleanup in onDestroy; url
     * is the audio source and thumbpath the thumbnail passed with the download.
     */
    private  String from="",url="",thumbpath="";

    private static final String TAG_GETDETAILINFO = "TAG_GETDETAILINFO";
    /**
     * Resolved from the normalised title; whether it exists and has a non-zero size decides if a
     * download is needed.
     */
    private File downLoadPdfFile;
    private LoadingDialog loadingDialog;
private ThumbSeekBar seekBar;
    ViewPagerLayoutManager pagerLayoutManager;
    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.asks_activity_pdf_preser);
        ButterKnife.bind(this);
        mQuietDownloader = QuietDownloader.getImpl();
        // Registered before any download can start so that this title's completion event reaches
        // the watcher; removed again in onDestroy.
        mQuietDownloader.addObserver(watcher);
        // The relative path from the intent is appended to the HOST_RES preference, e.g. host "H"
        // and extra "/doc.pdf" give "H/doc.pdf".
        urlpath = SharedPreferenceUtil.getString("HOST_RES") + getIntent().getStringExtra("urlpath");
        Logger.e("urlpath==" + urlpath);
        thumbpath= SharedPreferenceUtil.getString("HOST_RES") + getIntent().getStringExtra("thumbpath");
        title = getIntent().getStringExtra("title");
        from=getIntent().getStringExtra("from");
        url=getIntent().getStringExtra("videoUrl");
        setTransparent(false);
        initView();
        MobclickAgent.onEvent(this,"pdf_detail");

    }

    private void initView() {

        // A status bar taller than 80 shows vBt1 and hides vBt, otherwise the reverse, so exactly
        // one of the two is visible.
        if (ToolBox.getStatusBarHeight()>80){
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);

        }else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        rela_center=(RelativeLayout)findViewById(R.id.rela_center);
        image_balck = (ImageView) findViewById(R.id.image_balck);
        image_shre = (ImageView) findViewById(R.id.image_shre);
        tv_title = (TextView) findViewById(R.id.tv_title);
        reVideo=(RelativeLayout)findViewById(R.id.re_video);
        imgState = (ImageView) findViewById(R.id.img_state);
        seekBar = (ThumbSeekBar) findViewById(R.id.seekbar);
        imgDownload = (ImageView) findViewById(R.id.img_download);
        pdfView=(PDFView)findViewById(R.id.pdfView);
        // Keeps only the text before the first '%' and between the first and second, joined by
        // '_': "a%b%c" becomes "a_b". This must run before the file is resolved, because the same
        // title names the file, the download entry and the watcher's match.
        if (!TextUtils.isEmpty(title)&&title.contains("%")){
            String[] ss = title.split("%", -1);
            title=ss[0]+"_"+ss[1];
        }
        image_balck.setOnClickListener(this);
        image_shre.setOnClickListener(this);

        Logger.e("唯一id==" + title);
        downLoadPdfFile = mQuietDownloader.getConfigs().getDownloadFile(title);
        loadPdf();
    }

    /**
     * 加载PDF，本地没有文件时先下载
     */
    private void loadPdf() {
        // A zero-length file counts as missing and is downloaded again.
        if (downLoadPdfFile.exists() && FileUtils.getFileSize(downLoadPdfFile) > 0) {
            loadFinish();
        } else {
            download();
        }
    }

    /**
     * 下载
     */
    private void download() {
        DownloadEntry downloadEntry = new DownloadEntry();
        // The title is used as id, name and newstitle; the watcher compares newstitle with title,
        // so they must stay identical.
        String id = title;
        downloadEntry.id = id;
        downloadEntry.newstitle = id;
        downloadEntry.newstype = "pdf";
        downloadEntry.url = urlpath;
        downloadEntry.name = id;
        downloadEntry.thumbPath=thumbpath;
        mQuietDownloader.download(downloadEntry);

        // The dialog stays up until loadFinish dismisses it when the watcher reports completion;
        // tapping outside also cancels it.
        loadingDialog = new LoadingDialog.Builder(this).setCancelOutside(true).setShowMessage(true).create();
        loadingDialog.show();
    }

    private void loadFinish() {
        // The dialog is null when the file was already local and no download was started.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        DefaultScrollWithCountHandle defaultScrollWithCountHandle = new DefaultScrollWithCountHandle(this);

        pdfView.fromFile(downLoadPdfFile)
                .defaultPage(0)
                .onPageChange(new  OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // PDFView reports zero-based pages, so the handle is given a one-based
                        // number: the first of 12 pages shows as 1 of 12.
                        defaultScrollWithCountHandle.setPageNumWithCount(page+1, pageCount);

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                }).scrollHandle(defaultScrollWithCountHandle)
                .onPageError(new   OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {

                    }
                })
                .pageFitPolicy(FitPolicy.WIDTH)
                .autoSpacing(true)
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                .load();
        // INVISIBLE keeps the title bar's space in the layout, so hiding it does not shift the
        // document.
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isGone){
                    relaTitle.setVisibility(View.INVISIBLE);
                }else {
                    if (isGone==true){
                        relaTitle.setVisibility(View.VISIBLE);

                    }
                }
                isGone = !isGone;

            }
        });

// Audio setup runs after every render, so a second loadFinish repeats it.
initVideo();

    }
private  void initVideo(){
    // Without a from extra the screen is a plain PDF viewer and no audio calls are made.
    if (TextUtils.isEmpty(from))
        return;
    // Stops the other player and hides its floating control before this screen starts its own
    // track.
    Mp3PlayerManager.getInstance().closeMediaPlayer();
    FloatingView.get().hide();
    reVideo.setVisibility(View.VISIBLE);
    imgState.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (isVideoPlaying){
                StarrySky.with().pauseMusic();
            }else{
                StarrySky.with().restoreMusic();
            }
        }
    });
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While the user drags, the polling runnable leaves the bar alone so the thumb does
            // not jump back.
            isTouching = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isTouching = false;
            Logger.e("seekBar.getProgress()=="+ seekBar.getProgress());
            // The progress is in the same units as the player position, because the bar's max is
            // set from getDuration in onPlayerStart.
            StarrySky.with().seekTo(seekBar.getProgress());
        }
    });
    seekBar.setProgress(0);
    if (url!=null){
        if (url.startsWith("/")||url.startsWith("http://")||url.startsWith("https://")){
            SongInfo  songInfo = new SongInfo();
            // The song id is this class name, so the same id is used on every opening of this
            // screen.
            songInfo.setSongId(getClass().getName());
            if (url.startsWith("/")){
                songInfo.setSongUrl(SharedPreferenceUtil.getString("HOST_RES")+url);

            }else{
                songInfo.setSongUrl(url);

            }
            StarrySky.with().playMusicByInfo(songInfo);
        }else{
            // Only the success callback plays; the other two callbacks do nothing.
            MusicRequestUtil.getMp3Url(url, new ServiceRequestGetUrlCallBack() {
                @Override
                public void requestSuess(String uri) {
                    SongInfo  songInfo = new SongInfo();
                    songInfo.setSongId(getClass().getName());
                    songInfo.setSongUrl(uri);
                    StarrySky.with().playMusicByInfo(songInfo);
                }

                @Override
                public void requesetSuccess() {

                }

                @Override
                public void requestFail() {

                }
            });
        }



    }





    // Removes earlier player listeners so that only this one updates this screen's controls.
    StarrySky.with().clearPlayerEventListener();
    StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo songInfo) {
            //歌曲发生切换
            Logger.e( "onMusicSwitch");
        }

        @Override
        public void onPlayerStart() {
            Logger.e( "pdf---start");
            imgState.setImageResource(R.drawable.common_ic_red_pause);
            // The max is set again on every start so the bar matches the current track's duration.
            seekBar.setMax((int)(StarrySky.with().getDuration()));
            isVideoPlaying = true;
            startProgressUpdateTimer();
        }

        @Override
        public void onPlayerPause() {
            imgState.setImageResource(R.drawable.common_ic_red_play);
            isVideoPlaying = false;
            stopProgressUpdateTimer();
        }

        @Override
        public void onPlayerStop() {
            //播放器停止了
            Logger.e( "onPlayerStop");
        }

        @Override
        public void onPlayCompletion(SongInfo songInfo) {

            Logger.e( "pdf---onPlayCompletion");
            // On completion the track is rewound and paused, so the next press on the button plays
            // it from the start.
            seekBar.setProgress(0);
            StarrySky.with().seekTo(0);
            StarrySky.with().pauseMusic();
        }

        @Override
        public void onBuffering() {

        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            //播放器发生错误

            StarrySky.with().pauseMusic();
        }
    });

}

    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {

        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // 当前PDF下载完成后再加载
            if (entry.status == com.ft.download.core.DownloadEntry.Status.COMPLETED) {
                if (entry.newstitle.equals(title)) {
                    loadFinish();
                }
            }
        }
    };


    @Override
    public void onRequestSuccess(String requestTag, Object responseData) {
        // Fills the title text from the DetailBean returned for TAG_GETDETAILINFO; a null response
        // is ignored.
        if (requestTag == TAG_GETDETAILINFO) {
            if (responseData == null) return;
            DetailBean detailBean = (DetailBean) responseData;
            if (detailBean != null) {
                tv_title.setText(detailBean.getNewsTitle());
            }

        }
    }

    private boolean isTouching;
    private int currentPosition;
    /**
     * Shared by all instances because it is static; created lazily on the first start.
     */
    private static ProgressUpdateTimer mProgressUpdateTimer;//更新进度的timer
private  Handler handler=new Handler();
private Runnable runnable=new Runnable() {
    @Override
    public void run() {
        // Updates and reposts only while the player reports state 3; in any other state the chain
        // stops until the next onPlayerStart restarts it.
        if (StarrySky.with().getState()==3) {
            currentPosition = (int) StarrySky.with().getPlayingPosition();
            if (!isTouching) {
                seekBar.setProgress(currentPosition);

            }
            if (mProgressUpdateTimer != null) {
                mProgressUpdateTimer.postDelayed(this, 1000);
            }

        }
    }
};
    private static class ProgressUpdateTimer extends Handler {

        private WeakReference<PdfPraserActivity> viewWeakReference;

        ProgressUpdateTimer(PdfPraserActivity activity) {

            viewWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the handler skip the call once the activity has been
            // collected.
            PdfPraserActivity activity = viewWeakReference.get();
            if (activity != null) {
                activity.handleProgressUpdateMessage(msg);
            }
        }
    }

    private void handleProgressUpdateMessage(Message msg) {
        try {
                startProgressUpdateTimer();
        } catch (Exception e) {
            Logger.e( e.toString());
        }
    }

    private void startProgressUpdateTimer() {
        //先移除已有的回调，避免重复更新
        if (mProgressUpdateTimer == null) {
            mProgressUpdateTimer = new ProgressUpdateTimer(this);
        }

        if (mProgressUpdateTimer != null) {
            // Removing any pending runnable before posting keeps a single one-second chain even
            // when playback starts several times.
            stopProgressUpdateTimer();
            mProgressUpdateTimer.postDelayed(runnable, 1000);
        }
    }

    /**
     * 外部调起停止更新进度的方法
     */
    public void stopProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            if (runnable != null) {
                mProgressUpdateTimer.removeCallbacks(runnable);
            }

        }
    }
    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }



    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio cleanup happens only when "from" was set. The download observer is
        // removed in every case.
        if (!TextUtils.isEmpty(from)){
            Mp3PlayerManager.getInstance().closeMediaPlayer();
            stopProgressUpdateTimer();
            StarrySky.with().clearPlayerEventListener();
        }
        mQuietDownloader.removeObserver(watcher);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The back icon closes the screen; the share icon hands the local PDF path to the system
        // share helper.
        if (i == R.id.image_balck) {
            finish();

        } else if (i == R.id.image_shre) {
            SystemShareUtil.shareFile(this, downLoadPdfFile.toString());

        }
    }

    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
}
