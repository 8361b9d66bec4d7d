package com.ft.home.widget.calendar.listener;

/**
 * Called when the calendar pages to another month.
 */
public interface OnPagerChangeListener {
    /**
     * @param date {year, month, last chosen day of month}
     */
    void onPagerChanged(int[] date);
}
