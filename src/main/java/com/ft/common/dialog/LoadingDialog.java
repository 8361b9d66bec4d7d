/*
 * Builder gathers two options, and create assembles a centred vertical layout of a ProgressBar
 * plus, when isShowMessage is true, a fixed text line. It then wraps that layout in a
 * LoadingDialog styled common_dialog. create only builds the dialog; the caller must show and
 * dismiss it.
 */
package com.ft.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ft.slcommon.R;

/**
 * A small modal spinner, optionally with a "loading" text, built through Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * By default the text shows and a touch outside does not cancel.
         */
        private boolean isShowMessage = true;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Each call builds a new dialog and view tree, so one Builder can produce several
         * independent dialogs.
         */
        public LoadingDialog create() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            if (isShowMessage) {
                TextView textView = new TextView(context);
                textView.setText("加载中...");
                layout.addView(textView);
            }
            LoadingDialog dialog = new LoadingDialog(context, R.style.common_dialog);
            dialog.setContentView(layout);
            // This covers only outside touches; the back key still cancels, as Dialog is
            // cancelable by default.
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
