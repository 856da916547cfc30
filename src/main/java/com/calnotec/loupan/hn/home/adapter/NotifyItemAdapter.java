/*
 * Binds the title and content of each sub-entry inside a message row's nested list, which
 * NotifyAdapter creates and refills.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.NotifyDataListDTO;
import com.calnotec.loupan.hn.home.R;

import java.util.List;

public class NotifyItemAdapter extends BaseAdapter<NotifyDataListDTO> {
    public NotifyItemAdapter(@Nullable List<NotifyDataListDTO> data) {
        super(R.layout.home_adapter_notify_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NotifyDataListDTO item) {
        helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvContent, item.getContent());
    }
}
