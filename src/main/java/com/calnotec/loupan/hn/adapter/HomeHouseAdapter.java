/*
 * Binds housing estate entries to cards. Each card shows the entity's text fields and hides its
 * tag when empty. Its image is sized to half of the screen width minus 20dp and loaded by Glide.
 * Two child views are registered so that the BaseQuickAdapter base class routes their taps to the
 * child click listener.
 */
package com.calnotec.loupan.hn.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.util.ToolUtils;
import com.calnotec.loupan.hn.util.ViewUtil;

import java.util.List;

public class HomeHouseAdapter extends BaseQuickAdapter<HouseEntity, BaseViewHolder> {

    public HomeHouseAdapter(@Nullable List<HouseEntity> datas) {
        super(R.layout.recognition_home_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEntity item) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the tag view.
        helper.setText(R.id.tv_title, item.getLpmc())//小区
                .setText(R.id.tv_distance, item.getAddr())
                .setText(R.id.tv_price, item.getJj())//小区单价
                .setText(R.id.tv_keyword, item.getBq())
                .setText(R.id.tv_status, item.getLpzt())
                .setVisible(R.id.tv_keyword, !TextUtils.isEmpty(item.getBq()));

        ImageView img = (ImageView) helper.getView(R.id.iv_image);
        // Takes the screen width minus 20dp in pixels and halves it. At 1080px and density 3 that
        // is (1080 - 60) / 2 = 510, and the height then becomes (int)(510 * 0.72) = 367.
        int width = (((ViewUtil.getWidthSize(img.getContext())) - (int) (20 * ViewUtil.getDensitySize(img.getContext()))) / 2);
        // The cast requires iv_image to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=(int)(width*0.72d);
        img.setLayoutParams(layoutParams);

        // Glide is tied to the application context, not a screen. icon_house_empty is shown as the
        // placeholder and also on error.
        Glide.with(BaseApplication.mContext).load(item.getImg())
                .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                .into(((ImageView) helper.getView(R.id.iv_image)));
        // Taps on these views go to the adapter's child click listener rather than to the item
        // click listener.
        helper.addOnClickListener(R.id.layout_recognition)
                .addOnClickListener(R.id.tv_submit);
    }


}
