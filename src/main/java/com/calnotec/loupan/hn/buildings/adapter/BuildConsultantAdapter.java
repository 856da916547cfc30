/*
 * Binds consultant rows: name and description text, a circle-cropped avatar loaded by Glide, and a
 * phone icon that passes the consultant's phone value to LinkOpener when it is not empty.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.bean.ConsultantsBean;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;

import com.bumptech.glide.Glide;
import options.CircleCropOptions;
import app.toast.TextViewUtils;
import app.util.LinkOpener;

import java.util.List;

public class BuildConsultantAdapter extends BaseAdapter<ConsultantsBean> {

    public BuildConsultantAdapter(@Nullable List<ConsultantsBean> data) {
        super(R.layout.build_consultant_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ConsultantsBean item) {
        //置业顾问姓名
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_consultant_name), item.getName());
        TextViewUtils.setTextOrDefault(helper.getView(R.id.tv_consultant_age), item.getDescription());
        //头像地址
        ImageView ivConsultant = helper.getView(R.id.iv_consultant);
        // Cleared before loading so the placeholder taken from getDrawable below is null, and a
        // recycled row does not show the previous consultant's avatar while loading.
        ivConsultant.setImageDrawable(null);
        Glide.with(mContext)
                .load(item.getImgfile())
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(ivConsultant.getDrawable())
                .apply(CircleCropOptions.DEFAULT)
                .into(ivConsultant);
        // Set on every bind, replacing the recycled view's earlier listener, so the lambda
        // captures the item currently shown.
        helper.getView(R.id.iv_consultant_phone).setOnClickListener(v -> dial(item, v));
    }

    private void dial(ConsultantsBean bean, View v) {
        // A null or empty phone value makes the tap do nothing.
        if (TextUtils.isEmpty(bean.getPhone())) {
            return;
        }
        LinkOpener.open(mContext, bean.getPhone());
    }
}
