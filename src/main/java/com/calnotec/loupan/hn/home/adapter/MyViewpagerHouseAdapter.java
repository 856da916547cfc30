/*
 * Binds house records to view-pager cards showing address, type, building and room, masking the
 * number and room with asterisks unless showInfo is set. The authorization button is a child click
 * target, so its taps reach the adapter's child-click listener.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.home.R;

import java.util.List;

public class MyViewpagerHouseAdapter extends BaseAdapter<HouseInfoBean> {

    public boolean showInfo;

    public MyViewpagerHouseAdapter(@Nullable List<HouseInfoBean> data, boolean showInfo) {
        super(R.layout.home_adapter_my_house_viewpager_item, data);
        this.showInfo = showInfo;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseInfoBean item) {
        // Status "1" means trading. setGone shows the view when the flag is true and hides it
        // otherwise, so exactly one of the trading label and the auth button is visible.
        boolean isTrading = "1".equals(item.getFwStatus());
        helper.setGone(R.id.tvTrading, isTrading)
                .setGone(R.id.tvAuthBtn, !isTrading)
                .setText(R.id.tvNumber, showInfo ? item.getShowValue() : "********")
                .setText(R.id.tvName, item.getFwAddress())
                .setText(R.id.personalCard, item.getShowType())
                .setText(R.id.tvBuildNo, item.getDmc())
                .setText(R.id.tvRoomNo, showInfo ? item.getSh() : "****");
        helper.addOnClickListener(R.id.tvAuthBtn);

    }

    /**
     * Only changes the flag; already bound cards keep their old masking until the caller notifies
     * the adapter to rebind.
     */
    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }
}
