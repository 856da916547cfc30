/*
 * Shows one property sale listing. onCreate fills the intent values, then loadDetail fetches the
 * detail, and refreshViews spreads that result over the follow button, the cover-photo banner, the
 * text fields and lists, and a chained category and house-type request. detailBean is the state
 * every handler reads, so most tap targets are wired only after it arrives. Scrolling fades in the
 * toolbar, shows a pinned copy of the section tab bar and keeps both tab bars on the section in
 * view. Tapping either tab bar scrolls to its section, and follow and share requests flip
 * detailBean's flag or cache the share data.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.adapter.BuildConsultantAdapter;
import com.calnotec.loupan.hn.buildings.adapter.BuildDynamicAdapter;
import com.calnotec.loupan.hn.buildings.adapter.BuildHouseTypeAdapter;
import com.calnotec.loupan.hn.buildings.adapter.BuildTabTitleAdapter;
import com.calnotec.loupan.hn.buildings.adapter.BuildTypeTitleAdapter;
import com.calnotec.loupan.hn.buildings.bean.BuildDetailBean;
import com.calnotec.loupan.hn.buildings.bean.BuildInfoBean;
import com.calnotec.loupan.hn.buildings.bean.BuildLPBean;
import com.calnotec.loupan.hn.buildings.bean.BuildTypeBean;
import com.calnotec.loupan.hn.buildings.bean.ConsultantsBean;
import com.calnotec.loupan.hn.buildings.bean.HouseTypeBean;
import com.calnotec.loupan.hn.buildings.bean.HouseTypeDetailBean;
import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.common.adapter.BMFAllHouseAdapter;
import com.calnotec.loupan.hn.common.adapter.BMFTopTagAdapter;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.common.bean.WXShareBean;
import com.calnotec.loupan.hn.common.views.ShareDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import app.util.ApiCallback;
import app.util.FlexboxUtils;
import app.util.AppPrefs;
import app.util.LinkOpener;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import app.util.TextFormatUtils;
import app.util.ToastUtils;

import router.ArouterInjector;
import router.Router;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.buildings.databinding.BuildActivityBuildingDetailsBinding;

import app.api.BuildingApi;

import app.toast.TextViewUtils;

import app.network.ParamSigner;

import net.ellazo.ApiConfig;

import preference.PreferenceHelper;

import request.RequestBuilder;

import combine.ZipRequestBuilder;

/**
 * The generic binding type supplies every view field used here; createBinding inflates it for
 * BaseActivity.
 */
public class BuildDetailActivity extends BaseActivity<BuildActivityBuildingDetailsBinding> {

    /**
     * Used by the detail request unless saleType is 1, and always by the category and house-type
     * requests.
     */
    public String saleId;

    public String outSaleId;
    
    /**
     * Set from the "type" extra. A value of 1 makes the detail request use outSaleId; any other
     * value, including 0 when the extra is absent, uses saleId.
     */
    public int saleType;



    public BuildingApi saleApi;
    /**
     * Holds the latest detail response and stays null until the first loadDetail succeeds.
     * Handlers either check it or are attached only after it is set.
     */
    public BuildDetailBean detailBean;
    /**
     * Stored by buildHouseTypeRequest. setupTypeTitles hides the category row when this is null or
     * has no entries.
     */
    public BuildTypeBean buildTypeBean;
    public List<HouseTypeDetailBean> houseTypeDetailBeans;
    /**
     * Category index that loadHouseTypeList requests. It starts at "1" and is replaced by the
     * first category's typeIndex when categories arrive, so later reloads start from that value.
     */
    public String selectedHouseTypeIndex = "1";
    public List<String> tabTitles;
    /**
     * Created by setupHouseTypeList; loadHouseTypesByIndex swaps data into it when it exists.
     */
    public BuildHouseTypeAdapter houseTypeAdapter;

    /**
     * Drives the inline mTabLayout, while tabTitleAdapter2 drives the pinned topTabLayout;
     * onContentScrolled gives both the same selection.
     */
    public BuildTabTitleAdapter tabTitleAdapter;
    public BuildTabTitleAdapter tabTitleAdapter2;

    /**
     * Caches the share info from the first successful requestShare, so share() reuses it without
     * another request.
     */
    public WXShareBean shareBean;

    /**
     * Built on the first showShareDialog call and re-shown on later calls.
     */
    public ShareDialog shareDialog;



    @Override
    public BuildActivityBuildingDetailsBinding createBinding() {
        return BuildActivityBuildingDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode(this, true);
        // Runs before intView because intView starts loadDetail, which reads saleId, outSaleId and
        // saleType.
        ArouterInjector.getInstance().inject(this);

        // saleApi must be set here first, since loadDetail inside intView calls it.
        intData();
        intView();
    }

    private void intData() {
        saleApi = serviceLocator.get(BuildingApi.class);
    }

    private void intView() {
        initToolbar(binding.toolbar);
        setRefreshColors(binding.swipeRefreshLayout);

        // The toolbar and the status-bar strip start fully transparent; onContentScrolled raises
        // their alpha as the content scrolls past the banner.
        binding.toolbar.setAlpha(0);
        binding.statusBar.setAlpha(0);
        // Posted so it runs after the view is attached; it sizes the statusBar view to the system
        // status-bar height.
        binding.statusBar.post(this::adjustBannerHeight);

        setupScrollListener();

        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        setupTabs();

        // Passing true shows the loading indicator for the first fetch; pull-to-refresh passes
        // false instead.
        loadDetail(true);

        binding.tvDiscountNotice.setOnClickListener(this::openHouseDetail);
        binding.tvHouseAddress.setOnClickListener(this::openMap);
        binding.tvTelephone.setOnClickListener(this::callSales);
        binding.tvAttention.setOnClickListener(this::toggleFollow);
        binding.toolbar.setRightImageResource(R.mipmap.icon_share);
        // share() does nothing until detailBean and its lp are loaded.
        binding.ivShare.setOnClickListener(this::share);
    }

    /**
     * 滚动监听，控制标题和tab切换
     */
    public final void setupScrollListener() {
        // The cast picks the NestedScrollView listener interface for the method reference.
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onContentScrolled);
    }

    /**
     * 初始化tab标题
     */
    public final void setupTabs() {
        // The titles are created only once. Both tab adapters wrap this same list, which keeps
        // their item counts equal.
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
            tabTitles.add("户型");
            tabTitles.add("动态");
            tabTitles.add("置业顾问");
        }
        tabTitleAdapter = new BuildTabTitleAdapter(tabTitles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.mTabLayout.setLayoutManager(linearLayoutManager);
        binding.mTabLayout.setAdapter(tabTitleAdapter);
        // A tap on either tab bar only scrolls the content; the highlighted tab is then set from
        // the scroll position in onContentScrolled.
        tabTitleAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick2(adapter, view, position));

        tabTitleAdapter2 = new BuildTabTitleAdapter(tabTitles);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.topTabLayout.setLayoutManager(linearLayoutManager2);
        binding.topTabLayout.setAdapter(tabTitleAdapter2);
        tabTitleAdapter2.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

    }


    /**
     * 打开相册
     * @param albumType 类型
     */
    public final void openAlbum(String albumType) {
        // Returns silently before the detail loads; only an empty album list shows a toast.
        if (detailBean == null) {
            return;
        }

        List<ZSTBean> albums = detailBean.getAlbums();
        if (albums == null || albums.isEmpty()) {
            ToastUtils.showToast("暂无相册信息");
            return;
        }

        // Passes the full album list, not just the cover images the banner shows. albumType is
        // null from a banner tap and "户型" from a house-type tap.
        Router.getInstance().build("/buildings/BuildAlbumActivity")
                .withSerializable("albumData", (Serializable) albums)
                .withString("type", albumType)
                .navigation(context);
    }


    /**
     * 打开楼盘详情
     */
    private void openHouseDetail(View view) {
        if (detailBean == null) {
            return;
        }
        Router.getInstance().build("/buildings/BuildHouseDetailActivity")
                .withSerializable("detailBean", detailBean)
                .navigation(context);
    }

    /**
     * 打开地图
     */
    private void openMap(View view) {
        if (detailBean != null && detailBean.getLp() != null) {
            BuildLPBean buildLPBean = detailBean.getLp();
            Router.getInstance().build("/buildings/BuildMapActivity")
                    .withSerializable("buildLPBean", buildLPBean)
                    .navigation(context);
        }
    }

    /**
     * 拨打电话
     */
    private void callSales(View view) {
        // A missing detail, lp or phone number gives the same toast instead of dialing.
        if (detailBean == null || detailBean.getLp() == null || TextUtils.isEmpty(detailBean.getLp().getSaleTell())) {
            ToastUtils.showToast("暂无联系方式");
            return;
        }
        LinkOpener.callPhone(context, detailBean.getLp().getSaleTell());
    }

    /**
     * 关注/取消关注
     */
    private void toggleFollow(View view) {
        if (detailBean != null && detailBean.getLp() != null) {
            // Sends "C" when already following and "OK" otherwise, with the lp id as target;
            // toggleFavorite flips the local flag on success.
            if (detailBean.isFollow()) {
                toggleFavorite("C", String.valueOf(detailBean.getLp().getId()), "取消关注成功");
            } else {
                toggleFavorite("OK", String.valueOf(detailBean.getLp().getId()), "关注成功");
            }
        }
    }

    /**
     * 分享
     */
    private void share(View view) {
        if (detailBean != null && detailBean.getLp() != null) {
            // The cached share data avoids a second request; otherwise requestShare fetches it
            // behind a loading indicator and then shows the dialog.
            if (shareBean != null) {
                showShareDialog(shareBean);
            } else {
                requestShare();
            }
        }
    }

    /**
     * 打开全部户型
     */
    private void openAllHouseTypes(View view) {
        // Only bindDetail attaches this listener, after detailBean is set, so only a missing lp is
        // checked here.
        if (detailBean.getLp() == null) {
            ToastUtils.showToast("暂无数据");
            return;
        }

        Router.getInstance().build("/buildings/BuildAllHouseTypeActivity")
                .withString("saleId", String.valueOf(detailBean.getLp().getId()))
                .withSerializable("albumData", (Serializable) detailBean.getAlbums())
                .withString("salePhone", detailBean.getLp().getSaleTell())
                .navigation(context);
    }


    /**
     * 打开楼盘动态
     */
    private void openDynamics(View view) {
        // bindDetail attaches this listener only when the dynamics list has entries.
        Router.getInstance().build("/buildings/BuildHouseDynamicsActivity")
                .withString("saleId", String.valueOf(detailBean.getLp().getId()))
                .withString("salePhone", detailBean.getLp().getSaleTell())
                .navigation(context);
    }

    /**
     * 打开置业顾问
     */
    private void openConsultants(View view) {
        // bindDetail attaches this only when lp is present and there are consultants.
        if (detailBean.getLp() == null) {
            return;
        }
        Router.getInstance().build("/buildings/BuildConsultantsActivity")
                .withString("saleId", String.valueOf(detailBean.getLp().getId()))
                .withString("saleName", detailBean.getLp().getName())
                .withString("salePhone", detailBean.getLp().getSaleTell())
                .navigation(context);
    }

    /**
     * 推荐点击
     */
    private void onRecommendClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens another detail screen with only saleId. With no "type" extra, the new screen's
        // saleType stays 0, so it requests its detail by saleId.
        BuildMarketBean item = (BuildMarketBean) adapter.getData().get(position);
        if (item == null) {
            return;
        }
        Router.getInstance().build("/buildings/BuildDetailActivity")
                .withString("saleId", String.valueOf(item.getSaleId()))
                .navigation(context);
    }

    /**
     * 重新加载详情
     */
    private void reloadDetail() {
        // Serves as the share dialog's listener and re-fetches the detail with the loading
        // indicator.
        loadDetail(true);
    }

    /**
     * 刷新关注状态
     */
    public final void refreshFollowState() {
        // The label text and the top compound drawable both follow detailBean.isFollow(). It is
        // called after a detail load and after each successful follow toggle.
        TextViewUtils.setTextOrDefault(binding.tvAttention, detailBean.isFollow() ? "已关注" : "关注");
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                detailBean.isFollow() ? R.mipmap.icon_follow_sele : R.mipmap.icon_follow, null);
        binding.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * 绑定详情数据到视图
     */
    public final void bindDetail() {
        // Reads detailBean directly, so this method runs only after a detail response has been
        // stored.
        TextViewUtils.setPrefixedText(binding.tvDetailSquare, "关注", String.valueOf(detailBean.getFollowTotal()));

        BuildInfoBean lpInfo = detailBean.getLpInfo();
        if (lpInfo != null) {
            // 优惠信息
            boolean promotionRemind = lpInfo.getPromotionRemind();
            boolean optRemind = lpInfo.getOpenRemind();

            // 基础信息
            TextViewUtils.setTextOrDefault(binding.tvHouseTitle, TextFormatUtils.emptyToDefault(lpInfo.getUsage()));
            TextViewUtils.setTextOrDefault(binding.tvKp, TextFormatUtils.emptyToDefault(lpInfo.getSalesFirstOpen()));
            TextViewUtils.setTextOrDefault(binding.tvConsultantName, TextFormatUtils.emptyToDefault(lpInfo.getFloorArea()));
            TextViewUtils.setSuffixedText(binding.tvDetailWatchesPrice, String.valueOf(lpInfo.getStock()), "套");

            // 户型与价格信息
            if("暂无".equals(TextFormatUtils.emptyToDefault(lpInfo.getFloorHouseType()))) {
                TextViewUtils.setTextOrDefault(binding.tvDetailPrice, "暂无");
            } else {
                TextViewUtils.setTextOrDefault(binding.tvDetailPrice, TextFormatUtils.emptyToDefault(lpInfo.getFloorHouseType()));
            }

            // priceOrDefault is used only to detect a missing price. When it yields "价格待定", that
            // placeholder is shown; otherwise the raw average price is shown after a "￥" prefix.
            if ("价格待定".equals(TextFormatUtils.priceOrDefault(lpInfo.getFloorAvgPrice()))) {
                TextViewUtils.setTextOrDefault(binding.tvDetailWatches, "价格待定");
            } else {
                TextViewUtils.setPrefixedText(binding.tvDetailWatches, "￥", lpInfo.getFloorAvgPrice());
            }
            // The total price goes through the same placeholder test and is written into
            // tvLocationMap.
            if ("价格待定".equals(TextFormatUtils.priceOrDefault(lpInfo.getFloorTotalPrice()))) {
                TextViewUtils.setTextOrDefault(binding.tvLocationMap, "价格待定");
            } else {
                TextViewUtils.setPrefixedText(binding.tvLocationMap, "￥", lpInfo.getFloorTotalPrice());
            }


            // 预售证号
            TextViewUtils.setTextOrDefault(binding.tvHouseCount, TextFormatUtils.emptyToDefault(lpInfo.getPreSaleCertNum()));
        }

        BuildLPBean lp = detailBean.getLp();

        if (lp != null) {
            lp.getId();

            // 基础信息
            TextViewUtils.setTextOrDefault(binding.tvDynamicName, TextFormatUtils.emptyToDefault(lp.getNickName()));
            TextViewUtils.setTextOrDefault(binding.tvDetailType, TextFormatUtils.emptyToDefault(lp.getAddress()));
            TextViewUtils.setTextOrDefault(binding.tvHouseAddress, TextFormatUtils.emptyToDefault(lp.getMarkAddress()));

            // 头图
            Glide.with(context).load(lp.getImgfile()).into(binding.ivDetailExhibite);


            // 标签
            List<String> tagList = lp.getTagList();
            // With no tags, rvTag keeps whatever adapter it had; each bind that has tags sets a
            // fresh adapter and flexbox layout.
            if (tagList != null && !tagList.isEmpty()) {
                BMFTopTagAdapter topTagAdapter = new BMFTopTagAdapter(tagList);
                FlexboxLayoutManager manager = FlexboxUtils.createFlexboxLayoutManager(this);
                binding.rvTag.setLayoutManager(manager);
                binding.rvTag.setAdapter(topTagAdapter);
            }
        }

        if (detailBean != null) {

            // 主力户型数量
            TextViewUtils.setCombinedText(binding.tvNewlyTime, "主力户型 (", String.valueOf(detailBean.getHouseTypesTotal()), ")");
            // The header label carries the house-type total, and a tap opens the full house-type
            // list.
            binding.tvNewlyTime.setOnClickListener(this::openAllHouseTypes);

            // 楼盘动态
            TextViewUtils.setCombinedText(binding.tvKsfyTitle, "楼盘动态(", String.valueOf(detailBean.getDynamicsTotal()), ")");
            List<ArticleBean> dynamics = detailBean.getDynamics();
            // The dynamics list and its header tap are set up only when there are dynamics.
            // Otherwise the header still shows the count but a tap opens nothing.
            if (dynamics != null && !dynamics.isEmpty()) {
                binding.rvDynamic.setLayoutManager(new LinearLayoutManager(context));
                BuildDynamicAdapter dynamicAdapter = new BuildDynamicAdapter(dynamics);
                binding.rvDynamic.setAdapter(dynamicAdapter);
                binding.tvKsfyTitle.setOnClickListener(this::openDynamics);
            }

            if (lp != null) {
                // 地址详情
                TextViewUtils.setTextOrDefault(binding.tvHouseDetail, lp.getMarkAddress());

                // 置业顾问
                List<ConsultantsBean> consultants = detailBean.getConsultants();
                // The consultant section is shown with its list only when consultants exist;
                // otherwise it is hidden.
                if (consultants != null && !consultants.isEmpty()) {
                    binding.rvConsultant.setLayoutManager(new LinearLayoutManager(context));
                    BuildConsultantAdapter consultantAdapter = new BuildConsultantAdapter(consultants);
                    binding.rvConsultant.setAdapter(consultantAdapter);
                    binding.tvContact.setOnClickListener(this::openConsultants);
                    binding.llConsultant.setVisibility(View.VISIBLE);
                } else {
                    binding.llConsultant.setVisibility(View.GONE);
                }

                // 推荐楼盘
                List<BuildMarketBean> recommends = detailBean.getRecommends();
                if (recommends != null && !recommends.isEmpty()) {
                    binding.rvPeriphery.setLayoutManager(new LinearLayoutManager(context));
                    BMFAllHouseAdapter recommendAdapter = new BMFAllHouseAdapter(recommends);
                    binding.rvPeriphery.setAdapter(recommendAdapter);
                    recommendAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendClick(adapter, view, position));
                    binding.llRecommend.setVisibility(View.VISIBLE);
                } else {
                    binding.llRecommend.setVisibility(View.GONE);
                }

                // When the "recommend" preference (default true) is false, the recommendation
                // section is hidden even when it has items. This check runs last, so it overrides
                // the VISIBLE set above.
                boolean recommend = PreferenceHelper.getBoolean("recommend", true);
                if (!recommend) {
                    binding.llRecommend.setVisibility(View.GONE);
                }
            }
        }
    }

    private void adjustBannerHeight() {
        // Makes the placeholder statusBar view exactly as tall as the system status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);
    }

    private void onRefresh() {
        // Stops the pull-to-refresh spinner right away; the reload then runs without the loading
        // indicator.
        binding.swipeRefreshLayout.setRefreshing(false);
        loadDetail(false);
    }

    /**
     * Pull-to-refresh is enabled only while the content is at the very top, so a pull lower down
     * scrolls instead.
     */
    private void onContentScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 根据滚动位置控制下拉刷新是否可用
        binding.swipeRefreshLayout.setEnabled(scrollY == 0);

        // 标题透明度动画
        int bannerHeight = binding.banner.getHeight();
        // Alpha is the scroll distance over the banner height, clamped to 0..1. For example, with
        // a 600 px banner, scrollY 150 gives 0.25 and scrollY 900 gives 1.
        float alpha = Math.abs(scrollY) / (float) bannerHeight;
        alpha = Math.min(alpha, 1f);
        alpha = Math.max(alpha, 0f);

        binding.toolbar.setAlpha(alpha);
        binding.statusBar.setAlpha(alpha);

        int headerHeight = binding.toolbar.getHeight();
        int tabTop = binding.mTabLayout.getTop();
        // The pinned tab bar appears once the inline tab bar's top has passed under the toolbar.
        // For example, with tabTop 800 and a 120 px toolbar, it shows from scrollY 681 onward.
        boolean showTabLayout = scrollY - tabTop + headerHeight > 0;
        binding.topTabLayout.setVisibility(showTabLayout ? View.VISIBLE : View.GONE);

        // 根据滚动位置更新选中的tab
        int currentPosition = scrollY + binding.topTabLayout.getBottom();
        // Tab 0 applies above llHx's bottom, tab 1 from there to llConsultant's top (through
        // llLocation), and tab 2 from llConsultant down.
        int selectedTab = 0;
        // currentPosition is the pinned tab bar's bottom in content coordinates, so a section
        // becomes current once its edge reaches the underside of that bar.
        if (currentPosition >= binding.llHx.getBottom() && currentPosition < binding.llLocation.getTop()) {
            selectedTab = 1;
        } else if (currentPosition >= binding.llLocation.getTop() && currentPosition < binding.llConsultant.getTop()) {
            selectedTab = 1;
        } else if (currentPosition >= binding.llConsultant.getTop()) {
            selectedTab = 2;
        }

        // Both adapters get the same selection and a full redraw on every scroll event. The count
        // from tabTitleAdapter also fits tabTitleAdapter2, because both wrap tabTitles.
        tabTitleAdapter.setSelectedPosition(selectedTab);
        tabTitleAdapter.notifyItemRangeChanged(0, tabTitleAdapter.getItemCount());

        tabTitleAdapter2.setSelectedPosition(selectedTab);
        tabTitleAdapter2.notifyItemRangeChanged(0, tabTitleAdapter.getItemCount());
    }

    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        scrollToTab(position);
    }

    private void onTabClick2(BaseQuickAdapter adapter, View view, int position) {
        scrollToTab(position);
    }

    /**
     * Scrolls so the chosen section's top lands just under the pinned tab bar. For example, an
     * llDynamic top of 1500 and a topTabLayout bottom of 200 scroll to 1300. Position 3 targets
     * the consultant section like 2, and any other position starts from 0.
     */
    public final void scrollToTab(int position) {
        int headerHeight;
        switch (position) {
            case 0:
                headerHeight = binding.llHx.getTop();
                break;
            case 1:
                headerHeight = binding.llDynamic.getTop();
                break;
            case 2:
                headerHeight = binding.llConsultant.getTop();
                break;
            case 3:
                headerHeight = binding.llConsultant.getTop();
                break;
            default:
                headerHeight = 0;
                break;
        }
        headerHeight -= binding.topTabLayout.getBottom();
        binding.nestedScrollView.smoothScrollTo(0, headerHeight);
    }

    // ==================== 网络请求 ====================

    /**
     * 加载详情数据
     */
    public final void loadDetail(boolean isLoading) {
        Map<String, Object> params = buildDetailParams();
        // When isLoading is false, null is passed as the loading host. On success, the response
        // replaces detailBean and refreshViews rebinds every section.
        addRequest(RequestBuilder.Companion.request(saleApi.getBuildDetail(params))
                .loading(isLoading ? this : null)
                .callback(new ApiCallback<BaseEntity<BuildDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BuildDetailBean> data) {
                        detailBean = data.getData();
                        refreshViews();
                    }
                })
                .build());
    }

    /**
     * 构建详情请求参数
     */
    public final Map<String, Object> buildDetailParams() {
        Map<String, Object> params = new HashMap<>();
        // saleType 1 sends outSaleId under the same "saleId" key. For example, with outSaleId "A"
        // and saleId "B", it sends saleId=A.
        if(saleType == 1){
            params.put("saleId", outSaleId);
        }else{
            params.put("saleId", saleId);
        }
        // Every request map in this class passes through ParamSigner.sign before it is sent.
        return ParamSigner.sign(params);
    }

    /**
     * 刷新视图
     */
    public final void refreshViews() {
        // loadHouseTypes starts an asynchronous chain, so the house-type lists fill in after the
        // other sections are bound. The three calls that follow all read detailBean synchronously.
        loadHouseTypes();
        refreshFollowState();
        setupBanner();
        bindDetail();
    }

    /**
     * 加载户型列表
     */
    public final void loadHouseTypes() {
        BuildLPBean lp = detailBean.getLp();
        // House types are fetched only when the detail has an lp; otherwise the house-type views
        // keep their earlier content.
        if (lp == null) {
            return;
        }
        loadHouseTypeList();
    }

    /**
     * 加载户型分类，再按第一个分类加载户型列表
     */
    public final void loadHouseTypeList() {
        // Both maps are built up front, and the house-type map uses the currently stored
        // selectedHouseTypeIndex.
        Map<String, Object> indexParams = buildSaleIdParams();
        Map<String, Object> houseTypeParams = buildHouseTypeParams(selectedHouseTypeIndex);
        // The zipped result goes to buildHouseTypeRequest, which stores the categories and returns
        // a fresh house-type request for the first category. The callback then stores that list
        // and rebuilds the category row and the house-type list.
        addRequest(ZipRequestBuilder.Companion.zip(
                saleApi.getHouseIndex(indexParams),
                saleApi.getHouseTypes(houseTypeParams)
        ).map(this::buildHouseTypeRequest)
                .subscribe(new ApiCallback<BaseEntity<List<HouseTypeDetailBean>>>() {
            @Override
            public void onSuccess(BaseEntity<List<HouseTypeDetailBean>> data) {
                houseTypeDetailBeans = data.getData();
                setupTypeTitles();
                setupHouseTypeList();
            }
        }).build());
    }

    /**
     * 计算户型索引和构建户型请求
     */
    private rx.Observable buildHouseTypeRequest(BaseEntity data) {

        // When the response has no categories, the previous selectedHouseTypeIndex ("1" on the
        // first load) is kept for the follow-up request.
        if (data != null && data.getData() != null) {
            buildTypeBean = (BuildTypeBean) data.getData();

            if (buildTypeBean.getList() != null && !buildTypeBean.getList().isEmpty()) {
                // For example, when the first category's typeIndex is "3", the follow-up request
                // and later reloads use houseTypeIndex "3".
                selectedHouseTypeIndex = buildTypeBean.getList().get(0).getTypeIndex();
            }
        }
        Map<String, Object> params = buildHouseTypeParams(selectedHouseTypeIndex);
        return saleApi.getHouseTypes(params);
    }
    /**
     * 按户型分类加载户型列表
     */
    public final void loadHouseTypesByIndex(String houseTypeIndex) {
        // Category taps call this, and it leaves selectedHouseTypeIndex unchanged.
        Map<String, Object> params = buildHouseTypeParams(houseTypeIndex);
        addRequest(RequestBuilder.Companion.request(saleApi.getHouseTypes(params))
                .callback(new ApiCallback<BaseEntity<List<HouseTypeDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<HouseTypeDetailBean>> data) {
                        // A null body or list leaves the current house types on screen.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        houseTypeDetailBeans = data.getData();
                        // Swaps the data into the existing adapter, building one only when none exists yet.
                        if (houseTypeAdapter == null) {
                            setupHouseTypeList();
                        } else {
                            houseTypeAdapter.replaceData(houseTypeDetailBeans);
                        }
                    }
                })
                .build());
    }

    /**
     * 构建楼盘ID参数
     */
    public final Map<String, Object> buildSaleIdParams() {
        // Unlike buildDetailParams, this method and buildHouseTypeParams always send saleId,
        // whatever saleType is.
        Map<String, Object> params = new HashMap<>();
        params.put("saleId", saleId);
        return ParamSigner.sign(params);
    }

    /**
     * 构建户型参数
     *
     * @param houseTypeIndex 户型索引
     */
    public final Map<String, Object> buildHouseTypeParams(String houseTypeIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("saleId", saleId);
        params.put("houseTypeIndex", houseTypeIndex);
        return ParamSigner.sign(params);
    }

    /**
     * 设置顶部相册轮播
     */
    public void setupBanner() {
        // The banner shows only cover albums; when there are none, the banner and its counter are
        // left as they were.
        List<ZSTBean> albums = detailBean.getAlbums();
        if (albums == null || albums.isEmpty()) {
            return;
        }
        List<ZSTBean> coverAlbums = filterCoverAlbums(albums);
        if (coverAlbums.isEmpty()) {
            return;
        }
        // The counter starts at page 1 of the cover count, and onPageSelected rewrites it as
        // position+1. For example, index 2 of 3 covers reads 3/3.
        TextViewUtils.setCombinedText(binding.tvAlbum, String.valueOf(1), "/", String.valueOf(coverAlbums.size()));
        binding.banner.setAdapter(new BannerImageAdapter<ZSTBean>(coverAlbums) {
                    @Override
                    public void onBindView(BannerImageHolder holder, ZSTBean data, int position, int size) {
                        Glide.with(holder.itemView)
                                .load(data.getImgfile())
                                .into(holder.imageView);
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int currentPosition) {
                        TextViewUtils.setCombinedText(binding.tvAlbum, String.valueOf(currentPosition + 1), "/", String.valueOf(coverAlbums.size()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                })
                .setOnBannerListener((o, position) -> onAlbumBannerClick((ZSTBean) o, position))
                .addBannerLifecycleObserver(this)
                .setPageTransformer(new ScaleInTransformer());
    }

    /**
     * Any banner tap opens the album screen with a null type, whichever image was tapped.
     */
    private void onAlbumBannerClick(ZSTBean bean, int position) {
        openAlbum(null);
    }

    /**
     * 户型列表
     */
    public final void setupHouseTypeList() {
        // An empty list leaves the previous adapter in place. Otherwise a new horizontal adapter
        // replaces it and becomes the one loadHouseTypesByIndex reuses.
        if (houseTypeDetailBeans == null || houseTypeDetailBeans.isEmpty()) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvHouseType.setLayoutManager(layoutManager);
        houseTypeAdapter = new BuildHouseTypeAdapter(R.layout.build_house_type_item, houseTypeDetailBeans);
        binding.rvHouseType.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener((adapter, view, position) -> onHouseTypeClick(adapter, view, position));
    }

    private void onHouseTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // Every house-type item opens the same album screen with the "户型" type, whatever its
        // position.
        openAlbum("户型");
    }

    /**
     * 设置类型标题
     */
    public final void setupTypeTitles() {
        if (buildTypeBean == null || buildTypeBean.getList() == null || buildTypeBean.getList().isEmpty()) {
            binding.rvHouseTypeTitle.setVisibility(View.GONE);
            return;
        }
        // A new adapter is made on each call, so an earlier category selection is not carried
        // over.
        BuildTypeTitleAdapter typeTitleAdapter = new BuildTypeTitleAdapter(buildTypeBean.getList());
        binding.rvHouseTypeTitle.setAdapter(typeTitleAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvHouseTypeTitle.setLayoutManager(layoutManager);
        typeTitleAdapter.setOnItemClickListener((adapter, view, position) -> onTypeTitleClick(typeTitleAdapter, adapter, view, position));
        binding.rvHouseTypeTitle.setVisibility(View.VISIBLE);
    }

    private void onTypeTitleClick(BuildTypeTitleAdapter typeTitleAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped category and redraws every row so the old highlight clears, then loads
        // that category's house types.
        typeTitleAdapter.setSelectedPosition(position);
        typeTitleAdapter.notifyItemRangeChanged(0, typeTitleAdapter.getItemCount());
        HouseTypeBean typeBean = typeTitleAdapter.getData().get(position);
        loadHouseTypesByIndex(typeBean.getTypeIndex());
    }

    /**
     * 过滤出封面图片
     */
    public final List<ZSTBean> filterCoverAlbums(List<ZSTBean> albums) {
        // Keeps the input order. An input with no covers yields an empty list, which setupBanner
        // treats as nothing to show.
        List<ZSTBean> coverAlbums = new ArrayList<>();
        for (ZSTBean album : albums) {
            if (album.isCover()) {
                coverAlbums.add(album);
            }
        }
        return coverAlbums;
    }

    /**
     * 关注
     */
    public final void toggleFavorite(String actionType, String targetId, String msg) {
        Map<String, Object> params = buildFavoriteParams(actionType, targetId);
        addRequest(RequestBuilder.Companion.request(saleApi.toggleFavorite(params))
                .callback(new ApiCallback<BaseEntity<Boolean>>() {
                    @Override
                    public void onSuccess(BaseEntity<Boolean> data) {
                        // Flips the local flag instead of reading the response body, so the button
                        // follows the action that was sent.
                        detailBean.setFollow(!detailBean.isFollow());
                        refreshFollowState();
                        ToastUtils.showToast(msg);
                    }
                })
                .build());
    }

    public final Map<String, Object> buildFavoriteParams(String actionType, String targetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("actionType", actionType);
        // favoriteType is fixed at "H", and userId comes from the stored user entity's getYhbh().
        params.put("favoriteType", "H");
        params.put("targetId", targetId);
        params.put("userId", AppPrefs.getUserEntity().getYhbh());
        return ParamSigner.sign(params);
    }

    /**
     * 获取分享链接
     */
    public final void requestShare() {
        Map<String, Object> params = buildShareParams();
        // Unlike the other calls here, the signed map is sent as a request body built by
        // ApiConfig.toRequestBody.
        addRequest(RequestBuilder.Companion.request(saleApi.getShareInfo(ApiConfig.toRequestBody(params)))
                .loading(this)
                .callback(new ApiCallback<BaseEntity<WXShareBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<WXShareBean> data) {
                        // Only the first successful result is cached, while the dialog always gets
                        // this response's data.
                        if (shareBean == null) {
                            shareBean = data.getData();
                        }
                        showShareDialog(data.getData());
                    }
                })
                .build());
    }

    public final Map<String, Object> buildShareParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("divisionId", AppPrefs.getDivisionId());
        // shareCode is the lp id, which is why share() requires lp to be loaded.
        params.put("shareCode", detailBean.getLp().getId());
        params.put("shareType", "H");
        params.put("area", AppPrefs.getArea());
        return ParamSigner.sign(params);
    }

    public final void showShareDialog(WXShareBean shareBean) {
        // The dialog is built once, with the first bean and a listener that reloads the detail.
        // Later calls re-show that same dialog under the "ShareDialog" tag, so a different bean
        // passed then is not applied.
        if (shareDialog == null) {
            shareDialog = ShareHelper.getInstance()
                    .setShareBean(shareBean)
                    .setListener(() -> reloadDetail())
                    .show(getSupportFragmentManager());
        } else {
            shareDialog.show(getSupportFragmentManager(),"ShareDialog");
        }
    }
}
