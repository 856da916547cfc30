/*
 * Sizes and loads each photo cell in a post's picture strip: a lone photo gets a wide banner,
 * while several photos get square cells about a third of the screen wide.
 */
package com.calnotec.loupan.hn.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.PicturesBean;
import com.calnotec.loupan.hn.home.R;

import java.util.List;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;

public class WatchesPhotoAdapter extends BaseAdapter<PicturesBean> {

    public WatchesPhotoAdapter(@Nullable List<PicturesBean> data) {
        super(R.layout.home_watch_item_photo_show, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PicturesBean item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int width = DensityUtils.getScreenWidth();
        // For example, a 1080 px screen at density 3 gives 46 dp as 138 px, so each cell is (1080
        // - 138) / 3 = 314 px square.
        int imageWidth = (width - DensityUtils.dpToPx(46.0F)) / 3;
        // The size rule depends on the whole list's size. With the same numbers, a single photo
        // becomes 942 px wide and 510 px high (170 dp).
        if (getData().size() == 1) {
            params.width = width - DensityUtils.dpToPx(46.0F);
            params.height = DensityUtils.dpToPx(170.0F);
        } else {
            params.width = imageWidth;
            params.height = imageWidth;
        }
        imageView.setLayoutParams(params);
        Glide.with(imageView.getContext()).load(item.getBig()).into(imageView);
    }
}
