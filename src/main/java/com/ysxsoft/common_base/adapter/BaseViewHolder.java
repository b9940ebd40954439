package com.ysxsoft.common_base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of BaseQuickAdapter; rows read their views through itemView. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
