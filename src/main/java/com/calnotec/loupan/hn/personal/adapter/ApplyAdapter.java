/*
 * Binds green-channel application records to rows showing the mobile, name, agent, reason and
 * creation time. A status of 0 or 2 shows the status label and its title and sets the submit
 * button to the opposite visibility. Status 0 shows one fixed label and status 2 another. Any
 * other status leaves the status text untouched while the submit button takes the other state. The
 * submit button is registered as a child click so the host's item-child click handler receives it.
 */
package com.calnotec.loupan.hn.personal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.GCRecord;

import java.util.List;

/**
 * 绿色通道适配器
 */
public class ApplyAdapter extends BaseAdapter<GCRecord> {

    public ApplyAdapter(@Nullable List<GCRecord> datas) {
        super(R.layout.personal_green_apply_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GCRecord gcRecord) {
        boolean showStatus = gcRecord.getStatus() == 0 || gcRecord.getStatus() == 2;
        holder.setText(R.id.tv_id, gcRecord.getPersonMobile())
                .setText(R.id.tv_name, gcRecord.getPersonName())
                .setText(R.id.tv_apply_person, gcRecord.getAgentName())
                .setText(R.id.tv_apply_reason, gcRecord.getApplyReason())
                .setText(R.id.tv_apply_time, gcRecord.getCreateTime())
                .setGone(R.id.tv_status, showStatus)
                .setGone(R.id.tv_status_title, showStatus)
                .setGone(R.id.tv_submit, !showStatus);
        if (showStatus)
            holder.setText(R.id.tv_status, gcRecord.getStatus() == 0 ? "待审批" : "拒绝");
        holder.addOnClickListener(R.id.tv_submit);
    }
}
