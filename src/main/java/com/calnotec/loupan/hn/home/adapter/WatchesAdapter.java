/*
 * Binds feed posts with the publisher's name and avatar, a title rendered as HTML when it looks
 * like markup, counters, and favorite and like states. Each post's pictures go into a nested
 * horizontal list backed by WatchesPhotoAdapter, and touches on that list are forwarded so a tap
 * still triggers the row's own click.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.PicturesBean;
import com.calnotec.loupan.hn.home.R;

import com.bumptech.glide.Glide;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.toast.TextViewUtils;

public class WatchesAdapter extends BaseAdapter<ArticleBean> {

    public WatchesAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.home_adapter_watches_item, data);
    }

    /**
     * Lower-cases the text only for the "<html" check; the other tags are matched
     * case-sensitively, so "<P>" is not detected. The "<p" test also matches tags such as "<pre".
     * A null argument throws, so callers check for null first.
     */
    public static boolean isHtml(String content) {
        return content.toLowerCase().contains("<html")
                || content.contains("<body")
                || content.contains("<p")
                || content.contains("<div");
    }

    /**
     * On ACTION_UP it performs the row's click, and returning false leaves the event to the nested
     * list so horizontal scrolling still works.
     */
    public static boolean handleTouch(BaseViewHolder helper, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            helper.itemView.performClick();
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull ArticleBean item) {
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_watches_name), item.getPublisher().getNickName());

        String title = item.getTitle();
        if (title != null && isHtml(title)) {
            helper.setText(R.id.tv_watches_content, Html.fromHtml(title));
        } else {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_watches_content), title);
        }

        // A default avatar is shown while the photo loads.
        Glide.with(mContext).asBitmap().load(item.getPublisher().getPhoto()).skipMemoryCache(false).dontAnimate().placeholder(com.calnotec.loupan.hn.common.R.mipmap.icon_avatar).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) helper.getView(R.id.iv_head_portrait));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The layout manager is attached once per view, and recycled views keep it: a single-row
        // horizontal staggered grid.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        }
        // Each picture is stamped with its article's id, which changes the shared beans in place.
        if (item.getPictures() != null && !item.getPictures().isEmpty()) {
            for (PicturesBean pictures : item.getPictures()) {
                pictures.setArticleId(item.getArticleId());
            }
            WatchesPhotoAdapter photoAdapter = new WatchesPhotoAdapter(item.getPictures());
            recyclerView.setAdapter(photoAdapter);
        } else {
            // Without a null adapter, a recycled row would still show the previous post's photos.
            recyclerView.setAdapter(null);
        }

        // The listener is replaced on every bind so it calls back through the current holder.
        recyclerView.setOnTouchListener((v, event) -> handleTouch(helper, v, event));

        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_watches_count), String.valueOf(item.getVisitNum()));
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_dynamic_count), String.valueOf(item.getFavoriteNum()));
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_thumbs_up_count), String.valueOf(item.getHitNum()));

        // The selected state lets the counters' drawables show whether the user has already
        // favorited or liked the post.
        helper.getView(R.id.tv_dynamic_count).setSelected(item.getAlreadyFavorite());
        helper.getView(R.id.tv_thumbs_up_count).setSelected(item.getAlreadyHit());
    }
}
