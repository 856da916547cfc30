/*
 * Shows each area's name as one row of the city item layout, with no selection state, unlike
 * AreasAdapter.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.NewAreaBean;
import com.calnotec.loupan.hn.home.R;

import java.util.List;

public class AreasCityAdapter extends BaseAdapter<NewAreaBean> {
    public AreasCityAdapter(@Nullable List<NewAreaBean> data) {
        super(R.layout.home_item_city_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewAreaBean item) {
        holder.setText(R.id.tvName, item.getAreaName());

    }
}
