/*
 * Shows a full-width feedback dialog pinned to the bottom of the screen, with three emoji-aware
 * text fields and close and publish buttons. The constructor sets the layout and window options.
 * The view fields stay null until a TuskkomiDialog_ViewBinding is built for this dialog, and that
 * binding also connects the clicks to onViewClicked.
 */
package com.ft.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.user.R;

/**
 * 吐槽---反馈和建议
 */

public class TuskkomiDialog extends Dialog {

    private Context mContext;


    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.edit_currentContent)
    ContainsEmojiEditText editCurrentContent;
    @BindView(R.id.edit_caodianContent)
    ContainsEmojiEditText editCaodianContent;
    @BindView(R.id.edit_suggestContent)
    ContainsEmojiEditText editSuggestContent;

    /**
     * Passes the bottom-dialog style to the base class and builds the content right away, so the
     * dialog can be shown as soon as it is constructed.
     */
    public TuskkomiDialog(Context context) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.user_dialog_tucao);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is widened to MATCH_PARENT after setContentView, and the gravity below then
        // pins the window to the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM); //底部
        setCancelable(true);
        // Both back and an outside touch dismiss this dialog.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

    }


    /**
     * Reached through the binding's debouncing listeners with the clicked view, whose id picks the
     * action; close dismisses the dialog.
     */
    @OnClick({R.id.tv_close, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_publish:
                break;
        }
    }
}
