/*
 * Shows an image dialog. The constructor inflates the layout and routes clicks on the picture and
 * the close icon to this class. setAdData stores a link and loads the picture, and a click on
 * either view closes the dialog. show and dismiss catch and ignore any exception the base Dialog
 * throws.
 */
package com.ft.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.ft.slcommon.R;

public class AbnormityDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    ImageView ivAdAbnormityBg;
    ImageView ivClose;
    private String mWebUrl;

    public AbnormityDialog(Context context) {
        super(context, R.style.common_dialog);
        initViews(context);
    }

    private void initViews(Context context) {
        this.mContext = context;
        this.setContentView(R.layout.common_dialog_adnormity);
        ivAdAbnormityBg = (ImageView) findViewById(R.id.iv_ad_abnormity_bg);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        setOnClick();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    /**
     * webUrl is stored even when imgUrl is empty. Only a non-empty imgUrl starts a load into the
     * background view, with the transport color set as cover holder.
     */
    public void setAdData(String imgUrl, String webUrl) {
        this.mWebUrl = webUrl;
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.load(imgUrl).setCoverHolder(R.color.transport).into(ivAdAbnormityBg);
        }
    }

    private void setOnClick() {
        ivClose.setOnClickListener(this);
        ivAdAbnormityBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivAdAbnormityBg) {
            TextUtils.isEmpty(mWebUrl);
        }
        // Both the close icon and the picture reach this line, so a tap on either one closes the
        // dialog.
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){

        }
    }
}
