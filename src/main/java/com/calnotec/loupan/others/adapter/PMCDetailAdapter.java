/*
 * Fills one detail row from a PMCDetailBean, with amounts formatted and suffixed by 元 and absent
 * values shown as "/". The maintenance content goes into a remark view that is rendered as HTML.
 */
package com.calnotec.loupan.others.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.PMCDetailBean;

import app.util.TextFormatUtils.NumberFormatter;

import java.util.List;

public class PMCDetailAdapter extends BaseAdapter<PMCDetailBean> {

    public PMCDetailAdapter(@Nullable List<PMCDetailBean> data) {
        super(R.layout.adapter_pmc_detail_two, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PMCDetailBean item) {
        // The declared amount is always formatted. The two payout amounts show "/" when they are
        // 0, and the two dates show "/" when empty. For example, a bfje of 0 displays "/" rather
        // than a formatted zero with 元.
        helper.setText(R.id.tvSQJE, NumberFormatter.formatDecimal(item.getSbje()) + "元")
                .setText(R.id.tvSCBFJE, item.getBfje() == 0 ? "/" : NumberFormatter.formatDecimal(item.getBfje()) + "元")
                .setText(R.id.tvSFKBFSJ, TextUtils.isEmpty(item.getBfrq()) ? "/" : item.getBfrq())
                .setText(R.id.tvSYLX, item.getWxlx())
                .setText(R.id.tvYKBFJE, item.getYkbfje() == 0 ? "/" : NumberFormatter.formatDecimal(item.getYkbfje()) + "元")
                .setText(R.id.tvYKBFSJ, TextUtils.isEmpty(item.getYkbfrq()) ? "/" : item.getYkbfrq());

        TextView tvRemark = helper.getView(R.id.tvRemark);
        // The label is bold HTML and the maintenance content is appended raw, so any markup in
        // that content is rendered by Html.fromHtml.
        String remark = "<b>维修事项：</b>" + item.getWxnr();
        tvRemark.setText(Html.fromHtml(remark));
    }
}
