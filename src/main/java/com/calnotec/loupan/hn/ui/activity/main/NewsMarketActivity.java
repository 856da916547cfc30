/*
 * Shows news grouped into tabs, with one pager page per group. initViewsAndEvents only sets the
 * title and asks the presenter for the groups. The presenter's groupTitle callback then builds one
 * title and one fragment per group, and only after that sets up the tab strip and pager. Until
 * that callback delivers a non-empty list, the pager has no adapter.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.FragmentAdapter;
import com.calnotec.loupan.hn.contract.NewsMarketContract;
import com.calnotec.loupan.hn.modle.bean.NewsMarketBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.NewsMarketPresenter;
import com.calnotec.loupan.hn.ui.fragment.OpenNoticeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：楼市要闻
 */

public class NewsMarketActivity extends MVPBaseActivity<NewsMarketContract.View, NewsMarketPresenter> implements NewsMarketContract.View {

    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * titles and fragments are filled together, so the same index gives a tab's text and its page.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * This is the page selected once the pager is set up. initViewPager clamps it to the last
     * index.
     */
    private int index = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_news_market;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("楼市要闻");
        // The tabs and pager are set up later, in the groupTitle callback, not here.
        mPresenter.groupTitle();
    }


    private void initViewPager() {
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // This links the tab strip to the pager, so selecting a tab switches the page and swiping
        // selects the tab.
        mTabLayout.setupWithViewPager(viewpager);
        // titles is never empty here, so the clamp keeps index between 0 and size minus one. With
        // index 0 and 3 groups, min(0, 2) keeps 0.
        index = Math.min(index, titles.size() - 1);
        viewpager.setCurrentItem(index);
    }


    @OnClick({R.id.iv_back})
    public void Onclick() {
        finish(this);
    }

    @Override
    public void groupTitle(NewsMarketBean enity) {
        groupTitleData(enity);
    }

    private void groupTitleData(NewsMarketBean enity) {
        // A null result or an empty group list returns early and leaves the screen showing only
        // its title.
        if (enity == null) {
            return;
        }
        List<NewsMarketBean.NewsMarketItemBean> list = enity.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (NewsMarketBean.NewsMarketItemBean market : list) {
            titles.add(market.getFlTitle());
            // Each fragment is built from its own group's item, in the same order as its title.
            fragments.add(OpenNoticeFragment.newInstance(market));
        }
        initViewPager();
    }

}
