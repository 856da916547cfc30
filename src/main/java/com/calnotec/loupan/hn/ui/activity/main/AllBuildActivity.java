/*
 * Shows a paged list of house listings that the user filters with three drop-down menus: a
 * single-choice district menu, a single-choice price-range menu and a multi-choice layout-type
 * menu. Filter choices live in the shared params map. Before each presenter.houseList call,
 * getDataList adds the page number and row count to that map. The presenter answers through the
 * houseList, downList and showError callbacks. downList turns the returned bean into the three
 * menu lists, then initPopMenu builds one PopupWindow whose RecyclerView switches between three
 * adapters and reloads page 1. Pull-to-refresh resets page to 1, push-to-load increments it, and
 * showError rolls back a failed increment.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.HotHouseAdapter;
import com.calnotec.loupan.hn.adapter.PopWindowAdapter;
import com.calnotec.loupan.hn.contract.AllBuildContract;
import com.calnotec.loupan.hn.modle.entity.AreaPriceHouseTypeBean;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.AllBuildPresenter;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's View and as the popup's dismiss listener, so any way the popup closes
 * resets the three arrow icons.
 */
public class AllBuildActivity extends MVPBaseActivity<AllBuildContract.View, AllBuildPresenter> implements AllBuildContract.View, PopupWindow.OnDismissListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.supplier_list_product_tv)
    TextView supplierListProductTv;
    @Bind(R.id.iv_arrow1)
    ImageView ivArrow1;
    @Bind(R.id.supplier_list_sort_tv)
    TextView supplierListSortTv;
    @Bind(R.id.iv_arrow2)
    ImageView ivArrow2;
    @Bind(R.id.supplier_list_activity_tv)
    TextView supplierListActivityTv;
    @Bind(R.id.iv_arrow3)
    ImageView ivArrow3;
    @Bind(R.id.library_view)
    View libraryView;
    @Bind(R.id.layout_empty)
    View layout_empty;
    /**
     * One-based page index sent as "page"; houseList uses page == 1 to decide between replacing
     * and appending the list.
     */
    private int page = 1;
    /**
     * Holds the filter and paging parameters (keys used here: qu, sjgqj, ejgqj, hx, page, rows).
     * It is created in initView, which must run before getDataList.
     */
    private Map<String, String> params;
    /**
     * Each menu entry is a map with "name" and a Boolean "choose"; depending on the menu it also
     * carries "index", the price bounds or "showSubmit".
     */
    private List<Map<String, Object>> mMenuData1;
    private List<Map<String, Object>> mMenuData2;
    private List<Map<String, Object>> mMenuData3;

    private PopWindowAdapter mMenuAdapter1;
    private PopWindowAdapter mMenuAdapter2;
    private PopWindowAdapter mMenuAdapter3;
    /**
     * A single RecyclerView inside the popup, reused for all three menus by swapping its adapter.
     */
    private RecyclerView mPopRecyle;

    private PopupWindow popupMenu;
    /**
     * Per-button open state, used to close the popup on a second tap of the same button; onDismiss
     * resets all three.
     */
    private Boolean isUpFlag1 = false;
    private Boolean isUpFlag2 = false;
    private Boolean isUpFlag3 = false;

    ImageView imageView;
    ImageView imageView1;
    TextView textView;
    TextView textView1;
    ProgressBar progressBar;
    ProgressBar progressBar1;
    private HotHouseAdapter houseAdapter;
    private List<HouseEntity> housesEntityList;
    /**
     * houseListFlag and downListFlag are set by successful callbacks and cleared by showError.
     * isDownListFlag is set once downList has run and gates opening the menus.
     */
    private boolean houseListFlag = false;
    private boolean downListFlag = false;
    private boolean isDownListFlag = false;
    /**
     * Confirm button in the popup, shown only while the layout-type menu is displayed.
     */
    private TextView tv_submit;
    /**
     * Both builders are recreated on every layout-menu click, so they never carry text over from
     * an earlier click.
     */
    private StringBuilder hxParams;
    private StringBuilder hxNameShow;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_build;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * Rebuilds the whole popup from the current menu lists. It dismisses any showing instance
     * first so the old window does not stay on screen. The popup height is half the display
     * height, e.g. 1920 px gives 960 px.
     */
    private void initPopMenu() {
        if (popupMenu != null && popupMenu.isShowing()) popupMenu.dismiss();
        //RecyclerView展示菜单项
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        View popView = LayoutInflater.from(this).inflate(R.layout.popwin_supplier_list, null);
        mPopRecyle = (RecyclerView) popView.findViewById(R.id.pop_recycle);
        tv_submit = popView.findViewById(R.id.tv_submit);
        mPopRecyle.setLayoutManager(new LinearLayoutManager(this));
        popupMenu = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels / 2);
        popupMenu.setOutsideTouchable(true);
        // A background drawable is set alongside setOutsideTouchable so that touches outside the
        // popup can dismiss it.
        popupMenu.setBackgroundDrawable(new BitmapDrawable());
        popupMenu.setFocusable(true);
        popupMenu.setOnDismissListener(this);
        // The adapters wrap the lists that initData just built. mMenuData2 and mMenuData3 are only
        // reassigned when the bean has entries for them.
        mMenuAdapter1 = new PopWindowAdapter(mMenuData1);
        mMenuAdapter2 = new PopWindowAdapter(mMenuData2);
        mMenuAdapter3 = new PopWindowAdapter(mMenuData3);
        // The "hx" filter is already updated by item clicks, so submit only checks that at least
        // one layout entry is chosen and then reloads page 1.
        tv_submit.setOnClickListener(v -> {
            JMMIAgent.onClick(this, v);
            boolean flag = false;
            for (int i = 0; i < mMenuData3.size(); i++) {
                // The cast unboxes the Boolean that initData stores under "choose" for every
                // entry.
                if ((boolean) mMenuData3.get(i).get("choose")) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
                popupMenu.dismiss();
                page = 1;
                getDataList();
            } else {
                ToatUtils.getInstance().CenterShort("请选择至少一个户型");
            }

        });

        // Single choice: marks only the tapped entry, closes the popup and restarts from page 1
        // with the new district filter.
        mMenuAdapter1.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mMenuData1.size(); i++) {
                if (position == i) {
                    mMenuData1.get(i).put("choose", true);
                } else {
                    mMenuData1.get(i).put("choose", false);
                }
            }
            adapter.notifyDataSetChanged();
            ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
            supplierListProductTv.setText(mMenuData1.get(position).get("name").toString());
            popupMenu.dismiss();
            page = 1;
            //第一项移除区域条件，其余项覆盖或添加区域条件
            if (position == 0) {
                // Removal goes through the iterator so the key set is not changed behind the loop;
                // the effect is dropping "qu".
                Iterator<String> iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals("qu")) {
                        iterator.remove();
                    }
                }
            } else {
                // The display name itself is the filter value; initData compares it with entry
                // names to restore the checked state.
                params.put("qu", mMenuData1.get(position).get("name").toString());
            }
            getDataList();
        });

        // Single choice for the price range; position 0 drops both bounds and any other position
        // copies that entry's bounds.
        mMenuAdapter2.setOnItemClickListener((adapter, view, position) -> {

            for (int i = 0; i < mMenuData2.size(); i++) {
                if (position == i) {
                    mMenuData2.get(i).put("choose", true);
                } else {
                    mMenuData2.get(i).put("choose", false);
                }
            }
            adapter.notifyDataSetChanged();
            ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
            supplierListSortTv.setText(mMenuData2.get(position).get("name").toString());
            popupMenu.dismiss();
            page = 1;
            if (position == 0) {
                Iterator<String> iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String value = iterator.next();
                    if (value.equals("sjgqj")) {
                        iterator.remove();
                    }
                    if (value.equals("ejgqj")) {
                        iterator.remove();
                    }
                }
            } else {
                for (int i = 0; i < mMenuData2.size(); i++) {
                    if (position == i) {
                        // The bounds are stored as strings, e.g. an entry holding 100 and 200
                        // stores "100" and "200", matching the string comparison in initData.
                        params.put("sjgqj", mMenuData2.get(i).get("sjgqj") + "");
                        params.put("ejgqj", mMenuData2.get(i).get("ejgqj") + "");
                        page = 1;
                        break;
                    }
                }
            }
            getDataList();
        });
        // Multi choice where entry 0 acts as "no limit". The label and the comma-separated "hx"
        // value are rebuilt from the current checked state on every tap.
        mMenuAdapter3.setOnItemClickListener((adapter, view, position) -> {
            hxParams = new StringBuilder();
            hxNameShow = new StringBuilder();

            //不限
            if (position == 0) {

                // Tapping entry 0 toggles it and unchecks every other entry. The label becomes
                // that entry's name when checked, or the default "户型" when unchecked.
                if ((boolean) mMenuData3.get(position).get("choose")) {
                    mMenuData3.get(position).put("choose", false);
                    hxNameShow.append("户型");
                } else {
                    mMenuData3.get(position).put("choose", true);
                    hxNameShow.append(mMenuData3.get(position).get("name") + "");
                }
                for (int i = 1; i < mMenuData3.size(); i++) {
                    mMenuData3.get(i).put("choose", false);
                }
                // In this branch position is 0, so nothing is appended and "hx" is removed:
                // tapping entry 0 always clears the layout filter.
                for (int i = 0; i < mMenuData3.size(); i++) {
                    if ((boolean) mMenuData3.get(i).get("choose")) {
                        if (position != 0) {
                            hxParams.append((int) mMenuData3.get(i).get("index") + ",");
                            hxNameShow.append(mMenuData3.get(i).get("name") + ",");
                        }
                    }
                }
                if (hxParams.toString().trim().length() <= 0) {
                    params.remove("hx");
                } else {

                    params.put("hx", hxParams.toString());
                }

            } else {
                // Any other entry just flips its own state before the all-checked check below.
                if ((boolean) mMenuData3.get(position).get("choose")) {
                    mMenuData3.get(position).put("choose", false);
                } else {
                    mMenuData3.get(position).put("choose", true);
                }
                boolean flag = true;
                //判断是否除了不限以外均在选中状态
                for (int i = 1; i < mMenuData3.size(); i++) {
                    if (!(boolean) mMenuData3.get(i).get("choose")) {
                        flag = false;
                        break;
                    }
                }
                //如果是 则将不限置为选中状态
                if (flag) {
                    // Example with entries 0 to 3: once 1, 2 and 3 are all checked, they collapse
                    // into entry 0 alone and the filter is dropped.
                    mMenuData3.get(0).put("choose", true);

                    for (int i = 1; i < mMenuData3.size(); i++) {
                        mMenuData3.get(i).put("choose", false);
                    }
                    params.remove("hx");
                } else {
                    //如果不是则需要将不限置为非选中状态
                    mMenuData3.get(0).put("choose", false);
                }
                // Builds comma-terminated lists, e.g. checked entries 1 and 3 give hx "1,3," and a
                // label of both names, each followed by a comma.
                for (int i = 0; i < mMenuData3.size(); i++) {
                    if ((boolean) mMenuData3.get(i).get("choose")) {
                        if (position != 0) {
                            hxParams.append((int) mMenuData3.get(i).get("index") + ",");
                            hxNameShow.append(mMenuData3.get(i).get("name") + ",");
                        }
                    }
                }
                // When every entry but 0 was checked, "hx" was already removed above. Otherwise it
                // is written even if empty; in that case the submit button refuses to reload.
                if (!flag) {
                    params.put("hx", hxParams.toString());
                }

            }


            // Drops the single trailing comma left by the list builder before showing the label.
            supplierListActivityTv.setText(hxNameShow.toString().endsWith(",") ? hxNameShow.toString().substring(0, hxNameShow.toString().length() - 1) : hxNameShow.toString());
            adapter.notifyDataSetChanged();
        });
        // Every menu rebuild ends with a page-1 reload, so each downList response also triggers a
        // houseList request.
        page = 1;
        getDataList();
    }

    /**
     * Converts the bean into the three menu lists and pre-checks entries from the current params,
     * so a reload keeps earlier choices visible. A null bean leaves the lists unchanged.
     */
    private void initData(AreaPriceHouseTypeBean list) {
        if (list == null) return;
        mMenuData1 = new ArrayList<>();
        if (list.getQuyu() != null && list.getQuyu().size() > 0) {

            for (int i = 0; i < list.getQuyu().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", list.getQuyu().get(i).getName());
                // An entry is checked only when its name equals the stored "qu" value; with no
                // "qu" every entry starts unchecked.
                map.put("choose", params.get("qu") != null && params.get("qu").equals(list.getQuyu().get(i).getName()));
                mMenuData1.add(map);
            }
        }

        if (list.getJgqj() != null && list.getJgqj().size() > 0) {
            mMenuData2 = new ArrayList<>();

            for (int i = 0; i < list.getJgqj().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", list.getJgqj().get(i).getDetail());

                // The no-limit entry ("价格不限") gets no bounds and is never pre-checked.
                if (!"价格不限".equals(list.getJgqj().get(i).getDetail())) {
                    map.put("ejgqj", list.getJgqj().get(i).getEjgqj());
                    map.put("sjgqj", list.getJgqj().get(i).getSjgqj());
                }
                // Stringifies the bounds the same way the price click does, so the stored strings
                // compare equal.
                map.put("choose", !"价格不限".equals(list.getJgqj().get(i).getDetail())
                        && (list.getJgqj().get(i).getSjgqj() + "").equals(params.get("sjgqj"))
                        && (list.getJgqj().get(i).getEjgqj() + "").equals(params.get("ejgqj")));
                map.put("index", i);
                mMenuData2.add(map);
            }
        }

        if (list.getHx() != null && list.getHx().size() > 0) {
            mMenuData3 = new ArrayList<>();
            for (int i = 0; i < list.getHx().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", list.getHx().get(i).getDetail());
                // Prefixing a comma makes the match exact. Example: hx "1,3," becomes ",1,3,", and
                // entry 3 finds ",3,". hx "11," becomes ",11,", which does not contain ",1,", so
                // entry 1 is not checked.
                map.put("choose", params.get("hx") != null && ("," + params.get("hx")).contains("," + i + ","));
                map.put("index", i);
                map.put("showSubmit", true);
                mMenuData3.add(map);
            }
        }

    }


    /**
     * Overwrites only page and rows (fixed at 20); the filter keys stay as the menus left them.
     */
    private void getDataList() {
        params.put("page", page + "");
        params.put("rows", 20 + "");

        mPresenter.houseList(params);
    }

    /**
     * Wires the refresh header and load-more footer, and opens the detail screen from a list item.
     */
    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // The header arrow turns 180 degrees once releasing would trigger a refresh.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // A refresh reloads both the list and the menu data. The menu response then
                // rebuilds the popup and requests page 1 again.
                page = 1;
                getDataList();
                mPresenter.downList();
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request; showError decrements it if that
                // request fails.
                page++;
                getDataList();
                imageView1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                textView1.setText("正在加载更多数据...");
            }

            @Override
            public void onPushEnable(boolean enable) {
                textView1.setText(enable ? "松开加载更多..." : "上拉加载");
                imageView1.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                // The footer uses the same down-arrow image as the header, so its rotations are
                // reversed.
                imageView1.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });

        // Uses the child-click callback, not the item click, and opens the detail screen with the
        // tapped entry's saleid.
        houseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<HouseEntity> houseEntities = adapter.getData();
            Intent intent = new Intent(AllBuildActivity.this, RecognitionDetailsActivity.class);
            intent.putExtra("saleid", houseEntities.get(position).getSaleid());
            startActivity(intent);
        });

    }

    /**
     * Creates params before any request can run. The adapter's empty view covers an empty result,
     * while layout_empty is the separate error and retry area.
     */
    private void initView() {
        layout_empty.setVisibility(View.GONE);

        params = new HashMap<>();
        // ARGB value: a fully opaque light gray.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFFEEEEEE);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());
        housesEntityList = new ArrayList<>();
        houseAdapter = new HotHouseAdapter(housesEntityList, 1);
        houseAdapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(houseAdapter);
    }

    private View getEmptyView() {
        return View.inflate(this, R.layout.layout_empty, null);
    }

    /**
     * Each return to the screen reloads page 1 and the menu data; filters kept in params survive,
     * but paging restarts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getDataList();
        mPresenter.downList();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The header and footer inflate the same layout, so each keeps its own set of fields for its
     * arrow, text and progress views.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }


    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar1 = (ProgressBar) footerView.findViewById(R.id.pb_view);
        textView1 = (TextView) footerView.findViewById(R.id.text_view);
        textView1.setText("上拉加载");
        imageView1 = (ImageView) footerView.findViewById(R.id.image_view);
        imageView1.setVisibility(View.VISIBLE);
        imageView1.setImageResource(R.mipmap.down_arrow);
        progressBar1.setVisibility(View.GONE);
        return footerView;
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }


    /**
     * For page 1, replaces the list (or clears it when the result is empty) and stops the refresh
     * indicator. For later pages, appends the results and stops the load-more indicator.
     */
    @Override
    public void houseList(List<HouseEntity> houseTypeList) {
        isCheck();
        houseListFlag = true;
        if (houseTypeList == null || houseTypeList.size() == 0) {
            if (page == 1) {
                houseAdapter.getData().clear();
                houseAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            } else {
                swipeRefreshLayout.setLoadMore(false);
            }
        } else {
            if (page == 1) {
                houseAdapter.setNewData(houseTypeList);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                houseAdapter.addData(houseTypeList);

                swipeRefreshLayout.setLoadMore(false);
            }
        }
    }

    /**
     * Order matters: initData must fill the menu lists before initPopMenu builds adapters from
     * them.
     */
    @Override
    public void downList(AreaPriceHouseTypeBean list) {
        isCheck();
        initData(list);
        initPopMenu();
        isDownListFlag = true;
        downListFlag = true;
    }

    /**
     * Stops both indicators and rolls back the page from a failed load-more, so the next push
     * requests the same page again. It also clears the success flags and shows the retry area.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        loadingHide();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Page 1 failures leave page unchanged.
        if (page > 1) {
            page--;
            swipeRefreshLayout.setLoadMore(false);
        }
        houseListFlag = false;
        downListFlag = false;
        layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the retry area only when both the list and the menu data have succeeded since the last
     * error; the loading indicator is hidden in every case.
     */
    private void isCheck() {
        if (downListFlag && houseListFlag) {
            layout_empty.setVisibility(View.GONE);
        }
        loadingHide();
    }

    /**
     * The three menu buttons share one popup. Each one swaps in its adapter, resets the other
     * arrows and shows the popup below libraryView, 2 px lower; a second tap on the same button
     * closes it.
     */
    @OnClick({R.id.supplier_list_product, R.id.supplier_list_sort, R.id.supplier_list_activity, R.id.tv_search, R.id.rl_back, R.id.layout_empty})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.supplier_list_product:
                // Menus open only after downList has run, because the popup, its adapters and
                // tv_submit are created in initPopMenu.
                if (isDownListFlag) {
                    ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
                    ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
                    tv_submit.setVisibility(View.GONE);
                    mPopRecyle.setAdapter(mMenuAdapter1);
                    JMMIAgent.showAsDropDown(popupMenu, libraryView, 0, 2);
                    if (!isUpFlag1) {
                        ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_up);
                    } else {
                        ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
                        if (popupMenu.isShowing()) popupMenu.dismiss();
                    }
                    isUpFlag1 = !isUpFlag1;
                }

                break;
            case R.id.supplier_list_sort:
                if (isDownListFlag) {
                    ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
                    ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
                    tv_submit.setVisibility(View.GONE);
                    mPopRecyle.setAdapter(mMenuAdapter2);
                    JMMIAgent.showAsDropDown(popupMenu, libraryView, 0, 2);
                    if (!isUpFlag2) {
                        ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_up);
                    } else {
                        ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
                        if (popupMenu.isShowing()) popupMenu.dismiss();
                    }
                    isUpFlag2 = !isUpFlag2;
                }
                break;
            case R.id.supplier_list_activity:

                if (isDownListFlag) {
                    tv_submit.setVisibility(View.VISIBLE);
                    mPopRecyle.setAdapter(mMenuAdapter3);
                    ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
                    ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
                    JMMIAgent.showAsDropDown(popupMenu, libraryView, 0, 2);
                    if (!isUpFlag3) {
                        ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_up);
                    } else {
                        ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
                        if (popupMenu.isShowing()) popupMenu.dismiss();
                    }
                    isUpFlag3 = !isUpFlag3;
                }
                break;
            case R.id.tv_search:
                startActivity(new Intent(AllBuildActivity.this, SerachActivity.class));
                break;
            case R.id.rl_back:
                finish(this);
                break;
            // Retry: shows the loading indicator and reloads both the list and the menu data from
            // page 1.
            case R.id.layout_empty:
                page = 1;
                loadingShow("正在加载...");
                getDataList();
                mPresenter.downList();
                break;
        }
    }


    /**
     * Runs for every dismissal, including outside taps and item selections, so all toggles and
     * arrows return to the closed state.
     */
    @Override
    public void onDismiss() {
        isUpFlag1 = false;
        isUpFlag2 = false;
        isUpFlag3 = false;
        ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
        ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
        ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
    }
}
