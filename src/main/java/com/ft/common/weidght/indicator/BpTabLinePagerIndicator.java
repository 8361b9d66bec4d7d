/*
 * Holds the tab positions from onPositionDataProvide. On each onPageScrolled it blends the current
 * tab's edges toward the next tab's by the scroll fraction and stores the result as a bar along
 * the bottom. It then redraws that bar with rounded ends. Selection and state callbacks do
 * nothing, so the line moves only through scrolling.
 */
package com.ft.common.weidght.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * Line under the selected tab. It follows the pager's scroll between two tabs. Mode 1 makes the
 * line as wide as the tab's text; any other mode as wide as the whole tab.
 */
public class BpTabLinePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<PositionData> positionDataList;
    private int mode;
    private float lineHeight;
    private int[] colors;

    public BpTabLinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || position < 0 || position >= positionDataList.size()) return;
        PositionData current = positionDataList.get(position);
        // The last tab pairs with itself, so the line stays on it.
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        float left = mode == 1 ? current.mContentLeft : current.mLeft;
        float right = mode == 1 ? current.mContentRight : current.mRight;
        float nextLeft = mode == 1 ? next.mContentLeft : next.mLeft;
        float nextRight = mode == 1 ? next.mContentRight : next.mRight;
        // Example: a current left of 0, a next left of 100 and positionOffset 0.3 give left 30;
        // the bar is lineHeight tall at the bottom.
        lineRect.set(left + (nextLeft - left) * positionOffset, getHeight() - lineHeight,
                right + (nextRight - right) * positionOffset, getHeight());
        // Colour cycles by position: with two colours, tab 3 uses the second.
        if (colors != null && colors.length > 0) paint.setColor(colors[position % colors.length]);
        invalidate();
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height rounds the ends fully.
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint);
    }
}
