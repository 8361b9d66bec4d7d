package com.ft.common.weidght;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * EditText that drops emoji from whatever is typed or pasted. Emoji are taken to be the
 * characters outside the basic plane (surrogate pairs), the symbol and dingbat block
 * U+2600-U+27BF and the emoji variation selector U+FE0F; the filter is added after any filters from XML (such as maxLength).
 */
public class ContainsEmojiEditText extends AppCompatEditText {
    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter[] filters = getFilters();
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                boolean emoji = Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F;
                if (emoji && kept == null) kept = new StringBuilder(source.subSequence(start, i));
                else if (!emoji && kept != null) kept.append(c);
            }
            return kept; // null keeps the input unchanged
        };
        setFilters(all);
    }
}
