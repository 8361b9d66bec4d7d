package com.ft.common.weidght;

import android.view.View;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete(View itemView);

    /** A page left the screen; isNext is true when the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position, View itemView);

    /** The list settled on a page; isBottom is true for the last one. */
    void onPageSelected(int position, boolean isBottom, View itemView);

    /** The list moved by a step, while dragged or settling. */
    void onPageScrolling();
}
