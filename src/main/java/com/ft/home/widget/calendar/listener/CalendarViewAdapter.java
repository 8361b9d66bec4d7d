package com.ft.home.widget.calendar.listener;

import android.view.View;
import android.widget.TextView;

import com.ft.home.widget.calendar.bean.DateBean;

/**
 * Fills a custom day layout: returns its {solar day, lunar/Tibetan day} text views.
 */
public interface CalendarViewAdapter {
    TextView[] convertView(View view, DateBean date);
}
