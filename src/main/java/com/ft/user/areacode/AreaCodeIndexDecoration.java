/*
 * One rule drives three hooks: an item whose isHead() is true starts a group. getItemOffsets
 * reserves mHeight above that item, onDraw paints its header into the gap, and onDrawOver paints
 * the first visible row's group header pinned at the top. drawHeader paints the bar and the text
 * in both cases.
 */
package com.ft.user.areacode;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Letter headers of the area code list: a header bar above the first row of each group, and the
 * current group's header kept at the top while the list scrolls. The list's adapter must be a
 * SimpleRecyclerViewAdapter of Item rows.
 */
public class AreaCodeIndexDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AreaCodeIndexDecoration(int height, int bgColor, int textSize, int textColor) {
        mHeight = height;
        mBgPaint.setColor(bgColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
    }

    /**
     * Casts the adapter on every call, so any other adapter or row type throws ClassCastException.
     */
    private Item<?> item(RecyclerView parent, int position) {
        return (Item<?>) ((SimpleRecyclerViewAdapter<?, ?>) parent.getAdapter()).getItem(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view at NO_POSITION, for example one being removed, gets no offset, and onDraw paints
        // no header for it.
        if (position != RecyclerView.NO_POSITION && item(parent, position).isHead()) {
            outRect.top = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && item(parent, position).isHead()) {
                // The header is drawn into the gap reserved above the child.
                drawHeader(c, parent, child.getTop() - mHeight, item(parent, position).getGroupName());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int top = 0;
        // The next group's header pushes this one up.
        if (position + 1 < parent.getAdapter().getItemCount() && item(parent, position + 1).isHead()) {
            // With mHeight 40 and the first row's bottom at 25, top becomes -15, so the old header
            // slides up as the next one arrives; a bottom of 60 gives min(0, 20) = 0.
            top = Math.min(0, first.getBottom() - mHeight);
        }
        drawHeader(c, parent, top, item(parent, position).getGroupName());
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String text) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text box vertically. fm.top is negative, so with mHeight 40, top -30 and
        // bottom 8, the baseline sits 31 below the bar's top.
        float baseline = top + (mHeight - fm.bottom - fm.top) / 2;
        // The text starts a third of the header height in from the left padding.
        c.drawText(text, parent.getPaddingLeft() + mHeight / 3f, baseline, mTextPaint);
    }
}
