/*
 * Binds house records to rows of a query list. Each row shows five text values taken from the
 * record and toggles a trading marker based on the record's status.
 */
package com.calnotec.loupan.hn.personal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.R;

import java.util.List;

public class QueryOtherHouseAdapter extends BaseAdapter<HouseInfoBean> {

    public QueryOtherHouseAdapter(@Nullable List<HouseInfoBean> data) {
        super(R.layout.personal_query_other_house_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseInfoBean item) {

        // Calling equals on the literal treats a null status as not "1" without throwing. The
        // boolean goes straight to setGone for tvTrading, so a status of "1" and any other value
        // give opposite visibility.
        boolean isSale = "1".equals(item.getFwStatus());
        helper.setGone(R.id.tvTrading,isSale);


        helper.setText(R.id.tvNumber,item.getShowValue())
                .setText(R.id.tvName,item.getFwAddress())
                .setText(R.id.personalCard,item.getShowType())
                .setText(R.id.tvBuildNo,item.getDmc())
                .setText(R.id.tvRoomNo,item.getSh());

    }
}
