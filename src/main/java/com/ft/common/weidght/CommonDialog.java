/*
 * Shows a centered, full-width dialog with a title, an optional message, and cancel and confirm
 * buttons. The listeners are fixed at construction. The configDialog overloads overwrite the texts
 * afterwards, and each one skips null or empty arguments so the layout's default text stays. Both
 * button taps land in onClick, which calls the matching listener and closes the dialog as
 * described there.
 */
package com.ft.common.weidght;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.base.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tv_message;
    /**
     * 取消按钮
     */
    private Button btn_canncel;

    /**
     * 确认按钮
     */
    private Button btn_ok;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 点击确认的回调
     */
    private OnConfirmListener mOnConfirmListener;
    /**
     * 点击取消的回调
     */
    private OnCanncleListener mOnCanncelListener;

    /**
     * With this constructor the cancel listener is null, so a cancel tap only dismisses.
     */
    public CommonDialog(Context context, OnConfirmListener onConfirmListener) {
        this(context, onConfirmListener, null);
    }

    /**
     * 构造器
     */
    public CommonDialog(Context context, OnConfirmListener confirmListener, OnCanncleListener canncleListener) {
        super(context, R.style.common_bottom_dialog);
        mContext = context;

        mOnConfirmListener = confirmListener;

        mOnCanncelListener = canncleListener;

        init();
    }


    /**
     * Views are looked up only after setContentView. Outside touches do not close the dialog, but
     * the back key still cancels it because setCancelable is true.
     */
    private void init() {
        this.setContentView(R.layout.base_dialog);
        Window dialogWindow = this.getWindow();//得到dialog的窗体
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        initView();

        initClickListener();
    }

    public CommonDialog configDialog(String title, String mCanncelMsg, String mConfirmMsg) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(mCanncelMsg)) {
            btn_canncel.setText(mCanncelMsg);
        }
        if (!TextUtils.isEmpty(mConfirmMsg)) {
            btn_ok.setText(mConfirmMsg);
        }
        return this;
    }

    /**
     * The message view is made visible only when a message is given. The three-argument overloads
     * leave it as the layout sets it.
     */
    public CommonDialog configDialog(String title, String message, String mCanncelMsg, String mConfirmMsg) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(message);
        }

        if (!TextUtils.isEmpty(mCanncelMsg)) {
            btn_canncel.setText(mCanncelMsg);
        }
        if (!TextUtils.isEmpty(mConfirmMsg)) {
            btn_ok.setText(mConfirmMsg);
        }
        return this;
    }

    /**
     * Spans in the builder are kept, because setText receives the builder as a CharSequence.
     */
    public CommonDialog configDialog(SpannableStringBuilder builder, String mCanncelMsg, String mConfirmMsg) {
        if (!TextUtils.isEmpty(builder)) {
            tvTitle.setText(builder);
        }
        if (!TextUtils.isEmpty(mCanncelMsg)) {
            btn_canncel.setText(mCanncelMsg);
        }
        if (!TextUtils.isEmpty(mConfirmMsg)) {
            btn_ok.setText(mConfirmMsg);
        }
        return this;
    }

    private void initView() {
        btn_canncel = (Button) findViewById(R.id.btn_canncel);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_message = (TextView) findViewById(R.id.tv_message);
    }

    private void initClickListener() {
        btn_canncel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    /**
     * Cancel always dismisses, whether or not it has a listener. Confirm dismisses only inside the
     * null check, so with no confirm listener the tap leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_canncel) {
            if (mOnCanncelListener != null) {
                mOnCanncelListener.clickCanncleOk();
            }
            dismiss();
        } else if (id == R.id.btn_ok) {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.clickOk();
                boolean reading = btn_ok.getText().equals("继续阅读");
                dismiss();
            }
        }
    }


    /**
     * Exceptions from show and dismiss are swallowed, so a failure leaves the dialog as it was and
     * the caller gets no notice. cancel is not overridden here.
     */
    @Override
    public void show() {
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

    /**
     * 回调接口
     */
    public interface OnConfirmListener {

        void clickOk();

    }

    public interface OnCanncleListener {

        void clickCanncleOk();

    }


}
