/*
 * Shows a house purchase's deed tax and stamp tax figures. The SfxxDTO comes from the "sfxxDTO"
 * argument and is read directly in onViewCreated, so the argument must be supplied. The screen
 * lists the taxpayer details, then a base amount, a rate, the amount due and the amount paid for
 * each tax.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DecimalUtils;

import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.personal.bean.SfxxDTO;

import personal.binding.FragmentTaxPaymentBinding;

import java.math.BigDecimal;

public class HouseTaxFragment extends BaseFragment<FragmentTaxPaymentBinding> {

    /**
     * Filled in onCreate from the "sfxxDTO" argument; it is null when there are no arguments.
     */
    public SfxxDTO taxInfo;

    @Override
    public FragmentTaxPaymentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentTaxPaymentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()){
            taxInfo = (SfxxDTO) getArguments().getSerializable("sfxxDTO");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taxpayer number, name and date are shown as returned. The amounts go through
        // DecimalUtils.formatInteger; the two rates keep their fraction, e.g. 0.05 stays "0.05".
        binding.personNumber.setContent(taxInfo.getNsrsbh());
        binding.personName.setContent(taxInfo.getNsrmc());
        binding.date.setContent(taxInfo.getSbrq());
        binding.total.setContent(DecimalUtils.formatInteger(taxInfo.getHj()));
        binding.deedTax.setContent(DecimalUtils.formatInteger(taxInfo.getJsje()));
        // BigDecimal.valueOf takes the double's shortest decimal text and stripTrailingZeros drops
        // any zeros at the end, so 3.0 shows as "3". toPlainString keeps 10.0 as "10" rather than
        // "1E+1".
        binding.deedTaxPercent.setContent(BigDecimal.valueOf(taxInfo.getSl()).stripTrailingZeros().toPlainString());
        binding.deedTaxDue.setContent(DecimalUtils.formatInteger(taxInfo.getYjse()));
        binding.deedTaxPaid.setContent(DecimalUtils.formatInteger(taxInfo.getSjse()));
        binding.stampTex.setContent(DecimalUtils.formatInteger(taxInfo.getYhsjsje()));
        // The stamp tax rate is formatted the same way as the deed tax rate above.
        binding.stampTexPercent.setContent(BigDecimal.valueOf(taxInfo.getYhssl()).stripTrailingZeros().toPlainString());
        binding.stampTexDue.setContent(DecimalUtils.formatInteger(taxInfo.getYhsyjse()));
        binding.stampTexPaid.setContent(DecimalUtils.formatInteger(taxInfo.getYhssjse()));
    }

}
