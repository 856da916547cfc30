/*
 * Binds article list rows. Each row shows the title, plus the publisher's name and a circular
 * avatar when a publisher exists, and the first picture's large image as the cover.
 */
package com.calnotec.loupan.hn.common.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.TextViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.PicturesBean;

import com.bumptech.glide.Glide;

import java.util.List;

import options.CircleCropOptions;

public class ArticleListAdapter extends BaseAdapter<ArticleBean> {


    public ArticleListAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.common_adapter_article, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleBean bean) {

        if (bean == null) {
            return;
        }

        TextViewUtils.setTextOrDefault(helper.getView(R.id.title), bean.getTitle());
        if (bean.getPublisher() != null) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.name), bean.getPublisher().getNickName());
            Glide.with(mContext).asBitmap().load((bean.getPublisher()).getPhoto()).skipMemoryCache(false)
                    .dontAnimate().placeholder(R.mipmap.icon_avatar).apply(CircleCropOptions.DEFAULT).into((ImageView) helper.getView(R.id.header));
        }


        List<PicturesBean> pictures = bean.getPictures();
        if (pictures == null || pictures.isEmpty()) {
            // Rows are recycled, so the cover must be cleared here; otherwise an article without
            // pictures would show the previous row's image.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img));
            return;
        }


        // Only the first picture is shown, even when the article has several.
        Glide.with(mContext).load(pictures.get(0).getBig())
                .into((ImageView) helper.getView(R.id.img));
    }
}
