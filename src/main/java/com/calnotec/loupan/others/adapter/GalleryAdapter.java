/*
 * Shows each Bitmap in the list in the row's imageView, using the layout id passed to the base
 * constructor.
 */
package com.calnotec.loupan.others.adapter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;

public class GalleryAdapter extends BaseAdapter<Bitmap> {

    protected GalleryAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Bitmap item) {
        helper.setImageBitmap(R.id.imageView, item);
    }
}
