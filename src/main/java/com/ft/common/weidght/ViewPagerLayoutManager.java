/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper and a child attach listener. Both are
 * installed when the RecyclerView attaches and removed when it detaches. Each scroll step records
 * its direction in drift and reports onPageScrolling. A child detaching then reports onPageRelease
 * with that direction, and an idle scroll state reports the snapped page. The first child attached
 * while a listener is set triggers onInitComplete once.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that shows one item per page: a fling or drag snaps to a whole item, and
 * the listener hears when the first page is laid out, when the list settles on a page, when a
 * page leaves the screen and each scroll step.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /** Sign of the last scroll step: positive when moving on to later items. */
    private int drift;
    /**
     * Set by the first attached child while a listener is present and never reset here, so later
     * attaches do not report again.
     */
    private boolean initDone;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (!initDone && onViewPagerListener != null) {
                initDone = true;
                onViewPagerListener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // drift >= 0 counts a zero step as moving forward.
            if (onViewPagerListener != null) onViewPagerListener.onPageRelease(drift >= 0, getPosition(view), view);
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper needs the RecyclerView, so it is attached here; detach passes null to
        // release it.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || onViewPagerListener == null) return;
        // The child the snap helper would align to; null when none is found, and then nothing is
        // reported.
        View view = snapHelper.findSnapView(this);
        if (view == null) return;
        int position = getPosition(view);
        // isBottom compares with the last adapter position, e.g. position 9 of 10 items.
        onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before super scrolls, so children detached during this same step already see the
        // new direction.
        drift = dy;
        if (onViewPagerListener != null) onViewPagerListener.onPageScrolling();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        if (onViewPagerListener != null) onViewPagerListener.onPageScrolling();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
