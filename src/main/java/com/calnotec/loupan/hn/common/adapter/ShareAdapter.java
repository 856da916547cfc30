/*
 * Binds share targets: each ShareBean supplies the label text and a drawable resource id for the
 * icon.
 */
package com.calnotec.loupan.hn.common.adapter;

import androidx.annotation.Nullable;

import app.toast.TextViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.bean.ShareBean;

import java.util.List;

public class ShareAdapter extends BaseAdapter<ShareBean> {


    public ShareAdapter(@Nullable List<ShareBean> data) {
        super(R.layout.dialog_share_choice_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareBean bean) {
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_name), bean.getName());
        // getImageRes is used directly as a drawable resource id, so it must refer to an existing
        // drawable.
        helper.setImageResource(R.id.iv_share_item, bean.getImageRes());
    }
}
