// Stand-in for the unserved SmartRefreshLayout 1.x library (com.scwang.smartrefresh): androidx
// SwipeRefreshLayout's pull-to-refresh around one content child, plus load-more when the first
// RecyclerView inside it is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Named in full: inside this class the bare name means SwipeRefreshLayout's own listener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private int footerPx;
    private RecyclerView list;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    public RefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** The pull distance, in dp, that starts a refresh. */
    public RefreshLayout setHeaderHeight(float dp) {
        setDistanceToTriggerSync((int) (dp * getResources().getDisplayMetrics().density));
        return this;
    }

    /** Load-more starts once the list is within this many dp of its end. */
    public RefreshLayout setFooterHeight(float dp) {
        footerPx = (int) (dp * getResources().getDisplayMetrics().density);
        return this;
    }

    /** The spinner's own animation is used, so the duration is not applied. */
    public RefreshLayout setReboundDuration(int ms) {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing() || loading) {
            return false;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean canChildScrollUp() {
        return list != null ? list.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (list == null) {
            list = findList(this);
            if (list != null) {
                list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        int left = rv.computeVerticalScrollRange() - rv.computeVerticalScrollOffset()
                                - rv.computeVerticalScrollExtent();
                        // Load-more starts on a downward scroll that ends within footerPx of the
                        // list's end, not on a pull past the end as in the library; e.g. range
                        // 2000, offset 1200, extent 800 leaves 0, so it fires even with footerPx
                        // still 0.
                        if (dy > 0 && left <= footerPx) {
                            loadMore();
                        }
                    }
                });
            }
        }
    }

    private void loadMore() {
        if (enableLoadMore && !loading && !isRefreshing() && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
