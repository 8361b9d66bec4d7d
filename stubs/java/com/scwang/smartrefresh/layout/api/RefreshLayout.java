// Stand-in for SmartRefreshLayout 1.0.x: the refresh layout as its listeners and the header/footer see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean isRefreshing();
}
