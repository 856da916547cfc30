/*
 * Lists areas by name and marks the row at selectedPosition: it gets a white background, the
 * others a transparent one, and the flag passed to setGone for R.id.v follows the same test.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.NewAreaBean;
import com.calnotec.loupan.hn.home.R;

import java.util.List;

public class AreasAdapter extends BaseAdapter<NewAreaBean> {
    public AreasAdapter(@Nullable List<NewAreaBean> data) {
        super(R.layout.home_item_city, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewAreaBean item) {
        holder.setText(R.id.tv_name, item.getAreaName());
        holder.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(holder.getLayoutPosition() == selectedPosition ? R.color.white : R.color.transparent));
        holder.setGone(R.id.v, holder.getLayoutPosition() == selectedPosition);
    }

    public int selectedPosition = 0;

    /**
     * Only stores the index, so rows repaint on their next bind and the caller must notify the
     * adapter; the default 0 selects the first row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
