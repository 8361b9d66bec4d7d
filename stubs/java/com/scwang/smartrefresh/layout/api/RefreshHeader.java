// Stand-in for SmartRefreshLayout 1.0.x: a header shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
    /** The finger drags the content down by offset px. */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /** The content moves by itself (spring back, refreshing, closing); offset px are still open. */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);
}
