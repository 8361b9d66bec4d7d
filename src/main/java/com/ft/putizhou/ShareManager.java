/*
 * Process-wide singleton that runs a share request either directly on one channel or through a
 * grid dialog of channel and action buttons. excute stores the request; single shares go straight
 * to excuteShare, otherwise the content grid is built or reconfigured and a dialog is shown whose
 * clicks return through onItemClick. Channel shares pass through the request's interceptor, the
 * ShareHelper check and, for QQ, QZone and Weibo, a storage permission request; results reach the
 * request's listener via mListener. The inflated grid, adapter and dialog are kept between calls
 * until release drops them.
 */
package com.ft.putizhou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.permission.FTPermissionManager;
import com.ft.common.permission.PermissionCallBack;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.putizhou.widget.BpShareDialog;
import com.ft.putizhou.widget.GridSpacingItemDecoration;
import com.ft.umeng.adapter.ShareContentAdapter;
import com.ft.umeng.tools.ShareHelper;
import com.ft.umeng.tools.ViewTools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 分享管理
 */
public class ShareManager implements ShareContentAdapter.OnItemClick {

    /**
     * The single instance, created lazily by get().
     */
    private static ShareManager mManager;

    /**
     * Request being handled; replaced on every excute and read by the dialog click and share
     * callbacks.
     */
    private ShareRequest mCurrentRequest;

    /**
     * Dialog reused while it belongs to the calling activity; see checkDialog.
     */
    private BpShareDialog mDialog;

    /**
     * Share grid inflated once and moved into each new dialog.
     */
    private RecyclerView dialogContentView;

    private ShareContentAdapter mAdapter;

    private Bitmap bitmap;

    /**
     * get ShareManager
     *
     * @return ShareManager
     */
    public static synchronized ShareManager get() {
        // Synchronized so concurrent first calls create only one instance.
        if (mManager == null) {
            mManager = new ShareManager();
        }
        return mManager;
    }

    /**
     * 分享入口
     */
    public void excute(ShareRequest request, Activity activity) {

        mCurrentRequest = request;

        // Single-share mode uses only the first configured extra button; with none, nothing
        // happens beyond a log.
        if (mCurrentRequest.isSingleShare()) {

            if (mCurrentRequest.getExtraBtn() == null
                    || mCurrentRequest.getExtraBtn().length == 0) {
                Logger.e("没有配置分享渠道");
            } else {
                excuteShare(activity, mCurrentRequest.getExtraBtn()[0]);
            }

        } else {
            buildDialogShare(activity);
        }
    }

    // 构建分享弹窗
    private void buildDialogShare(Activity activity) {

        if (activity == null) {
            return;
        }

        // The grid is configured before the dialog check so a reused dialog shows the new
        // request's buttons.
        configContentView(activity);

        if (!checkDialog(activity)) {

            if (dialogContentView == null) {
                return;
            }

            // A view can have only one parent, so the grid is detached from the previous dialog
            // before being given to a new one.
            if (dialogContentView.getParent() != null) {
                ((ViewGroup) dialogContentView.getParent()).removeView(dialogContentView);
            }

            mDialog = new BpShareDialog.Builder().dark(mCurrentRequest.isDark())
                    .showImageCode(mCurrentRequest.isShowImageCode())
                    .customView(dialogContentView)
                    .build(activity);
        }

        // Showing a window for a finishing activity can fail, so it stops here; the dialog stays
        // built for reuse.
        if (activity.isFinishing()) {
            return;
        }

        mDialog.show();
    }

    // 执行分享
    private void excuteShare(Activity activity, ExtraBtnType btnType) {

        // An interceptor returning true for the button's index takes over the share entirely.
        if (mCurrentRequest.getShareIntercepter() != null
                && mCurrentRequest.getShareIntercepter()
                .itercepteShareAction(btnType.getIndex())) {
            return;
        }

        if (!ShareHelper.check(activity, btnType)) {
            return;
        }

        try {
            final ShareAction shareAction =
                    ShareHelper.create(activity, btnType, mCurrentRequest);
            // A share action that could not be built counts as a failed share for the result
            // listener.
            if (shareAction == null) {
                shareResult(btnType, false);
                return;
            }

            // QQ, QZone and Weibo shares start only after storage read and write permissions are
            // granted, requested through the request's own activity; a denial shows a toast
            // instead.
            if (btnType != null && (btnType == ExtraBtnType.QQ || btnType == ExtraBtnType.QZONE
                    || btnType == ExtraBtnType.WEIBO)) {
                //权限判断
                if (mCurrentRequest != null && mCurrentRequest.getmActivity() != null) {
                    FTPermissionManager.getInstance(mCurrentRequest.getmActivity())
                            .requestPermissions(new PermissionCallBack() {
                                @Override public void onGranted(List<String> authorized) {

                                    shareAction.setCallback(mListener);
                                    shareAction.share();
                                }

                                @Override public void onDenied(List<String> unauthorizeList) {
                                    ToastUtils.showMessageShort("无存储权限,分享失败");
                                }
                            },
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE");
                }
            } else {
                // Other channels share at once, with results reported through mListener.
                shareAction.setCallback(mListener);
                shareAction.share();
            }
        } catch (Throwable throwable) {
            // Any failure while building or sharing is only printed; no result reaches the
            // listener.
            throwable.printStackTrace();
        }
    }

    // 弹窗内容
    private void configContentView(Activity activity) {

        // Inflated and wired once; later calls reuse this grid and adapter.
        if (dialogContentView == null) {
            dialogContentView = (RecyclerView) LayoutInflater.from(activity)
                    .inflate(com.ft.umeng.R.layout.umengshare_v_content, null);

            // Five columns with 20dp spacing, matching the GridLayoutManager span below.
            dialogContentView.addItemDecoration(new GridSpacingItemDecoration(5, ToolBox.dip2px(20f)));
            dialogContentView.setLayoutManager(new GridLayoutManager(activity, 5));

            mAdapter = new ShareContentAdapter();
            dialogContentView.setAdapter(mAdapter);
            mAdapter.setOnItemClick(this);
        }

        // Runs on every call so the grid reflects the current request and its dark setting.
        mAdapter.config(mCurrentRequest, mCurrentRequest.isDark());
    }

    // 分享结果回调
    private UMShareListener mListener = new UMShareListener() {
        @Override public void onStart(SHARE_MEDIA platform) {
            Logger.d("ShareManager---------startShare");
        }

        @Override public void onResult(SHARE_MEDIA platform) {
            // Platforms with no matching button type are ignored; otherwise success reports true,
            // while error and cancel below report false.
            ExtraBtnType type = ShareHelper.getBPShareType(platform);
            if (type == null) {
                return;
            }
            Logger.d("ShareManager---------onResult----" + type.getText());
            shareResult(type, true);
            if (bitmap != null) {
                bitmap=null;
                bitmap.recycle();
            }
        }

        @Override public void onError(SHARE_MEDIA platform, Throwable t) {
            ExtraBtnType type = ShareHelper.getBPShareType(platform);
            if (type == null) {
                return;
            }
            Logger.d("ShareManager---------onError----" + type.getText());
            Logger.e(t);
            shareResult(type, false);
            if (bitmap != null) {
                bitmap=null;
                bitmap.recycle();
            }
        }

        @Override public void onCancel(SHARE_MEDIA platform) {
            ExtraBtnType type = ShareHelper.getBPShareType(platform);
            if (type == null) {
                return;
            }
            Logger.d("ShareManager---------onCancel----" + type.getText());
            shareResult(type, false);
            if (bitmap != null) {
                bitmap=null;
                bitmap.recycle();
            }
        }
    };

    private boolean checkDialog(Activity activity) {
        if (mDialog == null) {
            return false;
        }

        // The dialog's context is resolved to its activity, and the dialog is reused only when
        // that is the same activity, so a share from a different screen builds a new dialog.
        Activity dialogC = ViewTools.tanslate(mDialog.getContext());

        if (dialogC == null) {
            return false;
        }

        if (dialogC != activity) {
            return false;
        }

        return true;
    }

    // 通知分享结果
    private void shareResult(ExtraBtnType btnType, boolean result) {
        // Silently skipped when there is no request or no result listener.
        if (mCurrentRequest != null && mCurrentRequest.getShareResultListener() != null) {
            mCurrentRequest.getShareResultListener().onShareComplete(btnType, result);
        }
    }

    /**
     * 弹窗按钮点击事件
     */
    @Override public void onItemClick(ExtraBtnType btnType) {

        // The five non-channel buttons only forward their index to the request's dialog click
        // handler.
        switch (btnType) {
            case INDEX_FAVED:
            case FAV:
            case INDEX_DOWNLOAD:
            case INDEX_COPY:
            case INDEX_ADDBD:
                if (mCurrentRequest != null && mCurrentRequest.getShareDialogClick() != null) {
                    mCurrentRequest.getShareDialogClick().onShareViewClick(btnType.getIndex());
                }
                break;
            // 微信
            case WECHAT:
                // WeChat goes to the request's own WeChat handler when one is set, otherwise it
                // shares normally.
                if (mCurrentRequest != null && mCurrentRequest.getShareWeixinOnclick() != null) {
                    mCurrentRequest.getShareWeixinOnclick().onShareWXClick(btnType.getIndex());
                } else {
                    excuteShare(ViewTools.tanslate(mDialog.getContext()), btnType);
                }
                break;
            case WECHAT_MOMENT:
            case WEIBO:
            case QZONE:
            case QQ:
                // The remaining channels share through the activity that owns the dialog.
                if (mDialog != null) {
                    excuteShare(ViewTools.tanslate(mDialog.getContext()), btnType);
                }
                break;
        }

        // The dialog closes after the click is handled.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Drops the dialog, grid and adapter so the next dialog share rebuilds them, and releases the
     * current request; the singleton itself stays.
     */
    public void release() {
        if (mDialog != null) {
            mDialog = null;
        }

        if (dialogContentView != null) {
            dialogContentView = null;
        }

        if (mAdapter != null) {
            mAdapter = null;
        }

        if (mCurrentRequest != null) {
            mCurrentRequest.release();
            mCurrentRequest = null;
        }
    }
}
