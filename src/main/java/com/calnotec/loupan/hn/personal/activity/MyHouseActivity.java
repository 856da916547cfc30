/*
 * Shows houses in a two-page ViewPager2 with tabs, where each page is a MyHouseFragment whose int
 * argument is chosen from the page title. onCreate fills tabTitles, then setupViewPager builds the
 * adapter and a TabLayoutMediator that both read that list; onDestroy detaches the mediator.
 * dispatchTouchEvent sees each gesture before the views do. It turns pager swiping off once a move
 * is more vertical than horizontal, measured from the start point kept in touchStartX and
 * touchStartY.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.personal.fragment.MyHouseFragment;

import personal.binding.HouseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的房屋
 */
public class MyHouseActivity extends BaseActivity<HouseBinding> {
    /**
     * tab标题
     */
    public final List<String> tabTitles = new ArrayList<>();
    /**
     * TabLayoutMediator实例，用于管理TabLayout和ViewPager2之间的关联
     */
    public TabLayoutMediator tabMediator;
    /**
     * viewpager拦截事件触摸位置
     */
    public int touchStartX, touchStartY;

    @Override
    public HouseBinding createBinding() {
        return HouseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // 初始化tab标题
        tabTitles.add("按不动产证书查看");
        // Title order fixes page order: the first title gets MyHouseFragment(0) and this one, at
        // position 1, gets MyHouseFragment(1).
        tabTitles.add("按合同编号查看");
        // 设置viewpager
        setupViewPager();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指触摸位置
                touchStartX = (int) ev.getX();
                touchStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 纵向位移大于横向位移时禁止viewpager滑动
                int currentX = (int) ev.getX();
                int currentY = (int) ev.getY();
                // Example: down at (100, 100), then a move to (110, 140): 10 < 40, so swiping is
                // turned off, while equal deltas such as 30 and 30 leave it on. Within this method
                // only UP or CANCEL turns it back on, even if later moves go sideways.
                if (Math.abs(currentX - touchStartX) < Math.abs(currentY - touchStartY)) {
                    binding.viewPager.setUserInputEnabled(false);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置状态
                touchStartX = 0;
                touchStartY = 0;
                // Re-enabling here means each new gesture starts with swiping allowed.
                binding.viewPager.setUserInputEnabled(true);
                break;
        }

        // The event is always passed on; this override only toggles pager input and never consumes
        // anything.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置tab和viewpager2
     */
    public final void setupViewPager() {
        // 使用默认的预加载页面数量
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // 初始化binding.viewPager
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any title other than "按合同编号查看" gives type 0.
                return "按合同编号查看".equals(tabTitles.get(position)) ? new MyHouseFragment(1) : new MyHouseFragment(0);
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });
        // Created after setAdapter, because attach throws when the ViewPager2 has no adapter.
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab);
        tabMediator.attach();
    }

    /**
     * 配置tab
     *
     * @param tab      TabLayout.Tab
     * @param position tab位置
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
        // The first matching state wins and the empty set matches all, so a selected tab gets
        // #6680FA and the rest get #999999.
        int[] colors = new int[]{Color.parseColor("#6680FA"), Color.parseColor("#999999")};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tabTitles.get(position));
        textView.setTextSize(14);
        textView.setTextColor(colorStateList);
        tab.setCustomView(textView);
    }

    @Override
    public void onDestroy() {
        tabMediator.detach();
        super.onDestroy();
    }
}
