/*
 * Shows a tabbed article browser under an ad banner. loadAdBanner requests the article types and
 * the banner together; handleWatchesTypes turns the types into one WatchesFragment per tab behind
 * an extra first tab with typeId 0, and setupTabs attaches them to the tab layout and pager.
 * Pull-to-refresh and reloadData rerun loadAdBanner, which rebuilds every tab. The refresh spinner
 * is stopped by the banner handler or by any child fragment through the stopRefreshing callback,
 * and pull-to-refresh is enabled only while the app bar is fully expanded.
 */
package com.calnotec.loupan.hn.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ApiService;

import app.banner.BannerHelper;

import chain.RequestChain;

import com.google.android.material.appbar.AppBarLayout;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.bean.BannerBean;
import com.calnotec.loupan.hn.home.bean.WatchesTypeBean;

import app.home.binding.InfoFragmentBinding;

import app.identity.TabPagerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import router.Router;

import app.util.StatusBarUtils;

public class InfoFragment extends BaseFragment<InfoFragmentBinding> {

    public ApiService apiService;
    public List<String> tabNames;
    public List<WatchesFragment> watchesFragments;
    public List<WatchesTypeBean> watchesTypes;

    private void onSearchClick(View view) {
        Router.getInstance().build("/article/ArticleSearchActivity").launch(requireContext());
    }
    /**
     * Rebuilds tab titles and fragments from scratch on every load. The first tab, "全部", always
     * maps to typeId 0, and each returned type then adds its name and id, so types with ids 3 and
     * 5 give typeIds [0, 3, 5]. A null or empty type list still yields that single first tab
     * before setupTabs runs.
     */
    private void handleWatchesTypes(BaseEntity entity) {
        if (watchesTypes != null && !watchesTypes.isEmpty()) watchesTypes.clear();
        tabNames = new ArrayList<>();
        watchesFragments = new ArrayList<>();
        tabNames.add("全部");
        addWatchesFragment(0);
        watchesTypes = (List<WatchesTypeBean>) entity.getData();
        if (watchesTypes != null && !watchesTypes.isEmpty()) {
            for (int i = 0; i < watchesTypes.size(); i++) {
                tabNames.add(watchesTypes.get(i).getName());
                addWatchesFragment(watchesTypes.get(i).getId());
            }
        }
        setupTabs();

    }

    /**
     * GONE here removes the banner's space entirely when there is no data; the spinner is stopped
     * only if it is currently showing.
     */
    private void handleAdBanner(BaseEntity entity) {
        if (entity == null || entity.getData() == null) {
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            showBanner((BannerBean) entity.getData());
        }
        if (binding.swipeRefreshLayout.isRefreshing())
            binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FrameLayout.LayoutParams) binding.swipeRefreshLayout.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(requireContext());
        setRefreshColors(binding.swipeRefreshLayout);
        apiService = serviceLocator.create(ApiService.class);

        binding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        // A swipe reruns the combined types/banner request, which recreates all tab fragments.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadAdBanner);
        binding.tvWatchSearch.setOnClickListener(this::onSearchClick);
        loadAdBanner();
    }

    public final void loadAdBanner() {
        //  广告轮播图
        Map<String, String> params = new HashMap<>();
        params.put("adType", "R");
        params.put("code", "attractAd");

        addRequest(
                RequestChain.Builder.merge(
                                apiService.getWatchesTypes(8),
                                apiService.getAdBanner(params))
                        .onFirst(this::handleWatchesTypes)
                        .onSecond(this::handleAdBanner)
                        .execute()
        );
    }


    /**
     * Requires watchesFragments to have been created by handleWatchesTypes first. Each child gets
     * its type id under "typeId" and a callback that stops this fragment's refresh spinner.
     */
    public final void addWatchesFragment(int typeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        WatchesFragment fragment = BaseFragment.createFragment(WatchesFragment.class, bundle);
        fragment.setListController(this::stopRefreshing);
        watchesFragments.add(fragment);

    }


    @Override
    public InfoFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return InfoFragmentBinding.inflate(getLayoutInflater());
    }

    public void showBanner(BannerBean bannerBean) {
        if (bannerBean != null && bannerBean.getData() != null) {
            BannerHelper.bindBanner(this, binding.banner, bannerBean);
        }
    }

    /**
     * verticalOffset is 0 only while the app bar is fully expanded; any collapse, such as an
     * offset of -40, disables pull-to-refresh until the bar expands again.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    private void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Hands the current title and fragment lists to TabPagerLayout; the two lists line up index
     * for index, as built in handleWatchesTypes.
     */
    public final void setupTabs() {
        new TabPagerLayout.TabPagerBuilder<>(this, getContext())
                .setTitles(tabNames)
                .setFragments((List) watchesFragments)
                .setTabLayout(binding.tabLayout)
                .setViewPager(binding.viewPager)
                .build()
                .setup();
    }

    /**
     * Entry point for outside callers; it reruns the same combined request as pull-to-refresh.
     */
    public void reloadData() {
        loadAdBanner();
    }

}
