/*
 * Lists detail rows for one project and enterprise pair in a paged, pull-to-refresh RecyclerView
 * that BaseVBRecyclerViewF manages. The two keys come from the "xmbh" and "qybh" arguments in
 * onCreate. onViewCreated gets the API, sets up the list and the refresh layout, then loads the
 * first page. loadData and onLoadMore both go through loadPmcDetails, which reads the current page
 * from pageInfo while building the request, so the base class decides which page is fetched.
 */
package com.calnotec.loupan.others.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseVBRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.adapter.PMCDetailAdapter;
import com.calnotec.loupan.others.beans.JsonTmpList;
import com.calnotec.loupan.others.beans.PMCDetailBean;

import databinding.FragmentPmcDetailTwoBinding;

import app.util.ApiCallback;
import app.util.JsonRequestUtils;
import app.util.AppPrefs;

import app.network.ParamSigner;

import api.ImageUploadApi;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 明细
 */
public class PMCDetailTwoFragment extends BaseVBRecyclerViewF<PMCDetailBean, FragmentPmcDetailTwoBinding> {

    /**
     * Both keys stay null when arguments are absent, and are then put into the parameter map as
     * null values.
     */
    public String projectNo;
    public String enterpriseNo;
    public ImageUploadApi viewModel;

    @Override
    public FragmentPmcDetailTwoBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentPmcDetailTwoBinding.inflate(inflater);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.rvList;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.pmc_empty_data_view;
    }

    @Override
    public BaseAdapter<PMCDetailBean> createAdapter() {
        // The adapter starts with no data; rows arrive through setData once a request succeeds.
        return new PMCDetailAdapter(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            projectNo = getArguments().getString("xmbh");
            enterpriseNo = getArguments().getString("qybh");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before the loadPmcDetails call below, which dereferences viewModel.
        viewModel = serviceLocator.get(ImageUploadApi.class);
        initRecyclerView();
        initRefreshLayout();
        loadPmcDetails();
    }

    @Override
    public void onLoadMore() {
        loadPmcDetails();
    }

    @Override
    public void loadData() {
        loadPmcDetails();
    }

    public final void loadPmcDetails() {
        addRequest(
                RequestBuilder.Factory.api(viewModel.fetchDetails(buildParams(), JsonRequestUtils.toJsonBody(buildParams())))
                        .callback(new ApiCallback<BaseEntity<JsonTmpList<PMCDetailBean>>>() {
                            @Override
                            public void onSuccess(BaseEntity<JsonTmpList<PMCDetailBean>> data) {
                                // A response without a data object passes null to setData rather
                                // than an empty list.
                                if (data.getData() != null) {
                                    setData(data.getData().getList());
                                } else {
                                    setData(null);
                                }
                            }
                        }).build()
        );
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("xmbh", projectNo);
        params.put("qybh", enterpriseNo);
        params.put("divisionId", AppPrefs.getDivisionId());
        // Page and size are sent as strings, and the size is fixed at 10 rows per request.
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("size", String.valueOf(10));
        // The request sends whatever ParamSigner.sign returns for these five entries.
        return ParamSigner.sign(params);
    }
}
