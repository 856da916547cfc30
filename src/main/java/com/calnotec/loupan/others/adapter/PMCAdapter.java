/*
 * Binds a record's declared amount, allocated amount, pay time and content text to the row's four
 * text views.
 */
package com.calnotec.loupan.others.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.PMCVillageEntity;

import app.toast.TextViewUtils;

public class PMCAdapter extends BaseAdapter<PMCVillageEntity> {

    protected PMCAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PMCVillageEntity item) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the "暂无"
        // placeholder instead of an amount.
        if (!TextUtils.isEmpty(item.getDeclareAmount())) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.amount1), item.getDeclareAmount());
        } else {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.amount1), "暂无");
        }
        if (!TextUtils.isEmpty(item.getAllocateAmount())) {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.amount2), item.getAllocateAmount());
        } else {
            TextViewUtils.setTextOrDefault(helper.getView(R.id.amount2), "暂无");
        }
        // Pay time and content are passed through unchanged; they get no placeholder branch of
        // their own here.
        TextViewUtils.setTextOrDefault(helper.getView(R.id.date), item.getPayTime());
        TextViewUtils.setTextOrDefault(helper.getView(R.id.content), item.getContent());
    }
}
