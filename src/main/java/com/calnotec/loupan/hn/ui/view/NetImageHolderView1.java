/*
 * Shows one page of a building's photo album banner. The page view's ImageView with id img is
 * looked up once in initView, and each ZstListEntity bound to the page has its image address
 * loaded into that view with Glide.
 */
package com.calnotec.loupan.hn.ui.view;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.entity.ZstListEntity;

/**
 * 楼盘相册轮播图的一页: the album picture.
 */
public class NetImageHolderView1 extends Holder<ZstListEntity> {

    private ImageView imageView;

    public NetImageHolderView1(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.img);
    }

    @Override
    public void updateUI(ZstListEntity data) {
        // The request is made with the image view's own context.
        Glide.with(imageView.getContext()).load(data.getImg()).into(imageView);
    }
}
