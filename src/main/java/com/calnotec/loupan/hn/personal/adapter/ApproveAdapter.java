/*
 * Binds green-channel records for approval, adding the apply type and the applied duration to the
 * fields shared with the application list. A status of 1 or 2 counts as decided: the status label
 * and its title take one visibility, and the submit and cancel buttons take the opposite. The
 * decided text is one fixed label for status 1 and another for status 2. Both buttons are
 * registered as child clicks, so one handler in the host tells approve from reject by view id.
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
 * 绿色通道审批
 */
public class ApproveAdapter extends BaseAdapter<GCRecord> {

    public ApproveAdapter(@Nullable List<GCRecord> datas) {
        super(R.layout.personal_green_approve_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GCRecord gcRecord) {
        boolean showStatus = gcRecord.getStatus() == 1 || gcRecord.getStatus() == 2;
        holder.setText(R.id.tv_id, gcRecord.getPersonMobile())
                .setText(R.id.tv_name, gcRecord.getPersonName())
                .setText(R.id.tv_apply_person, gcRecord.getAgentName())
                .setText(R.id.tv_apply_reason, gcRecord.getApplyReason())
                .setText(R.id.tv_apply_time, gcRecord.getCreateTime())
                .setText(R.id.tvType,gcRecord.getApplyType())
                .setText(R.id.tvTtl,gcRecord.getApplyTtl())
                .setGone(R.id.tv_status, showStatus)
                .setGone(R.id.tv_status_title, showStatus)
                .setGone(R.id.tv_submit, !showStatus)
                .setGone(R.id.tv_cancel, !showStatus);
        // Status 0 and other values skip this and keep whatever text the view already had.
        if (showStatus)
            holder.setText(R.id.tv_status, gcRecord.getStatus() == 1 ? "通过" : "拒绝");
        holder.addOnClickListener(R.id.tv_submit, R.id.tv_cancel);
    }
}
