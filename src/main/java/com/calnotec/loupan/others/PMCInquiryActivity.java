/*
 * Shows a pull-to-refresh list of house records fetched from the server and opens a detail screen
 * for the tapped record. onCreate gets the API service, sets up the toolbar, list and refresh
 * layout, and then starts the first load. That load and each later pull-to-refresh both go through
 * loadData. A successful response replaces the list contents. The base class supplies the adapter,
 * the recycler view, the refresh layout and the empty-view layout through the create and get
 * overrides.
 */
package com.calnotec.loupan.others;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.others.adapter.PMCInquiryAdapter;
import com.calnotec.loupan.others.beans.PMCHouseInfo;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;

import others.layout.PmcInquiryBinding;

import app.util.ApiCallback;
import app.util.ToastUtils;

import api.ImageUploadApi;

import router.Router;

import request.RequestBuilder;

import java.util.List;

public class PMCInquiryActivity extends BaseRecyclerView<PMCHouseInfo, PmcInquiryBinding> {

    public ImageUploadApi apiService;

    @Override
    public void onRefresh() {
        // A pull-to-refresh load passes false, because the refresh layout already shows its own
        // spinner.
        loadData(false);
    }

    @Override
    public PmcInquiryBinding createBinding() {
        return PmcInquiryBinding.inflate(getLayoutInflater());
    }

    /**
     * apiService must be set before this is called; onCreate assigns it before the first load. The
     * request is handed to addRequest rather than run here.
     */
    public final void loadData(boolean showLoadingDialog) {
        addRequest(RequestBuilder.Companion
                .request(apiService.getRequest())
                .setOwner(showLoadingDialog ? this : null)
                .callback(new ApiCallback<BaseEntity<List<PMCHouseInfo>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<PMCHouseInfo>> response) {
                        // Only the success path is handled here, and it replaces the list with the
                        // response's data list.
                        setData(response.getData());
                    }
                })
                .build());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before loadData(true) below, since loadData dereferences apiService.
        apiService = apiClient.get(ImageUploadApi.class);
        initToolbar(binding.toolbar);
        binding.toolbar.setTitleContent("物业维修资金查询");
        initRecyclerView();
        initRefreshLayout();
        loadData(true);
    }

    @Override
    public BaseAdapter<PMCHouseInfo> createAdapter() {
        PMCInquiryAdapter adapter = new PMCInquiryAdapter(null);
        // The listener passes the concrete PMCInquiryAdapter along so the click handler can read
        // typed items.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(adapter, quickAdapter, view, position));
        return adapter;
    }

    private void onItemClick(PMCInquiryAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        PMCHouseInfo item = adapter.getItem(position);
        // When there is no item at the tapped position, a toast is shown and navigation is
        // skipped.
        if (item == null) {
            ToastUtils.showToast("数据有误");
            return;
        }
        // The whole PMCHouseInfo record is passed to the detail screen under the key
        // "pmcHouseInfo".
        Router.getInstance().build("/others/PMCDetailActivity")
                .with("pmcHouseInfo", item)
                .navigate(context);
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
    public int getEmptyViewId() {
        return R.layout.pmc_empty_data_view;
    }
}
