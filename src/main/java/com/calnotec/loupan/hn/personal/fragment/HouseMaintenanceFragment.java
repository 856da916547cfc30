/*
 * Shows one house's maintenance fund record, taken from the "wxzjxxDTO" fragment argument, as
 * labelled rows. Two of the values are formatted as whole numbers and the rest are shown as
 * returned.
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
import com.calnotec.loupan.hn.personal.bean.WxzjxxDTO;

import personal.binding.FragmentMaintenanceFundsBinding;

public class HouseMaintenanceFragment extends BaseFragment<FragmentMaintenanceFundsBinding> {

    /**
     * Stays null when no arguments or no "wxzjxxDTO" entry were supplied.
     */
    public WxzjxxDTO maintenanceInfo;

    @Override
    public FragmentMaintenanceFundsBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMaintenanceFundsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()){
            getArguments();
            maintenanceInfo = (WxzjxxDTO) getArguments().getSerializable("wxzjxxDTO");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a record the rows keep whatever the layout defines and nothing is filled in.
        if (null == maintenanceInfo) return;
        // getYj() and getSj() go through DecimalUtils.formatInteger; the other three values are
        // set as returned.
        binding.personNumber.setContent(DecimalUtils.formatInteger(maintenanceInfo.getYj()));
        binding.personName.setContent(maintenanceInfo.getJnbz());
        binding.total.setContent(DecimalUtils.formatInteger(maintenanceInfo.getSj()));
        binding.stampTexDue.setContent(maintenanceInfo.getZhmc());
        binding.stampTexPaid.setContent(maintenanceInfo.getZjzh());
    }
}
