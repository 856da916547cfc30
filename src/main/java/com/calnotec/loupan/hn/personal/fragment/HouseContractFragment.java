/*
 * Shows one house purchase contract: an icon for whether it has been filed, the buyer and the
 * effective and filing dates as labelled lines, a list of entries from the contract, and a button
 * that opens the signed contract PDF. Both the flag and the contract object come from the fragment
 * arguments in onCreate and are read in onViewCreated, so the fragment must be created with those
 * arguments. onViewCreated reads contractInfo without a null check, so a "contractInfo" argument
 * is required.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.toast.TextViewUtils;
import app.util.TextFormatUtils;

import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.personal.adapter.DetailInfoAdapter;
import com.calnotec.loupan.hn.personal.bean.HtxxDTO;

import router.Router;

import personal.binding.HouseContractBinding;

public class HouseContractFragment extends BaseFragment<HouseContractBinding> {
    /**
     * Read from the "isBa" argument; when it is true the already icon is shown, otherwise the icon
     * is removed from layout.
     */
    public boolean isBa;
    /**
     * Read from the "contractInfo" argument; it supplies every value on this screen.
     */
    public HtxxDTO contractInfo;

    @Override
    public HouseContractBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is inflated without a parent, so the passed container is not used.
        return HouseContractBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields keep their defaults: false and null.
        if (getArguments() != null) {
            isBa = getArguments().getBoolean("isBa");
            contractInfo = (HtxxDTO) getArguments().getSerializable("contractInfo");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.alreadyIcon.setVisibility(isBa ? View.VISIBLE : View.GONE);
        // Each line is the Chinese label joined to the value after TextFormatUtils.orDash.
        TextViewUtils.setTextOrDefault(binding.infoName, "购房人：" + TextFormatUtils.orDash(contractInfo.getGfr()));
        TextViewUtils.setTextOrDefault(binding.sxrq, "合同生效日期：" + TextFormatUtils.orDash(contractInfo.getSxrq()));
        TextViewUtils.setTextOrDefault(binding.barq, "合同备案日期：" + TextFormatUtils.orDash(contractInfo.getBarq()));
        // The list rows come straight from getQdxx(), shown one under another by a vertical
        // LinearLayoutManager.
        DetailInfoAdapter detailInfoAdapter = new DetailInfoAdapter(contractInfo.getQdxx());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.infoList.setLayoutManager(linearLayoutManager);
        binding.infoList.setAdapter(detailInfoAdapter);
        // TextUtils.isEmpty treats both null and "" as empty, so the button appears only when a
        // signed file id exists.
        binding.viewContract.setVisibility(TextUtils.isEmpty(contractInfo.getDzqmwjid()) ? View.GONE : View.VISIBLE);
        binding.viewContract.setOnClickListener(this::openContractPdf);
    }

    private void openContractPdf(View view) {
        String dzqmwjid = contractInfo.getDzqmwjid();

        // The file name wraps the id, so an id "abc" gives "pdf_合同abc.pdf"; the same id is also
        // passed as contractFileId to the PDF screen.
        String pdfName = "pdf_合同" + contractInfo.getDzqmwjid() + ".pdf";
        Router.getInstance().build("/trade/ShowSignPDFActivity")
                .withString("pdfName", pdfName)
                .withString("contractFileId", contractInfo.getDzqmwjid())
                .navigate(requireContext());
    }
}
