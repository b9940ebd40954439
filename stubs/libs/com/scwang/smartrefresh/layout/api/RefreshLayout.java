// Stand-in for the unserved SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the
// refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Shows the refresh spinner and calls the refresh listener; false if refresh is off or busy. */
    boolean autoRefresh();
}
