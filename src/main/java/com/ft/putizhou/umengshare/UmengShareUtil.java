/*
 * Wraps the Umeng social SDK for one Activity. It builds web-link shares, either as a share board
 * over several platforms or aimed at one platform, and runs OAuth authorization, revocation and
 * user-info requests. The Context given to the constructor is cast to Activity by most methods, so
 * a non-Activity context throws ClassCastException there. initListener creates the share callback
 * and should run before the single-platform initShareAction, which reads it at build time. Every
 * initShareAction variant overwrites mShareAction. Auth calls given a null listener fall back to
 * authListener, which shows and closes the progress dialog and shows a toast with the outcome.
 */
package com.ft.putizhou.umengshare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UmengShareUtil {

    private Context mContext;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Created with the util and shown or closed only by authListener's callbacks.
     */
    private ProgressDialog dialog;

    public UmengShareUtil(Context context) {
        this.mContext = context;
        dialog = new ProgressDialog(mContext);
    }

    public UmengShareUtil initListener() {
        // The listener holds the Activity weakly; until this runs, mShareListener is null and
        // share actions get no result callback.
        mShareListener = new CustomShareListener((Activity) mContext);
        return this;
    }

    public ShareAction initShareAction(final String title, final String content, final String url, final String logoUrl) {
        // Default board: WeChat friends, WeChat Moments, Sina Weibo, QQ and QZone; the result is
        // stored in mShareAction and also returned.
        mShareAction = initShareAction(title, content, url, logoUrl, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        return mShareAction;
    }

    public ShareAction initShareAction(final String title, final String content, final String url, final String logoUrl, SHARE_MEDIA... medias) {
        // The board action itself shares nothing; each tap on a platform builds and sends a fresh
        // ShareAction inside onclick.
        mShareAction = new ShareAction((Activity) mContext).setDisplayList(medias)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The web media is rebuilt on every tap from the captured arguments, and
                        // mShareListener is read at tap time, so an initListener call made after
                        // the board was built still applies.
                        UMWeb web = new UMWeb(url);
                        web.setTitle(title);
                        web.setDescription(content);
                        // No thumbnail is set when logoUrl is null, empty or the literal text
                        // "null".
                        if (!TextUtils.isEmpty(logoUrl) && !"null".equals(logoUrl))
                            web.setThumb(new UMImage(mContext, logoUrl));

                        new ShareAction((Activity) mContext)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
        return mShareAction;
    }

    /**
     * Single-platform variant: the callback is bound to mShareListener's value at this moment, and
     * unlike the board path, share() is not called here but left to the caller.
     */
    public ShareAction initShareAction(SHARE_MEDIA share_media, String title, String content, String url, String logoUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        if (!TextUtils.isEmpty(logoUrl) && !"null".equals(logoUrl))
            web.setThumb(new UMImage(mContext, logoUrl));

        mShareAction = new ShareAction((Activity) mContext).withMedia(web)
                .setPlatform(share_media).setCallback(mShareListener);

        return mShareAction;
    }

    /**
     * 分享回调接口
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Weak so the listener does not keep the Activity alive after the share finishes.
         */
        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Matched by enum name text; this branch always shows the favorite toast, which
            // includes the platform's string form.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Shows the success toast for every platform except MORE, SMS, EMAIL, FLICKR,
                // FOURSQUARE, TUMBLR, POCKET, PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE and
                // EVERNOTE. onError and onCancel repeat the same list, so a change here must be
                // made in all three places.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), "分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), "分享失败啦", Toast.LENGTH_SHORT).show();
                // The error toast always shows for the allowed platforms; the throwable's message
                // is logged only when one is supplied.
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), "分享取消了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void initCreate(Bundle savedInstanceState) {
        // Passes the saved-state bundle to the SDK's auth-result fetch with a listener whose four
        // callbacks are all empty, so any result delivered there has no effect in this class.
        UMShareAPI.get(mContext).fetchAuthResultWithBundle((Activity) mContext, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    /**
     * Default auth listener used when callers pass null. It shows the progress dialog on start and
     * closes it on complete, error or cancel, each followed by a long toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权失败的回调
         *
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 授权。
     *
     * @param platform 授权的平台
     */
    public void doOauthVerify(SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        // A null umAuthListener falls back to authListener; for example,
        // doOauthVerify(SHARE_MEDIA.QQ, null) shows the progress dialog and result toasts.
        UMShareAPI.get(mContext).doOauthVerify((Activity) mContext, platform, umAuthListener == null ? authListener : umAuthListener);
    }

    /**
     * 删除授权。
     *
     * @param platform 删除授权的平台
     */
    public void deleteOauth(SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        // Same null fallback to authListener as doOauthVerify.
        UMShareAPI.get(mContext).deleteOauth((Activity) mContext, platform, umAuthListener == null ? authListener : umAuthListener);
    }

    /**
     * 获取用户的信息
     *
     * @param platform 平台
     */
    public void getPlatformInfo(final SHARE_MEDIA platform, final UMAuthListener umAuthListener) {
        // Revokes the platform's authorization first and asks for user info only from that
        // revocation's onComplete. A revocation error shows a toast, and a cancel does nothing, so
        // in both cases no info is fetched and the caller's listener is never called.
        UMShareAPI.get(mContext)
                .deleteOauth((Activity) mContext, platform, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                        UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, platform,
                                umAuthListener == null ? authListener : umAuthListener);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, int action, Throwable t) {
                        // TextUtils.isEmpty covers both null and empty messages, which leave just
                        // the prefix in the toast.
                        Toast.makeText(mContext, "授权失败" + (TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage()), Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media, int action) {
                    }

                    @Override
                    public void onStart(SHARE_MEDIA media) {

                    }
                });

    }

}
