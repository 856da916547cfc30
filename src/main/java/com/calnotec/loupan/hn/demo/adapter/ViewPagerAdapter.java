/*
 * Renders a list of strings, each row setting its userName view to the string itself; the list
 * given to the constructor, possibly null, goes straight to the base adapter.
 */
package com.calnotec.loupan.hn.demo.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.demo.R;

import java.util.List;

public class ViewPagerAdapter extends BaseAdapter<String> {

    public ViewPagerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.userName, s);
    }
}
