// Stand-in for SmartRefreshLayout 1.0.x: the callbacks that a refresh header and footer share.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called when attached to the layout and whenever the layout changes its height for it. */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    /** Called when refreshing or loading starts. */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /** Called by finishRefresh/finishLoadmore; returns how many ms the layout waits before closing. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
