/*
 * Shows a paged list of the properties the signed-in user follows, and opens a property's detail
 * screen when a row is tapped. The overrides give the base recycler fragment its views and empty
 * layout. The base class calls loadData and onLoadMore, and both run loadBuilds. Each load sends
 * signed parameters built from pageInfo and the stored user, and a successful response goes to
 * setData. Loading is started both when the view is created and on every resume. The resume path
 * resets the page first, so returning to the screen shows page one again.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BMFAllHouseAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.personal.R;

import api.HouseApiService;
import personal.binding.FollowAndCollectionBinding;
import app.network.ParamSigner;
import request.RequestBuilder;
import router.Router;
import app.util.ApiCallback;
import app.util.AppPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 关注楼盘（楼盘关注） <br>
 */
public class BuildFollowFragment extends BaseRecyclerViewF<BuildMarketBean, FollowAndCollectionBinding> {

    /**
     * Assigned in onViewCreated before the first loadBuilds call there. Any load that ran before
     * that assignment would find it null.
     */
    public HouseApiService apiService;

    @Override
    public BaseAdapter<BuildMarketBean> createAdapter() {
        // Starts with no data. The lambda passes this adapter along so the handler can read rows
        // from its data list.
        BMFAllHouseAdapter adapter = new BMFAllHouseAdapter(null);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onBuildClick(adapter, quickAdapter, view, position));
        return adapter;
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
        return R.layout.layout_empty;
    }

    @Override
    public FollowAndCollectionBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FollowAndCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = serviceLocator.get(HouseApiService.class);
        initRecyclerView3();
        // Requests the list as soon as the view is ready, ahead of the load that onResume
        // triggers.
        loadBuilds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting before the request keeps a resume from fetching a page left over from earlier
        // load-more calls.
        pageInfo.resetPage();
        loadBuilds();
    }

    private void onBuildClick(BMFAllHouseAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        // The row is read straight from the adapter's data list by position. A null entry in that
        // list ends the handler without navigating.
        BuildMarketBean item = adapter.getData().get(position);
        if (item == null) {
            return;
        }
        // The sale id goes into the route as an extra named saleId.
        Router.getInstance()
                .route("/buildings/BuildDetailActivity")
                .withExtra("saleId", item.getSaleId())
                .navigate(requireContext());
    }

    private void setBuilds(List<BuildMarketBean> data) {
        setData(data);
    }

    @Override
    public void loadData() {
        loadBuilds();
    }

    @Override
    public void onLoadMore() {
        loadBuilds();
    }

    public final void loadBuilds() {
        // Only success is handled here. A null envelope or null data leaves the shown list
        // unchanged.
        addDisposable(RequestBuilder.ApiRequestBuilder.from(apiService.getFollowBuilds(buildParams()))
                .callback(new ApiCallback<BaseEntity<List<BuildMarketBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<BuildMarketBean>> result) {
                        if (result != null && result.getData() != null) {
                            setBuilds(result.getData());
                        }
                    }
                })
                .build());
    }

    public final Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // The page number comes from the shared pageInfo, and the size is the fixed string "10".
        // Page 2 therefore covers rows 11 to 20.
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("pageSize", String.valueOf(10));
        UserEntity entity = AppPrefs.getUserEntity();
        // When no user is stored, the request is sent without userId.
        if (entity != null) {
            params.put("userId", entity.getYhbh());
        }
        // Signing is applied after all keys are in place, so the signature covers page, pageSize
        // and userId when present.
        return ParamSigner.sign(params);
    }
}
