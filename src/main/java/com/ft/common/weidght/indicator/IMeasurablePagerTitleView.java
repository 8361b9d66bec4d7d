package com.ft.common.weidght.indicator;

/**
 * A tab title that reports where its content sits, so the line indicator can match the text
 * width, and that is told how selection moves across the tabs.
 */
public interface IMeasurablePagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
