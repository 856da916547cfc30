/*
 * Draws one page-indicator dot per house item, with the dot at selectedPosition highlighted and
 * the rest drawn normal; callers move the highlight through setSelectedPosition.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.home.R;

import java.util.List;

public class MyViewpagerDotAdapter extends BaseAdapter<HouseInfoBean> {
    public MyViewpagerDotAdapter(@Nullable List<HouseInfoBean> data) {
        super(R.layout.home_item_dot, data);
    }
    /**
     * Index of the highlighted dot, starting at 0. A value outside the list leaves every dot in
     * the normal state.
     */
    public int selectedPosition = 0;

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseInfoBean item) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv, R.drawable.home_drawable_dot_select);
        } else {
            helper.setImageResource(R.id.iv, R.drawable.home_drawable_dot_normal);
        }
    }

    /**
     * Rebinds every item so the old dot returns to normal and the new one is highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyItemRangeChanged(0, getItemCount());
    }

}
