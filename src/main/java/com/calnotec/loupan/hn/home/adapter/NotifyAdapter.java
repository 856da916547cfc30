/*
 * Binds message rows and gives each row a nested list of sub-entries. The nested adapters are
 * cached by layout position and reused with fresh data whenever that row is bound again.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.NotifyBean;
import com.calnotec.loupan.hn.home.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表适配器
 */
public class NotifyAdapter extends BaseAdapter<NotifyBean> {
    /**
     * Keyed by layout position, and entries are never removed, so the map holds one adapter per
     * position ever bound.
     */
    public final Map<Integer, NotifyItemAdapter> itemAdapters = new HashMap<>();

    public NotifyAdapter(@Nullable List<NotifyBean> data) {
        super(R.layout.home_adapter_notify, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NotifyBean item) {
        // The red dot shows only when backlog is 1, and the bottom group shows only when linkType
        // is 1.
        helper
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getSendTime())
                .setGone(R.id.vRed, item.getBacklog() == 1)
                .setGone(R.id.gBottom, item.getLinkType() == 1);
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A cached adapter gets the new row's list through setNewData, so a position reused by a
        // different message shows that message's entries.
        NotifyItemAdapter itemAdapter = itemAdapters.get(helper.getLayoutPosition());
        if (itemAdapter == null) {
            itemAdapter = new NotifyItemAdapter(item.getNotifyDataList());
            itemAdapters.put(helper.getLayoutPosition(), itemAdapter);
        } else {
            itemAdapter.setNewData(item.getNotifyDataList());
        }
        recyclerView.setAdapter(itemAdapter);
    }
}
