/*
 * ImageView that, once it has a drawable, takes the full width offered and a height derived from
 * the drawable's intrinsic proportions. For example, a width of 1080 with an 800×600 drawable
 * gives ceil(1080 × 600 / 800) = 810, so the view measures 1080 × 830.
 */
package com.ft.asks.view.convenientbanner.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按图片宽高比计算高度的ImageView
 */

public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // height follows the drawable's aspect ratio, plus 20px
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Takes the spec's size whatever its mode; float math with Math.ceil rounds any
            // fractional height up.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height + 20);
        } else {
            // Without a drawable, normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
