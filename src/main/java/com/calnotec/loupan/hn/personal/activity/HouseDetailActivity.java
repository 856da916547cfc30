/*
 * Shows one house: a header filled from houseInfo, a row of status labels and a tabbed pager of
 * detail sections fetched from the server. onCreate fills the header and the status row, then
 * loadDetail requests the detail by houseInfo.getHtbh(). On success, setupTabs fills tabTitles
 * with the sections that are present. The page adapter and configureTab both read tabTitles by
 * position, and the TabLayoutMediator attached there is detached in onDestroy.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.personal.adapter.HouseDetailStatusAdapter;
import com.calnotec.loupan.hn.personal.bean.HTHouseDetail;
import com.calnotec.loupan.hn.personal.fragment.HouseContractFragment;
import com.calnotec.loupan.hn.personal.fragment.HouseMaintenanceFragment;
import com.calnotec.loupan.hn.personal.fragment.HousePaymentFragment;
import com.calnotec.loupan.hn.personal.fragment.HouseTaxFragment;

import app.util.ApiCallback;

import router.ArouterInjector;
import router.Router;

import personal.binding.ActivityHouseDetailBinding;

import app.toast.TextViewUtils;

import api.HouseApiService;

import request.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购房信息
 */
public class HouseDetailActivity extends BaseActivity<ActivityHouseDetailBinding> {

    /**
     * 房屋信息
     */
    public HouseInfoBean houseInfo;
    /**
     * 服务层
     */
    public HouseApiService viewModel;
    /**
     * tab标题
     */
    public final List<String> tabTitles = new ArrayList<>();
    /**
     * TabLayoutMediator实例，用于管理TabLayout和ViewPager2之间的关联
     */
    public TabLayoutMediator tabMediator;

    @Override
    public ActivityHouseDetailBinding createBinding() {
        return ActivityHouseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化标题栏
        initToolbar(binding.toolbar);
        // houseInfo is read on the lines below, so injection has to happen here, before any of
        // those reads.
        ArouterInjector.getInstance().inject(this);
        // loadDetail at the end of onCreate calls getDetail on this service, so it must be
        // assigned first.
        viewModel = serviceLocator.get(HouseApiService.class);

        TextViewUtils.setTextOrDefault(binding.tvRoom, houseInfo.getHsmc());
        TextViewUtils.setTextOrDefault(binding.tvBuild, houseInfo.getDmc());
        TextViewUtils.setTextOrDefault(binding.tvCompany, houseInfo.getKfqymc());
        TextViewUtils.setTextOrDefault(binding.tvLocation, houseInfo.getZlms());
        TextViewUtils.setTextOrDefault(binding.tvBuildArea, houseInfo.getJzmj());
        TextViewUtils.setTextOrDefault(binding.tvInsideArea, houseInfo.getTnjzmj());
        TextViewUtils.setTextOrDefault(binding.tvProperty, houseInfo.getWygsmc());
        TextViewUtils.setTextOrDefault(binding.tvNumber, houseInfo.getHtbh());
        // A label is added only when its flag equals 0; any other value adds nothing, so the row
        // can be empty. Example: getZtDy() 0 and getZtXzjy() 1 give the single label "未抵押".
        List<String> statusLst = new ArrayList<>();
        if (houseInfo.getZtDy() == 0) {
            statusLst.add("未抵押");
        }
        if (houseInfo.getZtXzjy() == 0) {
            statusLst.add("未查封");
        }
        HouseDetailStatusAdapter statusAdapter = new HouseDetailStatusAdapter(statusLst);
        binding.rvStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvStatus.setAdapter(statusAdapter);
        // The hint's click opens signing; whether the hint is visible at all is decided later, in
        // onSuccess.
        binding.tvHint.setOnClickListener(this::openContractSign);
        loadDetail();
    }

    /**
     * 构建 Tab View
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        TextView textView = new TextView(this);
        // ColorStateList takes the first state set that matches, and the empty set matches every
        // state, so it must stay last: a selected tab gets #6680FA, any other #222222.
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
        int[] colors = new int[]{Color.parseColor("#6680FA"), Color.parseColor("#222222")};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        // The label comes from tabTitles at the same position the pager adapter uses, so each tab
        // names its own page.
        textView.setText(tabTitles.get(position));
        textView.setTextSize(14);
        textView.setTextColor(colorStateList);
        tab.setCustomView(textView);
    }

    /**
     * 打开签约窗口页面
     *
     * @param v 视图对象
     */
    private void openContractSign(View v) {
        Router.getInstance().build("/trade/MySignActivity").navigate(context);
    }

    public final void loadDetail() {
        // getHtbh() from houseInfo is the lookup key; the tabs and the hint visibility are set
        // only in onSuccess, so the pager stays empty until the request succeeds.
        addRequest(RequestBuilder.Companion.request(viewModel.getDetail(houseInfo.getHtbh()))
                .bindTo(HouseDetailActivity.this)
                .callback(new ApiCallback<BaseEntity<HTHouseDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<HTHouseDetail> response) {
                        HTHouseDetail data = response.getData();
                        // 绑定数据
                        setupTabs(data);
                        // The hint is hidden only when htxx exists and its barq is non-empty; a
                        // null htxx or an empty barq leaves it visible.
                        boolean flag = data.getHtxx() != null && !TextUtils.isEmpty(data.getHtxx().getBarq());
                        binding.tvHint.setVisibility(flag ? View.GONE : View.VISIBLE);
                    }
                })
                .execute());
    }

    /**
     * 设置tabs
     */
    public final void setupTabs(HTHouseDetail detail) {
        // htxx is null-checked before isNotNull, and the order of these checks fixes the tab
        // order. Example: with only htxx and sfxx passing, tabTitles becomes ["合同信息", "税费缴纳"] and
        // the pager has two pages.
        if (detail.getHtxx() != null && detail.getHtxx().isNotNull()) {
            tabTitles.add("合同信息");
        }
        if (detail.getFkxx().isNotNull()) {
            tabTitles.add("房款缴纳");
        }
        if (detail.getSfxx().isNotNull()) {
            tabTitles.add("税费缴纳");
        }
        if (detail.getWxzjxx().isNotNull()) {
            tabTitles.add("维修资金");
        }
        //设置tab模式
        if (tabTitles.size() == 4) {
            // Reached only when all four sections are present, so fixed tabs share the width; any
            // smaller count, such as 3, takes the scrollable branch.
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // 使用默认的预加载页面数量
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return tabTitles.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                int type = -1;
                // Maps a title to a type code; the codes do not follow tab order, contract being 3
                // though added first. A title that matches no case leaves type at -1, which the
                // default branch turns into the contract page.
                switch (tabTitles.get(position)) {
                    case "合同信息": {
                        type = 3;
                        break;
                    }
                    case "房款缴纳": {
                        type = 0;
                        break;
                    }
                    case "税费缴纳": {
                        type = 1;
                        break;
                    }
                    case "维修资金": {
                        type = 2;
                        break;
                    }
                }
                // Each section object is put in the bundle under its own key and handed to
                // BaseFragment.createFragment with the fragment class for that section.
                switch (type) {
                    case 0: {
                        bundle.putSerializable("fkxx", detail.getFkxx());
                        return BaseFragment.createFragment(HousePaymentFragment.class, bundle);
                    }
                    case 1: {
                        bundle.putSerializable("sfxxDTO", detail.getSfxx());
                        return BaseFragment.createFragment(HouseTaxFragment.class, bundle);
                    }
                    case 2: {
                        bundle.putSerializable("wxzjxxDTO", detail.getWxzjxx());
                        return BaseFragment.createFragment(HouseMaintenanceFragment.class, bundle);
                    }
                    case 3:
                    default: {
                        // isBa is true only when getGdbj() equals "1"; null or any other value
                        // gives false, since "1".equals(null) is false.
                        bundle.putBoolean("isBa", "1".equals(houseInfo.getGdbj()));
                        bundle.putSerializable("contractInfo", detail.getHtxx());
                        return BaseFragment.createFragment(HouseContractFragment.class, bundle);
                    }
                }
            }
        });

        // 初始化 TabLayoutMediator
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab);
        // attach needs the pager adapter already set, because TabLayoutMediator throws when the
        // ViewPager2 has none; that is why it follows setAdapter.
        tabMediator.attach();
    }

    @Override
    public void onDestroy() {
        // tabMediator is assigned only in setupTabs, which this class calls only from onSuccess,
        // so it can still be null here.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }
}
