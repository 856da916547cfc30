/*
 * Binds each album entry to the row's single image view by loading the entry's image file through
 * Glide.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class BuildAlbumDetailAdapter extends BaseAdapter<ZSTBean> {

    public BuildAlbumDetailAdapter(@Nullable List<ZSTBean> data) {
        super(R.layout.build_adapter_album_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ZSTBean item) {
        // A null entry in the data skips binding for that row.
        if (item == null) {
            return;
        }
        ImageView view = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getImgfile()).into(view);
    }
}
