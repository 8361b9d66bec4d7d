/*
 * Confirmation dialog with a cancel button and an OK button, shown at full width and centered. The
 * constructor sets the layout, the window size and the cancel rules, then finds both buttons and
 * sends their clicks to onClick. Cancel dismisses the dialog. OK only forwards the click to the
 * listener set through setOnOnConfirmListener and leaves the dialog open, so that listener must
 * dismiss it if needed.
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

import com.ft.slcommon.R;

/**
 * 确认对话框
 */
public class AffirmDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private Button btn_canncel, btn_ok;

    private OnConfirmListener mOnConfirmListener;


    public AffirmDialog(final Context context) {
        super(context, R.style.common_bottom_dialog);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.common_dialog_submit);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside the window does not.
        setCanceledOnTouchOutside(false);
        initView();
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_canncel) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            if (mOnConfirmListener != null) {
                // Without a listener, OK does nothing, and the dialog stays on screen.
                mOnConfirmListener.OnClick(v);
            }
        }
    }

    /**
     * 点击确认的监听器
     */
    public interface OnConfirmListener {
        /**
         * Receives the OK button view that was tapped.
         */
        void OnClick(View v);
    }


    /**
     * 设置确认的监听器
     *
     * @param l 确认监听器
     */
    public void setOnOnConfirmListener(OnConfirmListener l) {
        // Only one listener is kept. Passing null turns OK back into a no-op.
        mOnConfirmListener = l;
    }



}
