/*
 * Lists the authorization records for one house, fetched ten at a time, with the page number held
 * in pageInfo and the house id taken from the injected HouseInfoBean. Tapping a row remembers its
 * position and opens the detail page for a result with request code 661. When that page reports
 * RESULT_OK, the remembered row's zt is set to "4" and only that row is redrawn, so a revoke shows
 * without reloading the list.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ApiCallback;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.AuthRecordAdapter;
import com.calnotec.loupan.hn.personal.bean.AuthRecordBean;

import app.network.ParamSigner;

import router.ArouterInjector;
import router.Router;

import api.HouseApiService;

import net.ellazo.ApiConfig;

import personal.binding.AuthRecordListBinding;

import request.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：委托授权记录列表页面
 */
public class AuthRecordListActivity extends BaseRecyclerView<AuthRecordBean, AuthRecordListBinding> {

    public HouseApiService viewModel;
    public HouseInfoBean houseInfo;
    /**
     * Stays -1 until a row is tapped; it records which row opened the detail page, so the result
     * can update that row.
     */
    public int selectedPosition = -1;

    /**
     * Both paging and refresh call the same loader; which page is fetched depends only on pageInfo
     * at the time of the call.
     */
    @Override
    public void onLoadMore() {
        loadRecords(false);
    }

    @Override
    public void loadData() {
        loadRecords(false);
    }

    public final Map<String, Object> buildListParams() {
        Map<String, Object> map = new HashMap<>();
        // Reads the house id from the injected bean, so a missing houseInfo extra makes this throw
        // a NullPointerException.
        map.put("fyid", houseInfo.getFyid());
        map.put("page", pageInfo.getPage());
        map.put("pageSize", 10);
        return ParamSigner.sign(map);
    }

    public final void loadRecords(boolean isShowLoading) {
        Request recordRequest = Request.Builder.create(viewModel.getAuthRecordList(ApiConfig.toRequestBody(buildListParams())))
                .withLoading(isShowLoading ? this : null)
                .callback(new ApiCallback<BaseEntity<List<AuthRecordBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<AuthRecordBean>> response) {
                        setData(response.getData());
                    }
                }).build();
        addRequest(recordRequest);
    }

    @Override
    public AuthRecordListBinding createBinding() {
        return AuthRecordListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 661 matches the request code used in onRecordClick, and RESULT_OK is what the detail
        // page sets after a successful revoke.
        if (requestCode == 661 && resultCode == RESULT_OK) {
            AuthRecordBean authRecord = adapter.getItem(selectedPosition);
            // "4" is the status the detail page treats as revoked, so reopening this row passes it
            // and shows the revoked view at once.
            if (authRecord != null) authRecord.setZt("4");
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        ArouterInjector.getInstance().inject(this);
        viewModel = serviceLocator.create(HouseApiService.class);
        initRecyclerView2();
        // Only this first load shows the loading indicator; later refreshes and page loads pass
        // false.
        loadRecords(true);
    }

    @Override
    public BaseAdapter<AuthRecordBean> createAdapter() {
        AuthRecordAdapter authRecordAdapter = new AuthRecordAdapter(null);
        authRecordAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onRecordClick(authRecordAdapter, baseQuickAdapter, view, position));
        return authRecordAdapter;
    }

    private void onRecordClick(AuthRecordAdapter authRecordAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AuthRecordBean authRecord = authRecordAdapter.getItem(position);
        if (authRecord != null) {
            // Stored before navigating so onActivityResult knows which row to update.
            selectedPosition = position;
            // Passes sqm and zt under the "sqm" and "status" keys that
            // AuthRecordDetailActivity$$Parameter reads.
            Router.getInstance().build("/personal/AuthRecordDetailActivity")
                    .withString("sqm", authRecord.getSqm())
                    .withString("status", authRecord.getZt())
                    .navigateForResult(context, 661);
        }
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
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }
}
