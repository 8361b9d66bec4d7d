package com.ft.user.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of com.ft.common.view.NoScrollViewPager under the name the user layouts use.
 */
public class NoScrollViewPager extends com.ft.common.view.NoScrollViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
