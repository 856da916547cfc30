/*
 * Shows each contract signature position as a list row with a numbered label and the seal image
 * decoded from the item's base64 seal data. The number comes from the item's place in the list
 * kept by the constructor, counting from 1.
 */
package com.calnotec.loupan.hn.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.util.PreviewUtils;

import java.util.List;

public class SHElecSignAreaAdapter extends BaseQuickAdapter<QueryContractPosBean, BaseViewHolder> {
    private List<QueryContractPosBean> data;

    public SHElecSignAreaAdapter(@Nullable List<QueryContractPosBean> data) {
        super(R.layout.elec_sign_area_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryContractPosBean item) {
        helper.setText(R.id.tv_elec_area_name, getArea(item));
        helper.setImageBitmap(R.id.im_sign_area, PreviewUtils.getBitmapSignByBase64Data(item.getSealData()));
    }

    private String getArea(QueryContractPosBean bean) {
        // indexOf matches by equals and takes the first hit, so equal beans get the same number,
        // and an item not in the list gets 0.
        return "签名区域" + (data.indexOf(bean) + 1);
    }
}
