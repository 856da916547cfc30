/*
 * Binds a feedback thread message, with the avatar and speaker prefix chosen by the message type.
 */
package com.calnotec.loupan.hn.personal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.FeedbackReplyBean;

import java.util.List;

public class FeedbackReplyAdapter extends BaseAdapter<FeedbackReplyBean> {


    public FeedbackReplyAdapter(@Nullable List<FeedbackReplyBean> datas) {
        super(R.layout.personal_adapter_feedback_reply, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackReplyBean bean) {
        String name;
        // Type "0" is an official reply, with the app logo and a fixed prefix. Any other type,
        // including null, shows the user icon and the user's name followed by a full-width colon.
        if ("0".equals(bean.getType())) {
            holder.setImageResource(R.id.iv, R.mipmap.icon_logo);
            name = "官方客服-回复：";
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.icon_head_portrait);
            name = bean.getYhxm() + "：";
        }
        holder.setText(R.id.tvName, name)
                .setText(R.id.tvTime, bean.getCreateAt())
                .setText(R.id.tvContent, bean.getAnswer());
    }
}
