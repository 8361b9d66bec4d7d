/*
 * Shows a full-screen dialog with a text view that holds one clickable span, plus two buttons. The
 * constructor inflates the layout, sizes the window and wires the listeners, so the dialog is
 * ready as soon as it is built. Tapping the span calls clickService on the listener. The OK button
 * calls clickOk and then closes the dialog. The cancel button closes the dialog and shuts down the
 * app through the host Activity and APPConfig.
 */
package com.ft.common.weidght;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.base.R;

import com.ft.common.APPConfig;

/**
 * @Description: 多功能对话框
 */
public class ServiceDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null. In that case taps on the span and on OK do nothing.
     */
    private OnConfirmListener mOnConfirmListener;

    private Context mContext;

    private Button btn_canncel, btn_ok;

    private TextView tv_service;

    public ServiceDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.mOnConfirmListener = listener;
        init();
    }


    private void init() {
        setContentView(R.layout.base_service_dialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        // The back key cancels the dialog, but touches outside it are ignored.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
    }

    private void initView() {
        btn_canncel = findViewById(R.id.btn_canncel);
        btn_ok = findViewById(R.id.btn_ok);
        tv_service = findViewById(R.id.tv_service);
        SpannableStringBuilder style = new SpannableStringBuilder(tv_service.getText());
        tv_service.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有连接事件
        // The offsets are character indices, start inclusive and end exclusive, so characters 31
        // to 40 (ten of them) become clickable. The layout text must be at least 41 characters
        // long, or setSpan throws IndexOutOfBoundsException.
        style.setSpan(new TextClick(),31,41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service.setText(style);
    }

    private void initClickListener() {
        btn_canncel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_canncel) {
            dismiss();
            // finishAffinity closes this Activity and those below it in the same task. It is
            // skipped when the dialog was built from a non-Activity context.
            if (mContext instanceof Activity){
                ((Activity) mContext).finishAffinity();
            }
            APPConfig.exitApp();
        } else if (id == R.id.btn_ok) {
            // With no listener, the OK tap neither reports nor dismisses, so the dialog stays
            // open.
            if (mOnConfirmListener != null) {
                mOnConfirmListener.clickOk();
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        // Any exception from the platform show is caught and dropped, so the caller never sees a
        // failure even when the dialog does not appear.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public interface OnConfirmListener {
        void clickService();
        void clickOk();
    }

    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (mOnConfirmListener != null){
                mOnConfirmListener.clickService();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set. Because super is not called, ClickableSpan's default
            // underline is not applied.
            ds.setColor(mContext.getResources().getColor(R.color.base_c3c7dcd));
        }
    }
}
