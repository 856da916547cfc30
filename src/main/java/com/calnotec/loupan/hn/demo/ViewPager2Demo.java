/*
 * Activity that fills a ViewPager2 with six text pages, labeled "item - 1" through "item - 6",
 * each rendered with the page item layout by ViewPagerAdapter.
 */
package com.calnotec.loupan.hn.demo;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.demo.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.ViewPager2DemoBinding;

public class ViewPager2Demo extends BaseActivity<ViewPager2DemoBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(R.layout.demo_adapter_page_item, buildItems());
        binding.viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * The index is shifted by one so labels start at 1; the count is fixed at six, so i runs from
     * 0 to 5.
     */
    public final List<String> buildItems() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            items.add("item - " + (i + 1));
        }
        return items;
    }

    @Override
    public ViewPager2DemoBinding createBinding() {
        return ViewPager2DemoBinding.inflate(getLayoutInflater());
    }
}
