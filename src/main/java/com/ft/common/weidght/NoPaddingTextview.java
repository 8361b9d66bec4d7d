package com.ft.common.weidght;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView without the font's extra top and bottom padding, so the text sits flush.
 */
public class NoPaddingTextview extends AppCompatTextView {
    public NoPaddingTextview(Context context) {
        this(context, null);
    }

    public NoPaddingTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
