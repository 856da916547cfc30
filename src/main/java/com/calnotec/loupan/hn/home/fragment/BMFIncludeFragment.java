/*
 * Runs a housing-list screen with a banner, a horizontal featured list, a row of filter tabs and a
 * paged bottom list. onViewCreated creates the API service and then starts two loads. loadAds zips
 * three requests (featured list, condition tabs, banner) and sends each result to its own handler.
 * loadBuildings fetches one page of the bottom list. Filters are held in the condition-tab tree
 * dat1, where a leaf with isType set counts as selected, plus the custom price fields.
 * buildQueryParams rebuilds every StringBuilder from that tree on each call, and each popup
 * confirm resets paging and reloads the list.
 */
package com.calnotec.loupan.hn.home.fragment;

import api.ApiService;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.banner.BannerHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.calnotec.loupan.hn.common.adapter.BMFAllHouseAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.BMFTopAdapter;
import com.calnotec.loupan.hn.home.adapter.BuildingsTabAdapter;
import com.calnotec.loupan.hn.home.bean.BannerBean;
import com.calnotec.loupan.hn.home.bean.BuildEmptyBean;
import com.calnotec.loupan.hn.home.bean.ConditionTabBean;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;
import com.calnotec.loupan.hn.home.popup.MorePopup;
import com.calnotec.loupan.hn.home.popup.PricePopup;
import com.calnotec.loupan.hn.home.popup.RegionPopup;
import com.calnotec.loupan.hn.home.popup.RoomPopup;
import com.calnotec.loupan.hn.home.popup.SortPopup;

import com.bumptech.glide.Glide;

import app.util.ApiCallback;

import app.network.ParamSigner;

import net.ellazo.ApiConfig;

import router.Router;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import request.RequestBuilder;

import zip.ZipRequest;

import app.home.binding.BmfIncludeBinding;

public class BMFIncludeFragment
        extends BaseRecyclerViewF<BuildMarketBean, BmfIncludeBinding> {
    /**
     * These nine builders are scratch buffers. clearFilters empties them and collectConditionItems
     * refills them with comma-separated values every time buildQueryParams runs, so they only hold
     * the result of the latest collection pass.
     */
    public final StringBuilder areaBuilder = new StringBuilder("");
    public final StringBuilder businessAreaBuilder = new StringBuilder("");
    public final StringBuilder houseTypeBuilder = new StringBuilder("");
    public final StringBuilder totalPriceBuilder = new StringBuilder("");
    public final StringBuilder avgPriceBuilder = new StringBuilder("");
    /**
     * Written only by setPriceRange, through PricePopup's price listener. The range is sent only
     * when both ends are above zero, and priceMode picks the key.
     */
    public long priceMin, priceMax;
    public int priceMode; // 0=总价 1=均价
    public final StringBuilder buildAreaBuilder = new StringBuilder("");
    public final StringBuilder buildTypeBuilder = new StringBuilder("");
    public final StringBuilder decorateTypeBuilder = new StringBuilder("");
    public final StringBuilder saleStatusBuilder = new StringBuilder("");
    /**
     * Set when a selected totalPrice or avgPrice leaf carries "asc" or "desc" instead of a range.
     * They are cleared with the builders.
     */
    public String sortKeyName = "", sortOrder = "";
    public ApiService api;
    /**
     * Stays null until the condition tabs arrive. buildQueryParams skips all filters while it is
     * null. selectTab and showFilterPopup read it without a check and are reachable only through
     * the tab adapter that setupTabs fills.
     */
    public List<ConditionTabBean> dat1; // conditionTab data
    public PricePopup   pricePopup;
    public RegionPopup  regionPopup;
    public RoomPopup    roomPopup;
    public SortPopup    sortPopup;
    public MorePopup    morePopup;
    public BMFTopAdapter topAdapter;
    public String         emptyMessage;
    /**
     * Shared by all five popup dismiss listeners. Each listener reads this field when it fires, so
     * it always deselects the tab clicked most recently.
     */
    private View selectedTabView; // tab view from the latest tab click

    // ================= FRAGMENT LIFECYCLE =================

    @Override
    public BmfIncludeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates with the fragment's own inflater and does not attach the view to the container.
        return BmfIncludeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 配置刷新样式
        setRefreshColors(binding.swipeRefreshLayout);

        // Must be assigned before loadAds and loadBuildings, because both call through api right
        // away.
        api = serviceLocator.create(ApiService.class);

        // 初始化列表
        initRecyclerView();

        // 初始化数据
        loadAds();
        // This first request goes out while dat1 is still null, so it carries only the paging
        // parameters and no filters.
        loadBuildings();

        // A negative offset means the bar is partly collapsed. Disabling the refresh layout then
        // keeps a downward pull from triggering a refresh while the list is scrolled under the
        // bar.
        binding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
            // offset == 0 表示完全展开；负值表示正在折叠
            // 只有完全展开时才允许下拉刷新
            binding.swipeRefreshLayout.setEnabled(offset >= 0);
        });

        // 顶部楼盘列表
        setupTopList();
    }

    // ================= AD / DATA LOADING =================

    /** 刷新房源列表 + 广告 + 条件 */
    @Override
    public void loadData() {
        // loadAds also re-fetches the condition tabs and replaces dat1 with the server's list, so
        // any selections held in the previous tree are no longer read by later queries.
        loadBuildings();
        loadAds();
    }

    /**
     * 调用三条接口，分别返回 List<BuildMarketBean>（列表）、List<ConditionTabBean>（条件tab）、
     * BannerBean（广告 banner）
     */
    public void loadAds() {
        // ----- 关键词 -----
        Map<String, Object> keywordParams = buildKeywordParams();

        // ----- banner -----
        Map<String, Object> adParams = new HashMap<>();
        adParams.put("adType", "R");      // 固定值
        adParams.put("code", "estateAd"); // 固定值

        // The three calls are bundled into one request. onEstateAdLoaded is the handler that stops
        // the refresh spinner.
        addRequest(
                ZipRequest.Builder
                        .of(
                                api.getKeywordBuildings(ApiConfig.createBody(keywordParams)), // <-- 第1路, List<BuildMarketBean>
                                api.getConditionTabs(),                       // <-- 第2路, List<ConditionTabBean>
                                api.getAds(adParams)                    // <-- 第3路, BannerBean
                        )

                        .onFirst(this::onListLoaded)           // List<BuildMarketBean>

                        .onSecond(this::onConditionTabsLoaded)  // List<ConditionTabBean>

                        .onThird(this::onEstateAdLoaded)       // BannerBean

                        .build()
        );
    }

    /**
     * The keyword is fixed, and the map is passed through ParamSigner.sign before it is used as
     * the request body.
     */
    public final Map<String, Object> buildKeywordParams() {
        Map<String, Object> keywordParams = new HashMap<>();
        keywordParams.put("keyword", "精选");
        return ParamSigner.sign(keywordParams);
    }

    /**
     * A null entity leaves the featured list untouched. An entity with null data still reaches
     * updateTopList, which hides the title.
     */
    private void onListLoaded(BaseEntity<List<BuildMarketBean>> entity) {
        if (entity == null) return;
        List<BuildMarketBean> data = entity.getData();
        updateTopList(data);
    }

    private void onConditionTabsLoaded(BaseEntity<List<ConditionTabBean>> entity) {
        if (entity == null) return;

        // Replaces the whole tree. Every later loadBuildings call collects its filters from this
        // new list.
        dat1 = entity.getData();

        // 初始化Tabs
        setupTabs();
    }

    private void onEstateAdLoaded(BaseEntity<BannerBean> entity) {
        // The spinner is stopped whether or not the banner loaded, and the banner view is hidden
        // when there is no data.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (entity != null && entity.getData() != null) {
            binding.banner.setVisibility(View.VISIBLE);
            showBanner(entity.getData());
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    // ================= UI SETUP / TABs =================

    /** 初始化顶部筛选 Tabs */
    public final void setupTabs() {
        // Each time tabs arrive, a new layout manager and adapter are created, so a refresh
        // replaces the old tab adapter entirely.
        LinearLayoutManager lm =
                new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.conditionTab.setLayoutManager(lm);

        BuildingsTabAdapter adapter = new BuildingsTabAdapter();
        binding.conditionTab.setAdapter(adapter);

        // 设置数据源为 dat1
        adapter.setNewData(dat1);

        // Tab 点击事件
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                onTabItemClick(adapter, baseQuickAdapter, view, position)
        );
    }

    /**
     * Tab 点击回调，负责
     * 1. 折叠 AppBar
     * 2. 高亮选中 Tab
     * 3. 显示对应二级弹窗
     */
    private void onTabItemClick(
            BuildingsTabAdapter adapter,
            BaseQuickAdapter<?, ?> ignored,
            View rootView,
            int position) {

        // The AppBar is collapsed first so that the popup, which is anchored to conditionTab,
        // opens below the tab strip at its collapsed position.
        adjustAppBarOffset();
        selectTab(adapter, rootView);
        showFilterPopup(rootView, position);
    }

    /** 把 AppBar 位移到固定位置，保证 Tab 和 Popup 对齐 */
    public final void adjustAppBarOffset() {
        // The offset is minus the AppBar height plus the flTab height. For example, a 600px AppBar
        // with a 120px flTab gives -480, which scrolls away everything but the 120px tab strip.
        CoordinatorLayout.Behavior<?> behavior =
                ((CoordinatorLayout.LayoutParams) binding.appbarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            // 把 AppBar 位移到「刚好折叠到顶部」→ 留出空间给 Tab
            ((AppBarLayout.Behavior) behavior)
                    .setTopAndBottomOffset(-binding.appbarLayout.getHeight()
                            + binding.flTab.getHeight());
        }
    }

    /** 取消所有 Tab 选中，再把当前 Tab 选中 */
    public final void selectTab(BuildingsTabAdapter adapter, View clickedView) {
        // Walks every tab position and clears its highlight. getViewByPosition can return null for
        // an item that has no bound view, hence the null check.
        for (int i = 0; i < dat1.size(); i++) {
            View v = adapter.getViewByPosition(binding.conditionTab, i, R.id.tv_tab);
            if (v != null) {
                v.setSelected(false);
            }
        }
        clickedView.setSelected(true);
    }

    // ================= POPUP HANDLERS =================

    /** 根据 position 决定显示哪一个二级弹窗 */
    public final void showFilterPopup(View rootView, int position) {
        // position indexes dat1 directly, because dat1 is the list given to the tab adapter.
        ConditionTabBean tab = dat1.get(position);
        selectedTabView = rootView;
        // tab 名称：区域、户型、价格、排序、更多
        switch (tab.getShowName()) {
            case "区域":
                // Each popup is built once and reused. Its dismiss listener clears the tab view
                // from the latest tab click.
                if (regionPopup == null) {
                    regionPopup = new RegionPopup(getContext());
                    regionPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override public void onDismiss() { selectedTabView.setSelected(false); }
                    });
                    regionPopup.setConfirmListener(this::resetRegionFilter);
                }
                // The current sub-items are bound on every click, so the reused popup always shows
                // the latest tree from dat1.
                List<ConditionTabTwoItem> pLevelList = tab.getShowArray();
                regionPopup.bind(pLevelList);
                regionPopup.showPopupWindow(binding.conditionTab);
                break;

            case "户型":
                if (roomPopup == null) {
                    roomPopup = new RoomPopup(getContext());
                    roomPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override public void onDismiss() { selectedTabView.setSelected(false); }
                    });
                    roomPopup.setConfirmListener(this::resetRoomFilter);
                }
                roomPopup.bind(tab.getShowArray());
                roomPopup.showPopupWindow(binding.conditionTab);
                break;

            case "价格":
                if (pricePopup == null) {
                    pricePopup = new PricePopup(getContext());
                    // The custom min, max and mode are stored as soon as the popup reports them.
                    // The confirm listener then reloads the list using those values.
                    pricePopup.setPriceListener(this::setPriceRange);
                    pricePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override public void onDismiss() { selectedTabView.setSelected(false); }
                    });
                    pricePopup.setConfirmListener(this::resetPriceFilter);
                }
                pricePopup.bind(tab.getShowArray());
                pricePopup.showPopupWindow(binding.conditionTab);
                break;


            case "排序":
                if (sortPopup == null) {
                    sortPopup = new SortPopup(getContext());
                    sortPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override public void onDismiss() { selectedTabView.setSelected(false); }
                    });
                    sortPopup.setConfirmListener(this::resetSortFilter);
                }
                // 设置排序列表数据
                sortPopup.bind(tab.getShowArray());
                sortPopup.showPopupWindow(binding.conditionTab);
                break;

            case "更多":
                if (morePopup == null) {
                    morePopup = new MorePopup(getContext());
                    morePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override public void onDismiss() { selectedTabView.setSelected(false); }
                    });
                    morePopup.setConfirmListener(this::resetMoreFilter);
                }
                // This popup takes its items through showItems rather than bind.
                morePopup.showItems(tab.getShowArray());
                morePopup.showPopupWindow(binding.conditionTab);
                break;

        }
    }

    // ================= FILTER RESET =================

    private void resetRegionFilter() {
        // Paging is reset before the reload so that the new filter query starts from the reset
        // page instead of continuing the current one. The other four reset methods below do the
        // same.
        pageInfo.resetPage(); loadBuildings();
    }

    private void resetRoomFilter() {
        pageInfo.resetPage(); loadBuildings();
    }

    private void resetPriceFilter() {
        pageInfo.resetPage(); loadBuildings();
    }

    private void resetSortFilter() {
        pageInfo.resetPage(); loadBuildings();
    }

    private void resetMoreFilter() {
        pageInfo.resetPage(); loadBuildings();
    }

    // ================= BUILDING LIST =================

    /**
     * 填充顶部楼盘列表，没数据时隐藏标题
     */
    public final void updateTopList(List<BuildMarketBean> data) {
        // Both null and an empty list hide the title. The adapter still receives the data as it
        // is.
        boolean hasData = data != null && !data.isEmpty();
        binding.bmfTopTitle.setVisibility(hasData ? View.VISIBLE : View.GONE);
        // topAdapter is created in setupTopList, which is the last step of onViewCreated.
        topAdapter.setNewData(data);
    }

    /**
     * 初始化顶部楼盘列表及 Adapter
     */
    public final void setupTopList() {
        binding.topRecyclerView.setHasFixedSize(false);
        binding.topRecyclerView.setNestedScrollingEnabled(false);
        // A layout manager that is already set is kept, and one is created only when none exists.
        if (binding.topRecyclerView.getLayoutManager() == null) {
            // Uses a single horizontal row.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            binding.topRecyclerView.setLayoutManager(layoutManager);
        }
        // Removing the animator makes setNewData swap the items without change animations.
        binding.topRecyclerView.setItemAnimator(null);
        topAdapter = new BMFTopAdapter(null);
        topAdapter.setOnItemClickListener((baseQuickAdapter, view, pos) ->
                onTopItemClick(baseQuickAdapter, view, pos)
        );
        binding.topRecyclerView.setAdapter(topAdapter);
    }

    /** 点击后根据 saleId 打开详情 */
    private void onTopItemClick(
            BaseQuickAdapter<?, ?> adapter,
            View view,
            int position) {

        // The adapter is typed with wildcards, so the item is cast. This relies on topAdapter
        // holding BuildMarketBean items.
        BuildMarketBean bean =
                ((BuildMarketBean) adapter.getData().get(position));
        openBuildingDetail(bean.getSaleId());
    }

    /** 打开详情页，统一封装 */
    public final void openBuildingDetail(String saleId) {
        // Passes the saleId as a string extra to the detail route and navigates from this
        // fragment.
        Router.getInstance()
                .build("/buildings/BuildDetailActivity")
                .withString("saleId", saleId)
                .navigation(this);
    }

    @Override
    public RecyclerView createRecyclerView() {
        // The base class drives this view as the paged list, with the refresh layout below.
        return binding.bottomRecyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public BaseAdapter<BuildMarketBean>createAdapter() {
        // The bottom list's clicks are routed to onHouseItemClick with a reference to this
        // adapter, so items are read through its typed getItem.
        BMFAllHouseAdapter bottomAdapter = new BMFAllHouseAdapter(null);
        bottomAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onHouseItemClick(bottomAdapter, baseQuickAdapter, view, position);
        });
        return bottomAdapter;
    }

    private void onHouseItemClick(
            BMFAllHouseAdapter bottomAdapter,BaseQuickAdapter<?, ?> adapter,
            View view,
            int position) {

        // getItem returns null when there is no item at the position, and the click is then
        // ignored.
        BuildMarketBean bean = bottomAdapter.getItem(position);
        if (bean == null) return;
        openBuildingDetail(bean.getSaleId());
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_build_empty;
    }

    // ================= Query PARAMS BUILD =================

    @Override
    public void onLoadMore() {
        // Reuses the normal load. The page number sent comes from pageInfo, so the base class's
        // paging state decides which page this fetches.
        loadBuildings();
    }

    /**
     * 调用接口：获取楼盘列表
     */
    public final void loadBuildings() {
        // Parameters are rebuilt on every call, so each page request reflects the filters selected
        // at that moment.
        Map<String, Object> queryParams = buildQueryParams();
        addRequest(RequestBuilder.ApiRequestBuilder.create(api.getBuildingList(ApiConfig.createBody(queryParams)))
                .subscribe(new ApiCallback<BaseEntity<List<BuildMarketBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<BuildMarketBean>> entity) {
                        // The data is handed to the base class first. Only when it is null or
                        // empty is the empty view customised.
                        setData(entity.getData());
                        if (entity.getData()==null|| entity.getData().isEmpty()){
                            TextView textView = adapter.getEmptyView().findViewById(R.id.noContentText);
                            ImageView imageView = adapter.getEmptyView().findViewById(R.id.iv_empty);
                            if (textView != null) {
                                // The message is fetched only while nothing is cached. After the
                                // first successful fetch, emptyMessage is reused and no further
                                // request is made.
                                if (TextUtils.isEmpty(emptyMessage)) {
                                    loadEmptyMessage();
                                } else {
                                    textView.setText(emptyMessage);
                                }
                            }
                            if (imageView!=null){
                                // Loads the animated placeholder into the empty view's image.
                                Glide.with(requireContext()).load(R.mipmap.build_empty_gif).into(imageView);
                            }
                        }
                    }
                }).build());
    }

    /**
     * Puts happen in a fixed order. The custom price range is put after the tree values, so it
     * overwrites them. For example, a tree totalPrice of "100,300" with priceMode 0 and a range of
     * 50 to 80 is sent as "50,80".
     */
    public final Map<String, Object> buildQueryParams() {
        Map<String, Object> params = new HashMap<>();

        //查询条件
        if (dat1 != null) {
            // Clears and then recollects every builder from dat1 before any key is read.
            collectFilterValues();

            if (!TextUtils.isEmpty(areaBuilder))
                params.put("area", areaBuilder.toString());

            if (!TextUtils.isEmpty(businessAreaBuilder))
                params.put("businessArea", businessAreaBuilder.toString());

            if (!TextUtils.isEmpty(houseTypeBuilder))
                params.put("houseType", houseTypeBuilder.toString());

            // rangeOf collapses several selected price ranges into one span. For example,
            // "100,200,150,300" becomes "100,300".
            if (!TextUtils.isEmpty(totalPriceBuilder))
                params.put("totalPrice", rangeOf(totalPriceBuilder.toString()));

            if (!TextUtils.isEmpty(avgPriceBuilder))
                params.put("avgPrice", rangeOf(avgPriceBuilder.toString()));

            if (!TextUtils.isEmpty(sortKeyName))
                params.put("sortKeyName", sortKeyName);

            if (!TextUtils.isEmpty(sortOrder))
                params.put("sortOrder", sortOrder);

            if (!TextUtils.isEmpty(buildAreaBuilder))
                params.put("buildAreaRange", rangeOf(buildAreaBuilder.toString()));

            if (!TextUtils.isEmpty(buildTypeBuilder))
                params.put("buildType", buildTypeBuilder.toString());

            if (!TextUtils.isEmpty(decorateTypeBuilder))
                params.put("decorateType", decorateTypeBuilder.toString());

            if (!TextUtils.isEmpty(saleStatusBuilder))
                params.put("saleStatus", saleStatusBuilder.toString());

            // Both ends must be positive, so a minimum of 0 disables the custom range.
            if (priceMin > 0 && priceMax > 0) {
                if (priceMode == 0) {
                    params.put("totalPrice", priceMin + "," + priceMax);
                } else {
                    params.put("avgPrice", priceMin + "," + priceMax);
                }
            }
        }

        //分页
        params.put("page", String.valueOf(pageInfo.getPage()));
        // The page size is fixed at 10 for every request.
        params.put("pageSize", String.valueOf(10));

        // Logs the full parameter map at error level on every request.
        Log.e("checkParams", params.toString());
        // Signing comes last so that it covers every key, including the paging values.
        return ParamSigner.sign(params);
    }

    public final void collectFilterValues() {
        // Clearing first stops values from earlier passes from piling up in the builders.
        clearFilters();
        for (ConditionTabBean tab : dat1) {
            collectConditionItems(tab.getShowArray());
        }
    }

    /** 递归收集已选中条件的查询参数 */
    public final void collectConditionItems(List<ConditionTabTwoItem> items) {
        for (ConditionTabTwoItem item : items) {
            // Only leaves, meaning items with no children, carry query values. Items that have
            // children are searched recursively.
            if ((item.getShowArray() == null || item.getShowArray().isEmpty())) {
                // isType marks a selected leaf. A leaf with no queryKey is skipped, and a queryKey
                // not listed below is ignored.
                if (item.isType() && item.getQueryKey() != null) {
                    switch (item.getQueryKey()) {
                        case "area":
                            appendCsv(areaBuilder, item.getQueryVal());
                            break;
                        case "businessArea":
                            appendCsv(businessAreaBuilder, item.getQueryVal());
                            break;
                        case "houseType":
                            appendCsv(houseTypeBuilder, item.getQueryVal());
                            break;
                        case "totalPrice":
                            // On the price keys, "asc" and "desc" are sort directions rather than
                            // ranges. If several are selected, the last one visited wins.
                            if (!"desc".equals(item.getQueryVal()) && !"asc".equals(item.getQueryVal())) {
                                appendCsv(totalPriceBuilder, item.getQueryVal());
                            } else {
                                sortKeyName = item.getQueryKey();
                                sortOrder = item.getQueryVal();
                            }
                            break;
                        case "avgPrice":
                            if (!"desc".equals(item.getQueryVal()) && !"asc".equals(item.getQueryVal())) {
                                appendCsv(avgPriceBuilder, item.getQueryVal());
                            } else {
                                sortKeyName = item.getQueryKey();
                                sortOrder = item.getQueryVal();
                            }
                            break;
                        case "buildAreaRange":
                            appendCsv(buildAreaBuilder, item.getQueryVal());
                            break;
                        case "buildType":
                            appendCsv(buildTypeBuilder, item.getQueryVal());
                            break;
                        case "decorateType":
                            appendCsv(decorateTypeBuilder, item.getQueryVal());
                            break;
                        case "saleStatus":
                            appendCsv(saleStatusBuilder, item.getQueryVal());
                            break;
                    }
                }
            } else {
                collectConditionItems(item.getShowArray());
            }
        }
    }

    /**
     * Puts a comma before every value except the first. Appending "a" to an empty builder gives
     * "a", and then appending "b" gives "a,b".
     */
    public final void appendCsv(StringBuilder sb, String val) {
        if (sb.length() != 0) sb.append(",");
        sb.append(val);
    }

    public final void clearFilters() {
        // delete(0, length) empties each final builder in place rather than replacing it.
        areaBuilder.delete(0, areaBuilder.length());
        businessAreaBuilder.delete(0, businessAreaBuilder.length());
        houseTypeBuilder.delete(0, houseTypeBuilder.length());
        totalPriceBuilder.delete(0, totalPriceBuilder.length());
        avgPriceBuilder.delete(0, avgPriceBuilder.length());
        buildAreaBuilder.delete(0, buildAreaBuilder.length());
        buildTypeBuilder.delete(0, buildTypeBuilder.length());
        decorateTypeBuilder.delete(0, decorateTypeBuilder.length());
        saleStatusBuilder.delete(0, saleStatusBuilder.length());
        sortKeyName = "";
        sortOrder = "";
    }

    /**
     * Only stores the values. The list reloads when the popup's confirm listener fires.
     */
    private void setPriceRange(long min, long max, int mode) {
        priceMin = min; priceMax = max; priceMode = mode;
    }

    /** 取逗号分隔数值中的最小值和最大值，返回 "最小,最大" */
    public final String rangeOf(String v) {
        // Arrays.asList gives a fixed-size list, which can still be sorted in place.
        List<String> list = Arrays.asList(v.split(","));
        // Sorts numerically, so "1000" comes after "200", unlike plain string order.
        Collections.sort(list, BMFIncludeFragment::compareNumericStrings);
        // Returns the first and last entries after sorting. A single value such as "300" gives
        // "300,300". Callers pass only non-empty strings.
        return list.get(0) + "," + list.get(list.size() - 1);
    }

    public static int compareNumericStrings(String s1, String s2) {
        // 转换为整数进行比较
        int num1 = Integer.valueOf(s1);
        int num2 = Integer.valueOf(s2);
        return Integer.compare(num1, num2);
    }

    /**
     * 获取空列表时文案提示信息
     */
    public final void loadEmptyMessage() {

        // Runs only when the list came back empty and no message is cached yet.
        addRequest(
                RequestBuilder.ApiRequestBuilder
                        .create(api.getBuildEmpty())
                        .subscribe(new ApiCallback<BaseEntity<BuildEmptyBean>>() {
                            @Override
                            public void onSuccess(BaseEntity<BuildEmptyBean> entity) {
                                // The message and the telephone number are joined with no
                                // separator, cached in emptyMessage, and shown in the empty view.
                                if (entity.getData() != null) {
                                    TextView textView = adapter.getEmptyView().findViewById(R.id.noContentText);
                                    if (textView != null) {
                                        emptyMessage = entity.getData().getMessage() + entity.getData().getTelephoneNumber();
                                        textView.setText(emptyMessage);
                                    }
                                }
                            }
                        })
                        .build()
        );
    }

    public void showBanner(BannerBean bannerBean) {
        // Skips binding when the bean or its inner data is null. The banner's visibility was
        // already set by the caller.
        if (bannerBean == null || bannerBean.getData() == null) return;
        BannerHelper.bindBanner(this, binding.banner, bannerBean);
    }
}
