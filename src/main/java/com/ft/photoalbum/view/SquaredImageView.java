/*
 * Image view that is always as tall as it is wide, for square thumbnails.
 */
package com.ft.photoalbum.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquaredImageView extends AppCompatImageView {
    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After normal measuring, the height is replaced by the measured width, so a
        // 200-pixel-wide cell ends 200×200 whatever the image's proportions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
