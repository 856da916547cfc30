/*
 * Binds the user's feedback items: the description, the submit time, an unread dot and a status
 * chip. The chip picks one of three styles, each with its own background, arrow, text colour and
 * label. A processed item (sfcl 2) takes the result style whatever the reply flag says. Otherwise
 * isReply 1 gives the reply style, and anything else gives the orange no-reply style.
 */
package com.calnotec.loupan.hn.personal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.Feedback;

import java.util.List;

/**
 * @Description 我的反馈
 **/
public class FeedbackAdapter extends BaseAdapter<Feedback> {


    public FeedbackAdapter(@Nullable List<Feedback> datas) {
        super(R.layout.personal_adapter_feedback, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Feedback bean) {
        // The red dot's visibility depends only on whether isRead equals 0. Any other value gives
        // the opposite state.
        holder.setGone(R.id.vRedDot, bean.getIsRead() == 0)
                .setText(R.id.ms, bean.getMs())
                .setText(R.id.tjsj, bean.getTjsj());

        // This check comes first, so a processed item with a reply still shows the result label,
        // not the reply label.
        if (bean.getSfcl() == 2) { // 已处理
            holder.setBackgroundRes(R.id.llStatus, R.drawable.drawable_feedback_status_look_result)
                    .setImageResource(R.id.ivArrow, R.mipmap.icon_feedback_white_arrow)
                    .setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.white))
                    .setText(R.id.tvStatus, "查看结果");
        } else {
            // Only the value 1 counts as a reply. Any other value falls into the no-reply style.
            if (bean.getIsReply() == 1) { // 有回复
                holder.setBackgroundRes(R.id.llStatus, R.drawable.drawable_feedback_status_look_reply)
                        .setImageResource(R.id.ivArrow, R.mipmap.icon_feedback_white_arrow)
                        .setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.white))
                        .setText(R.id.tvStatus, "查看回复");
            } else { // 暂无回复
                holder.setBackgroundRes(R.id.llStatus, R.drawable.drawable_feedback_status_no_reply)
                        .setImageResource(R.id.ivArrow, R.mipmap.icon_feedback_org_arrow)
                        .setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.c_FE9800))
                        .setText(R.id.tvStatus, "未回复");
            }
        }
    }
}
