/*
 * Shows a centered dialog for editing a nickname, filled in with the current one. Confirm trims
 * the input and shows a short toast if the result is empty. Otherwise it passes the text to the
 * registered listener and dismisses, while cancel just dismisses. The nickName field starts as the
 * value passed in and is overwritten with the trimmed input on every confirm, even when that input
 * is empty.
 */
package com.ft.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ft.common.utils.ToastUtils;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.user.R;

/**
 * 修改昵称
 */

public class UpdateNickNameDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Button btn_canncel, btn_ok;
    private ContainsEmojiEditText edit_nickName;
    private String nickName;

    /**
     * nickName may be null or empty, in which case the edit field starts blank.
     */
    public UpdateNickNameDialog(Context mContext, String nickName) {
        super(mContext, R.style.common_bottom_dialog);
        this.mContext = mContext;
        this.nickName = nickName;
        init();
    }

    private void init() {
        setContentView(R.layout.user_dialog_update_nickname);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER); //居中
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
    }

    private void initView() {
        btn_canncel = findViewById(R.id.btn_canncel);
        btn_ok = findViewById(R.id.btn_ok);
        edit_nickName = findViewById(R.id.edit_nickName);
        if (!TextUtils.isEmpty(nickName)) {
            edit_nickName.setText(nickName);
            // Puts the cursor after the filled-in text; for example, "Tom" puts it at index 3,
            // ready for typing at the end.
            edit_nickName.setSelection(nickName.length());
        }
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
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming comes before the empty check, so input made only of spaces counts as empty and
        // shows the toast.
        nickName = edit_nickName.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)) {
            // The dismiss sits inside this check, so without a listener a valid name leaves the
            // dialog open.
            if (mOnUpdateValueListener != null){
                mOnUpdateValueListener.getValue(nickName);
                dismiss();
            }
        } else {
            ToastUtils.showMessageShort("请输入昵称");
        }
    }

    public interface OnUpdateValueListener {
        void getValue(String value);
    }

    /**
     * Receives the trimmed, non-empty nickname from submit.
     */
    private OnUpdateValueListener mOnUpdateValueListener;

    public void setOnUpdateValueListener(OnUpdateValueListener onUpdateValueListener) {
        this.mOnUpdateValueListener = onUpdateValueListener;
    }
}
