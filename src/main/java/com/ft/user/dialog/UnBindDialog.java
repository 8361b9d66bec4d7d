/*
 * Shows a centered confirmation dialog with cancel and confirm buttons. The constructor inflates
 * the layout, finds both buttons and routes their clicks to onClick. Cancel dismisses the dialog,
 * while confirm only forwards the click to the registered listener and leaves the dialog open.
 * Back cancels it, but an outside touch does not.
 */
package com.ft.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ft.user.R;

/**
 * 解绑微信
 */

public class UnBindDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private Button btn_canncel, btn_ok;

    /**
     * Builds the dialog fully here, so the confirm listener should be set before the user can tap
     * confirm.
     */
    public UnBindDialog(Context mContext) {
        super(mContext, R.style.common_bottom_dialog);
        this.mContext = mContext;
        init();
    }

    private void init() {
        setContentView(R.layout.user_dialog_wechat_unbind);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); //居中
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initView();
        // Must follow initView, which fills the button fields these listeners are attached to.
        initClickListener();
    }

    private void initView() {
        btn_canncel = findViewById(R.id.btn_canncel);
        btn_ok = findViewById(R.id.btn_ok);
    }

    private void initClickListener() {
        btn_canncel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_canncel:
                dismiss();
                break;
            case R.id.btn_ok:
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mOnConfirmListener != null) mOnConfirmListener.OnClick(view);
                break;
        }
    }

    public interface OnConfirmListener {
        void OnClick(View view);
    }

    /**
     * Holds a single listener; calling the setter again replaces it, and passing null clears it.
     */
    private OnConfirmListener mOnConfirmListener;

    public void setOnOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }
}
