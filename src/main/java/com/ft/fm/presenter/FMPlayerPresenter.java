/*
 * Backs FMPlayerActivity with player helpers that read the shared Mp3PlayerManager singleton. Two
 * methods turn the current playback speed into labels. beginDownload starts the download of the
 * current track: a plain or relative URL goes straight to QuietDownloader, while any other value
 * is first resolved through the video-URL endpoint. getLrcText reads a lyrics file, guessing its
 * charset from the first bytes. onDestroy hands playback display back to the floating view.
 */
package com.ft.fm.presenter;

import android.text.TextUtils;

import com.ft.common.APPConfig;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.fm.activity.FMPlayerActivity;
import com.ft.fm.api.FMApiService;
import com.ft.fm.model.FMPlayerModel;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.R;
import com.ft.funcmp3.floatingview.FloatingView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;

public class FMPlayerPresenter extends BaseSLPresent<FMPlayerActivity> {
    private QuietDownloader mQuietDownloader;
    private FMPlayerModel fmIndexFragmentModel;
    public FMPlayerPresenter(FMPlayerActivity mView) {
        super(mView);
        mQuietDownloader = QuietDownloader.getImpl();
        fmIndexFragmentModel = FMPlayerModel.getInstance();
    }
    /**
     * Compares the speed with exact float equality. Any speed outside the listed six keeps the
     * default "1X", so 1.75f gives "1X".
     */
    public String fixSpeed(){
        float currentSpeed = Mp3PlayerManager.getInstance().getCurrentSpeed();
        Logger.e("当前播放速度==="+currentSpeed);
        String  str = "1X";
        if(currentSpeed == 2f){
            str = "2X";
        }else if(currentSpeed == 1.5f){
            str = "1.5X";
        }else if(currentSpeed == 1.25f){
            str = "1.25X";
        }else if(currentSpeed == 1f){
            str = "1X";
        }else if(currentSpeed == 0.75f){
            str = "0.75X";
        }else if(currentSpeed == 0.5f){
            str = "0.5X";
        }
        return str;
    }

    /**
     * Lowercase-suffix twin of fixSpeed that returns the same matches, such as 0.75f giving
     * "0.75x". Unlisted speeds fall back to "1x".
     */
    public String fixSpeed2(){
        float currentSpeed = Mp3PlayerManager.getInstance().getCurrentSpeed();
        String str = "1x";
        if(currentSpeed == 2f){
            str = "2x";
        }else if(currentSpeed == 1.5f){
            str = "1.5x";
        }else if(currentSpeed == 1.25f){
            str = "1.25x";
        }else if(currentSpeed == 1f){
            str = "1x";
        }else if(currentSpeed == 0.75f){
            str = "0.75x";
        }else if(currentSpeed == 0.5f){
            str = "0.5x";
        }
        return str;

    }
    private DownloadEntry fixDownloadEntry(String urlStr, MusicEntry musicEntry){
        String fileName = "";
        if (urlStr.contains("/")) {
            String[] urlSuffixs = urlStr.split("/");
            fileName = urlSuffixs[urlSuffixs.length - 1];
        }
        String name = musicEntry.getId() + "_" + fileName;
        DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.id = musicEntry.getId() + "";
        downloadEntry.newstitle = musicEntry.getName();
        downloadEntry.newstype = "voice";
        downloadEntry.url = urlStr;
        downloadEntry.name = name;
        downloadEntry.totalShowLength = musicEntry.getLength();
        downloadEntry.playTime = musicEntry.getLength();
        downloadEntry.textUrl = musicEntry.getTextUrl();
        downloadEntry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(musicEntry.getBgImgpath());
        return downloadEntry;
    }

    /**
     * On a 4G connection, when the preference check passes, this shows a toast and stores "2"
     * under ACCESS_WIFIDIALOG_DOWNLOAD. The download is then started in every case, and the queued
     * toast is shown even when downLoad returned early.
     */
    public void beginDownload(){
        APPConfig.getInstance();

        if (NetWatchdog.is4GConnected(APPConfig.getApplication()) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()) {
            ToastUtils.showMessageShort(APPConfig.getContext().getString(R.string.wifito4g_toast));
            SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD", "2");
        }
        downLoad();
        ToastUtils.showMessageShort("已加入下载队列中,详情查看我的下载页面");
    }

    /**
     * Downloads the entry at the current playing index. An empty playlist or an empty URL returns
     * without doing anything.
     */
    private void downLoad() {
        if (CollectionsTool.isEmpty(Mp3PlayerManager.getInstance().getCurrentList()))
            return;
        MusicEntry musicEntry = Mp3PlayerManager.getInstance().getCurrentList().get(Mp3PlayerManager.getInstance().getCurrentPlayingIndex());
        String urlStr = musicEntry.getUrl();
        if(TextUtils.isEmpty(urlStr)){
            return;
        }
        // A value starting with "/" is relative, so HOST_RES is prepended. A value with no "/" or
        // http(s) prefix is taken as a vid and resolved asynchronously.
        if(urlStr.startsWith("/") || urlStr.startsWith("http://")||urlStr.startsWith("https://")){
            if(urlStr.startsWith("/")){
                urlStr = SharedPreferenceUtil.getString("HOST_RES") + urlStr;
            }
            mQuietDownloader.download(fixDownloadEntry(urlStr,musicEntry));
        }else{
            //vid
            getVideoUrl(urlStr,musicEntry);
        }
    }

    /**
     * The request is both subscribed and observed on the io scheduler, so onNext starts the
     * download off the main thread. The entry is built only when the response reports success.
     */
    private void getVideoUrl(String vid,MusicEntry musicEntry) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid", vid);

        Net.getService(FMApiService.class).getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> stringBaseHttpResult) {
                        if(stringBaseHttpResult != null && stringBaseHttpResult.isSuccess()){
                            String urlStr = stringBaseHttpResult.getData();
                            mQuietDownloader.download(fixDownloadEntry(urlStr,musicEntry));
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
     * Guesses the encoding from the first bytes: the checked marks choose utf-8, "unicode",
     * utf-16be or utf-16le, and anything else is read as GBK. mark(4) and reset() rewind the
     * stream, so the reader sees the file from its first byte. Every line is appended followed by
     * the literal text "/n&". Any exception is printed and the text gathered so far is returned,
     * which is empty if the file could not be opened.
     */
    public String getLrcText(File path) {
        String text = "";
        FileInputStream fis=null;
        BufferedInputStream bis=null;
        try {
            fis = new FileInputStream(path);
            bis = new BufferedInputStream(fis);
            bis.mark(4);
            byte[] first3bytes = new byte[3];
            //找到文档的前三个字节并自动判断文档类型
            bis.read(first3bytes);
            bis.reset();
            BufferedReader reader;
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF) {// utf-8
                reader = new BufferedReader(new InputStreamReader(bis, "utf-8"));
            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFE) {
                reader = new BufferedReader(
                        new InputStreamReader(bis, "unicode"));
            } else if (first3bytes[0] == (byte) 0xFE
                    && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader(new  InputStreamReader(bis, "utf-16be"));
            } else if (first3bytes[0] == (byte) 0xFF
                    && first3bytes[1] == (byte) 0xFF) {
                reader = new BufferedReader(
                        new InputStreamReader(bis, "utf-16le"));
            } else {
                reader = new BufferedReader(new InputStreamReader(bis, "GBK"));
            }
            String str = reader.readLine();
            while (str != null) {
                text += str+"/n" +"&";
                str = reader.readLine();
            }
            System.out.println("text"+text);

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bis!=null){
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return  text;
    }

    /**
     * Unregisters this presenter from EventBus and sets the manager's registered flag to false.
     * The floating view's button then follows whether the player is PLAYING, and the next button,
     * the view and the seek image are shown.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Mp3PlayerManager.getInstance().setRegist(false);
        if(Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING){
            FloatingView.get().updateBtn(true);
        }else{
            FloatingView.get().updateBtn(false);
        }
        FloatingView.get().showNextBtn();
        FloatingView.get().show();
        FloatingView.get().showImgWithSeek();
    }

}
