/*
 * Scans QR codes from the camera or from a gallery image and opens the decoded result in
 * CommonWebViewActivity. The camera preview runs between onStart and onStop. Live scan hits and
 * gallery results both go to shiBieResult. That method first reads the text as a JSON QrCodeBean
 * and wraps its URL in the stored scan address. If that branch throws, it matches the raw text
 * against a stored pattern instead. Settings read once in initView (pattern, scan address and the
 * app query string) are shared by every later recognition.
 */
package com.ft.common.zxing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSON;
import com.ft.common.bean.QrCodeBean;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.AppInfo;
import com.ft.common.utils.CropImage;
import com.ft.common.utils.Logger;
import com.ft.common.utils.PicHelper;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.slcommon.R;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

public class QrCodeScanningActivity extends BaseSLActivity implements QRCodeView.Delegate {
    /**
     * TAG_LOCAL is the gallery pick started from the title bar; onActivityResult switches on both
     * codes.
     */
    private static final int TAG_LOCAL = 11;
    private static final int TAG_COMPLETE = 12;
    private QRCodeView mQRCodeView;
    private CheckBox mCbOpenFlashLight;
    /**
     * Tracks the torch on its own: the checkbox listener flips it on every change and never reads
     * isChecked.
     */
    private boolean isOpenFlashight = false;
    /**
     * The pattern and scan address come from shared preferences in initView; weburl holds the last
     * URL built, and appConfig is the query fragment appended to it.
     */
    private String regular;
    private String scanAddr;
    private String weburl;
    private String appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_qr_code_scanning);
        // Sends the page_scan analytics event each time the screen is created.
        MobclickAgent.onEvent(this, "page_scan");
        initView();
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cffffff).title("扫一扫")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .rightTvText("相册")
                .rightTvTextColor(getResources().getColor(R.color.common_c333333))
                .rightTvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens an image picker; the chosen image comes back through
                        // onActivityResult under TAG_LOCAL.
                        Intent sePic = CropImage.getImageIntent();
                        startActivityForResult(sePic, TAG_LOCAL);
                    }
                });
        setTransparent(false);
    }

    public void initView() {
        // Read once per creation, so a preference changed while the screen is open is not seen
        // until it is recreated.
        regular = SharedPreferenceUtil.getString("URLREGULAR");
        scanAddr = SharedPreferenceUtil.getString("SCANADDR");
        // Builds app-os=android&app-version=<version>&phoneCode=<device id>, which is appended
        // after ? or & to every URL this screen opens.
        appConfig = "app-os=android&app-version=" + AppInfo.getVesionName() + "&phoneCode=" + AppInfo.getDeviceID();
        mCbOpenFlashLight = (CheckBox) findViewById(R.id.cb_open_flash_light);
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        // Decoded text then arrives in onScanQRCodeSuccess, and camera failures arrive in
        // onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
        mCbOpenFlashLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isOpenFlashight) {
                    mQRCodeView.closeFlashlight();
                    isOpenFlashight = false;
                } else {
                    mQRCodeView.openFlashlight();
                    isOpenFlashight = true;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preview and recognition restart on every onStart and stop in onStop, so the camera is
        // held only while the screen is visible.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopSpot();
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 200 ms buzz as feedback that a code was read.
            vibrator.vibrate(200);
        } catch (Exception E) {
            //如果获取权限失败了...
        }

    }

    /**
     * Null or empty text shows the unrecognized-code toast. JSON that parses into a QrCodeBean is
     * routed by its flags. Text that makes the JSON branch throw is checked against the stored
     * pattern instead.
     */
    public void shiBieResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            Logger.e("识别结果是==" + result);
            try {
                // Any exception in this block, not just a parse failure, sends control to the
                // catch branch and its pattern match.
                QrCodeBean qrCodeBean = JSON.parseObject(result, QrCodeBean.class);
                if (qrCodeBean != null) {
                    // A code that requires login sends the user to log in and opens nothing; the
                    // decoded result is not kept.
                    if (qrCodeBean.isMust()) {
                        if (!isLogIn()) {
                            toLogin();
                            return;
                        }
                    }
                    if (qrCodeBean.isPtz()) {
                        // The scanned URL becomes one encoded parameter of the scan address. With
                        // scanAddr /scan the result is /scan?url=<encoded>&app-os=android...; if
                        // scanAddr already contains ?, & joins them instead.
                        weburl = scanAddr + (scanAddr.indexOf("?") < 0 ? "?" : "&") + "url=" + URLEncoder.encode(qrCodeBean.getUrl(), "utf-8") + "&" + appConfig;
                        // logged before the token is appended so it never reaches the log
                        Logger.e("weburl==" + weburl);
                        // The stored token is added only when the code asks for it and a token
                        // exists.
                        if (qrCodeBean.isAt()) {
                            String token = SharedPreferenceUtil.getString("access_token");
                            if (!TextUtils.isEmpty(token)) {
                                weburl = weburl + "&token=" + token;
                            }
                        }
                        Intent intent = new Intent(QrCodeScanningActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("isform", "scan");
                        intent.putExtra("url", weburl);
                        startActivity(intent);
                        // Finishing here means backing out of the web page does not return to the
                        // scanner.
                        finish();
                    } else {
                        // JSON that parses but lacks the ptz flag is rejected.
                        ToastUtils.showMessageShort("不能识别的二维码");
                    }
                }
            } catch (Exception e) {
                Logger.e("e==" + e.getMessage());
                // Non-JSON text, such as a plain URL, is accepted only if the whole string matches
                // the pattern.
                if (result.matches(regular)) {
                    // A URL without ? gets ?, and one that already has a query gets &, before
                    // appConfig is added.
                    if (result.indexOf("?") < 0) {
                        weburl = result + "?";
                    } else {
                        weburl = result + "&";
                    }
                    weburl = weburl + appConfig;
                    Logger.e("weburl==" + weburl);
                    Intent intent = new Intent(QrCodeScanningActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("isform", "scan");
                    intent.putExtra("url", weburl);
                    startActivity(intent);
                    finish();
                } else {
                    Logger.e("333333333");
                    ToastUtils.showMessageShort("不能识别的二维码");
                }
            }
        } else {
            ToastUtils.showMessageShort("不能识别的二维码");
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Recognition restarts after handling, so the scan continues when shiBieResult only showed
        // a toast.
        vibrate();
        shiBieResult(result);
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showMessageShort("打开相机出错");
    }

    String path;
    String result2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker falls through and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAG_COMPLETE:
                    data.getData();
                    break;
                case TAG_LOCAL:
                    Uri newuri = data.getData();
                    // Resolves the picked URI to a file path and decodes it synchronously on the
                    // main thread. Whatever text comes back, including none, goes through
                    // shiBieResult like a camera hit.
                    path = PicHelper.getPath(this, newuri);
                    result2 = QRCodeDecoder.syncDecodeQRCode(path);
                    shiBieResult(result2);
                    mQRCodeView.startSpot();
                    break;
            }
        }
    }

    /**
     * No presenter is used; the request callbacks below are left empty.
     */
    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {

    }

    @Override
    public void onRequestStart(String tag) {

    }
}
