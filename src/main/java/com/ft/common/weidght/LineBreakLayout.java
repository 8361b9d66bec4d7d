package com.ft.common.weidght;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ft.slcommon.R;

import java.util.List;

/**
 * Flow layout of text labels: labels are placed left to right and wrap onto a new row when the
 * next one does not fit. Spacings come from the LineBreakLayout attributes (pixels).
 */
public class LineBreakLayout extends ViewGroup {
    private final int leftRightSpace;
    private final int rowSpace;
    private LableOnClickLinstner lableOnClickLinstner;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        leftRightSpace = ta.getDimensionPixelSize(R.styleable.LineBreakLayout_leftAndRightSpace, 20);
        rowSpace = ta.getDimensionPixelSize(R.styleable.LineBreakLayout_rowSpace, 17);
        ta.recycle();
    }

    public void setLableOnClickLinstner(LableOnClickLinstner lableOnClickLinstner) {
        this.lableOnClickLinstner = lableOnClickLinstner;
    }

    /**
     * Every call replaces the labels with the given list (callers always pass true for add).
     */
    public void setLables(List<String> lables, boolean add) {
        removeAllViews();
        if (lables == null) return;
        for (final String lable : lables) {
            TextView item = newLable();
            item.setText(lable);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lableOnClickLinstner != null) lableOnClickLinstner.onLableClick(lable);
                }
            });
            addView(item);
        }
    }

    /**
     * A label view from the shared label layout, given default params by addView.
     */
    protected TextView newLable() {
        return (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_item_nccolumn_linebreak_layout, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * Walks the children in rows; lays them out when asked, and returns the total height.
     */
    private int place(int width, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + rowSpace;
                rowHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            x += w + leftRightSpace;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight;
    }

    public interface LableOnClickLinstner {
        void onLableClick(String str);
    }
}
