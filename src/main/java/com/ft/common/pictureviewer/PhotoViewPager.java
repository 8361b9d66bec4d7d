package com.ft.common.pictureviewer;

import android.content.Context;
import android.util.AttributeSet;

import com.ft.common.weidght.NoScrollErrorViewPager;

/**
 * Pager of zoomable pictures; pinch gestures on a page do not crash it.
 */
public class PhotoViewPager extends NoScrollErrorViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
