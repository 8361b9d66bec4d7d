package com.ft.home.widget.calendar.listener;

import android.view.View;

import com.ft.home.widget.calendar.bean.DateBean;

/**
 * Called when a day cell is tapped.
 */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
