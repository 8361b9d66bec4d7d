// Stand-in for SmartRefreshLayout 1.0.x: what a header or footer may ask of its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    void requestRemeasureHeightForHeader();

    void requestRemeasureHeightForFooter();
}
