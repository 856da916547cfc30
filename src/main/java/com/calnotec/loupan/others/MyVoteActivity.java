/*
 * Shows two tabs of votes under a titled toolbar. onCreate sets the layout, injects the launch
 * extras into businessType and title, and finds the views. It then builds a VotingFragment and a
 * VotedFragment with the same argument bundle. Finally it wires both fragments to the tab layout
 * and the pager.
 */
package com.calnotec.loupan.others;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.identity.TabPagerLayout;

import router.ArouterInjector;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.CustomTabLayout;
import com.calnotec.loupan.others.fragments.VotedFragment;
import com.calnotec.loupan.others.fragments.VotingFragment;

import java.util.ArrayList;
import java.util.List;

public class MyVoteActivity extends BaseActivity {

    public String businessType;

    public String title;

    public CommonToolbar toolbar;
    public CustomTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vote);
        // Injection must run before the toolbar title is set and before initView builds the
        // bundle; otherwise businessType and title would still be null.
        ArouterInjector.getInstance().inject(this);
        toolbar = findViewById(R.id.commonToolbar);
        tabLayout = findViewById(R.id.mTabLayout);
        viewPager = findViewById(R.id.viewpager);
        initToolbar(toolbar);
        toolbar.setTitleContent(title);
        initView();
    }

    @Override
    public ViewBinding createBinding() {
        // Returns null because the layout is set with setContentView and views are looked up by id
        // instead of through a binding.
        return null;
    }

    public List<String> tabTitles;
    public List<Fragment> tabFragments;

    public final void initView() {
        tabTitles = new ArrayList<>();
        tabTitles.add("进行中");
        tabTitles.add("已结束");
        Bundle bundle = new Bundle();
        if (businessType != null) {
            // businessType goes in under the key "xmbh"; when it is null the bundle stays empty
            // and neither fragment gets that key.
            bundle.putSerializable("xmbh", businessType);
        }
        tabFragments = new ArrayList<>();
        // tabTitles and tabFragments line up by index: tab 0 is 进行中 with VotingFragment, and tab 1
        // is 已结束 with VotedFragment.
        tabFragments.add(BaseFragment.createFragment(VotingFragment.class, bundle));
        tabFragments.add(BaseFragment.createFragment(VotedFragment.class, bundle));
        setupTabs();
    }

    public final void setupTabs() {
        new TabPagerLayout.TabPagerBuilder<>(this, context)
                .setTitles(tabTitles)
                .setFragments(tabFragments)
                .setTabLayout(tabLayout)
                .setViewPager(viewPager).build().setup();
    }
}
