/*
 * Lists a business record's resource files, binding only each file's name into the name view of
 * the layout the caller chooses.
 */
package com.calnotec.loupan.hn.trade.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.BizData;
import com.calnotec.loupan.hn.trade.R;

public class SignFilesAdapter extends BaseAdapter<BizData.ResourceFile> {
    public SignFilesAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BizData.ResourceFile item) {
        holder.setText(R.id.name,item.getName());
    }
}
