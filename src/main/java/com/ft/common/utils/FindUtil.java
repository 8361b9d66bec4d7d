/*
 * Highlights every non-overlapping occurrence of a keyword in a text by attaching a foreground
 * color span per match.
 */
package com.ft.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class FindUtil {

    /**
     * text with every occurrence of keyword drawn in color.
     */
    public static CharSequence findSearch(int color, String text, String keyword) {
        // Empty text or keyword comes back unchanged as a plain String with no spans.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        int index = text.indexOf(keyword);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so overlapping matches are skipped:
            // in "aaa" with keyword "aa", only 0..2 is colored.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return span;
    }
}
