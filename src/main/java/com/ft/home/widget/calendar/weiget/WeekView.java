/*
 * Builds a seven-cell header row in the constructor, with one centred TextView for each weekday
 * label, starting from Sunday; nothing changes the row afterwards.
 */
package com.ft.home.widget.calendar.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Weekday header above the month pages, Sunday first like the pages.
 */
public class WeekView extends LinearLayout {

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String day : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView textView = new TextView(context);
            textView.setText(day);
            textView.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row into seven equal columns, however wide each
            // label is.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
