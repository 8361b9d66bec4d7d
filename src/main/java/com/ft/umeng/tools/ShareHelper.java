/*
 * Turns a chosen share button and a ShareRequest into a Umeng ShareAction, or into a direct WeChat
 * mini program launch. create maps the button to a platform and then picks the content. Weibo gets
 * a text of title and link, plus an image only when the Weibo client is installed. WeChat with a
 * lite-app request and applet id skips the ShareAction and launches the mini program. Every other
 * case shares either a picture or a web card. getShareImg supplies the image on every path, check
 * tests client installation before sharing, and onActivityResult hands results back to UMShareAPI.
 */
package com.ft.umeng.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.putizhou.wxapi.WechatPayUtils;
import com.ft.umeng.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {

    /**
     * Returns null both for a button with no platform and after a mini program launch, so the
     * result alone does not tell these apart; a returned action has its platform and content set
     * but has not been sent.
     */
    public static ShareAction create(Activity act, ExtraBtnType type, ShareRequest shareParams) {
        SHARE_MEDIA media = getUmSharePlatform(type);
        if (media == null) {
            Logger.d("ExtraBtnType 配置有错误 param type = [" + type.getText() + "]");
            return null;
        }
        ShareAction shareAction = new ShareAction(act);
        shareAction.setPlatform(media);
        if (media == SHARE_MEDIA.SINA) {
            // The Weibo text is the title, a space, then the link: title "A" and link "L" give "A
            // L", and with no title it is just "L".
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(shareParams.getTitle())) {
                sb.append(shareParams.getTitle() + " ");
            }
            if (!TextUtils.isEmpty(shareParams.getLink())) {
                sb.append(shareParams.getLink());
            }
            shareAction.withText(sb.toString());

            // Without the Weibo client the share carries text only.
            if (checkSinaClient(act)) {
                shareAction.withMedia(getShareImg(act, shareParams));
            }

        } else if (media == SHARE_MEDIA.WEIXIN) {
            // Needs both the lite-app flag and a non-empty applet id; otherwise WeChat takes the
            // same picture or web card path as other platforms.
            if (shareParams.isLiteApp() && !TextUtils.isEmpty(shareParams.getAppletid())) {
                //直接跳转小程序
                shareToLittleApp(act, shareParams);
                return null;
            } else {
                if (shareParams.getShareType() == ShareType.TYPE_PIC) {
                    UMImage umImage = getShareImg(act, shareParams);
                    umImage.setThumb(umImage);
                    shareAction.withMedia(umImage);
                } else {
                    shareAction.withMedia(appendContent(act, media, shareParams));
                }
            }
        } else {
            if (shareParams.getShareType() == ShareType.TYPE_PIC) {
                UMImage umImage = getShareImg(act, shareParams);
                umImage.setThumb(umImage);
                shareAction.withMedia(umImage);
            } else {
                shareAction.withMedia(appendContent(act, media, shareParams));
            }
        }
        return shareAction;
    }

    /**
     * Image source priority is the request's bitmap, then a non-empty image URL, then the bundled
     * default drawable, so the result is never null, which the callers setting thumbnails depend
     * on.
     */
    private static UMImage getShareImg(Activity act, ShareRequest shareParams) {
        UMImage umImage = null;
        if (shareParams.getBitmap() != null) {
            Logger.e("bitmap!=null");
            umImage = new UMImage(act, shareParams.getBitmap());
        } else if (!TextUtils.isEmpty(shareParams.getImgUrl())) {
            Logger.e("getImgUrl!=null");
            umImage = new UMImage(act, shareParams.getImgUrl());
        } else {
            Logger.e("使用默认图");
            umImage = new UMImage(act, R.drawable.umengshare_ptz);
        }
        return umImage;
    }

    /**
     * Web card from the request's link, title and content, with the getShareImg image as its
     * thumbnail.
     */
    private static UMWeb appendContent(Activity act, SHARE_MEDIA media, ShareRequest shareParams) {
        UMWeb web = new UMWeb(shareParams.getLink());
        web.setThumb(getShareImg(act, shareParams));
        web.setTitle(shareParams.getTitle());
        web.setDescription(shareParams.getContent());
        return web;
    }

    private static UMMin appendLiteApp(Activity act, ShareRequest shareParams) {
        Logger.e(shareParams.toString());
        UMMin umMin = new UMMin(shareParams.getLink());

        UMImage umImage = getShareImg(act, shareParams);
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        umMin.setThumb(umImage);
        umMin.setTitle(shareParams.getTitle());
        umMin.setDescription(shareParams.getContent());
        umMin.setPath(shareParams.getLiteAppPath());
        umMin.setUserName(shareParams.getAppletid());
        return umMin;
    }

    /**
     * Creates an IWXAPI with WX_APP_ID and sends a launch request carrying the applet id and page
     * path; the return value of sendReq is not checked.
     */
    private static void shareToLittleApp(Activity act, ShareRequest shareParams) {
        IWXAPI api = WXAPIFactory.createWXAPI(act, WechatPayUtils.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = shareParams.getAppletid(); // 填小程序原始id
        req.path = shareParams.getLiteAppPath();       //填小程序页面路径
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /*
       ExtraBtnType转换成对应SHARE_MEDIA 友盟分享类型
     */
    private static SHARE_MEDIA getUmSharePlatform(ExtraBtnType type) {
        // Only these five buttons map to a platform; any other type gives null, which create and
        // check treat as not shareable.
        switch (type) {
            case WECHAT:
                return SHARE_MEDIA.WEIXIN;
            case WECHAT_MOMENT:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case WEIBO:
                return SHARE_MEDIA.SINA;
            case QQ:
                return SHARE_MEDIA.QQ;
            case QZONE:
                return SHARE_MEDIA.QZONE;
        }
        return null;
    }

    /**
     * Reverse of getUmSharePlatform for the same five platforms; any other media gives null.
     */
    public static ExtraBtnType getBPShareType(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                return ExtraBtnType.QQ;
            case QZONE:
                return ExtraBtnType.QZONE;
            case SINA:
                return ExtraBtnType.WEIBO;
            case WEIXIN_CIRCLE:
                return ExtraBtnType.WECHAT_MOMENT;
            case WEIXIN:
                return ExtraBtnType.WECHAT;
        }
        return null;
    }


    /**
     * Forwards the activity result to UMShareAPI; any exception is printed instead of thrown.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        try {
            UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static boolean checkQQClient(Activity context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean checkWeChatClient(Activity context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean checkSinaClient(Activity context){
        return isInstalled(context, "com.sina.weibo");
    }

    /**
     * A missing package raises NameNotFoundException, which is printed and leaves packageInfo
     * null, so the method returns false.
     */
    private static boolean isInstalled(Activity context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * WeChat and Moments need the WeChat client, and QQ and Qzone need the QQ client, with a toast
     * when it is missing. Weibo always passes because create falls back to text only when the
     * Weibo client is absent. Unmapped buttons return false with no toast.
     */
    public static boolean check(Activity act, ExtraBtnType type) {
        SHARE_MEDIA media = getUmSharePlatform(type);
        if (media == null) {
            return false;
        }
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                boolean hasWeChat = checkWeChatClient(act);
                toast(hasWeChat, act.getString(R.string.umengshare_nin_wei_anzhuang_wx));
                return hasWeChat;
            case QQ:
            case QZONE:
                boolean hasQQ = checkQQClient(act);
                toast(hasQQ, act.getString(R.string.umengshare_nin_wei_anzhuang_qq));
                return hasQQ;
            case SINA:
                return true;
        }
        return false;
    }

    private static void toast(boolean hasApp, String msg) {
        if (!hasApp) {
            ToastUtils.showMessageShort(msg);
        }
    }
}
