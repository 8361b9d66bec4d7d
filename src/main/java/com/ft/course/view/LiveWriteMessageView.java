/*
 * A bar with an edit entry and a share entry. Share is passed straight to an
 * EditInputCompleteListener, while edit opens a LiveEditInputDialog and forwards the text it
 * commits. The dialog is kept in a field and reused across taps until a commit or hideSoftKeyBoard
 * dismisses it and clears the field, after which the next tap builds a new one.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ft.course.R;

public class LiveWriteMessageView extends RelativeLayout {
    private Context mContext;
    private LinearLayout lin_edit, lin_share;
    /**
     * A back press or an outside tap only dismisses the dialog and keeps this reference, so the
     * next tap shows the same dialog with its text still in place.
     */
    LiveEditInputDialog liveEditInputDialog;
    EditInputCompleteListener editInputCompleteListener;

    public LiveWriteMessageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LiveWriteMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LiveWriteMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public EditInputCompleteListener getEditInputCompleteListener() {
        return editInputCompleteListener;
    }

    public void setEditInputCompleteListener(EditInputCompleteListener editInputCompleteListener) {
        this.editInputCompleteListener = editInputCompleteListener;
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.course_view_live_write_message, this);
        lin_edit = findViewById(R.id.lin_edit);
        lin_share = findViewById(R.id.lin_share);

        lin_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editInputCompleteListener != null) {
                    editInputCompleteListener.clickShare();
                }
            }
        });

        lin_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (liveEditInputDialog == null) {
                    // Created on the first tap and reused on later taps until the field is
                    // cleared.
                    liveEditInputDialog = new LiveEditInputDialog(mContext, new LiveEditInputDialog.CommitEditInputListener() {
                        @Override
                        public void commitValue(String value) {
                            // Without a listener the text is not delivered and the dialog is not
                            // closed, so it stays open.
                            if (editInputCompleteListener != null) {
                                editInputCompleteListener.commitEditInput(value);
                                liveEditInputDialog.dismiss();
                                // Clearing the reference means the next tap creates a new dialog
                                // with an empty field.
                                liveEditInputDialog = null;

                            }
                        }
                    });
                }
                liveEditInputDialog.show();

            }
        });
    }

    /**
     * Acts only while the dialog is showing. A dismissed dialog that is still referenced is kept
     * for reuse.
     */
    public void hideSoftKeyBoard() {
        if (liveEditInputDialog!=null&& liveEditInputDialog.isShowing()){
            liveEditInputDialog.dismiss();
            liveEditInputDialog = null;
        }
    }

    public interface EditInputCompleteListener {
        void commitEditInput(String content);
        void clickShare();
    }
}
