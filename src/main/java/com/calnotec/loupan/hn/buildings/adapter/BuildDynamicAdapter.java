/*
 * Binds article rows with the publish date formatted as yyyy-MM-dd and the title. When the article
 * has pictures, the first picture's big image is shown circle-cropped through Glide.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.ArticleBean;

import com.bumptech.glide.Glide;
import options.CircleCropOptions;
import app.toast.TextViewUtils;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

public class BuildDynamicAdapter extends BaseAdapter<ArticleBean> {

    public BuildDynamicAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.build_dynamic_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleBean item) {
        // The publish date is taken as epoch milliseconds; for example 86400000 formats as
        // 1970-01-02 in a UTC-based zone.
        String format = DateUtils.formatDateAs(new Date(item.getPublishDate()), "yyyy-MM-dd");
        //动态时间
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_dynamic_time), format);
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_dynamic_content), item.getTitle());
        ImageView ivConsultant = helper.getView(R.id.iv_dynamic);
        // Cleared first, so neither the placeholder nor a row without pictures keeps the previous
        // item's picture.
        Glide.with(mContext).clear(ivConsultant);
        ivConsultant.setImageDrawable(null);
        //若图集不为空，则才进行图片的赋值，否则使用默认图片
        if (item.getPictures() != null && item.getPictures().size() > 0) {
            Glide.with(mContext)
                    .load(item.getPictures().get(0).getBig())
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .placeholder(ivConsultant.getDrawable())
                    .apply(CircleCropOptions.DEFAULT)
                    .into(ivConsultant);
        }
    }
}
