/*
 * Shows a summary of one house's payment record, taken from a PMCHouseInfo passed in the fragment
 * arguments under "pmcHouseInfo", and on demand fetches its receipt files and opens the first one
 * in an image viewer. onCreate reads the arguments and gets the ImageUploadApi from the presenter.
 * onViewCreated fills the text views and wires the button only when houseInfo is present. A button
 * click leads to loadVoucherFiles, whose request is bound to this fragment's lifecycle.
 */
package com.calnotec.loupan.others.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.others.adapter.BaseVBFragment;
import com.calnotec.loupan.others.beans.DZPJFileBean;
import com.calnotec.loupan.others.beans.PMCHouseInfo;
import com.calnotec.loupan.others.beans.VoteAbout;

import databinding.FragmentPmcDetailOneBinding;

import app.util.ApiCallback;
import app.util.TextFormatUtils;

import api.ImageUploadApi;

import router.Router;

import request.RequestBuilder;

import java.util.List;

public class PMCDetailOneFragment extends BaseVBFragment<FragmentPmcDetailOneBinding> {

    /**
     * Null when the fragment was created without arguments; both methods that read it check for
     * that first.
     */
    public PMCHouseInfo houseInfo;
    public ImageUploadApi viewModel;

    @Override
    public FragmentPmcDetailOneBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentPmcDetailOneBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before onViewCreated creates the button listener that leads to
        // loadVoucherFiles, which dereferences viewModel.
        viewModel = presenter.get(ImageUploadApi.class);
        if (getArguments() != null){
            houseInfo = (PMCHouseInfo) getArguments().getSerializable("pmcHouseInfo");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (houseInfo != null){
            binding.tvSh.setText(houseInfo.getSh());
            // The area gets a square-metre suffix, while the three amounts below go through
            // formatDecimal instead.
            binding.tvHsmj.setText(houseInfo.getHsmj() + "㎡");
            binding.tvXmbh.setText(houseInfo.getXmbh());
            binding.tvJjzje.setText(TextFormatUtils.NumberFormatter.formatDecimal(houseInfo.getJjzje()));
            binding.tvLx.setText(TextFormatUtils.NumberFormatter.formatDecimal(houseInfo.getLx()));
            binding.tvSyje.setText(TextFormatUtils.NumberFormatter.formatDecimal(houseInfo.getSyje()));
            binding.tvJkzt.setText(houseInfo.getJkzt());
            // The status text and the receipt button use GONE, not INVISIBLE, when their flag is
            // false, so they take no layout space.
            binding.tvJkzt.setVisibility(houseInfo.isXsJkzt() ? View.VISIBLE : View.GONE);
            binding.btnDzpj.setVisibility(houseInfo.getXsDzpj() ? View.VISIBLE : View.GONE);
            binding.btnDzpj.setOnClickListener(v -> onDzpjClick(v));
        }
    }

    private void onDzpjClick(View v) {
        loadVoucherFiles();
    }

    public final void loadVoucherFiles() {
        // This is a public entry point, and without house data there is no key for the request.
        if (houseInfo == null) return;
        addTask(
                RequestBuilder.Factory.api(viewModel.getVoucherFiles(houseInfo.getQybh()))
                        .bindLifecycle(this)
                        .callback(new ApiCallback<BaseEntity<List<DZPJFileBean>>>() {
                            @Override
                            public void onSuccess(BaseEntity<List<DZPJFileBean>> data) {
                                List<DZPJFileBean> list = data.getData();
                                VoteAbout voteAbout = new VoteAbout();
                                voteAbout.setTitle("维修资金缴款电子票据");
                                // Collects the filecontent of each returned item in order, so
                                // files[i] matches list item i; a result of three items yields
                                // three entries, of which only files[0] is opened.
                                String[] files = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    files[i] = list.get(i).getFilecontent();
                                }
                                voteAbout.setFiles(files);
                                // With an empty result nothing is opened, and the VoteAbout built
                                // above is simply dropped.
                                if (files.length == 0) return;
                                // Opens the image viewer in receipt mode on the first receipt.
                                Router.getInstance().build("/others/ImageShowVoteActivity")
                                        .withBoolean("isDZPJ", true)
                                        .withString("pdfName", voteAbout.getTitle())
                                        .withString("pdfPath", files[0])
                                        .navigate(requireContext());
                            }
                        })
                        .build()
        );
    }
}
