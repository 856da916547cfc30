/*
 * Shows a list of signature bitmaps, each captioned with a one-based number.
 */
package com.calnotec.loupan.hn.trade.adapter;

import android.graphics.Bitmap;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.trade.R;

import java.util.List;

public class DialogConfirmAdapter extends BaseAdapter<Bitmap> {
    public DialogConfirmAdapter(@LayoutRes int layoutResId, List<Bitmap> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Bitmap item) {
        // The caption number is the binding position plus one, so the first bitmap reads 签名1.
        holder.setText(R.id.tv, "签名" + (holder.getBindingAdapterPosition() + 1));
        holder.setImageBitmap(R.id.img, item);
    }
}
