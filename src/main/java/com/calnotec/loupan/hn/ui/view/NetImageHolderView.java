/*
 * Shows one page of the home banner. The page view's ImageView with id img is looked up once in
 * initView, and each BannerEntity bound to the page has its image address loaded into that view
 * with Glide.
 */
package com.calnotec.loupan.hn.ui.view;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.entity.BannerEntity;

/**
 * 首页轮播图的一页: the banner's picture.
 */
public class NetImageHolderView extends Holder<BannerEntity> {

    private ImageView imageView;

    public NetImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.img);
    }

    @Override
    public void updateUI(BannerEntity data) {
        // The request is made with the image view's own context.
        Glide.with(imageView.getContext()).load(data.getImg()).into(imageView);
    }
}
