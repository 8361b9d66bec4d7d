/*
 * Draws a one-pixel divider under each visible RecyclerView row except the last one, inset by the
 * given left and right padding.
 */
package com.ft.user.areacode;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AreaCodeDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mPaddingLeft;
    private final int mPaddingRight;


    public AreaCodeDividerDecoration(Drawable divider, int paddingLeft, int paddingRight) {
        mDivider = divider;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // getChildCount counts only the attached, visible children, so "last" means the last row
        // on screen, not the last adapter item.
        final int childCount = parent.getChildCount();

        // don't draw the divider of the last 1 item
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            // The left edge is measured from the parent's left and the right edge from the child's
            // right, e.g. a child right of 1080 with paddingRight 16 ends at 1064.
            mDivider.setBounds(mPaddingLeft, child.getBottom() - 1, child.getRight() - mPaddingRight, child.getBottom());
            mDivider.draw(canvas);
        }
    }
}
