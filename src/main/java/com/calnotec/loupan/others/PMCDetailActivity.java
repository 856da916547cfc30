/*
 * Shows one PMCHouseInfo record. Its xmmc and xmdz fill two text views, and a two-tab pager holds
 * PMCDetailOneFragment, given the whole record, and PMCDetailTwoFragment, given only xmbh and
 * qybh. onCreate injects the launch extra before reading houseInfo, then setupViewPager builds the
 * tabs, fragments, adapter and TabLayoutMediator. The text of the selected tab is styled through a
 * custom view that is set on first use.
 */
package com.calnotec.loupan.others;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import router.ArouterInjector;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.others.adapter.BaseVBFragment;
import com.calnotec.loupan.others.beans.PMCHouseInfo;
import com.calnotec.loupan.others.fragments.PMCDetailOneFragment;
import com.calnotec.loupan.others.fragments.PMCDetailTwoFragment;

import others.layout.MyPmcDetailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：物业维修资金详情
 */
public class PMCDetailActivity extends BaseActivity<MyPmcDetailBinding> {

    public PMCHouseInfo houseInfo;

    /**
     * titles and fragments are filled in the same order and matched by index; the adapter takes
     * its item count from titles, so both lists must stay the same length.
     */
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public MyPmcDetailBinding createBinding() {
        return MyPmcDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(mBinding.toolbar);
        mBinding.toolbar.setTitleContent("物业维修资金");
        // Injection runs after the toolbar setup but before houseInfo is read; if it moved below
        // this check, the header would stay empty.
        ArouterInjector.getInstance().inject(this);
        if (houseInfo != null) {
            mBinding.tvName.setText(houseInfo.getXmmc());
            mBinding.tvContent.setText(houseInfo.getXmdz());
        }
        setupViewPager();
    }

    public final void setupViewPager() {
        // setupViewPager appends to these final lists, so calling it a second time would double
        // the tabs and pages.
        titles.add("我的物业维修资金");
        titles.add("小区物业维修资金");
        for (String data : titles) {
            // The TabLayoutMediator attached below rebuilds the tabs from the adapter and sets
            // their text through configureTab, so the shown texts come from titles either way.
            mBinding.tl.addTab(mBinding.tl.newTab().setText(data));
        }
        PMCDetailOneFragment detailOneFragment;
        Bundle bundle = new Bundle();
        // A null houseInfo is still put into the bundle, so PMCDetailOneFragment must cope with a
        // null value under "pmcHouseInfo".
        bundle.putSerializable("pmcHouseInfo", houseInfo);
        detailOneFragment = BaseVBFragment.newInstance(PMCDetailOneFragment.class, bundle);
        fragments.add(detailOneFragment);

        PMCDetailTwoFragment detailTwoFragment;
        Bundle bundle2 = new Bundle();
        // Without houseInfo this bundle stays empty, and PMCDetailTwoFragment gets neither key.
        if (houseInfo != null) {
            bundle2.putSerializable("xmbh", houseInfo.getXmbh());
            bundle2.putSerializable("qybh", houseInfo.getQybh());
        }
        detailTwoFragment = BaseFragment.createFragment(PMCDetailTwoFragment.class, bundle2);
        fragments.add(detailTwoFragment);

        mBinding.vp.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above rather than a new fragment on each call.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
        // Scrollable mode lets tabs size to their text and scroll when they overflow.
        mBinding.tl.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(mBinding.tl, mBinding.vp, (tab, position) ->
                configureTab(tab, position)).attach();
        mBinding.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    // A tab gets the tab_title_text custom view the first time it is selected or
                    // unselected; the android.R.id.text1 view inside it is the one restyled.
                    tab.setCustomView(R.layout.tab_title_text);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextAppearance(context, R.style.AgreementTabLayoutTextSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_title_text);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextAppearance(context, R.style.AgreementTabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The first tab starts out selected without a selection callback, so it is given the
        // selected style here by hand.
        if (mBinding.tl.getTabCount() > 0) {
            TabLayout.Tab tab = mBinding.tl.getTabAt(0);
            if (tab != null) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_title_text);
                }
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                tabTextView.setTextAppearance(context, R.style.AgreementTabLayoutTextSelected);
            }
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
}
