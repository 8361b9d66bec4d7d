/*
 * Draws a vertical list of two-sided text rows and turns vertical drags into a pixel offset that
 * picks the row nearest the centre. Touch moves feed setOffset, which clamps the offset to the
 * list, recomputes curIndex by rounding and reports each index change. On release, settle animates
 * the offset onto that row and, unless a new touch cancelled it, reports the final index.
 * setDataList resets both offset and index without animation or listener calls.
 */
package com.ft.common.weidght;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ft.common.utils.ToolBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: rows scroll up and down, each showing its left text at the left edge and its
 * right text at the right edge. The row in the middle is the chosen one and is drawn dark. When
 * a drag ends the wheel settles on the nearest row.
 */
public class LeftRightPickView extends View {
    private final List<TextBean> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels; offset, curIndex and the default measured height are all derived from
     * it.
     */
    private final int itemHeight = ToolBox.dip2px(40);
    /** Scroll position in pixels; row i is centred when offset == i * itemHeight. */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the distance since the last event.
     */
    private float lastY;
    /**
     * Row drawn dark and reported to the listener; setOffset keeps it equal to offset / itemHeight
     * rounded.
     */
    private int curIndex;
    /**
     * Running settle animation, kept so a new touch can cancel it.
     */
    private ValueAnimator animator;
    private OnScrollChangedListener onScrollChangedListener;

    public LeftRightPickView(Context context) {
        this(context, null);
    }

    public LeftRightPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(ToolBox.dip2px(15));
    }

    /**
     * An index outside the list selects the first row.
     */
    public void setDataList(List<TextBean> list, int selectedIndex) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        curIndex = selectedIndex >= 0 && selectedIndex < dataList.size() ? selectedIndex : 0;
        // The offset jumps straight to the chosen row; with itemHeight 120 px, index 2 gives
        // offset 240.
        offset = curIndex * itemHeight;
        invalidate();
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /**
     * Five rows high unless the layout fixes the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(5 * itemHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Distance from a row's centre line to the baseline that centres the text vertically;
        // ascent is negative, so ascent -30 and descent 8 give 11.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            // Row i's centre: exactly centerY when i equals offset / itemHeight, one itemHeight
            // lower for each later row.
            float y = centerY + i * itemHeight - offset;
            // Rows more than a row beyond either edge are skipped; the margin lets half-visible
            // rows still draw.
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(i == curIndex ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            TextBean bean = dataList.get(i);
            if (bean.left != null) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(bean.left, getPaddingLeft(), y + baseline, paint);
            }
            if (bean.right != null) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(bean.right, getWidth() - getPaddingRight(), y + baseline, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows the event is not consumed and passes on.
        if (dataList.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running settle so the finger takes over from the current offset; the
                // settle listener then skips onScrollFinished.
                if (animator != null) animator.cancel();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers event Y, raises offset and moves toward later rows.
                setOffset(offset + lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    private void setOffset(float value) {
        // Clamps between the first and last row's offsets; with itemHeight 120, offset 179 rounds
        // to index 1 and 181 to index 2.
        offset = Math.max(0, Math.min((dataList.size() - 1) * itemHeight, value));
        int index = Math.round(offset / itemHeight);
        if (index != curIndex) {
            curIndex = index;
            if (onScrollChangedListener != null) onScrollChangedListener.onScrollChanged(curIndex);
        }
        invalidate();
    }

    private void settle() {
        // Every value between the release offset and the target rounds to curIndex, so the index
        // does not change while settling.
        animator = ValueAnimator.ofFloat(offset, curIndex * itemHeight).setDuration(150);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // Needed because ValueAnimator calls onAnimationEnd after onAnimationCancel as well.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onScrollChangedListener != null) onScrollChangedListener.onScrollFinished(curIndex);
            }
        });
        animator.start();
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}
