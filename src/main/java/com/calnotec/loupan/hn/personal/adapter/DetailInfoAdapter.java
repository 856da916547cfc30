/*
 * Builds one line per signing entry from the signer and the signing date, showing dashes when
 * there is no date.
 */
package com.calnotec.loupan.hn.personal.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.QdxxDTO;

import java.util.List;

public class DetailInfoAdapter extends BaseAdapter<QdxxDTO> {
    public DetailInfoAdapter(@Nullable List<QdxxDTO> datas) {
        super(R.layout.personal_adapter_purchase_details_item, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QdxxDTO qdxxDTO) {
        // Null or empty qdrq gives qsr followed by the full-width colon and "----". Otherwise the
        // date follows the colon, so qsr "X" with qdrq "D" becomes "X：D".
        String format = TextUtils.isEmpty(qdxxDTO.getQdrq()) ? qdxxDTO.getQsr() + "：----" : qdxxDTO.getQsr() + "：" + qdxxDTO.getQdrq();
        holder.setText(R.id.tv, format);
    }

}
