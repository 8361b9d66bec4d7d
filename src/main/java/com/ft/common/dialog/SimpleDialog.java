/*
 * Shows an image popup. setData loads the picture, stores a target web URL and an id, and shows or
 * hides a check row. Tapping the image opens the web view route with that URL and closes the
 * dialog. Tapping the check row toggles a preference stored under key plus actionId. Every call to
 * dismiss first records the current date under a preference keyed by actionId, so setData should
 * run before the dialog is used.
 */
package com.ft.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.slcommon.R;

public class SimpleDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    /**
     * Appended to both preference keys, the check-row key and "SP_SHOW_AD_DIALOG", so each action
     * keeps its own stored values.
     */
    private long actionId;

    private String mWebUrl;
    private String key;
    /**
     * Starts false for each new dialog, whatever is already stored. The first tap on the check row
     * therefore always selects it and stores "1".
     */
    private boolean checked;

    ImageView ivAdAbnormityBg;
    ImageView ivClose;
    RelativeLayout reChecked;
    ImageView ivChecked;

    public SimpleDialog(Context context) {
        super(context, R.style.common_dialog);
        initViews(context);
    }


    private void initViews(Context context) {
        mContext = context;
        setContentView(R.layout.common_dialog_simple);
        ivAdAbnormityBg = findViewById(R.id.iv_ad_abnormity_bg);
        ivClose = findViewById(R.id.iv_close);
        reChecked = findViewById(R.id.re_checked);
        ivChecked = findViewById(R.id.iv_checked);
        setOnClick();
    }

    /**
     * Any exception thrown while showing is caught and discarded, so a failure to show leaves no
     * trace for the caller.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    public void setData(String adUrl, String webUrl, long actionId, boolean isCheckedVisibly, String key) {
        mWebUrl = webUrl;
        this.actionId = actionId;
        this.key = key;

        if (isCheckedVisibly) {
            reChecked.setVisibility(View.VISIBLE);
        } else {
            reChecked.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(adUrl)) {
            ImageLoader.load(!adUrl.startsWith("http://") && !adUrl.startsWith("https://") ?  SharedPreferenceUtil.getString("HOST_RES") + adUrl : adUrl).setCoverHolder(R.color.transport).into(ivAdAbnormityBg);
        }

    }

    private void setOnClick() {
        ivClose.setOnClickListener(this);
        ivAdAbnormityBg.setOnClickListener(this);
        reChecked.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Navigation happens only for a non-empty web URL, but the dialog closes on every image
        // tap.
        if (v == ivAdAbnormityBg) {
            if (!TextUtils.isEmpty(mWebUrl)) {
                ARouter.getInstance().build("/common/webview").withString("url", mWebUrl).navigation();
            }
            dismiss();
        } else if (v == reChecked) {
            // Flips the selection and stores the result. Example: with key "ad" and actionId 7,
            // the key is "ad7", and it holds "1" when selected and an empty string when cleared.
            checked = !checked;
            if (checked) {
                ivChecked.setImageResource(R.drawable.common_ic_notify_select);
                SharedPreferenceUtil.putString(key + actionId, "1");
            } else {
                ivChecked.setImageResource(R.drawable.common_ic_notify_unselect);
                SharedPreferenceUtil.putString(key + actionId, "");
            }
        } else if (v == ivClose) {
            //点击了关闭按钮
            dismiss();
        }
    }


    /**
     * 最后展示的时间
     */
    private void updateTime() {
        //将时间存入--弹出--更新最新的停留时间
        SharedPreferenceUtil.putString("SP_SHOW_AD_DIALOG" + actionId, "" + CalendarUtil.getCurrentDateYYMMDD());
    }

    /**
     * The display date is saved before the window closes, so the close button and the image tap
     * both record it. The same try block wraps both steps and drops any exception.
     */
    @Override
    public void dismiss() {
        try {
            updateTime();
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
