/*
 * Builds a centered, full-width confirm dialog with a title and two buttons, and sets up its
 * layout and click handling in the constructor so the setters work right after creation. Both
 * buttons go through one onClick. The cancel button notifies its optional listener and then
 * dismisses, while the confirm button only notifies its listener and leaves dismissal to the
 * caller.
 */
package com.ft.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ft.slcommon.R;

public class XiuLiangAlertDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Button btn_canncel, btn_ok;
    private TextView tv_title;



    public XiuLiangAlertDialog(Context context) {
        super(context, R.style.common_bottom_dialog);
        mContext = context;
        init();
    }

    private void init() {
        // setContentView must come first, because the findViewById calls in initView return null
        // before the layout is inflated, and initClickListener would then throw.
        setContentView(R.layout.common_dialog_alert);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // The back key can dismiss the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        initView();
        initClickListener();

    }

    private void initView() {
        btn_canncel = findViewById(R.id.btn_canncel);
        btn_ok = findViewById(R.id.btn_ok);
        tv_title = findViewById(R.id.tv_title);
    }

    private void initClickListener() {
        btn_canncel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    public void setTitleText(String text) {
        tv_title.setText(text);
    }

    public void setLeftButText(String text) {
        btn_canncel.setText(text);
    }

    public void setRightButText(String text) {
        btn_ok.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_canncel) {
            if (this.mOncanncleListener != null) {
                this.mOncanncleListener.OnClick(v);
            }
            this.dismiss();
        } else if (id == R.id.btn_ok) {
            if (this.mOnConfirmListener != null) {
                this.mOnConfirmListener.OnClick(v);
            }
        }
    }

    // 确认监听
    private OnConfirmListener mOnConfirmListener;
    // 取消监听
    private OncanncleListener mOncanncleListener;

    public interface OnConfirmListener {
        void OnClick(View view);
    }

    public void setOnOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    public interface OncanncleListener {
        void OnClick(View view);
    }

    /**
     * Passing null clears the listener, and cancel then only dismisses.
     */
    public void setOncanncleListener(OncanncleListener onConfirmListener) {
        this.mOncanncleListener = onConfirmListener;
    }
}
