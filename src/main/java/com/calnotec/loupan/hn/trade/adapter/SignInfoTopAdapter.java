/*
 * Displays the title and content pairs from a business record's show entries, one row per entry.
 * The list is given at construction and the layout is chosen by the caller.
 */
package com.calnotec.loupan.hn.trade.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.BizData;
import com.calnotec.loupan.hn.trade.R;

import java.util.List;

public class SignInfoTopAdapter extends BaseAdapter<BizData.ShowBean> {
    public SignInfoTopAdapter(@LayoutRes int layoutResId, @Nullable List<BizData.ShowBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BizData.ShowBean item) {
        holder.setText(R.id.title,item.getTitle());
        holder.setText(R.id.content,item.getContent());
    }
}
