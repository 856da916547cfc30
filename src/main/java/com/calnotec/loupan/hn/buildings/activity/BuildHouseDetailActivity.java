/*
 * Shows one development's detail page from a BuildDetailBean passed in the launch Intent. onCreate
 * injects the bean, fills the building-level and project-level fields into the binding, then links
 * a horizontal three-tab strip to the scroll view. Tab clicks scroll the content to the top or to
 * the div1 or div2 marker, and the scroll listener picks the highlighted tab from the same marker
 * offsets. Injection must run before the bind methods, and initTabs before setupScrollListener,
 * because the scroll callback uses tabAdapter.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.buildings.databinding.BuildDetailBinding;
import app.format.ZstUtils;
import app.toast.TextViewUtils;
import app.util.TextFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.buildings.adapter.BuildTabTitleAdapter;
import com.calnotec.loupan.hn.buildings.bean.BuildDetailBean;
import com.calnotec.loupan.hn.buildings.bean.BuildInfoBean;
import com.calnotec.loupan.hn.buildings.bean.BuildLPBean;
import com.calnotec.loupan.hn.common.base.BaseActivity;

import router.ArouterInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情页面
 * <p>
 * 展示楼盘基本信息、销售信息和小区概况，通过顶部 Tab 列表定位内容区域。
 */
public class BuildHouseDetailActivity extends BaseActivity<BuildDetailBinding> {

    /** Tab 指示器适配器 */
    public BuildTabTitleAdapter tabAdapter;

    /**
     * 楼盘详情数据
     * <p>
     * 由上一页面通过 Intent 传入，包含楼盘基本信息（{@link BuildDetailBean#getLp()}）
     * 和楼栋信息（{@link BuildDetailBean#getLpInfo()}）。
     */
    public BuildDetailBean buildDetail;

    /**
     * {@inheritDoc}
     */
    @Override
    public BuildDetailBinding createBinding() {
        // Every view used below, such as the toolbar, rvTab, scrollView and the text fields, comes
        // from this inflated layout.
        return BuildDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * {@inheritDoc}
     * <p>
     * 初始化参数注入、Toolbar 和 Tab 指示器，绑定楼盘数据到各组件。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come first: bindBuildInfo and bindLpInfo dereference buildDetail without
        // a null check, so the Intent must carry a detailBean extra or these calls throw.
        super.onCreate(savedInstanceState);
        // 参数注入，将 Intent 中的 detailBean 注入到 buildDetail 字段
        ArouterInjector.getInstance().inject(this);
        // 初始化 Toolbar
        initToolbar(binding.toolbar);
        // 绑定楼栋信息到界面
        bindBuildInfo();
        // 绑定楼盘信息到界面
        bindLpInfo();
        // 初始化 Tab 指示器
        initTabs();
        // 初始化滚动监听
        setupScrollListener();

        // 设置 Toolbar 标题为楼盘名称
        if (buildDetail.getLp() != null) {
            // The title is set only when the project bean exists; otherwise the toolbar keeps its
            // default title.
            binding.toolbar.setTitleContent(buildDetail.getLp().getName());
        }
    }

    /**
     * 绑定楼盘基本信息到界面
     */
    public final void bindLpInfo() {
        BuildLPBean lp = buildDetail.getLp();
        // When the project bean is null the whole section is skipped and these views keep their
        // layout text.
        if (lp != null) {
            // 设置楼盘名称
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildName, TextFormatUtils.emptyToDefault(lp.getName()));
            // 设置开发企业
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildProduct, TextFormatUtils.emptyToDefault(lp.getOrgName()));
            // 设置业务类型
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildPurpose, TextFormatUtils.emptyToDefault(lp.getBusiness()));
            // 设置坐落位置
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildAddress, TextFormatUtils.emptyToDefault(lp.getAddress()));
            // 设置销售状态
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildSaleStatus, ZstUtils.formatSaleStatus(lp.getSaleStatus()));
            // 设置售楼地址
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildSaleAddress, TextFormatUtils.emptyToDefault(lp.getSaleAddress()));
            // 设置占地面积
            if ("暂无".equals(TextFormatUtils.emptyToDefault(lp.getLandarea()))) {
                // Numeric fields use one pattern: if the normalized value equals the placeholder
                // 暂无 it is shown bare, so no unit is glued onto it, as in 暂无㎡; otherwise the unit
                // is appended, so 12000 is shown as 12000㎡.
                TextViewUtils.setTextOrDefault(binding.tvPropertyBuildLandArea, "暂无");
            } else {
                TextViewUtils.setSuffixedText(binding.tvPropertyBuildLandArea, TextFormatUtils.emptyToDefault(lp.getLandarea()), "㎡");
            }
            // 设置建筑面积
            if ("暂无".equals(TextFormatUtils.emptyToDefault(lp.getBuiltuparea()))) {
                TextViewUtils.setTextOrDefault(binding.propertyBuildArea, "暂无");
            } else {
                TextViewUtils.setSuffixedText(binding.propertyBuildArea, TextFormatUtils.emptyToDefault(lp.getBuiltuparea()), "㎡");
            }

            // 设置容积率
            TextViewUtils.setTextOrDefault(binding.propertyBuildPlotRatio, TextFormatUtils.emptyToDefault(lp.getPlotratio()));
            // 设置绿化率
            if ("暂无".equals(TextFormatUtils.emptyToDefault(lp.getGreeningrate()))) {
                TextViewUtils.setTextOrDefault(binding.propertyBuildGreenRate, "暂无");
            } else {
                TextViewUtils.setSuffixedText(binding.propertyBuildGreenRate, TextFormatUtils.emptyToDefault(lp.getGreeningrate()), "%");
            }
            // 设置物业企业
            TextViewUtils.setTextOrDefault(binding.propertyBuildCompany, TextFormatUtils.emptyToDefault(lp.getPmc()));
            // 设置物业费用
            if ("暂无".equals(TextFormatUtils.emptyToDefault(String.valueOf(lp.getPmfee())))) {
                TextViewUtils.setTextOrDefault(binding.propertyBuildCost, "暂无");
            } else {
                // The fee is turned into text with String.valueOf before it is normalized, then
                // shown with a prefix and a suffix, so 2.5 reads ¥2.5/㎡/月.
                TextViewUtils.setCombinedText(binding.propertyBuildCost, "¥", TextFormatUtils.emptyToDefault(String.valueOf(lp.getPmfee())), "/㎡/月");
            }
            // 设置产权信息
            if ("暂无".equals(TextFormatUtils.emptyToDefault(lp.getPropetyOwnership()))) {
                TextViewUtils.setTextOrDefault(binding.tvPropertyBuildDate, "暂无");
            } else {
                TextViewUtils.setTextOrDefault(binding.tvPropertyBuildDate, TextFormatUtils.emptyToDefault(lp.getPropetyOwnership()));
            }
        }
    }

    /**
     * 绑定楼栋信息到界面
     */
    public final void bindBuildInfo() {
        BuildInfoBean buildInfo = buildDetail.getLpInfo();
        // A null building bean leaves this whole block of views untouched.
        if (buildInfo != null) {
            // 设置用途
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildArea, TextFormatUtils.emptyToDefault(buildInfo.getUsage()));
            // 设置建筑结构
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildStructure, TextFormatUtils.emptyToDefault(buildInfo.getBuildStruct()));
            // 设置装修标准
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildDecrotionStandard, TextFormatUtils.emptyToDefault(buildInfo.getDecorateType()));
            // 设置栋数
            if ("暂无".equals(TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getIsSaleBuilding())))) {
                TextViewUtils.setTextOrDefault(binding.tvPropertyBuildNumber, "暂无");
            } else {
                // Prefix, value and suffix are joined, so 3 reads 共3栋; the placeholder branch
                // above keeps out 共暂无栋.
                TextViewUtils.setCombinedText(binding.tvPropertyBuildNumber, "共", TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getIsSaleBuilding())), "栋");
            }
            // 设置户型数量
            if ("暂无".equals(TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getIsSaleHouseHold())))) {
                TextViewUtils.setTextOrDefault(binding.tvPropertyBuildSaleType, "暂无");
            } else {
                TextViewUtils.setSuffixedText(binding.tvPropertyBuildSaleType, TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getIsSaleHouseHold())), "种户型");
            }
            // 设置最近开盘时间
            TextViewUtils.setTextOrDefault(binding.tvPropertyBuildSaleTime, TextFormatUtils.emptyToDefault(buildInfo.getSalesLastOpen()));
            // 设置停车位
            if ("暂无".equals(TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getBuildCarport())))) {
                TextViewUtils.setTextOrDefault(binding.propertyBuildParkLot, "暂无");
            } else {
                // Same for carports: 120 becomes 地下120个.
                TextViewUtils.setCombinedText(binding.propertyBuildParkLot, "地下", TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getBuildCarport())), "个");
            }
            // 设置车位配比
            TextViewUtils.setTextOrDefault(binding.propertyBuildSpaceRatio, TextFormatUtils.emptyToDefault(buildInfo.getParkingRate()));
            // 设置户数
            if ("暂无".equals(TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getTotalNum())))) {
                TextViewUtils.setTextOrDefault(binding.propertyBuildHouseNumber, "暂无");
            } else {
                TextViewUtils.setSuffixedText(binding.propertyBuildHouseNumber, TextFormatUtils.emptyToDefault(String.valueOf(buildInfo.getTotalNum())), "户");
            }
        }
    }

    /**
     * 初始化 Tab 指示器列表
     */
    public final void initTabs() {
        // The order of the titles matters: indexes 0, 1 and 2 are what onTabClick and
        // onScrollChanged map to the top, div1 and div2.
        List<String> titles = new ArrayList<>();
        titles.add("基本信息");
        titles.add("销售信息");
        titles.add("小区概况");
        tabAdapter = new BuildTabTitleAdapter(titles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvTab.setLayoutManager(layoutManager);
        binding.rvTab.setAdapter(tabAdapter);
        // A click only starts a scroll; the highlighted tab is then updated by the scroll listener
        // as the content moves.
        tabAdapter.setOnItemClickListener(this::onTabClick);
    }

    /**
     * 初始化滚动监听
     * <p>
     * 监听 ScrollView 的滚动位置变化，根据滚动位置自动更新 Tab 指示
     */
    public final void setupScrollListener() {
        // 设置滚动监听
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only scrollY is used by the handler; the other offsets are passed along unused.
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    /**
     * Tab 项点击事件处理
     * <p>
     * 点击 Tab 后，平滑滚动到对应内容区域的位置
     *
     * @param adapter  RecyclerView 适配器
     * @param view     点击的视图
     * @param position 点击的位置
     */
    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        // Any position outside 0 to 2 falls through the switch and scrolls to the top, the same as
        // tab 0.
        int scrollTo = 0;
        switch (position) {
            case 0:
                scrollTo = 0;
                break;
            case 1:
                // getTop is read at click time, after layout, so the offset matches the text the
                // bind methods filled in.
                scrollTo = binding.div1.getTop();
                break;
            case 2:
                scrollTo = binding.div2.getTop();
                break;
        }
        // The animated scroll fires scroll events, so the selected tab follows the movement
        // instead of changing at once.
        binding.scrollView.smoothScrollTo(0, scrollTo);
    }

    /**
     * 根据滚动位置自动选中对应的 Tab
     *
     * @param v          ScrollView 视图
     * @param scrollX    X 轴滚动偏移
     * @param scrollY    Y 轴滚动偏移
     * @param oldScrollX 变化前的 X 轴偏移
     * @param oldScrollY 变化前的 Y 轴偏移
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Tab 0 stays selected while scrollY is above div1's top.
        int selectTab = 0;
        if (scrollY >= binding.div1.getTop()) {
            // With div1 at 800 and div2 at 1600: scrollY 1000 gives 1, 1600 or more gives 2
            // through the next line, and 500 never enters this block and stays 0.
            selectTab = scrollY >= binding.div1.getTop() && scrollY < binding.div2.getTop() ? 1 : selectTab;
            selectTab = scrollY >= binding.div2.getTop() ? 2 : selectTab;
        }
        tabAdapter.setSelectedPosition(selectTab);
        // Every tab is rebound on each scroll event, so the old selection loses its highlight as
        // the new one gains it.
        tabAdapter.notifyItemRangeChanged(0, tabAdapter.getItemCount());
    }

}
