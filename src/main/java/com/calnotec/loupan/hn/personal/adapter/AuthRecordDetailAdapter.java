/*
 * Binds one entrusted contract per row: the location, a building label and the contract creation
 * date after a fixed prefix.
 */
package com.calnotec.loupan.hn.personal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.EntrustVOSBean;

import java.util.List;

public class AuthRecordDetailAdapter extends BaseAdapter<EntrustVOSBean> {
    public AuthRecordDetailAdapter(@Nullable List<EntrustVOSBean> datas) {
        super(R.layout.personal_adapter_auth_record_detail_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EntrustVOSBean bean) {
        String time = "合同创建日期：" + bean.getHtrq();
        // Joined with no separator, so dmc "A" and hh "101" show "A101". A null part appears as
        // the text "null".
        String build = bean.getDmc() + bean.getHh();
        holder.setText(R.id.tvName, bean.getZl())
                .setText(R.id.tvBuild, build)
                .setText(R.id.tvTime, time);
    }
}
