/*
 * Binds one payment-detail record to each list row. convert first resets the two title labels,
 * then switches on the record's transaction type code to pick the icon, the account text and the
 * amount colour; the "tk" and "loan" branches also replace titles. After that it fills the shared
 * text fields and sets the visibility of the extra-info, flow and return views. That visibility
 * depends on whether the type is "tk", whether the record is history, and its isUnfold flag. The
 * account text starts as a placeholder and is replaced only when the branch's account source has
 * at least four characters, or, for "loan", from the loan bank.
 */
package com.calnotec.loupan.hn.personal.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.HousePaymentDetailBean;

import app.util.TextFormatUtils;

import java.util.List;

import app.toast.TextViewUtils;

public class PurchasePayListAdapter extends BaseAdapter<HousePaymentDetailBean> {

    public PurchasePayListAdapter(@Nullable List<HousePaymentDetailBean> data) {
        super(R.layout.personal_layout_purchase_pay, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HousePaymentDetailBean housePaymentDetailBean) {
        TextView tvMoney = holder.getView(R.id.tv_money);
        // The titles are reset on every bind because RecyclerView reuses row views. Without this
        // reset, a row that follows a "tk" or "loan" row would keep that row's replaced titles.
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_pay_account_title), "支付账户");
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_pay_time_title), "支付时间");
        // The type must be non-null. A switch on a null String throws NullPointerException before
        // any case is tried.
        String type = housePaymentDetailBean.getTransactionType();
        // The placeholder is kept when a branch has no usable account. For example, a "po" record
        // whose pay account is "123" has only three characters, so no bracketed text is built.
        String banka = "----";
        switch (type) {
            case "po":
                holder.setImageResource(R.id.iv_image, R.mipmap.icon_pay_detail_card);
                // The length check keeps substring from getting a negative start index. Example:
                // for an account of "6222000012345678" (16 characters), substring(12) gives
                // "5678", so the text is the bank-name result followed by "（5678）".
                if (!TextUtils.isEmpty(housePaymentDetailBean.getPayAccount()) && housePaymentDetailBean.getPayAccount().length() >= 4) {
                    banka = TextFormatUtils.orDash(housePaymentDetailBean.getPayAccountBankName()) + "（" + housePaymentDetailBean.getPayAccount().substring(housePaymentDetailBean.getPayAccount().length() - 4) + "）";

                }
                tvMoney.setTextColor(tvMoney.getContext().getResources().getColor(R.color.color_222222));
                break;
            case "tr":
                holder.setImageResource(R.id.iv_image, R.mipmap.icon_pay_detail_transfer);
                if (!TextUtils.isEmpty(housePaymentDetailBean.getPayAccount()) && housePaymentDetailBean.getPayAccount().length() >= 4) {
                    banka = TextFormatUtils.orDash(housePaymentDetailBean.getPayAccountBankName()) + "（" + housePaymentDetailBean.getPayAccount().substring(housePaymentDetailBean.getPayAccount().length() - 4) + "）";

                }
                tvMoney.setTextColor(tvMoney.getContext().getResources().getColor(R.color.color_222222));
                break;
            case "tk":
                holder.setImageResource(R.id.iv_image, R.mipmap.icon_pay_detail_return);
                // Refunds take both the name and the last four digits from the supervise-account
                // fields instead of the pay-account fields, and they overwrite the account title
                // that was just reset.
                TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_pay_account_title), "退回账户");
                if (!TextUtils.isEmpty(housePaymentDetailBean.getSuperviseAccount()) && housePaymentDetailBean.getSuperviseAccount().length() >= 4) {
                    banka = TextFormatUtils.orDash(housePaymentDetailBean.getSuperviseAccountName()) + "（" + housePaymentDetailBean.getSuperviseAccount().substring(housePaymentDetailBean.getSuperviseAccount().length() - 4) + "）";
                }
                // Only the refund branch writes these return fields. Each one gets the orDash
                // result of its source value.
                TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_return_time), TextFormatUtils.orDash(housePaymentDetailBean.getTransactionTime()));
                TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_return_account), TextFormatUtils.orDash(housePaymentDetailBean.getSuperviseAccount()));
                TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_return_account_name), TextFormatUtils.orDash(housePaymentDetailBean.getSuperviseAccountName()));

                // Every branch sets the amount colour, not just refunds. This keeps a reused row
                // from staying md_red after a refund row was bound in it.
                tvMoney.setTextColor(tvMoney.getContext().getResources().getColor(R.color.md_red));
                break;
            // Java matches "loan" by its label even though default comes first in the source.
            // default handles only codes that match no case, and its break keeps it from falling
            // through into "loan".
            default:
                holder.setImageResource(R.id.iv_image, R.mipmap.icon_pay_detail_unknow);
                if (!TextUtils.isEmpty(housePaymentDetailBean.getPayAccount()) && housePaymentDetailBean.getPayAccount().length() >= 4) {
                    banka = TextFormatUtils.orDash(housePaymentDetailBean.getPayAccountBankName()) + "（" + housePaymentDetailBean.getPayAccount().substring(housePaymentDetailBean.getPayAccount().length() - 4) + "）";

                }
                tvMoney.setTextColor(tvMoney.getContext().getResources().getColor(R.color.color_222222));
                break;
            // The loan branch replaces both titles and uses the loan bank as the account text with
            // no length check, so no digits are appended.
            case "loan":
                TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_pay_account_title), "按揭银行");
                TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_pay_time_title), "放款时间");
                holder.setImageResource(R.id.iv_image, R.mipmap.icon_pay_detail_mortgage);
                banka = TextFormatUtils.orDash(housePaymentDetailBean.getLoanBank());
                tvMoney.setTextColor(tvMoney.getContext().getResources().getColor(R.color.color_222222));
                break;
        }
        // The amount is concatenated with the yuan suffix before it is passed to setSuffixedText
        // together with the currency sign.
        TextViewUtils.setSuffixedText(tvMoney, "￥", housePaymentDetailBean.getTransactionAmount() + "元");
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_name), TextFormatUtils.orDash(housePaymentDetailBean.getTransactionTypeDesc()));
        // banka is either the placeholder or a string built above, and it goes through orDash once
        // more here.
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_pay_account), TextFormatUtils.orDash(banka));
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_status), TextFormatUtils.orDash(housePaymentDetailBean.getStatusDesc()));
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_pay_time), TextFormatUtils.orDash(housePaymentDetailBean.getTransactionTime()));

        // These supervise-account views are filled for every type, including refunds, whose return
        // views were also filled from the same getters.
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_account), TextFormatUtils.orDash(housePaymentDetailBean.getSuperviseAccount()));
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_account_name), TextFormatUtils.orDash(housePaymentDetailBean.getSuperviseAccountName()));
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_deposit), TextFormatUtils.orDash(housePaymentDetailBean.getSuperviseAccountOpenBranch()));

        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_mechanism), TextFormatUtils.orDash(housePaymentDetailBean.getLiquidationInstitution()));
        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_flow), TextFormatUtils.orDash(housePaymentDetailBean.getSerialNo()));

        TextViewUtils.setTextOrDefault(holder.getView(R.id.tv_remark), TextFormatUtils.orDash(housePaymentDetailBean.getPaymentNotes()));
        ImageView iv = holder.getView(R.id.iv_state);
        // The arrow's selected state is the inverse of isUnfold. The arrow and the group
        // visibility below both come from this one flag, so they change together whenever the row
        // is rebound.
        iv.setSelected(!housePaymentDetailBean.isUnfold());
        // Refunds pass false for both info groups. Only the flow views and the return group follow
        // isUnfold.
        if ("tk".equals(housePaymentDetailBean.getTransactionType())) {
            //退款

            holder.setGone(R.id.group_more_info_old,false);
            holder.setGone(R.id.group_more_info,false);
            holder.setGone(R.id.tv_flow,housePaymentDetailBean.isUnfold());
            holder.setGone(R.id.tv_flow_title,housePaymentDetailBean.isUnfold());
            holder.setGone(R.id.group_return,housePaymentDetailBean.isUnfold());
        }else {
            // History records pass false for the old info group and let the current info group
            // follow isUnfold.
            if (housePaymentDetailBean.isHistory()){//历史数据
                holder.setGone(R.id.group_more_info_old,false);
                holder.setGone(R.id.group_more_info,housePaymentDetailBean.isUnfold());

                holder.setGone(R.id.tv_flow,housePaymentDetailBean.isUnfold());
                holder.setGone(R.id.tv_flow_title,housePaymentDetailBean.isUnfold());
                holder.setGone(R.id.group_return,false);

            }else {
                // Non-history, non-refund records let both info groups follow isUnfold.
                holder.setGone(R.id.group_more_info_old,housePaymentDetailBean.isUnfold());
                holder.setGone(R.id.group_more_info,housePaymentDetailBean.isUnfold());
                holder.setGone(R.id.tv_flow,housePaymentDetailBean.isUnfold());
                holder.setGone(R.id.tv_flow_title,housePaymentDetailBean.isUnfold());
                holder.setGone(R.id.group_return,false);
            }
            // This repeats the false setting for group_return after both inner branches, so every
            // non-refund row ends with that same value whichever branch ran.
            holder.setGone(R.id.group_return,false);

        }

    }
}
