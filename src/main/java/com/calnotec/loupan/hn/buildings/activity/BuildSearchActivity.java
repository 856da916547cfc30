/*
 * Shows a building search screen with two flexbox keyword lists: hot keywords fetched from
 * BuildingApi and recent keywords read from one comma-joined preference string. Pressing search or
 * tapping a chip in either list records the keyword through AppPrefs. It then routes to the result
 * screen with the keyword as the "keyword" extra. The recent list is reread on every resume, so
 * keywords recorded before leaving show up on return. The clear dialog empties both the adapter
 * and the stored string.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calnotec.loupan.hn.buildings.bean.HotBuildSearchBean;
import com.calnotec.loupan.hn.common.adapter.SearchAdapter;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import app.api.BuildingApi;
import app.buildings.databinding.SearchActivityBinding;
import request.RequestBuilder;
import router.Router;
import storage.SpUtils;
import app.toast.TextViewUtils;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.DialogBuilder;
import app.util.FlexboxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuildSearchActivity extends BaseActivity<SearchActivityBinding> {

    /**
     * Resolved from the service locator in onCreate, so loadHotSearch must not run before that
     * assignment.
     */
    public BuildingApi viewModel;
    public SearchAdapter recentAdapter;
    public SearchAdapter hotAdapter;

    @Override
    public SearchActivityBinding createBinding() {
        return SearchActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = serviceLocator.get(BuildingApi.class);
        binding.leftImage.setOnClickListener(this::onBackClick);
        binding.clearButton.setOnClickListener(this::showClearDialog);
        binding.searchButton.setOnClickListener(this::onSearchClick);
        // 最新搜索
        recentAdapter = new SearchAdapter();
        // Each RecyclerView gets its own layout manager instance, because a layout manager can be
        // attached to only one RecyclerView at a time.
        FlexboxLayoutManager layoutManager = FlexboxUtils.createFlexboxLayoutManager(this);
        binding.recentSearchRecyclerView.setLayoutManager(layoutManager);
        binding.recentSearchRecyclerView.setAdapter(recentAdapter);
        // The same listener class serves both lists; it reads the tapped string from whichever
        // adapter fired the click.
        recentAdapter.setOnItemClickListener(new HotWordClickListener(this));
        // 热门搜索
        hotAdapter = new SearchAdapter();
        FlexboxLayoutManager layoutManager2 = FlexboxUtils.createFlexboxLayoutManager(this);
        binding.hotSearchRecyclerView.setLayoutManager(layoutManager2);
        binding.hotSearchRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new HotWordClickListener(this));
        // loadRecentSearch runs here and again in onResume, so it runs twice on first start; each
        // call replaces the adapter's data rather than appending to it.
        loadHotSearch();
        loadRecentSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecentSearch();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showClearDialog(View v) {
        DialogBuilder.obtain()
                .setContent("是否清空最近搜索记录？")
                .setRightButton(
                        "确定",
                        fragment -> {
                            // Both the visible list and the stored string are emptied, because
                            // clearing only the preference would leave chips on screen:
                            // loadRecentSearch does nothing for an empty string.
                            recentAdapter.replaceData(new ArrayList<>());
                            SpUtils.put("SP_BUILD_RECENT_SEARCH", "");
                        }
                )
                .setCancelable(true)
                .setLeftText("取消")
                .show(getSupportFragmentManager());
    }

    public final void loadHotSearch() {
        addRequest(
                RequestBuilder.ApiRequestBuilder
                        .from(viewModel.getHotSearches())
                        .callback(new ApiCallback<BaseEntity<List<HotBuildSearchBean>>>() {
                            @Override
                            public void onSuccess(BaseEntity<List<HotBuildSearchBean>> entity) {
                                // Only the names are kept, in server order; beans named A and B
                                // become the chips A and B.
                                List<String> lst = new ArrayList<>();
                                for (HotBuildSearchBean bean : entity.getData()) {
                                    lst.add(bean.getName());
                                }
                                hotAdapter.setNewData(lst);
                            }
                        })
                        .build()
        );
    }

    private void onSearchClick(View v) {
        // The keyword is recorded and sent as typed, empty or not, under "keyword", the extra the
        // result screen's parameter loader reads.
        String keyword = TextViewUtils.getText(binding.searchEditText);
        AppPrefs.addBuildRecentSearch(keyword);
        Router.getInstance()
                .build("/buildings/BuildSearchResultActivity")
                .withString("keyword", keyword)
                .navigate(BuildSearchActivity.this);
    }

    public final void loadRecentSearch() {
        // Keywords are stored as one comma-joined string, so "a,b,c" splits into three chips a, b
        // and c in that order.
        String recentSearchString = SpUtils.get("SP_BUILD_RECENT_SEARCH");
        // For an empty or absent string the adapter keeps its current data, which is why the clear
        // dialog empties the adapter itself.
        if (!TextUtils.isEmpty(recentSearchString)) {
            String[] split = recentSearchString.split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, split);
            recentAdapter.setNewData(list);
        }
    }

    /**
     * Static, so it holds no implicit outer reference; the activity passed in serves only as the
     * navigation context.
     */
    public static class HotWordClickListener implements BaseQuickAdapter.OnItemClickListener {
        public final BaseActivity<?> activity;

        public HotWordClickListener(BuildSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The cast holds because both adapters are filled with List<String>.
            String keyword = (String) adapter.getData().get(position);
            AppPrefs.addBuildRecentSearch(keyword);
            Router.getInstance()
                    .build("/buildings/BuildSearchResultActivity")
                    .withString("keyword", keyword)
                    .navigate(activity);
        }
    }
}
