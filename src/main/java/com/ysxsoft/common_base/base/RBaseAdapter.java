/*
 * Binds a list the caller owns to rows: onCreateViewHolder inflates layoutId for every row and
 * hooks the tap handler, while onBindViewHolder and getItemViewType hand each row's item and
 * position to fillItem and getViewType.
 */
package com.ysxsoft.common_base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list, every row inflated from one layout. Subclasses fill the rows;
 * an optional listener hears taps on whole rows (a click listener set on itemView in fillItem
 * replaces it for that row).
 */
public abstract class RBaseAdapter<T> extends RecyclerView.Adapter<RViewHolder> {

    protected Context mContext;
    private final int layoutId;
    /**
     * Kept by reference, not copied, so the owner edits it and then calls a notify method; null
     * counts as zero rows in getItemCount.
     */
    private final List<T> data;
    private OnItemClickListener onItemClickListener;

    public RBaseAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    protected abstract void fillItem(RViewHolder holder, T item, int position);

    /**
     * Feeds getItemViewType, but onCreateViewHolder ignores the type and inflates layoutId for all
     * of them, so types only keep recycled holders apart.
     */
    protected abstract int getViewType(T item, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final RViewHolder holder = new RViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when tapped rather than when bound, so it stays right after rows move;
                // NO_POSITION, seen while a row is being removed or laid out, is dropped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
        fillItem(holder, data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RViewHolder holder, View view, int position);
    }
}
