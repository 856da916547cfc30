/*
 * Builds the buildings screen: a header pushed below the status bar, a search button that routes
 * to the search page, and a tab pager with one "商品房" tab backed by a BMFIncludeFragment. The child
 * is kept in houseFragment so that refreshHouseList can trigger its refresh from outside.
 */
package com.calnotec.loupan.hn.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.identity.TabPagerLayout;

import com.calnotec.loupan.hn.common.base.BaseFragment;

import app.util.StatusBarUtils;

import router.Router;

import java.util.ArrayList;
import java.util.List;

import app.home.binding.BuildingsBinding;

public class BuildingsFragment
        extends BaseFragment<BuildingsBinding> {
    public BMFIncludeFragment houseFragment;
    public List<Fragment> fragments;
    public List<String> titles;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 顶部留出状态栏高度的 margin
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) binding.llTop.getLayoutParams();
        // A top margin equal to the status bar height keeps the header below the bar.
        topParams.topMargin = StatusBarUtils.getStatusBarHeight(requireContext());

        //跳转到搜索
        setupSearchClick();

        //标题栏配置
        titles = new ArrayList<>();
        titles.add("商品房");
        fragments = new ArrayList<>();

        // Kept in a field so that refreshHouseList can reach this child later.
        houseFragment = new BMFIncludeFragment();
        fragments.add(houseFragment);

        //tabLayout配置
        setupTabLayout();
    }

    @Override
    public BuildingsBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return BuildingsBinding.inflate(getLayoutInflater());
    }

    public final void setupSearchClick() {
        binding.ivSearch.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View v) {
        Router.getInstance()
                .build("/buildings/BuildSearchActivity")
                .navigation(this);
    }

    public final void setupTabLayout() {
        // The titles and fragments lists must be filled before this call, and they are paired by
        // index.
        TabPagerLayout tabPagerLayout = new TabPagerLayout.TabPagerBuilder<>(this, getContext()).setTitles(titles).setFragments(fragments).setTabLayout(binding.mTabLayout).setViewPager(binding.viewpager).build();
        tabPagerLayout.setup();
    }

    public void refreshHouseList() {
        if (houseFragment != null) {
            // houseFragment is null before onViewCreated runs, so a call made earlier does
            // nothing.
            houseFragment.onRefresh();
        }
    }
}
