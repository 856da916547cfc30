/*
 * Lists the sales consultants of one sale in a swipe-refresh list, with the sale name shown at the
 * top and a toolbar button that opens salePhone. The first load shows a loading indicator, while
 * loads through loadData show none. Both fill the list and the consultant count from the same
 * signed saleId request.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.adapter.BuildConsultantAdapter;
import com.calnotec.loupan.hn.buildings.bean.ConsultantsBean;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import app.api.BuildingApi;

import app.buildings.databinding.BuildActivityConsultantsBinding;

import request.RequestBuilder;

import router.ArouterInjector;

import app.network.ParamSigner;

import app.toast.TextViewUtils;

import app.util.ApiCallback;
import app.util.LinkOpener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildConsultantsActivity extends BaseRecyclerView<ConsultantsBean, BuildActivityConsultantsBinding> {
    public String saleId;
    public String saleName;
    public String salePhone;
    public BuildingApi apiService;

    @Override
    public BaseAdapter<ConsultantsBean> createAdapter() {
        return new BuildConsultantAdapter(null);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArouterInjector.getInstance().inject(this);
        initToolbar(binding.commonToolbar);
        initRecyclerView2();
        apiService = serviceLocator.create(BuildingApi.class);
        binding.commonToolbar.setRightImageResource(R.mipmap.icon_call_white);
        binding.commonToolbar.setRightImageButtonClick(view -> onCallClick(view));
        TextViewUtils.setTextOrDefault(binding.name, saleName);
        loadConsultants(true);
    }

    @Override
    public BuildActivityConsultantsBinding createBinding() {
        return BuildActivityConsultantsBinding.inflate(getLayoutInflater());
    }

    /**
     * Reloads with no loading indicator, because loadConsultants(false) passes null to loading().
     */
    @Override
    public void loadData() {
        loadConsultants(false);
    }

    private void onCallClick(View view) {
        LinkOpener.open(context, salePhone);
    }

    /**
     * Passes this activity to loading() only when showLoading is true. On success with data, it
     * sets the list and shows the count followed by 名置业顾问 in binding.num; three consultants give
     * "3名置业顾问". A response without data changes nothing.
     */
    public final void loadConsultants(boolean showLoading) {
        addRequest(RequestBuilder.ApiRequestBuilder.create(apiService.getConsultants(buildSaleParams()))
                .loading(showLoading ? this : null)
                .callback(new ApiCallback<BaseEntity<List<ConsultantsBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ConsultantsBean>> result) {
                        if (result != null && result.getData() != null) {
                            setData(result.getData());
                            if (result.getData() != null) {
                                TextViewUtils.setSuffixedText(binding.num, String.valueOf(result.getData().size()), "名置业顾问");
                            }
                        }
                    }
                }).build());
    }

    /**
     * Signs a map that holds only saleId and returns ParamSigner's result.
     */
    public final Map<String, Object> buildSaleParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("saleId", saleId);
        return ParamSigner.sign(params);
    }
}
