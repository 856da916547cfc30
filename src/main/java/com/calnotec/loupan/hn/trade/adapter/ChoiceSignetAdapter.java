/*
 * Binds seal entries to list rows, each showing the seal name and an image decoded from the
 * entry's Base64 data and loaded through Glide; the caller picks the layout, which must provide
 * the tv and img views.
 */
package com.calnotec.loupan.hn.trade.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.util.BitmapUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.bean.SignetBean;

import com.bumptech.glide.Glide;

public class ChoiceSignetAdapter extends BaseAdapter<SignetBean> {
    public ChoiceSignetAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SignetBean item) {
        holder.setText(R.id.tv, item.getSealName());

        // The Base64 string is decoded to a Bitmap before Glide sees it, and the same empty image
        // serves both while loading and when loading fails.
        Glide.with(holder.itemView.getContext()).load(BitmapUtils.base64ToBitmap(item.getData()))
                .error(R.mipmap.width_empty).placeholder(R.mipmap.width_empty)
                .into((ImageView) holder.getView(R.id.img));
    }
}
