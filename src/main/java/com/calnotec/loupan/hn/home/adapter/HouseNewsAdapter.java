/*
 * Binds article beans to news list rows, filling the title, a publish date reformatted to
 * year-month-day, and a thumbnail taken from the article's first picture.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.PicturesBean;
import com.calnotec.loupan.hn.home.R;

import com.bumptech.glide.Glide;

import app.util.DateUtils;

import java.util.Date;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.toast.TextViewUtils;

public class HouseNewsAdapter extends BaseAdapter<ArticleBean> {

    public HouseNewsAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.home_adapter_house_news_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull ArticleBean item) {
        ImageView imageView = helper.getView(R.id.iv_government_news);
        String name = item.getTitle();
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_government_news_title), name);
        String publishDate;

        // An empty date still writes an empty string, so a recycled row never keeps the previous
        // article's date.
        if (TextUtils.isEmpty(item.getPublishDate())) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_government_news_time), "");
        } else {
            // The raw date string is parsed with the Date(String) constructor and then formatted
            // with the yyyy-MM-dd pattern.
            publishDate = DateUtils.formatDateAs(new Date(item.getPublishDate()), "yyyy-MM-dd");
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_government_news_time), publishDate);
        }

        List<PicturesBean> pictures = item.getPictures();
        if (pictures != null && !pictures.isEmpty()) {
            // Only the first picture's big image is loaded, even when the article has several
            // pictures.
            Glide.with(imageView.getContext()).load(pictures.get(0).getBig()).skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        } else {
            // Clearing cancels any load still pending for this recycled view, and removing the
            // drawable stops a previous article's picture from showing.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
