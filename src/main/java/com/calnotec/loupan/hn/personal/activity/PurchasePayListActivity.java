/*
 * Lists payment detail entries for one room, using roomSerialNo and tenantAppId injected from the
 * intent. onCreate fetches the list with a loading indicator, and a pull-to-refresh fetches it
 * again without one. Both paths go through loadPayments, which hands the whole list to the base
 * class's setData. Tapping a row flips its unfold flag and redraws only that row; there is no
 * paging.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.PurchasePayListAdapter;
import com.calnotec.loupan.hn.personal.bean.HousePaymentDetailBean;

import api.HouseApiService;
import request.ApiRequest;
import router.ArouterInjector;
import app.util.ApiCallback;

import personal.binding.PurchasePayListBinding;

import java.util.List;

public class PurchasePayListActivity extends BaseRecyclerView<HousePaymentDetailBean, PurchasePayListBinding> {

    public String roomSerialNo;
    public String tenantAppId;
    public HouseApiService housePaymentService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // Runs after super.onCreate and before loadPayments, so both IDs are filled in before the
        // first request uses them.
        ArouterInjector.getInstance().inject(this);

        housePaymentService = serviceLocator.get(HouseApiService.class);
        initRecyclerView();
        initRefreshLayout();

        loadPayments(true);
    }

    @Override
    public PurchasePayListBinding createBinding() {
        return PurchasePayListBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseAdapter<HousePaymentDetailBean> createAdapter() {
        // Starts with no data; rows arrive only through setData in loadPayments.
        PurchasePayListAdapter adapter = new PurchasePayListAdapter(null);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            HousePaymentDetailBean item = (HousePaymentDetailBean) adapter1.getData().get(position);
            // Flips the row's unfold state and rebinds just that position, so only the tapped row
            // changes its expanded state.
            item.setUnfold(!item.isUnfold());
            adapter1.notifyItemChanged(position);
        });
        return adapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.list.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.list.refreshLayout;
    }

    /**
     * Left empty because a single request returns the whole list.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void loadData() {
        // A refresh passes false, so no loading dialog appears and the swipe spinner is the only
        // indicator.
        loadPayments(false);
    }

    public final void loadPayments(boolean showLoading) {
        // Passing null to withLoading when showLoading is false means no loading view is attached
        // to the request.
        addRequest(ApiRequest.Builder.request(housePaymentService.getPayments(roomSerialNo, tenantAppId)).withLoading(showLoading ? this : null).callback(new ApiCallback<BaseEntity<List<HousePaymentDetailBean>>>() {
            @Override
            public void onSuccess(BaseEntity<List<HousePaymentDetailBean>> entity) {
                // Stops the refresh spinner first, then hands the returned list to setData.
                if (binding.list.refreshLayout.isRefreshing()) {
                    binding.list.refreshLayout.setRefreshing(false);
                }
                setData(entity.getData());
            }

            @Override
            public void hideLoading() {
                // Also stops the spinner whenever the request's loading state is hidden, so a
                // refresh does not keep spinning when onSuccess is not reached.
                if (binding.list.refreshLayout.isRefreshing()) {
                    binding.list.refreshLayout.setRefreshing(false);
                }
            }
        }).build());
    }

    @Override
    public int getEmptyViewId() {
        // Layout the base list class uses as its empty view.
        return R.layout.layout_empty;
    }
}
