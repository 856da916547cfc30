/*
 * Lists articles with their title and, when an article has pictures, a centre-cropped thumbnail.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.home.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class GovInfoAdapter extends BaseAdapter<ArticleBean> {
    public GovInfoAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.home_item_gov_info, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ArticleBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView iv = holder.getView(R.id.iv);
        // Loads the first picture's big URL only when pictures exist; otherwise the image view is
        // cleared.
        if (item.getPictures() != null && item.getPictures().size() > 0) {
            Glide.with(iv)
                    .load(item.getPictures().get(0).getBig())
                    .centerCrop()
                    .into(iv);
        } else {
            // Clearing through Glide cancels any load still pending for this recycled view, so an
            // earlier article's picture cannot land after the drawable is emptied.
            Glide.with(iv).clear(iv);
            iv.setImageDrawable(null);
        }
    }
}
