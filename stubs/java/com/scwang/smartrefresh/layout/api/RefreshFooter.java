// Stand-in for SmartRefreshLayout 1.0.x: a footer shown below the content while it is pulled up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** The finger drags the content up by offset px. */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** The content moves by itself (spring back, loading, closing); offset px are still open. */
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /** Called when the released footer starts loading. */
    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);

    /** Tells the footer whether everything has been loaded. */
    boolean setLoadmoreFinished(boolean finished);
}
