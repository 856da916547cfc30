package com.calnotec.loupan.hn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.pager.TabPagerAdapter;

/**
 * ViewPager的Fragment适配器: the tab pager adapter (fragments with their titles) under the name the
 * older screens use.
 */
public class FragmentAdapter extends TabPagerAdapter {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
