/*
 * Binds image path strings to grid items. A non-empty string is loaded center-cropped with Glide
 * and gets a delete icon. An empty string hides both the image and the icon, so the entry acts as
 * an empty slot.
 */
package com.calnotec.loupan.hn.identity.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.identity.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class IdentityAdapter extends BaseAdapter<String> {
    public IdentityAdapter(@Nullable List<String> data) {
        super(R.layout.identity_adapter_select_img_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The delete icon shows only for a real path. Its clicks are registered as child clicks,
        // so a listener set on the adapter receives them.
        helper.setGone(R.id.iv_delete, !"".equals(item)).addOnClickListener(R.id.iv_delete);
        ImageView iv = helper.getView(R.id.iv);
        if (!"".equals(item)) {
            iv.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(iv)
                    .load(item)
                    .centerCrop())
                    .into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
