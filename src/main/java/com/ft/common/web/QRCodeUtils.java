/*
 * Handles the decoded text of a scanned QR code. The text is first parsed as JSON into a
 * QrCodeBean. A code that requires login sends a signed-out user to the login route. Otherwise the
 * code's URL is wrapped in the stored scan address with app details and, when requested, the
 * access token. If parsing throws, the raw text is accepted only when it matches a stored pattern,
 * and gets the app details appended. Either way the user picks from a dialog whether to save the
 * image or open the URL in CommonWebViewActivity.
 */
package com.ft.common.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ft.common.bean.QrCodeBean;
import com.ft.common.utils.AppInfo;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;

import java.net.URLEncoder;

public class QRCodeUtils {
    private static String weburl;
    /**
     * These three values are read once, when the class is first loaded, so later changes to the
     * stored preferences are not seen by this class.
     */
    private static String regular = SharedPreferenceUtil.getString("URLREGULAR");
    private static String scanAddr = SharedPreferenceUtil.getString("SCANADDR");
    /**
     * App details appended to every outgoing URL: platform, version name and device id.
     */
    private static String appConfig = "app-os=" + "android" + "&" + "app-version=" + AppInfo.getVesionName() + "&phoneCode=" + AppInfo.getDeviceID();

    public static void result(final Activity context, final Bitmap bitmap, final String result) {
        Logger.e("comtext==" + context.toString());
        if (!TextUtils.isEmpty(result)) {
            Logger.e("识别结果是==" + result);
            try {
                QrCodeBean qrCodeBean =     JSON.parseObject(result, QrCodeBean.class);
                if(qrCodeBean!=null){
                    // A code that needs login opens the login route when no token is stored, and
                    // nothing else happens for that scan.
                    if (qrCodeBean.isMust()&&!isLogIn()) {
                        toLogin();
                    } else {
                        // The separator depends on the stored address: "/scan" becomes "/scan?",
                        // while "/scan?x=1" becomes "/scan?x=1&".
                        String scanBase = scanAddr+(scanAddr.indexOf('?')<0?"?":"&");
                        if (qrCodeBean.isPtz()) {
                            // The code's URL is encoded so its own ? and & stay inside the url
                            // parameter; "a?b=1" is sent as "a%3Fb%3D1".
                            weburl = scanBase + "url=" + URLEncoder.encode(qrCodeBean.getUrl(),"UTF-8") + "&" + appConfig;
                            if(qrCodeBean.isAt()){
                                String access_token = SharedPreferenceUtil.getString("access_token");
                                // The token is appended only when the code asks for it and a
                                // non-empty token is stored.
                                if(!TextUtils.isEmpty(access_token))
                                weburl += "&token=" + access_token;
                            }
                            // the token must not reach the log
                            Logger.e("weburl1111==" + weburl.replaceAll("([?&]token=)[^&]*", "$1***"));
                            showSelectAlert(context, bitmap, weburl);
                        } else {
                            ToastUtils.showMessageShort("不能识别的二维码");
                        }
                    }
                }

            } catch (Exception e) {
                // This fallback runs for any exception in the block above, including text that is
                // not JSON.
                if (result.matches(regular)) {//是否是我们正常的二维码
                    // Adds the app details with ? or & in the same way as the scan address above.
                    final String finalResult = result + (result.indexOf('?') < 0 ? "?" : "&") + appConfig;
                    Logger.e("weburl222==" + finalResult);
                    // This branch posts the dialog to the UI thread, whereas the parsed branch
                    // shows it on the calling thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSelectAlert(context, bitmap, finalResult);
                        }
                    });
                } else {
                    ToastUtils.showMessageShort("不能识别的二维码");
                }
            }
        } else {
            ToastUtils.showMessageShort("不能识别的二维码");
        }
    }

    public static void showSelectAlert(final Activity context, final Bitmap bitmap, final String url) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] items = new String[]{"保存到相册", "识别二维码"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 saves the scanned bitmap to the gallery; item 1 opens the URL in
                // CommonWebViewActivity marked as coming from a scan.
                switch (which) {
                    case 0:
                        ToolBox.saveImageToGallery(context, bitmap);
                        break;
                    case 1:
                        Intent intent = new Intent(context, CommonWebViewActivity.class);
                        intent.putExtra("isform", "scan");
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        // Any exception from show is discarded, so no dialog appears and the caller is not told.
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    public static boolean isLogIn() {
        // The user counts as logged in only when a non-empty access token is stored.
        String access_token = SharedPreferenceUtil.getString("access_token");
        return !TextUtils.isEmpty(access_token);
    }

    public static void toLogin() {
        // Navigates to the login screen through its route path rather than a class reference.
        ARouter.getInstance().build("/user/login").navigation();

    }
}
