/*
 * Fills one row per contract of a second-hand house deal. The title and location come from the
 * shared SHBean given to the constructor, so every row shows the same header. The date, status
 * badge and sign button come from the row's own contract item. Clicks on the row and on the sign
 * button both go to the adapter's child click listener, and handlers tell them apart by view id.
 */
package com.calnotec.loupan.hn.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.List;

public class TransactionAdapter extends BaseQuickAdapter<SHBean.contractBean, BaseViewHolder> {
    private SHBean secondHouseBean;

    public TransactionAdapter(@Nullable List<SHBean.contractBean> data, SHBean secondHouseBean) {
        super(R.layout.transaction_house_item, data);
        this.secondHouseBean = secondHouseBean;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SHBean.contractBean item) {
        String creatTime = item.getCreateTime();
        // A timestamp longer than 10 characters is cut to its first 10 and given a label. A value
        // of 10 characters or fewer, or an empty one, is shown as is with no label.
        if (!StringUtil.isNullOrEmpty(creatTime) && creatTime.length() > 10)
            creatTime = "合同创建日期：" + creatTime.substring(0, 10);
        String completeTime = item.getCompleteTime();
        if (!StringUtil.isNullOrEmpty(completeTime) && completeTime.length() > 10)
            completeTime = "合同完成日期：" + completeTime.substring(0, 10);
        String title = ToolUtils.setSelectedContent(secondHouseBean.getBizData().getTitle(), secondHouseBean.getBizData().getProjectName());
        // Building and house are joined with no separator. A null part becomes the text "null"
        // through Java string concatenation.
        String content = ToolUtils.setSelectedContent(secondHouseBean.getBizData().getContent(), secondHouseBean.getBizData().getBuilding() + secondHouseBean.getBizData().getHouse());

        helper.setText(R.id.tv_title, StringUtil.dealIsNullOrEmpty(title))
                .setText(R.id.tv_location, StringUtil.dealIsNullOrEmpty(content))
                .setText(R.id.tv_date, StringUtil.isNullOrEmpty(secondHouseBean.getIsArcive()) ? creatTime : completeTime)
                .setBackgroundRes(R.id.tv_status, R.drawable.drawable_transaction_status_bg)
                .setGone(R.id.tv_status, !StringUtil.isNullOrEmpty(item.getContractDefineName()))
                .setText(R.id.tv_status, StringUtil.dealIsNullOrEmpty(item.getContractDefineName()))
                .setText(R.id.tv_details, "签署")
                .setGone(R.id.tv_details, !item.getIsSigned())
                .addOnClickListener(R.id.layout_transaction_house)
                .addOnClickListener(R.id.tv_details);
    }
}
