/*
 * Binds one building card per BuildMarketBean: cover image, name, address, average price and a
 * horizontal row of tags.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.TextViewUtils;
import app.util.TextFormatUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BMFTopTagAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.home.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class BMFTopAdapter extends BaseAdapter<BuildMarketBean> {
	public BMFTopAdapter(@Nullable List<BuildMarketBean> data) {
		super(R.layout.home_adapter_bmf_horizontal_item, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, BuildMarketBean buildMarketBean) {
		ImageView imageView = holder.getView(R.id.im_nh_boutique);
		// Emptying the image first keeps a recycled row from showing the previous building's
		// picture while the new one loads.
		imageView.setImageDrawable(null);
		Glide.with(imageView.getContext()).load(buildMarketBean.getImage()).skipMemoryCache(false).dontAnimate().placeholder(imageView.getDrawable()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
		TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_nh_boutique_name), buildMarketBean.getName());
		TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_nh_boutique_position), buildMarketBean.getAddress());
		String s = TextFormatUtils.priceOrDefault(buildMarketBean.getAvgPrice());
		// When priceOrDefault returns the placeholder text 价格待定, that text is shown as is;
		// otherwise setCombinedText gets ￥, the raw average price and /平.
		if ("价格待定".equals(s)) {
			TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_nh_boutique_price), "价格待定");
		} else {
			TextViewUtils.setCombinedText(holder.getView(R.id.tv_nh_boutique_price), "￥", buildMarketBean.getAvgPrice(), "/平");
		}
		if (buildMarketBean.getTagList() != null && !buildMarketBean.getTagList().isEmpty()) {
			RecyclerView rv = holder.getView(R.id.rv_item);
			// A new tag adapter and a horizontal layout manager (orientation 0) are built on every
			// bind.
			BMFTopTagAdapter bmfTopTagAdapter = new BMFTopTagAdapter(buildMarketBean.getTagList());
			rv.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
			rv.setAdapter(bmfTopTagAdapter);
		} else {
			RecyclerView rv = holder.getView(R.id.rv_item);
			// Removing the adapter keeps a recycled row from showing the previous building's tags.
			rv.setAdapter(null);
		}
	}
}
