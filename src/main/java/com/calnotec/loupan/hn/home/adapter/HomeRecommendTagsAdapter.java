/*
 * Shows each recommendation tag string in its own row through TextViewUtils.setTextOrDefault;
 * HomeRecommendAdapter lays these rows out horizontally inside P-type cards.
 */
package com.calnotec.loupan.hn.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.TextViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.home.R;

import java.util.List;

public class HomeRecommendTagsAdapter extends BaseAdapter<String> {
    public HomeRecommendTagsAdapter(@Nullable List<String> data) {
        super(R.layout.home_adapter_recommend_tag_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv), s);
    }
}
