/*
 * A LinearLayoutManager, vertical by default, whose smooth scrolls bring the target row to the top
 * of the list. smoothScrollToPosition builds a TopSnappedSmoothScroller, which takes its direction
 * from the outer manager and sets its speed from screen density. scrollToPosition has an empty
 * body, so jump scrolls made through it do nothing.
 */
package com.ft.user.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {


    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }


    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


    @Override
    public void scrollToPosition(int position) {

    }


    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        private static final float SPEED = 2f;


        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }


        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel. At 480 dpi that is 2/480, about 0.0042 ms, so 1000
            // pixels take about 4 ms, faster than the base scroller's 25 per dpi.
            return SPEED / displayMetrics.densityDpi;
        }


        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }


        @Override
        protected int getVerticalSnapPreference() {
            // Aligns the target view's top with the list's top instead of stopping as soon as it
            // becomes visible.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
