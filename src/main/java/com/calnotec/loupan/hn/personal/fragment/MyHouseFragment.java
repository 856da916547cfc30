/*
 * Lists houses in a refreshable recycler view, in one of two modes fixed at construction: mode 1
 * fetches contract houses and mode 0 fetches ordinary houses. onViewCreated creates the API
 * service, sets up the list and starts the first load with a loading indicator, while loadData
 * reloads without one. Each response replaces the whole list and switches off load-more. In mode 1
 * tapping a row opens the house detail only when the row has a contract number. In both modes the
 * auth button opens listing authentication, and the footer opens the query for other houses.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseCommonBean;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.MyHouseAdapter;
import com.calnotec.loupan.hn.personal.adapter.MyHouseHTAdapter;

import app.util.ApiCallback;
import app.util.ToastUtils;

import router.Router;

import personal.binding.HouseFragmentBinding;

import net.ellazo.ApiConfig;

import api.HouseApiService;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.List;

public class MyHouseFragment extends BaseRecyclerViewF<HouseInfoBean, HouseFragmentBinding> {
    public HouseApiService houseService;
    /**
     * Selects both the request and the adapter: 1 is contract mode and 0 is ordinary mode. Any
     * other value gets the ordinary adapter, but loadHouses fetches nothing for it, so the list
     * stays empty.
     */
    public final int mode;

    public MyHouseFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public HouseFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HouseFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * Dispatches on mode. showLoading is false for silent reloads, so no loading indicator is
     * shown then.
     */
    public final void loadHouses(boolean showLoading) {
        if (mode == 1) {
            loadContractHouses(showLoading);
        } else if (mode == 0) {
            loadCommonHouses(showLoading);
        }
    }

    public final void loadContractHouses(boolean showLoading) {
        // The fragment is passed as the loading host only when showLoading is true; with null the
        // request runs without an indicator.
        addRequest(RequestBuilder.Builder.from(houseService.queryContractHouses())
                .withLoading(showLoading ? this : null)
                .callback(new ApiCallback<BaseEntity<List<HouseInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<HouseInfoBean>> entity) {
                        setData(entity.getData());
                        // The full list comes back in one response, so paging is turned off after
                        // each load.
                        adapter.setEnableLoadMore(false);
                    }
                }).build());
    }

    public final void loadCommonHouses(boolean showLoading) {
        // The ordinary query sends an empty parameter map as its body.
        HashMap<String, Object> paramsMap = new HashMap<>();
        addRequest(RequestBuilder.Builder.from(houseService.queryHouses(ApiConfig.createBody(paramsMap)))
                .withLoading(showLoading ? this : null)
                .callback(new ApiCallback<BaseEntity<HouseCommonBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<HouseCommonBean> entity) {
                        // The houses sit in the hsxx field of the wrapper bean, not directly in
                        // data.
                        setData(entity.getData().getHsxx());
                        adapter.setEnableLoadMore(false);
                    }
                }).build());

    }

    @Override
    public BaseAdapter<HouseInfoBean> createAdapter() {
        BaseAdapter<HouseInfoBean> adapter;
        if (mode == 1) {
            // 合同模式
            adapter = new MyHouseHTAdapter(null);
            // Row clicks are wired only in contract mode; in ordinary mode tapping a row does
            // nothing.
            adapter.setOnItemClickListener((quickAdapter, view, position) -> onHouseItemClick(adapter, quickAdapter, view, position));
        } else {
            // 普通模式
            adapter = new MyHouseAdapter(null);
        }
        // Child clicks are wired in both modes, and onHouseChildClick reacts only to the auth
        // button.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onHouseChildClick(adapter, quickAdapter, view, position));
        return adapter;
    }

    /**
     * 处理房屋项点击事件
     */
    private void onHouseItemClick(BaseAdapter adapter, BaseQuickAdapter bqa, View view, int position) {
        HouseInfoBean houseInfoBean = (HouseInfoBean) adapter.getItem(position);
        // A null item or an empty contract number (htbh) shows a toast instead of navigating.
        if (houseInfoBean != null && !TextUtils.isEmpty(houseInfoBean.getHtbh())) {
            Router.getInstance().
                    build("/personal/HouseDetailActivity")
                    .putExtra("houseInfoBean", houseInfoBean)
                    .navigateFrom(this);
        } else {
            ToastUtils.showToast("合同编号数据有误，请确认");
        }
    }

    /**
     * 处理房屋子项点击事件
     */
    private void onHouseChildClick(BaseAdapter adapter, BaseQuickAdapter bqa, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tvAuthBtn) {
            HouseInfoBean houseInfoBean = (HouseInfoBean) adapter.getItem(position);
            Router.getInstance().build("/personal/ListingAuthActivity").putExtra("houseInfoBean", houseInfoBean)
                    .navigateFrom(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The service must exist before loadHouses runs, so it is created before the list is set
        // up and the first load starts.
        houseService = serviceLocator.create(HouseApiService.class);
        initRecyclerView();
        binding.footer.content.setOnClickListener(this::onQueryOtherClick);
        loadHouses(true);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.list.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.list.refreshLayout;
    }


    @Override
    public void loadData() {
        loadHouses(false);
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    private void onQueryOtherClick(View v) {
        Router.getInstance().build("/personal/QueryOtherHouseActivity").navigate(requireContext());
    }
}
