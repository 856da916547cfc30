/*
 * Shows one condition tab per row using its display name, with no selection state and nothing else
 * read from the bean.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.ConditionTabBean;

public class BuildingsTabAdapter extends BaseAdapter<ConditionTabBean> {
    public BuildingsTabAdapter() {
        super(R.layout.home_item_building_tab);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ConditionTabBean item) {
        holder.setText(R.id.tv_tab, item.getShowName());
    }
}
