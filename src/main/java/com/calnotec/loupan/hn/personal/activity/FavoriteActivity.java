/*
 * Two-tab screen that pairs the titles 楼盘 and 文章 with BuildFollowFragment and
 * ArticleFollowFragment. onCreate must run initView before setupTabs, because setupTabs passes
 * both lists to TabPagerLayout, which binds them to the tab layout and view pager.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.identity.TabPagerLayout;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.personal.fragment.ArticleFollowFragment;
import com.calnotec.loupan.hn.personal.fragment.BuildFollowFragment;

import personal.binding.FavoriteBinding;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BaseActivity<FavoriteBinding> {

    public List<String> tabTitles;
    public List<Fragment> tabFragments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        initView();
        setupTabs();
    }

    /**
     * Titles and fragments are matched by index, so a new tab needs an entry at the same position
     * in both lists.
     */
    public final void initView() {
        tabTitles = new ArrayList<>();
        tabTitles.add("楼盘");
        tabTitles.add("文章");

        tabFragments = new ArrayList<>();
        tabFragments.add(new BuildFollowFragment());
        tabFragments.add(new ArticleFollowFragment());
    }

    @Override
    public FavoriteBinding createBinding() {
        return FavoriteBinding.inflate(getLayoutInflater());
    }

    public final void setupTabs() {
        new TabPagerLayout.TabPagerBuilder<>(this, context)
                .setTitles(tabTitles)
                .setFragments(tabFragments)
                .setTabLayout(binding.tabLayout)
                .setViewPager(binding.pager)
                .build()
                .setup();
    }
}
