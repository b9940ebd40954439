package com.ysxsoft.common_base.base.frame.list;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ysxsoft.common_base.adapter.BaseViewHolder;

/**
 * What a screen gives ListManager: how to fetch a page and how to show its rows. The "mute"
 * (multi-type) members describe rows of several layouts; every list so far has one row layout
 * (isMuteAdapter() false), so ListManager uses getItemLayoutId() and fillView().
 */
public interface IListAdapter<T> {

    /** Fetches the page (first page 1); the reply goes to ListManager.releaseRefresh() and setData(). */
    void request(int page);

    RecyclerView.LayoutManager getLayoutManager();

    /** Called when the list is shown in the activity. */
    void attachActivity(AppCompatActivity activity);

    /** Called when the list leaves the window. */
    void dettachActivity();

    boolean isMuteAdapter();

    int getItemLayoutId();

    int[] getMuteTypes();

    int[] getMuteLayouts();

    void fillView(BaseViewHolder helper, T item);

    void fillMuteView(BaseViewHolder helper, T item);
}
