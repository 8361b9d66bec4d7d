/*
 * A fixed-size square PopupWindow used as the base for gesture feedback popups. It inflates a
 * layout holding a text view and an image view that subclasses fill, and it can be centered over
 * an anchor view on screen.
 */
package com.ft.video.view.gesturedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ft.video.R;

public class BaseGestureDialog extends PopupWindow {

    /**
     * Package-private so the subclasses in this package can set the text and image directly.
     */
    TextView mTextView;
    ImageView mImageView;

    private int mDialogWidthAndHeight;

    public BaseGestureDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.videoplayer_alivc_dialog_gesture, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(contentView);

        mTextView = contentView.findViewById(R.id.gesture_text);
        mImageView =  contentView.findViewById(R.id.gesture_image);

        // One dimension value sets both width and height, so the popup is always square.
        mDialogWidthAndHeight = context.getResources().getDimensionPixelSize(R.dimen.videoplayer_alivc_gesture_dialog_size);
        setWidth(mDialogWidthAndHeight);
        setHeight(mDialogWidthAndHeight);
    }

    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // x = anchor's screen left + (anchor width − size) / 2, and y is computed the same way.
        // For example, an anchor at x 0 with width 1080 and size 200 gives x 440. An anchor
        // smaller than the popup gives a negative offset, so the popup extends past the anchor's
        // edges.
        showAtLocation(anchor,
                Gravity.TOP | Gravity.LEFT,
                location[0] + (anchor.getRight() - anchor.getLeft() - mDialogWidthAndHeight) / 2,
                location[1] + (anchor.getBottom() - anchor.getTop() - mDialogWidthAndHeight) / 2);
    }
}
