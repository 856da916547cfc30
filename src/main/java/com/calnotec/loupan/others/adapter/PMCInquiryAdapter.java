/*
 * Shows each house record as a title built from three fields joined by "/", with the record's
 * address as the second line.
 */
package com.calnotec.loupan.others.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.PMCHouseInfo;

import java.util.List;

public class PMCInquiryAdapter extends BaseAdapter<PMCHouseInfo> {
    public PMCInquiryAdapter(@Nullable List<PMCHouseInfo> data) {
        super(R.layout.adapter_pmc_inquiry, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PMCHouseInfo item) {
        // For example, xmmc "Garden", dh "3" and sh "1201" give the title "Garden/3/1201".
        String name = new StringBuilder().append(item.getXmmc())
                .append("/").append(item.getDh())
                .append("/").append(item.getSh()).toString();

        helper.setText(R.id.tvTitle, name)
                .setText(R.id.tvContent, item.getXmdz());
    }
}
