/*
 * Fills the article detail row layout from an ArticleBean. It sets the title and the visit,
 * favorite and hit counts, the publisher's name and round avatar, and the big version of the first
 * picture. The adapter base calls convert once for each row, and a null bean leaves the row as it
 * was.
 */
package com.calnotec.loupan.article.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.article.R;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.PicturesBean;

import com.bumptech.glide.Glide;

import options.CircleCropOptions;

import app.toast.TextViewUtils;

import java.util.List;

public class ArticleDetailAdapter extends BaseAdapter<ArticleBean> {

    public ArticleDetailAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.article_adapter_article_detail, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleBean bean) {
        // A null item leaves the recycled row showing its previous contents.
        if (bean == null) {
            return;
        }
        TextViewUtils.setTextOrDefault(helper.getView(R.id.title), bean.getTitle());
        // The counts are written as text with String.valueOf: the visit count goes to
        // tv_watches_count, the favorite count to tv_dynamic_count and the hit count to
        // tv_thumbs_up_count.
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_watches_count), String.valueOf(bean.getVisitNum()));
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_dynamic_count), String.valueOf(bean.getFavoriteNum()));
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_thumbs_up_count), String.valueOf(bean.getHitNum()));
        // The publisher name and avatar are set only when the article has a publisher.
        if (bean.getPublisher() != null) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.name), bean.getPublisher().getNickName());
            // Loads the avatar as a circle-cropped bitmap and shows the default avatar icon until
            // the image is ready.
            Glide.with(mContext).asBitmap()
                    .load(bean.getPublisher().getPhoto())
                    .skipMemoryCache(false)
                    .circleCrop()
                    .placeholder(com.calnotec.loupan.hn.common.R.mipmap.icon_avatar)
                    .apply(CircleCropOptions.DEFAULT_OPTIONS)
                    .into((ImageView) helper.getView(R.id.header));
        }
        // Only the first picture is shown, using its big variant. A null or empty list clears the
        // image view.
        List<PicturesBean> pictures = bean.getPictures();
        if (pictures == null || pictures.isEmpty()) {
            // Clearing stops a recycled row from keeping the picture of the row it showed before.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img));
            return;
        }
        Glide.with(mContext).load(pictures.get(0).getBig()).into((ImageView) helper.getView(R.id.img));
    }
}
