/*
 * Shows paged building search results for a keyword. onCreate injects the keyword passed in by the
 * search screen, runs the first request and fills the search box. Later searches, refreshes and
 * load-more all read the keyword back from that box. Each request sends the keyword, the stored
 * area and division id, the current page from pageInfo and a page size of 10, signed by
 * ParamSigner. The returned list goes to setData of the BaseRecyclerView base, and tapping a
 * result opens the detail screen with that item's saleId.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.adapter.BMFAllHouseAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;

import app.api.BuildingApi;
import app.buildings.databinding.SearchResultActivityBinding;
import request.RequestBuilder;
import net.ellazo.ApiConfig;
import app.network.ParamSigner;
import router.ArouterInjector;
import router.Router;
import app.toast.TextViewUtils;
import app.util.ApiCallback;
import app.util.AppPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildSearchResultActivity
        extends BaseRecyclerView<BuildMarketBean, SearchResultActivityBinding> {

    public BuildingApi viewModel;
    public String keyword;

    @Override
    public SearchResultActivityBinding createBinding() {
        return SearchResultActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = serviceLocator.get(BuildingApi.class);
        // Must run before loadData and setText below, since it is what fills keyword from the
        // intent.
        ArouterInjector.getInstance().inject(this);
        initRecyclerView2();
        binding.leftImage.setOnClickListener(this::onBackClick);
        binding.searchButton.setOnClickListener(this::onSearchClick);
        // Uses the injected field directly, because the search box is only filled on the next
        // line.
        loadData(keyword);
        binding.searchEditText.setText(keyword);
        // Places the cursor after the prefilled keyword.
        binding.searchEditText.setSelection(keyword.length());
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.searchResultRecyclerView;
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
    public BaseAdapter<BuildMarketBean> createAdapter() {
        // Created with null data; rows arrive later through setData.
        BMFAllHouseAdapter bmfAllHouseAdapter = new BMFAllHouseAdapter(null);
        bmfAllHouseAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            BuildMarketBean item = bmfAllHouseAdapter.getItem(i);
            // A null item, as getItem gives for a position outside the data, makes the tap do
            // nothing.
            if (item != null) {
                Router.getInstance()
                        .build("/buildings/BuildDetailActivity")
                        .withString("saleId", item.getSaleId())
                        .navigate(BuildSearchResultActivity.this);
            }
        });
        return bmfAllHouseAdapter;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        // This local shadows the field, so a new search uses the edited text and leaves the
        // injected keyword unchanged.
        String keyword = TextViewUtils.getText(binding.searchEditText);
        AppPrefs.addBuildRecentSearch(keyword);
        loadData(keyword);
    }

    @Override
    public void onLoadMore() {
        // Reads the box rather than the field, so paging continues with whatever keyword was last
        // typed; the page number itself comes from pageInfo in buildParams.
        loadData(TextViewUtils.getText(binding.searchEditText));
    }

    @Override
    public void loadData() {
        loadData(TextViewUtils.getText(binding.searchEditText));
    }

    public final void loadData(String keyword) {
        addRequest(
                RequestBuilder.ApiRequestBuilder
                        .from(viewModel.searchBuildings(ApiConfig.toRequestBody(buildParams(keyword))))
                        .bind(this)
                        .callback(
                                new ApiCallback<BaseEntity<List<BuildMarketBean>>>() {
                                    @Override
                                    public void onSuccess(BaseEntity<List<BuildMarketBean>> entity) {
                                        setData(entity.getData());
                                    }
                                }
                        )
                        .build()
        );
    }

    public final Map<String, Object> buildParams(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("area", AppPrefs.getArea());
        params.put("divisionId", AppPrefs.getDivisionId());
        // Page and page size go in as strings; with pageInfo on page 2 the map holds page "2" and
        // pageSize "10".
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("pageSize", String.valueOf(10));
        // Signing is the last step, so all five entries are in the map that ParamSigner receives.
        return ParamSigner.sign(params);
    }
}
