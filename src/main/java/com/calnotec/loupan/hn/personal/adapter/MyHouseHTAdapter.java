/*
 * Uses the same row layout as MyHouseAdapter for contract-based houses, filling the contract
 * number, project name, building and room. The type label is always the fixed contract-number
 * text. The gdbj check is the reverse of MyHouseAdapter's: "1" gives the trading tag the opposite
 * visibility and the authorization group the flag's own. The authorization button is registered as
 * a child click.
 */
package com.calnotec.loupan.hn.personal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.R;

import java.util.List;

public class MyHouseHTAdapter extends BaseAdapter<HouseInfoBean> {


    public MyHouseHTAdapter(@Nullable List<HouseInfoBean> datas) {
        super(R.layout.personal_adapter_my_house_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HouseInfoBean item) {
        boolean status = "1".equals(item.getGdbj());
        holder.setGone(R.id.tvTrading, !status)
                .setGone(R.id.groupAuth, status);
        holder.setText(R.id.tvNumber, item.getHtbh()).setText(R.id.tvName, item.getXmmc())
                .setText(R.id.personalCard, "合同编号").setText(R.id.tvBuildNo, item.getDmc())
                .setText(R.id.tvRoomNo, item.getHsmc());
        holder.addOnClickListener(R.id.tvAuthBtn);
    }
}
