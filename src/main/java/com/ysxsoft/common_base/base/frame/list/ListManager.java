package com.ysxsoft.common_base.base.frame.list;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ysxsoft.common_base.R;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import java.util.List;

/**
 * A paged list on a layout holding the ids smartRefresh, multipleStatusView and recyclerView.
 * Pulling down asks the IListAdapter for page 1; the adapter's load-more asks for nextPage().
 * Each reply calls releaseRefresh() and then setData(rows): a reply to page 1 replaces the rows
 * (an empty one shows the empty state), a reply to a nextPage() request appends them (an empty
 * one ends loading more).
 */
public class ListManager<T> {

    private final IListAdapter<T> listAdapter;
    private final BaseQuickAdapter<T> adapter;
    private SmartRefreshLayout smartRefresh;
    private MultipleStatusView multipleStatusView;
    /** Last page shown. */
    private int page = 1;
    /** Page asked for by nextPage() and not yet answered, 0 when none. */
    private int requestedPage;
    /** Page of the reply being handled, fixed by releaseRefresh(). */
    private int replyPage = 1;

    public ListManager(final IListAdapter<T> listAdapter) {
        this.listAdapter = listAdapter;
        this.adapter = new BaseQuickAdapter<T>(listAdapter.getItemLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                listAdapter.fillView(helper, item);
            }
        };
    }

    /** Finds the list views in view and wires them up. */
    public void init(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(listAdapter.getLayoutManager());
        recyclerView.setAdapter(adapter);
        multipleStatusView = view.findViewById(R.id.multipleStatusView);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        if (smartRefresh != null) {
            // Further pages come through the adapter's load-more, not the layout's.
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    requestedPage = 0;
                    listAdapter.request(1);
                }
            });
        }
        final AppCompatActivity activity = findActivity(view.getContext());
        if (activity != null && recyclerView.isAttachedToWindow()) {
            listAdapter.attachActivity(activity);
        }
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (activity != null) {
                    listAdapter.attachActivity(activity);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                listAdapter.dettachActivity();
            }
        });
    }

    public BaseQuickAdapter<T> getAdapter() {
        return adapter;
    }

    /** The page to request when more rows are wanted. */
    public int nextPage() {
        requestedPage = page + 1;
        return requestedPage;
    }

    /** A reply (or failure) has arrived: stops the refresh and load-more indicators. */
    public void releaseRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
        adapter.loadMoreComplete();
        replyPage = requestedPage > 1 ? requestedPage : 1;
        requestedPage = 0;
    }

    /** Shows the rows of the reply last released. */
    public void setData(List<T> rows) {
        if (replyPage > 1) {
            page = replyPage;
            if (rows == null || rows.isEmpty()) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.addData(rows);
            }
            return;
        }
        page = 1;
        adapter.setNewData(rows);
        if (multipleStatusView != null) {
            if (adapter.getItemCount() == 0) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
            }
        }
    }

    private static AppCompatActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
