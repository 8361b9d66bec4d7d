/*
 * Collects everything one share needs through chained setters that each return this: title, text,
 * image URL or bitmap, link, mini-program fields, buttons to show and callbacks. excute then hands
 * the request and an Activity to ShareManager, which reads the values back through the getters.
 * Settings can be given in any order, except that singleShare and customBtn both write the button
 * array, so whichever runs last decides it. release clears only the callback listeners afterwards.
 */
package com.ft.putizhou.model;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ft.common.utils.Logger;
import com.ft.putizhou.ShareManager;
import com.ft.putizhou.interfaces.OnShareSuccessListener;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareItercepter;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.interfaces.ShareWeixinOnclick;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class ShareRequest {

    private String title, content, imgUrl;

    /**
     * Only weakly held, so the request never keeps the bitmap alive; see getBitmap for the null
     * cases.
     */
    private WeakReference<Bitmap> mBitmap;
    /**
     * Web sharing is the default; shareType replaces it with any int, unchecked against ShareType.
     */
    private int shareType = ShareType.TYPE_WEB;//0为网页分享，1为图片分享
    private ShareItercepter mShareIntercepter;

    private String link;

    /**
     * Null unless staticsInfo is called; it is only stored and returned here.
     */
    private StaticsInfo staticsInfo;// 埋点所需信息

    private boolean liteApp; // 是否小程序
    private String liteAppPath;
    private String appletid;

    /**
     * Null until customBtn or singleShare runs; customBtn keeps the passed array itself, so if the
     * caller later changes that array, the change shows here.
     */
    private ExtraBtnType[] extraBtn;

    private boolean isDark;
    private boolean showImageCode;
    /**
     * Starts false; dialog() only resets this flag and leaves extraBtn as it was.
     */
    private boolean singleShare;
    private ShareDialogClick dialogClickListener;

    private OnShareSuccessListener resultListener;
    private ShareWeixinOnclick shareWeixinOnclick;

    private Activity mActivity;

    public ShareRequest title(String title) {
        this.title = title;
        return this;
    }

    public ShareRequest dark() {
        isDark = true;
        return this;
    }

    public ShareRequest showImageCode() {
        showImageCode = true;
        return this;
    }

    public ShareRequest dialog() {
        singleShare = false;
        return this;
    }

    /**
     * Sets the flag and replaces extraBtn with a one-element array holding type. A later customBtn
     * call replaces the array again but leaves singleShare true, so call order decides the result.
     */
    public ShareRequest singleShare(ExtraBtnType type) {
        singleShare = true;
        extraBtn = new ExtraBtnType[1];
        extraBtn[0] = type;
        return this;
    }

    public ShareRequest intercepter(ShareItercepter intercepter) {
        this.mShareIntercepter = intercepter;
        return this;
    }

    public ShareRequest shareDialogClick(ShareDialogClick dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    public ShareWeixinOnclick getShareWeixinOnclick() {
        return shareWeixinOnclick;
    }

    public ShareRequest setShareWeixinOnclick(ShareWeixinOnclick shareWeixinOnclick) {
        this.shareWeixinOnclick = shareWeixinOnclick;
        return this;
    }

    public ShareRequest bitmap(Bitmap bitmap) {
        this.mBitmap = new WeakReference<>(bitmap);
        return this;
    }

    public ShareRequest content(String content) {
        this.content = content;
        return this;
    }

    /**
     * Logs the URL at error level on every call, including null.
     */
    public ShareRequest imgUrl(String imgUrl) {
        Logger.e("分享的图片地址==" + imgUrl);
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareRequest shareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public ShareRequest setLiteApp(boolean liteApp) {
        this.liteApp = liteApp;
        return this;
    }

    public ShareRequest setLitePath(String liteAppPath) {
        this.liteAppPath = liteAppPath;
        return this;
    }

    public ShareRequest appletId(String appletid) {
        this.appletid = appletid;
        return this;
    }

    public ShareRequest link(String link) {
        this.link = link;
        return this;
    }

    public ShareRequest customBtn(ExtraBtnType... extraBtn) {
        this.extraBtn = extraBtn;
        return this;
    }

    public ShareRequest shareResult(OnShareSuccessListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public ShareRequest staticsInfo(StaticsInfo staticsInfo) {
        this.staticsInfo = staticsInfo;
        return this;
    }

    public StaticsInfo getStaticsInfo() {
        return staticsInfo;
    }

    /**
     * excute
     */
    public final void excute(Activity activity) {
        // Stored before delegating, so getmActivity already returns this Activity while
        // ShareManager handles the request.
        mActivity = activity;
        ShareManager.get().excute(this, activity);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public ExtraBtnType[] getExtraBtn() {
        return extraBtn;
    }

    public boolean isDark() {
        return isDark;
    }

    public boolean isShowImageCode() {
        return showImageCode;
    }

    /**
     * Returns null when no bitmap was set or when the referenced bitmap has been
     * garbage-collected.
     */
    public Bitmap getBitmap() {
        if (mBitmap != null)
            return mBitmap.get();
        return null;
    }

    public int getShareType() {
        return shareType;
    }

    public ShareDialogClick getShareDialogClick() {
        return dialogClickListener;
    }

    public boolean isSingleShare() {
        return singleShare;
    }

    public OnShareSuccessListener getShareResultListener() {
        return resultListener;
    }

    public ShareItercepter getShareIntercepter() {
        return mShareIntercepter;
    }

    public boolean isLiteApp() {
        return liteApp;
    }

    public String getAppletid() {
        return appletid;
    }

    public String getLiteAppPath() {
        return liteAppPath;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 清除所有对象置空操作, 但是bitmap不做清空处理
     */
    public void release() {
        // Nulls the dialog-click, result and WeChat-click listeners; the intercepter, Activity,
        // bitmap and all share data stay set, so the request can still be read after release.
        if (dialogClickListener != null)
            dialogClickListener = null;
        if (resultListener != null)
            resultListener = null;
        if (shareWeixinOnclick != null)
            shareWeixinOnclick = null;
    }

    @Override
    public String toString() {
        // extraBtn prints element by element through Arrays.toString, while mBitmap prints the
        // WeakReference object, not the bitmap.
        return "ShareRequest{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", mBitmap=" + mBitmap +
                ", shareType=" + shareType +
                ", mShareIntercepter=" + mShareIntercepter +
                ", link='" + link + '\'' +
                ", staticsInfo=" + staticsInfo +
                ", liteApp=" + liteApp +
                ", liteAppPath='" + liteAppPath + '\'' +
                ", appletid='" + appletid + '\'' +
                ", extraBtn=" + Arrays.toString(extraBtn) +
                ", isDark=" + isDark +
                ", showImageCode=" + showImageCode +
                ", singleShare=" + singleShare +
                ", dialogClickListener=" + dialogClickListener +
                ", resultListener=" + resultListener +
                ", shareWeixinOnclick=" + shareWeixinOnclick +
                ", mActivity=" + mActivity +
                '}';
    }
}
