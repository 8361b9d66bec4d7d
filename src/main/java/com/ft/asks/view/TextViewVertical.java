/*
 * Custom View that draws text in vertical columns. The text is split at each 'B', each piece is
 * cut into columns that fit the inner height, and the columns are drawn from the right edge
 * leftwards. onMeasure and onDraw share columns(), so the measured width matches the columns drawn
 * at that height. Every setter requests both layout and redraw, because it can change the size.
 */
package com.ft.asks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws text vertically: characters run top to bottom, columns run right to left. A column ends
 * at the bottom of the view or at a 'B', the mark the caller puts in place of each line break.
 */
public class TextViewVertical extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * Size in sp, as TextView.setTextSize.
     */
    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private float charHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float columnWidth() {
        return paint.getTextSize() * 1.5f;
    }

    private List<String> columns(int height) {
        // The number of characters per column comes from the inner height and is at least 1, so a
        // tiny height still lets the loop make progress. Example: 300 px with a 50 px character
        // height gives 6.
        int perColumn = Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / charHeight()));
        List<String> columns = new ArrayList<>();
        // The -1 limit keeps trailing empty pieces, so "abB" yields "ab" and "". The do-while then
        // adds an empty column for each empty piece.
        for (String line : text.split("B", -1)) {
            do {
                int end = Math.min(perColumn, line.length());
                columns.add(line.substring(0, end));
                line = line.substring(end);
            } while (!line.isEmpty());
        }
        return columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int longest = 0;
        for (String line : text.split("B", -1)) {
            longest = Math.max(longest, line.length());
        }
        // The preferred height fits the longest piece in one column. If the parent caps it, longer
        // pieces wrap into extra columns.
        int height = resolveSize((int) Math.ceil(longest * charHeight()) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        // Width is computed after height is resolved, because the column count depends on how many
        // characters fit per column.
        int width = (int) Math.ceil(columns(height).size() * columnWidth()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnWidth = columnWidth();
        float charHeight = charHeight();
        // Subtracting the negative ascent puts the first character's top at the top padding.
        float baseline = getPaddingTop() - paint.getFontMetrics().ascent;
        float x = getWidth() - getPaddingRight() - columnWidth / 2;
        for (String column : columns(getHeight())) {
            for (int i = 0; i < column.length(); i++) {
                canvas.drawText(column, i, i + 1, x, baseline + i * charHeight, paint);
            }
            x -= columnWidth;
        }
    }
}
