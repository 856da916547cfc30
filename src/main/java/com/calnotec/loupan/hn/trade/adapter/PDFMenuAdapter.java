/*
 * Binds page-position entries to menu rows. Each row shows its page number, an image shown or
 * hidden by isShow, and a selected state on the background view.
 */
package com.calnotec.loupan.hn.trade.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.bean.ContractPosBean;

public class PDFMenuAdapter extends BaseAdapter<ContractPosBean> {

    public PDFMenuAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContractPosBean item) {
        // The page is 1 when posPage is empty; otherwise it is parsed, so "3" gives 第3页, and a
        // non-numeric value throws NumberFormatException.
        int pdfOffset = 1;
        if (!TextUtils.isEmpty(item.getPosPage())) {
            pdfOffset = Integer.parseInt(item.getPosPage());
        }
        holder.setText(R.id.tv, "第" + pdfOffset + "页")
        ;
        if (item.isShow()) {
            holder.setVisible(R.id.img, true);
        } else {
            holder.setVisible(R.id.img, false);
        }
        holder.getView(R.id.background).setSelected(item.isSelected());
    }
}
