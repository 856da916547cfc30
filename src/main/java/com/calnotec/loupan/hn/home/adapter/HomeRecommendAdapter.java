/*
 * Binds home recommendation cards: every card gets a cover image from ImageRequestFactory and a
 * title. Only cards of type P also fill the location, the average price and a horizontal tag row.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.TextViewUtils;
import app.util.ImageRequestFactory;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.HomeTopVO;
import com.calnotec.loupan.hn.home.R;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HomeRecommendAdapter extends BaseAdapter<HomeTopVO> {
    public HomeRecommendAdapter(@Nullable List<HomeTopVO> data) {
        super(R.layout.home_adapter_recommend_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeTopVO item) {
        ImageView imageView = holder.getView(R.id.iv);
        // The cover is cached on disk as the transformed resource and shown without animation, as
        // in BMFTopAdapter.
        Glide.with(imageView)
                .load(ImageRequestFactory.getImageUrl(item.getCoverPic()))
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
        TextViewUtils.setTextOrDefault(holder.getView(R.id.title), item.getTitle());
        if (!TextUtils.isEmpty(item.getType()) && "P".equals(item.getType())) {
            // Type P passes true to setGone for the tag list, location text and bottom bar, and
            // other types pass false, so one flag governs all three views together.
            holder.setGone(R.id.rv, true)
                    .setGone(R.id.content, true)
                    .setGone(R.id.ll_bottom, true);
            TextViewUtils.setTextOrDefault(holder.getView(R.id.content), item.getLocation());
            TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_price), item.getAvgPrice());

            RecyclerView rv = holder.getView(R.id.rv);
            // Each P bind builds a new tag adapter over getAroundTags with a horizontal manager
            // (orientation 0); non-P binds leave rv's adapter untouched.
            HomeRecommendTagsAdapter adapter = new HomeRecommendTagsAdapter(item.getAroundTags());
            rv.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
            rv.setAdapter(adapter);
        } else {
            holder.setGone(R.id.rv, false)
                    .setGone(R.id.content, false)
                    .setGone(R.id.ll_bottom, false);
        }
    }
}
