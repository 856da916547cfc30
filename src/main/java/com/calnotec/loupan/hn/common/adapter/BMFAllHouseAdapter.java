/*
 * Binds property listing rows. Each row gets a rounded cover image, a sale-status badge, the name,
 * the address, the average price, and a horizontal strip of tags. The tag strip uses a new
 * BMFTopTagAdapter for each bound row.
 */
package com.calnotec.loupan.hn.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.TextViewUtils;
import app.util.RoundedCornersTransform;
import app.util.TextFormatUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;

import com.bumptech.glide.Glide;

import java.util.List;

import options.CircleCropOptions;

public class BMFAllHouseAdapter extends BaseAdapter<BuildMarketBean> {


    public BMFAllHouseAdapter(@Nullable List<BuildMarketBean> data) {
        super(R.layout.common_adapter_bmf_rv_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BuildMarketBean bean) {
        ImageView imageView = helper.getView(R.id.im_nh_boutique);
        // Clearing the drawable first also makes the placeholder passed below null, so a recycled
        // row does not keep showing the previous project's image while loading.
        imageView.setImageDrawable(null);

        Glide.with(imageView.getContext()).load(bean.getImage()).skipMemoryCache(false)
                .centerCrop().dontAnimate().transform(new RoundedCornersTransform(4)).placeholder(imageView.getDrawable()).apply(CircleCropOptions.DEFAULT).into(imageView);

        String saleStatus = bean.getSaleStatus();

        // A status of exactly two characters is padded with two spaces on each side, making six
        // characters in all, so short badges come out wider. Other lengths are shown as they are.
        if (saleStatus != null && saleStatus.length() == 2) {
            saleStatus = "  " + saleStatus + "  ";
        }

        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_nh_boutique_active), saleStatus);
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_property_market_title), bean.getName());
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_position), bean.getAddress());
        // In this BaseViewHolder, the boolean means visible. The badge text and its icon are
        // therefore shown only when the raw sale status is non-empty.
        helper.setGone(R.id.tv_nh_boutique_active, !TextUtils.isEmpty(bean.getSaleStatus()));
        helper.setGone(R.id.iv_nh_boutique_active, !TextUtils.isEmpty(bean.getSaleStatus()));

        //平均价格
        String avgPrice = TextFormatUtils.priceOrDefault(bean.getAvgPrice());
        // If priceOrDefault returns the pending-price text, that text is shown. Otherwise the raw
        // average price is shown between "￥" and "/平".
        if ("价格待定".equals(avgPrice)) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_price), "价格待定");
        } else {
            TextViewUtils.setCombinedText(helper.getView(R.id.tv_price), "￥", bean.getAvgPrice(), "/平");
        }


        List<String> tagList = bean.getTagList();
        if (tagList == null || tagList.isEmpty()) {
            ((RecyclerView) helper.getView(R.id.rv_item)).setAdapter(null);
            return;
        }

        RecyclerView rvItem = helper.getView(R.id.rv_item);

        BMFTopTagAdapter topTagAdapter = new BMFTopTagAdapter(tagList);

        rvItem.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvItem.setAdapter(topTagAdapter);

    }
}
