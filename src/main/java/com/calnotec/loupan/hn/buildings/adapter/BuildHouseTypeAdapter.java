/*
 * Binds house-type rows: an image loaded by Glide, a name-and-area line, sale status, use type and
 * a total price line. Each text value is first passed through TextFormatUtils.emptyToDefault. When
 * that yields "暂无", the row shows a fixed fallback; otherwise it shows the formatted value.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.bean.HouseTypeDetailBean;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;

import app.format.ZstUtils;
import com.bumptech.glide.Glide;
import options.CircleCropOptions;
import app.toast.TextViewUtils;
import app.util.TextFormatUtils;

import java.util.List;

public class BuildHouseTypeAdapter extends BaseAdapter<HouseTypeDetailBean> {

    public BuildHouseTypeAdapter(int layoutResId, @Nullable List<HouseTypeDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseTypeDetailBean item) {
        ImageView view = helper.getView(R.id.iv_type_show);
        // Cleared so the placeholder taken from getDrawable below is null rather than a previous
        // row's image.
        view.setImageDrawable(null);
        Glide.with(mContext)
                .load(item.getImgfile())
                .skipMemoryCache(false)
                .dontAnimate()
                .centerCrop()
                .placeholder(view.getDrawable())
                .apply(CircleCropOptions.DEFAULT)
                .into(view);
        // The area is converted with String.valueOf before the check; otherwise the parts are
        // name, two spaces and area with ㎡, so name A and area 89 give "A", "  " and "89㎡".
        if ("暂无".equals(TextFormatUtils.emptyToDefault(String.valueOf(item.getConsarea())))) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_type_info), "暂无");
        } else {
            TextViewUtils.setCombinedText(
                    helper.getView(R.id.tv_type_info),
                    item.getHouseTypeName(),
                    "  ",
                    item.getConsarea() + "㎡"
            );
        }
        // Null判断
        if ("暂无".equals(TextFormatUtils.emptyToDefault(ZstUtils.formatSaleStatus(item.getSaleStatus())))) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_type_saleStatus), "暂无");
        } else {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_type_saleStatus), ZstUtils.formatSaleStatus(item.getSaleStatus()));
        }
        // The use type is already a string, so it is checked without conversion.
        if ("暂无".equals(TextFormatUtils.emptyToDefault(item.getBuildUseType()))) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_type_buildUseType), "暂无");
        } else {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_type_buildUseType), item.getBuildUseType());
        }
        // This field falls back to "价格暂无" instead of "暂无"; otherwise totleprice 120 gives the
        // parts "约", "120" and "万/套".
        if ("暂无".equals(TextFormatUtils.emptyToDefault(String.valueOf(item.getTotleprice())))) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_type_price), "价格暂无");
        } else {
            TextViewUtils.setCombinedText(
                    helper.getView(R.id.tv_type_price),
                    "约",
                    String.valueOf(item.getTotleprice()),
                    "万/套"
            );
        }
    }
}
