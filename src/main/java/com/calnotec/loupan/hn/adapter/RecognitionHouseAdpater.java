/*
 * Binds house type entries to cards showing a name, an area, an introduction and a Glide image.
 * The image and the card are both registered for child clicks.
 */
package com.calnotec.loupan.hn.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.entity.HouseTypeEntity;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.List;

public class RecognitionHouseAdpater extends BaseQuickAdapter<HouseTypeEntity, BaseViewHolder> {

    public RecognitionHouseAdpater(@Nullable List<HouseTypeEntity> datas) {
        super(R.layout.activity_recognition_house_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeEntity item) {
        helper.setText(R.id.tv_title, item.getHxmc());

        // The area value is joined with a square-metre suffix by string concatenation.
        helper.setText(R.id.tv_area, item.getHxmj() + "㎡");
        helper.setText(R.id.tv_introduce, item.getHxjj());

        // Every row shows the fixed 价格待定 label, and nothing is read from the item for the price.
        helper.setText(R.id.tv_price,"价格待定");

        // icon_house_empty is shown as the placeholder and also on error.
        Glide.with(BaseApplication.mContext).load(item.getImg())
                .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                .into(((ImageView) helper.getView(R.id.iv_image)));
        // Both views report through the adapter's child click listener, so callers tell them apart
        // by view id.
        helper.addOnClickListener(R.id.iv_image)
                .addOnClickListener(R.id.layout_recognition_house);
    }

}
