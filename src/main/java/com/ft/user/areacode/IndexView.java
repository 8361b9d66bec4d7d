/*
 * Measures itself as a column one mLineHeight wide with one row per letter, draws each letter
 * centred in its row, and maps the touch y to a row. mSelected remembers the last reported letter
 * during a gesture. A slide therefore reports each new letter once, and the memory resets on lift
 * or cancel.
 */
package com.ft.user.areacode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index bar beside the area code list: the letters one under another; touching or
 * sliding over a letter reports it to the OnSelectedListener.
 */
public class IndexView extends View {

    public interface OnSelectedListener {
        void onSelected(String index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed at construction as 1.5 times the 12sp text size; measuring, drawing and hit-testing
     * all use it.
     */
    private final int mLineHeight;
    private List<String> mIndexList = new ArrayList<>();
    private OnSelectedListener mListener;
    private String mSelected;

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLineHeight = (int) (mPaint.getTextSize() * 1.5f);
    }

    public void setIndexList(List<String> indexList) {
        mIndexList = indexList;
        requestLayout();
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mLineHeight + getPaddingLeft() + getPaddingRight();
        // The desired height grows with the number of letters; resolveSize then applies the
        // parent's limits.
        int height = mLineHeight * mIndexList.size() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexList.size(); i++) {
            // Places the baseline half the spare space above the row's bottom: with 24 px text and
            // 36 px rows, row 0's baseline is 30 px below the top padding.
            float baseline = getPaddingTop() + mLineHeight * (i + 1) - (mLineHeight - mPaint.getTextSize()) / 2;
            canvas.drawText(mIndexList.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mSelected = null;
            return true;
        }
        // Row from y: with top padding 8 and 36 px rows, y = 80 gives (80 - 8) / 36 = 2. A touch
        // slightly above the padding truncates toward zero and still hits row 0.
        int i = (int) ((event.getY() - getPaddingTop()) / mLineHeight);
        // equals is called on the list entry, so mSelected may be null here.
        if (i >= 0 && i < mIndexList.size() && !mIndexList.get(i).equals(mSelected)) {
            mSelected = mIndexList.get(i);
            if (mListener != null) {
                mListener.onSelected(mSelected);
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the following moves coming
        // to this view.
        return true;
    }
}
