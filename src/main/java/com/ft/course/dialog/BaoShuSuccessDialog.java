/*
 * Modal dialog that shows a count string passed to the constructor and closes through its OK
 * button or a direct dismiss call. The text is bound in onCreate, so the count must be supplied
 * when the dialog is built. Every dismiss first notifies an optional listener, which lets the
 * caller react when the dialog goes away.
 */
package com.ft.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ft.course.R;

public class BaoShuSuccessDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Button btn_ok;
    private TextView tv_count;
    private OnDismissListener mOnDismissListener;
    String count;

    public BaoShuSuccessDialog(Context context, String count) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_dialog_count_baoshu_sucess);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
        initOnClickListener();
    }

    private void initView() {
        btn_ok = findViewById(R.id.btn_ok);
        tv_count = findViewById(R.id.tv_count);
        tv_count.setText(count);

    }

    private void initOnClickListener() {
        btn_ok.setOnClickListener(this);
    }

    /**
     * Left empty so the back key does not close the dialog, even though it is marked cancelable
     * and outside touches are already disabled.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The listener runs before the base dismissal, and it runs on every dismiss call, including a
     * call made while the dialog is already hidden.
     */
    @Override
    public void dismiss() {
        if (mOnDismissListener != null) {
            mOnDismissListener.getDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            dismiss();
        }
    }

    /**
     * This callback type hides the OnDismissListener that Dialog inherits, so setOnDismissListener
     * below is an overload that takes this interface, not the platform one.
     */
    public interface OnDismissListener {
        void getDismiss();
    }

    public void setOnDismissListener(OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }


}
