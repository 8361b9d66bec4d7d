package com.ft.common.weidght.indicator;

/**
 * Told the index of the tab just selected.
 */
public interface OnTabselected {
    void onTabSelected(int position);
}
