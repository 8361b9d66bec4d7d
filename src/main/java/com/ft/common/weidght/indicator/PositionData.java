package com.ft.common.weidght.indicator;

/**
 * Where one tab sits in the strip (m*) and where its text sits (mContent*), in pixels.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
