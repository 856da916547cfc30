/*
 * Binds the user's houses to the shared house row layout, filling the number, address, type label,
 * building and room. fwStatus "1" sets the trading tag to one visibility and the authorization
 * group to the opposite. A null status counts the same as any other non-"1" value. The
 * authorization button is registered as a child click.
 */
package com.calnotec.loupan.hn.personal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.R;

import java.util.List;

public class MyHouseAdapter extends BaseAdapter<HouseInfoBean> {
    public MyHouseAdapter(@Nullable List<HouseInfoBean> datas) {
        super(R.layout.personal_adapter_my_house_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HouseInfoBean houseInfoBean) {
        boolean status = "1".equals(houseInfoBean.getFwStatus());
        holder.setGone(R.id.tvTrading, status)
                .setGone(R.id.groupAuth, !status);
        holder.setText(R.id.tvNumber, houseInfoBean.getShowValue())
                .setText(R.id.tvName, houseInfoBean.getFwAddress())
                .setText(R.id.personalCard, houseInfoBean.getShowType())
                .setText(R.id.tvBuildNo, houseInfoBean.getDmc())
                .setText(R.id.tvRoomNo, houseInfoBean.getSh());
        holder.addOnClickListener(R.id.tvAuthBtn);
    }
}
