/*
 * Renders each signature area as a numbered label and an image decoded from that area's base64
 * seal data.
 */
package com.calnotec.loupan.hn.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.util.PreviewUtils;

import java.util.List;

public class ElecSignAreaAdapter extends BaseQuickAdapter<ElecSignContractTagsBean, BaseViewHolder> {

    private List<ElecSignContractTagsBean> data;

    public ElecSignAreaAdapter(@Nullable List<ElecSignContractTagsBean> data) {
        super(R.layout.elec_sign_area_item, data);
        // Kept so that getArea can find an item's position.
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElecSignContractTagsBean item) {
        helper.setText(R.id.tv_elec_area_name,getArea(item));
        helper.setImageBitmap(R.id.im_sign_area, PreviewUtils.getBitmapSignByBase64Data(item.getSealData()));
    }

    private String getArea(ElecSignContractTagsBean item) {
        // Labels are one-based, so the first item becomes 签名1. indexOf matches by equals, so equal
        // items share the number of the first match.
        return "签名"+(data.indexOf(item)+1);
    }
}
