/*
 * Decides where a launch goes: a first-run consent dialog, the guide pages, or an ad fetch that
 * ends in ADActivity or MainActivity. onCreate reads the launch extra and push bean, then
 * checkIsFirstIn picks a path from two preference flags. On the ad path, getAdInfo loads ad data
 * on an IO thread and, on the main thread, fills the ad fields and calls startClock, which hands
 * over to toMainActivity. That method reads isImageExcuteFinished to choose between ADActivity and
 * MainActivity, so those fields must be set before it runs; each path ends by finishing this
 * activity.
 */
package com.ft.putizhou.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.func.guide.GuideActivity;
import app.func.guide.GuideData;
import app.func.guide.GuideManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.APPConfig;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AdNetBean;
import com.ft.common.download.BpDownload;
import com.ft.common.download.BpDownloadListener;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.common.weidght.ServiceDialog;
import com.ft.jpush.JpushBean;
import com.ft.putizhou.MainActivity;
import com.ft.putizhou.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * APP启动页
 */
public class SplashActivity extends BaseSLActivity {
    /**
     * Launch payload from the starting intent, which toMainActivity either forwards or opens as a
     * link.
     */
    private String extra;
    private JpushBean jpushBean;

    private String imageFilePath;
    /**
     * True only when a non-empty cached ad image is on disk; toMainActivity then routes through
     * ADActivity.
     */
    private boolean isImageExcuteFinished;
    private String jumpUrl;
    /**
     * Ad display length in seconds from the ad data, handed on to ADActivity.
     */
    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // When the intent carries this flag the activity closes at once, reading no extras and
        // starting no flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        extra = getIntent().getStringExtra("extra");
        jpushBean = (JpushBean) getIntent().getSerializableExtra("pushBean");
        if (jpushBean != null) {
            Logger.e("splash---oncreate" + jpushBean.toString());
        }
        Logger.e("splash---oncreate");
        checkIsFirstIn();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    /**
     * Goes straight to toMainActivity with the extra read in onCreate; no delay is applied here.
     */
    private void startClock() {
        toMainActivity(extra);
    }

    private void toMainActivity(String extraStr) {
        Intent intent = new Intent(this, MainActivity.class);

        //有广告就跳转广告
        //有extra启动首页后在跳转
        if (isImageExcuteFinished) {
            Logger.e("有广告");
            // Ad path: ADActivity receives the raw extra even when it is empty, plus the push
            // bean, and picks the onward route itself.
            Intent intent1 = new Intent(this, ADActivity.class);
            intent1.putExtra("imageFilePath", imageFilePath);
            intent1.putExtra("time", time);
            intent1.putExtra("jumpUrl", jumpUrl);
            intent1.putExtra("extra", extraStr);
            if (jpushBean != null) {
                intent1.putExtra("pushBean", jpushBean);
            }
            startActivity(intent1);
        } else {
            Logger.e("有广告1111111");
            // No ad: an http(s) extra on the app's own host stacks a web view above MainActivity,
            // and an http(s) extra on another host is dropped. Any other string goes to
            // MainActivity as its extra. The push bean is forwarded only when there is no extra.
            Intent intent1 = null;
            if (!TextUtils.isEmpty(extraStr)) {
                if (isHttpOrHttps(extraStr)) {
                    // a link from outside opens only the app's own pages in its web view
                    if (APPConfig.isOwnHost(extraStr)) {
                        intent1 = new Intent(this, CommonWebViewActivity.class);
                        intent1.putExtra("url", extraStr);
                    }
                } else {
                    intent.putExtra("extra", extraStr);
                }
            } else {
                if (jpushBean != null) {
                    intent.putExtra("pushBean", jpushBean);
                }
            }
            // startActivities puts the last intent on top, so closing the web page returns to
            // MainActivity.
            if (intent1 != null) {
                startActivities(new Intent[]{intent, intent1});
            } else {
                startActivities(new Intent[]{intent});
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void toWebActivity() {

    }

    boolean isHttpOrHttps(String url) {
        // 是否http开头的url（http或者https）
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            url = url.toLowerCase();
            if (url.startsWith("http") || url.startsWith("https")) {
                return true;
            }
        }

        return false;
    }

    public void getAdInfo() {
        String url = CommonUrlPath.POST_GETADINFO;
        // The request runs on an IO thread and results arrive on the main thread, where the fields
        // below and startClock can touch the activity.
        Observable<BaseNetBean<AdNetBean>> observable =
                Net.getService(CommonApiService.class).getAdInfo(url);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseNetBean<AdNetBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNetBean<AdNetBean> modle) {
                if (modle != null) {
                    if (modle.isSuccess()) {
                        AdNetBean bean = modle.getData();
                        if (bean != null) {
                            String url = bean.getFilePath();
                            // Link and play time are stored before the image check, so they reach
                            // ADActivity whenever the cached image is found.
                            jumpUrl = bean.getJumpUrl();
                            time = bean.getPlayTime();
                            if (!TextUtils.isEmpty(url)) {
                                // Relative paths get the stored resource host prefixed: with host
                                // 'H/' and path 'img/a.png' the url becomes 'H/img/a.png' and
                                // fileName becomes 'a.png'.
                                String hostRes = SharedPreferenceUtil.getString("HOST_RES");
                                if (!url.contains(hostRes)) {
                                    url = hostRes + url;
                                }
                                String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                                // The preference keyed by the file name holds the local path saved
                                // by an earlier download; a file there with a size above zero
                                // counts as cached.
                                File file = new File(SharedPreferenceUtil.getString(fileName));
                                Logger.e("111111111111111111111111" + url);
                                if (file.exists() && FileUtils.getFileSize(file) > 0) {
                                    isImageExcuteFinished = true;
                                    imageFilePath = file.toString();

                                    startClock();
                                    Logger.e("222222222222222222" + imageFilePath);
                                } else {
                                    isImageExcuteFinished = false;
                                    // Navigation happens before the download starts, so this
                                    // launch goes on without the ad; the saved path lets a later
                                    // launch find the file as cached.
                                    startClock();
                                    BpDownload.ftpDownloadFile(url, new BpDownloadListener() {
                                        @Override
                                        public void startDownload(String url) {

                                        }

                                        @Override
                                        public void downloadSuccess(String url, String savePath) {
                                            if (!TextUtils.isEmpty(savePath)) {
                                                imageFilePath = savePath;
                                                SharedPreferenceUtil.putString(fileName, savePath);
                                                isImageExcuteFinished = true;

                                            }
                                        }

                                        @Override
                                        public void downloadFailure(String url, Throwable throwable) {
                                            isImageExcuteFinished = false;

                                        }
                                    });
                                }
                            } else {
                                isImageExcuteFinished = false;
                                startClock();
                            }
                        } else {
                            isImageExcuteFinished = false;
                            startClock();
                        }
                    } else {
                        isImageExcuteFinished = false;
                        startClock();
                    }
                } else {
                    isImageExcuteFinished = false;
                    startClock();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure, like each unusable response above, skips the ad and opens
                // MainActivity directly.
                isImageExcuteFinished = false;
                startClock();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /*检测是否第一次安装*/
    private void checkIsFirstIn() {
        // Two flags decide the path: FIRST_OPENAPP is written only when the user confirms the
        // dialog, and FIRST_USECDHK is written by toGuide; the ad fetch runs only when both are
        // set.
        String isFristin = SharedPreferenceUtil.getString("FIRST_OPENAPP");
        Logger.e("是否是第一次进入app" + TextUtils.isEmpty(isFristin));
        if (TextUtils.isEmpty(isFristin)) {//如果是第一次安装，则弹出提示框
            ToolBox.showSystemState(this);
            // The dialog shows 200 ms later through a Handler on the main thread. Until confirm is
            // tapped the flag stays empty, so the dialog returns on the next launch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ServiceDialog serviceDialog = new ServiceDialog(SplashActivity.this, new ServiceDialog.OnConfirmListener() {
                        @Override
                        public void clickOk() {
                            SharedPreferenceUtil.putString("FIRST_OPENAPP", "1");
                            toGuide();


                        }

                        @Override
                        public void clickService() {
                            // Opens the policy page through the ARouter webview route; this
                            // callback neither writes the flag nor leaves the splash.
                            ARouter.getInstance().build("/common/webview")
                                    .withString("url", "http://www.policy-site.example/form/policy.html")
                                    .withString("title", "隐私政策及用户协议")
                                    .navigation();
                        }
                    });
                    serviceDialog.show();
                }
            }, 200);


        } else {
            String isCdhk = SharedPreferenceUtil.getString("FIRST_USECDHK");
            if (TextUtils.isEmpty(isCdhk)) {
                toGuide();
            } else {
                getAdInfo();
            }
        }
    }
    private void toGuide() {
        // Setting the flag before leaving means the next launch fetches the ad instead of
        // repeating the guide.
        SharedPreferenceUtil.putString("FIRST_USECDHK", "1");
        ArrayList<GuideData> datas = new ArrayList<>();
        GuideData data1 = new GuideData();
        data1.resID = R.drawable.ic_guide_1;

        datas.add(data1);
        GuideData data2 = new GuideData();
        data2.resID = R.drawable.ic_guide_2;
        datas.add(data2);
        GuideData data3 = new GuideData();
        data3.resID = R.drawable.ic_guide_3;
        datas.add(data3);
        // The three pages are given both to the GuideManager singleton and as the intent extra;
        // the launch extra and push bean are not passed on to the guide.
        GuideManager.getInstance().setData(datas);
        Intent intent = new Intent(this, GuideActivity.class);
        intent.putExtra("data", datas);
        startActivity(intent);
        finish();
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }
}
