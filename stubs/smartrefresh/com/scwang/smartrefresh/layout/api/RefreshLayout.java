// Stand-in for SmartRefreshLayout 1.0.x (not served): the layout as refresh listeners and headers see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean isRefreshing();

    boolean isLoading();

    void finishRefresh();

    void finishLoadmore();
}
