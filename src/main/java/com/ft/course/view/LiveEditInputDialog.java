/*
 * A dialog anchored to the bottom of the screen, with one text field and a confirm button, used to
 * type a message and hand it to a CommitEditInputListener. The constructor does all the setup: it
 * sets the layout, stretches the window to full width at the screen bottom, binds btnOk and
 * editInput through ButterKnife, focuses the field and asks for the keyboard after a short delay.
 * A text watcher enables the button and swaps its background only while the field has text. A
 * button click trims the text and passes it on. The click handler does not close the dialog, so
 * the caller must dismiss it.
 */
package com.ft.course.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.slcommon.R;

public class LiveEditInputDialog extends Dialog {
    private Context mContext;
    /**
     * Set by ButterKnife.bind in initView and null before that call.
     */
    @BindView(2131427481)
    Button btnOk;
    /**
     * Created on the constructing thread and used only to delay the keyboard request.
     */
    Handler hander = new Handler();
    @BindView(2131427546)
    ContainsEmojiEditText editInput;
    CommitEditInputListener commitEditInputListener;
    private String content;
    private RelativeLayout rela_bootm;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The enabled state follows the untrimmed text, so spaces alone enable the button.
            // onViewClicked then trims the text and rejects that case with a toast.
            if (s.toString().length() != 0 ) {
                btnOk.setEnabled(true);
                btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.common_red_rectangle_bg_15));
            } else {
                btnOk.setEnabled(false);
                btnOk.setBackground(mContext.getResources().getDrawable(R.drawable.common_hui_rectangle_bg_15));
            }
        }
    };

    public LiveEditInputDialog(Context context,  CommitEditInputListener commitEditInputListener) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        this.commitEditInputListener = commitEditInputListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.common_dialog_leaveword_input);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        // Clearing this flag lets the soft keyboard attach to the dialog's edit field.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Binding has to follow setContentView because it looks up views in the content. editInput
        // and btnOk are null until this line.
        ButterKnife.bind(this);

        rela_bootm = findViewById(R.id.rela_bootm);
        editInput.setFocusableInTouchMode(true);
        editInput.requestFocus();
        editInput.setHint("我要发言");
        // Starts disabled because the field is empty; from here on the text watcher sets the
        // state.
        btnOk.setEnabled(false);

        editInput.addTextChangedListener(mTextWatcher);

        showKeyBoard();

    }

    /**
     * Hides the keyboard using the field's window token, then closes the dialog.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editInput.getWindowToken(), 0);
        dismiss();
    }

    public void showKeyBoard() {
        // The request is posted 100 ms later instead of being called at once, so the dialog has
        // time to show and the field has time to take focus.
        hander.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editInput, 0);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // The base handler cancels the dialog first; hideKeyBoard then hides the keyboard and
        // dismisses.
        super.onBackPressed();
        hideKeyBoard();
    }

    @OnClick(2131427481)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty, so it produces a toast and no
        // callback.
        content = editInput.getText().toString().trim();
        Logger.e("content=="+content);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessageShort("请填写留言");
            return;
        }
        if (commitEditInputListener != null) {
            Logger.e("content22==222");
            commitEditInputListener.commitValue(content);
        }
    }
    public interface CommitEditInputListener{
        void commitValue(String value);
    }
}
