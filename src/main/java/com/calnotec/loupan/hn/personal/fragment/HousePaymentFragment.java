/*
 * Shows the payment details for a house purchase and lets the user copy payment fields or open the
 * payment list. The FkxxDTO comes from the "fkxx" argument in onCreate and is read when the view
 * is created. Each button gets its handler there, and every handler reads either paymentInfo or
 * the text views that were filled from it, so the object has to be present before the view is
 * created.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ToastUtils;

import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.views.ImgDialogFragment;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.FkxxDTO;

import router.Router;

import clipboard.ClipboardUtils;

import personal.binding.HousePaymentBinding;

/***
 * 购房付款
 */
public class HousePaymentFragment extends BaseFragment<HousePaymentBinding> {
    /**
     * Filled from the "fkxx" argument; the click handlers use it after the view is created.
     */
    public FkxxDTO paymentInfo;

    @Override
    public HousePaymentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HousePaymentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments();
            paymentInfo = (FkxxDTO) getArguments().getSerializable("fkxx");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each amount is turned into text by joining it to an empty string, so the four amounts
        // get no number formatting, unlike the formatInteger used on the other house screens.
        binding.total.setContent("" + paymentInfo.getZfk());
        binding.downPayment.setContent("" + paymentInfo.getSfk());
        binding.paid.setContent("" + paymentInfo.getYjn());
        binding.loan.setContent("" + paymentInfo.getDkje());
        // The account and bank text views are later read back by the copy handlers, so the text
        // that gets copied is exactly what is shown.
        binding.account.setText(paymentInfo.getJczh());
        binding.bank.setText(paymentInfo.getJch());
        binding.remark.setText(paymentInfo.getBz());
        binding.regulatoryBank.setContent(paymentInfo.getJgyh());
        binding.regulatoryAccount.setContent(paymentInfo.getJgzh());
        // The submit button opens the purchase pay list, and the other four buttons copy a value
        // or show the image dialog.
        binding.submit.setOnClickListener(this::openPurchasePayList);
        binding.copyAccount.setOnClickListener(this::copyMonitorAccount);
        binding.copyBank.setOnClickListener(this::copyMonitorSpecialAccount);
        binding.copyRemark.setOnClickListener(this::copyVerifyCode);
        binding.remarkIcon.setOnClickListener(this::showImgDialog);
    }

    private void openPurchasePayList(View view) {
        // The pay list is keyed by the house's external number and app id, passed as roomSerialNo
        // and tenantAppId.
        Router.getInstance().build("/personal/PurchasePayListActivity").withString("roomSerialNo", paymentInfo.getExternalNo()).withString("tenantAppId", paymentInfo.getAppid()).navigate(requireContext());
    }

    //复制监测账号
    private void copyMonitorAccount(View view) {
        ClipboardUtils.copy(binding.account.getText().toString());
        ToastUtils.showToast("复制监测账号成功！");
    }

    //复制监测专户
    private void copyMonitorSpecialAccount(View view) {
        ClipboardUtils.copy(binding.bank.getText().toString());
        ToastUtils.showToast("复制监测专户成功！");
    }

    //复制验证码
    private void copyVerifyCode(View view) {
        // The verification code is copied from paymentInfo.getYzm(), not from the remark view,
        // which shows getBz().
        ClipboardUtils.copy(paymentInfo.getYzm());
        ToastUtils.showToast("复制验证码成功！");
    }

    //显示图片
    private void showImgDialog(View view) {
        // The dialog always shows the fixed icon_progress image, whatever the payment data is.
        ImgDialogFragment imgDialogFragment = new ImgDialogFragment();
        imgDialogFragment.setImageRes(R.mipmap.icon_progress);
        imgDialogFragment.show(getChildFragmentManager(), "");
    }
}
