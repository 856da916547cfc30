/*
 * Lists the contracts held by one scan-sign result. The ScanSignBean given to the constructor
 * supplies both the rows (its contract responses) and the business data, so every row shows the
 * same title and location. The dates, status tag and sign action come from each contract.
 */
package com.calnotec.loupan.hn.trade.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.toast.TextViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.bean.ContractsInfo;
import com.calnotec.loupan.hn.trade.bean.ScanSignBean;

public class ContractsInfoAdapter extends BaseAdapter<ContractsInfo> {
    /**
     * Kept for its business data and archive flag, which every bind reads.
     */
    public final ScanSignBean signBean;

    public ContractsInfoAdapter(ScanSignBean signBean) {
        super(R.layout.trade_adapter_sign_item, signBean.getContractResponses());
        this.signBean = signBean;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContractsInfo item) {
        String createTime = item.getCreateTime();
        // A timestamp longer than 10 characters is cut to its first 10 and given a creation-date
        // label, so a 19-character value keeps its leading 10. An empty or shorter value is shown
        // unchanged and unlabelled.
        if (!TextUtils.isEmpty(createTime) && createTime.length() > 10) {
            createTime = "合同创建日期：" + createTime.substring(0, 10);
        }
        String completeTime = item.getCompleteTime();
        if (!TextUtils.isEmpty(completeTime) && completeTime.length() > 10) {
            completeTime = "合同完成日期：" + completeTime.substring(0, 10);
        }
        // setTextOrFallback receives the bean's title, with the project name as the alternative;
        // the location call pairs content with building and house joined.
        TextViewUtils.setTextOrFallback((TextView) holder.getView(R.id.tv_title), signBean.getBizData().getTitle(), signBean.getBizData().getProjectName());
        TextViewUtils.setTextOrFallback((TextView) holder.getView(R.id.tv_location), signBean.getBizData().getContent(), signBean.getBizData().getBuilding() + signBean.getBizData().getHouse());
        // A non-empty archive flag on the bean selects the completion date, otherwise the creation
        // date. The status tag's visibility follows the contract definition name, and the sign
        // label's visibility follows isSigned.
        holder.setText(R.id.tv_date, !TextUtils.isEmpty(signBean.getIsArcive()) ? completeTime : createTime)
                .setBackgroundRes(R.id.tv_status, R.drawable.trade_transaction_status_bg)
                .setGone(R.id.tv_status, !TextUtils.isEmpty(item.getContractDefineName()))
                .setText(R.id.tv_status, item.getContractDefineName())
                .setText(R.id.tv_details, "签署")
                .setGone(R.id.tv_details, !item.isSigned());
    }
}
