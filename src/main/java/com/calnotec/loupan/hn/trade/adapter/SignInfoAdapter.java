/*
 * Shows signature verification entries, each with a one-based heading, certificate name,
 * validation result, issuer and signing date.
 */
package com.calnotec.loupan.hn.trade.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.bean.SignInfo;

public class SignInfoAdapter extends BaseAdapter<SignInfo> {
    public SignInfoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SignInfo item) {
        // The heading number is the layout position plus one, so the first entry reads 签章信息 (1).
        holder.setText(R.id.signTitle,"签章信息 ("+(holder.getLayoutPosition()+1)+")");
        holder.setText(R.id.certName,item.getCn());
        // isValidate chooses between the match and no-match labels.
        holder.setText(R.id.certResult,item.isValidate()?"符合":"不符合");
        holder.setText(R.id.sourceFrom,item.getIssuerCN());
        holder.setText(R.id.signDate,item.getSignDate());
    }
}
