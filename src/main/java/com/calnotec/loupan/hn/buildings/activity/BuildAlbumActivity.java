/*
 * Shows album images as tabs, one tab per catalog. Empty catalogs are renamed to an uncategorized
 * label, and the distinct catalogs are collected in first-seen order. Each catalog gets a fragment
 * holding its own items plus the full regrouped albumList. catalogs and albumList are rebuilt on
 * each initAlbum call. The steps must run in this order because items are matched against the
 * collected catalog names. When the screen is opened with type 户型, the tab whose title contains
 * that text is selected.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.buildings.databinding.AlbumDetailActivityBinding;

import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.buildings.fragment.AlbumDetailFragment;
import com.calnotec.loupan.hn.common.base.BaseActivity;

import app.identity.TabPagerLayout;

import router.ArouterInjector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuildAlbumActivity extends BaseActivity<AlbumDetailActivityBinding> {
    public Serializable albumData;
    public String type;
    public List<String> catalogs;
    public List<ZSTBean> albumList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArouterInjector.getInstance().inject(context);
        initToolbar(binding.toolbar);
        initAlbum();
    }

    public final void initAlbum() {
        catalogs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        albumList = new ArrayList<>();
        if (albumData != null) {
            // albumData is cast to a list of ZSTBean. A null value or an empty list leaves the
            // screen with no tabs.
            List<ZSTBean> list = (List<ZSTBean>) this.albumData;
            if (list.isEmpty()) return;
            // 填充未分类
            fillUncategorized(list);
            // 收集所有分类
            collectCatalogs(list);
            // 构建Fragment
            buildFragments(list, fragments);
            // 设置ViewPager和TabLayout
            setupViewPager(fragments);
        }
    }

    public final void addCatalogFragment(List<ZSTBean> catalogAlbums, List<Fragment> fragments) {
        AlbumDetailFragment fragment = AlbumDetailFragment.newInstance(catalogAlbums, albumList);
        fragment.setTypeListener(this::selectCatalog);
        fragments.add(fragment);
    }

    /**
     * Builds the distinct catalog names in order of first appearance; items with catalogs A, B, A,
     * C give [A, B, C]. Because fillUncategorized has already run, no catalog is empty here.
     */
    public final void collectCatalogs(List<ZSTBean> albums) {
        for (int i = 0; i < albums.size(); i++) {
            if (i == 0) catalogs.add(albums.get(i).getCatalog());
            if (catalogs.isEmpty()) break;
            boolean isHaveTitle = false;
            for (int m = 0; m < catalogs.size(); m++) {
                if (TextUtils.isEmpty(albums.get(i).getCatalog())) {
                    continue;
                }
                if (catalogs.get(m).equals(albums.get(i).getCatalog())) {
                    isHaveTitle = true;
                    break;
                }
            }
            if (!isHaveTitle) catalogs.add(albums.get(i).getCatalog());
        }
    }

    /**
     * Groups the items by catalog and also appends them to albumList in that grouped order, so A1,
     * B1, A2 become A1, A2, B1. albumList is handed to each fragment while it is still being
     * filled.
     */
    public final void buildFragments(List<ZSTBean> albums, List<Fragment> fragments) {
        for (String catalog : catalogs) {
            List<ZSTBean> catalogAlbums = new ArrayList<>();
            for (ZSTBean album : albums) {
                if (catalog.equals(album.getCatalog())) {
                    catalogAlbums.add(album);
                    albumList.add(album);
                }
            }
            addCatalogFragment(catalogAlbums, fragments);
        }
    }

    public final void setupViewPager(List<Fragment> fragments) {
        new TabPagerLayout.TabPagerBuilder<>(this, context)
                .setTitles(catalogs)
                .setFragments(fragments)
                .setTabLayout(binding.tabLayout)
                .setViewPager(binding.viewPager)
                .build().setup();
        if ("户型".equals(type)) {
            selectCatalog("户型");
        }
    }

    /**
     * Selects the first tab whose title contains the given text, not only an exact match. With no
     * match, or with no catalogs, the current tab stays.
     */
    public void selectCatalog(String catalog) {
        if (catalogs == null || catalogs.isEmpty()) {
            return;
        }
        for (int j = 0; j < catalogs.size(); j++) {
            String title = catalogs.get(j);
            if (title.contains(catalog)) {
                binding.viewPager.setCurrentItem(j);
                return;
            }
        }
    }

    public final void fillUncategorized(List<ZSTBean> list) {
        for (ZSTBean item : list) {
            if (TextUtils.isEmpty(item.getCatalog())) {
                item.setCatalog("未分类");
            }
        }
    }

    @Override
    public AlbumDetailActivityBinding createBinding() {
        return AlbumDetailActivityBinding.inflate(getLayoutInflater());
    }
}
