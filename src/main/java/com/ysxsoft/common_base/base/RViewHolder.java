package com.ysxsoft.common_base.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of RBaseAdapter. */
public class RViewHolder extends RecyclerView.ViewHolder {

    public RViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with this id, or null. */
    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
