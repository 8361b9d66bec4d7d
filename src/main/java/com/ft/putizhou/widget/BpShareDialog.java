/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a caller-supplied view
 * placed in its content area. Instances come only from Builder: the constructor inflates the
 * layout and sets the window attributes, then config inserts the custom view and decides whether
 * the QR image is shown. The QR image address is two stored preference strings joined together.
 * show, cancel and dismiss swallow any Throwable thrown by the framework, so a failed call returns
 * quietly.
 */
package com.ft.putizhou.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.umeng.R;

/**
 * 底部弹框形式的分享对话框，自定义布局填充到FrameLayout中。
 */

public class BpShareDialog extends Dialog implements
        DialogInterface.OnShowListener {

    /**
     * Root layout of the dialog; its click listener dismisses the dialog when tapped.
     */
    private RelativeLayout re_content;
    private FrameLayout llShareContent;
    private ImageView img_qrcode;
    private View mCusView;

    /**
     * Private so dialogs are made only through Builder.build, which calls config right after this.
     */
    private BpShareDialog(Context context) {
        super(context, R.style.common_bottom_dialog);
        init();
    }

    private void init() {
        setContentView(R.layout.umengshare_dialog_bottom);
        llShareContent = (FrameLayout) findViewById(R.id.fl_content_parent);
        re_content = (RelativeLayout) findViewById(R.id.re_content);
        img_qrcode = (ImageView) findViewById(R.id.img_qrcode);
        // Set after setContentView so the window spans the full width, sizes its height to the
        // content and sits at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);//触摸对话框之外是否销毁
        setOnShowListener(this);
        re_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void config(View cusView, boolean showImageCode) {
        // Inserted at index 0 so it comes before any children the container already holds.
        llShareContent.addView(cusView, 0);
        mCusView = cusView;
        if (showImageCode) {
            String qrCodePath = SharedPreferenceUtil.getString("qrCodePath");
            String hostRes = SharedPreferenceUtil.getString("HOST_RES");
            // Both preference values must be non-empty, otherwise the image is hidden; the URL is
            // plain concatenation, e.g. host "H/" and path "q.png" load "H/q.png".
            if (!TextUtils.isEmpty(qrCodePath) && !TextUtils.isEmpty(hostRes)) {
                img_qrcode.setVisibility(View.VISIBLE);
                ImageLoader.load(hostRes + qrCodePath).into(img_qrcode);
            } else {
                img_qrcode.setVisibility(View.GONE);
            }
        } else {
            img_qrcode.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Any Throwable from the framework is swallowed, so the dialog may simply not appear.
        try {
            super.show();
        } catch (Throwable e) {
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Throwable e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        //可在此设置动画
    }

    public static class Builder {
        private View mCusView;
        private boolean dark;
        private boolean showImageCode;

        /**
         * 添加自定义布局
         *
         * @param cusView 自定义view inflater的布局.
         * @return
         */
        public Builder customView(View cusView) {
            mCusView = cusView;
            return this;
        }

        public Builder dark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public Builder showImageCode(boolean showImageCode) {
            this.showImageCode = showImageCode;
            return this;
        }


        /**
         * A missing custom view is only logged and the dialog is still built and configured;
         * showImageCode defaults to false, so the QR image stays hidden unless requested.
         */
        public BpShareDialog build(Activity context) {
            if (mCusView == null) {
                Logger.d("u need call buttons() or customView() at least,");
            }
            BpShareDialog bpShareDialog = new BpShareDialog(context);
            bpShareDialog.config(mCusView, showImageCode);
            return bpShareDialog;
        }
    }
}
