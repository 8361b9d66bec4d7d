/*
 * Shows a string vertically by adding one TextView per character to a vertical LinearLayout.
 * Colour and size are only stored by their setters and are read when setText rebuilds the
 * children. So they must be set before setText to take effect.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 垂直展示数据
 */

public class VeraicalTextview extends LinearLayout {
    private String text;
    private int color;
    private boolean colorSet;
    private int size;
    private Context context;

    public VeraicalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.context = context;
    }

    public VeraicalTextview(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
        addText();
    }

    private void addText() {
        // Clears earlier characters, so repeated setText calls replace the text rather than append
        // to it. Null text leaves the view empty.
        removeAllViews();
        if (text != null) {
            char[] chars = text.toCharArray();
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                TextView textView = new TextView(context);
                // Without a setTextColor call, TextView's own color is kept.
                if (colorSet) {
                    textView.setTextColor(color);
                }
                textView.setText(text.substring(i, i + 1));
                // Zero, the default, keeps the TextView's own size. Positive values are applied in
                // sp.
                if (size > 0){
                    textView.setTextSize(size);
                }
                addView(textView);
            }
        }
    }

    public void setTextColor(int color) {
        this.color = color;
        this.colorSet = true;
    }

    public void setTextSize(int size) {
        // Takes effect only on the next setText.
        this.size = size;
    }
}
