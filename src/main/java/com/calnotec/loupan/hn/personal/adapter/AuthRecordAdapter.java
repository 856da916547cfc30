/*
 * Binds authorization records: the code, the creation time, an invalid marker toggled when zt is
 * "4", and a store line that is hidden when its name is empty.
 */
package com.calnotec.loupan.hn.personal.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.AuthRecordBean;

import java.util.List;

public class AuthRecordAdapter extends BaseAdapter<AuthRecordBean> {
    public AuthRecordAdapter(@Nullable List<AuthRecordBean> datas) {
        super(R.layout.personal_adapter_auth_record_list_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AuthRecordBean authRecordBean) {
        // The base class's convert runs first, so any binding it does happens before the fields
        // below.
        super.convert(holder, authRecordBean);
        holder.setText(R.id.tvCode, authRecordBean.getSqm())
                .setText(R.id.tvTime, authRecordBean.getXtCjsj())
                .setGone(R.id.ivInvalid, "4".equals(authRecordBean.getZt()));
        // TextUtils.isEmpty is true for both null and "", so either hides the store line instead
        // of showing a blank one.
        if (TextUtils.isEmpty(authRecordBean.getBwtmdmc())) {
            holder.setGone(R.id.tvStore, false);
        } else {
            holder.setText(R.id.tvStore, authRecordBean.getBwtmdmc())
                    .setGone(R.id.tvStore, true);
        }
    }
}
