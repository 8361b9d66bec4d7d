// Stand-in for SmartRefreshLayout 1.0.x: the states of a refresh layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullToUpLoad, ReleaseToLoad, LoadReleased, Loading
}
