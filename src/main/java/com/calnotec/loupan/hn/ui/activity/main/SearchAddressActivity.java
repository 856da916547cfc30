/*
 * Shows a paged list of houses for a searched project name, with three drop-down filters for area,
 * price and house type above it. The title from the launching intent goes into the shared params
 * map as "xmmc". Every filter choice, refresh, load-more or retry edits that map and calls
 * getDataList, which asks the presenter for a page. Answers come back through houseList, which
 * replaces or appends rows by page, and downList, which rebuilds the filter menus. Filter taps do
 * nothing until the first downList answer, because the popup and its adapters are created there.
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

public class SearchAddressActivity extends MVPBaseActivity<AllBuildContract.View, AllBuildPresenter> implements AllBuildContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * A single popup serves all three filters; its recycler swaps between the three menu adapters,
     * and initPopMenu replaces all of these each time filter data arrives.
     */
    private View mPopView;
    private PopupWindow mPopMenu;
    private RecyclerView mPopRecyle;
    /**
     * Parts of the pull-refresh header; the names ending in 1 belong to the load-more footer.
     */
    ProgressBar progressBar, progressBar1;
    TextView textView, textView1;
    ImageView imageView, imageView1;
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
    /**
     * Menu rows for area, price and house type, in that order, each a map shaped as initData
     * builds it.
     */
    private List<Map<String, Object>> mMenuData1, mMenuData2, mMenuData3;
    private PopWindowAdapter mMenuAdapter1, mMenuAdapter2, mMenuAdapter3;
    private TextView tv_submit;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.layout_empty)
    View layout_empty;
    /**
     * One-based page sent to the server: reset to 1 on any new search or filter, raised by
     * load-more, lowered again by showError on a failed later page.
     */
    private int page = 1;
    /**
     * Becomes true after the first onResume load so that later resumes do not reload.
     */
    private boolean isFirst = false;
    private String title;
    /**
     * Whether each filter's arrow points up, meaning its menu was opened by the last tap; onClick
     * toggles them, and a choice or submit clears them.
     */
    private Boolean isUpFlag1 = false;
    private Boolean isUpFlag2 = false;
    private Boolean isUpFlag3 = false;
    private List<HouseEntity> housesEntityList;
    private HotHouseAdapter houseAdapter;
    /**
     * Set when houseList and downList answer, cleared by showError; isCheck hides the empty view
     * only when both were already set before the current answer.
     */
    private boolean houseListFlag = false;
    private boolean downListFlag = false;
    /**
     * Set by the first downList answer and never cleared, so the filter headers stay usable
     * afterwards.
     */
    private boolean isDownListFlag = false;
    /**
     * Request parameters shared by all loads: "xmmc" for the title, "qu", "sjgqj", "ejgqj" and
     * "hx" for filters, "page" and "rows" added per request.
     */
    private Map<String, String> params;


    @Override
    protected void initViewsAndEvents() {
        // initView must run first, since initEvent attaches a listener to the adapter that
        // initView creates.
        initView();
        initEvent();
    }

    /**
     * Called from downList on each filter-data answer; a popup from an earlier answer that is
     * still showing is dismissed and all arrows reset before the new one replaces it. It finishes
     * by loading page 1.
     */
    private void initPopMenu() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (mPopMenu != null && mPopMenu.isShowing()) {
            mPopMenu.dismiss();
            ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
            ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
            ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
        }
        isUpFlag1 = false;
        isUpFlag2 = false;
        isUpFlag3 = false;
        mPopView = LayoutInflater.from(this).inflate(R.layout.popwin_supplier_list, null);
        mPopRecyle = mPopView.findViewById(R.id.pop_recycle);
        tv_submit = mPopView.findViewById(R.id.tv_submit);
        mPopRecyle.setLayoutManager(new LinearLayoutManager(this));
        //屏幕一半高度
        mPopMenu = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels / 2);
        mPopMenu.setOutsideTouchable(false);
        mPopMenu.setBackgroundDrawable(new BitmapDrawable());
        // The popup does not take focus, so taps on the filter bar still reach onClick while it is
        // open and the same header can close it.
        mPopMenu.setFocusable(false);
        mPopMenu.dismiss();
        //初始化数据列表和adapter实例
        mMenuAdapter1 = new PopWindowAdapter(mMenuData1);
        mMenuAdapter2 = new PopWindowAdapter(mMenuData2);
        mMenuAdapter3 = new PopWindowAdapter(mMenuData3);

        // The submit button is visible only for the house-type menu; tapping house-type rows only
        // edits params and the label, and the list reloads here once at least one row is chosen.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                boolean isChoose = false;
                // If no row has "choose" true, a toast is shown and the popup stays open.
                for (int i = 0; i < mMenuData3.size(); i++) {
                    boolean isCheck = (boolean) mMenuData3.get(i).get("choose");
                    if (isCheck) {
                        isChoose = true;
                        break;
                    }
                }
                if (isChoose) {
                    ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
                    mPopMenu.dismiss();
                    isUpFlag3 = false;
                    page = 1;
                    getDataList();
                } else {
                    ToatUtils.getInstance().CenterShort("请选择至少一个户型");
                }
            }
        });

        //产品菜单点击
        mMenuAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Area is single-choice, so the tapped row is marked and all others cleared.
                for (int i = 0; i < mMenuData1.size(); i++) {
                    if (position == i) {
                        mMenuData1.get(i).put("choose", true);
                    } else {
                        mMenuData1.get(i).put("choose", false);
                    }
                }
                adapter.notifyDataSetChanged();
                ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
                isUpFlag1 = false;
                supplierListProductTv.setText(mMenuData1.get(position).get("name").toString());
                mPopMenu.dismiss();
                page = 1;
                // Row 0 stands for no area filter and removes "qu"; removal goes through the
                // iterator so the key set can change while it is walked.
                if (position == 0) {
                    Iterator<String> iterator = params.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key.equals("qu")) {
                            iterator.remove();
                        }
                    }
                } else {
                    params.put("qu", mMenuData1.get(position).get("name").toString());
                }
                getDataList();
            }
        });
        mMenuAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mMenuData2.size(); i++) {
                    if (position == i) {
                        mMenuData2.get(i).put("choose", true);
                    } else {
                        mMenuData2.get(i).put("choose", false);
                    }
                }
                adapter.notifyDataSetChanged();
                ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
                isUpFlag2 = false;
                supplierListSortTv.setText(mMenuData2.get(position).get("name").toString());
                mPopMenu.dismiss();
                page = 1;
                // A price row other than 0 copies its stored "sjgqj" and "ejgqj" into params as
                // strings, e.g. values 100 and 200 become "100" and "200"; row 0 removes both
                // keys.
                if (position != 0) {
                    for (int i = 1; i < mMenuData2.size(); i++) {
                        if (position == i) {
                            params.put("sjgqj", "" + mMenuData2.get(i).get("sjgqj"));
                            params.put("ejgqj", "" + mMenuData2.get(i).get("ejgqj"));
                            page = 1;
                            getDataList();
                            break;
                        }
                    }
                } else {
                    Iterator<String> iterator = params.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key.equals("sjgqj")) {
                            iterator.remove();
                        }
                        if (key.equals("ejgqj")) {
                            iterator.remove();
                        }
                    }
                }
                // Reloads from page 1 with the updated price keys.
                page = 1;
                getDataList();
            }
        });
        //活动点击
        mMenuAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // House type is multi-choice: this rebuilds the "hx" value from the chosen indexes
                // and the header label from their names, without reloading.
                hxParams = new StringBuilder();
                hxNameShow = new StringBuilder();
                Boolean isPosition = true;
                // Tapping a row other than 0 toggles it; if that leaves rows 1 to n all chosen,
                // the choice collapses to row 0 alone and "hx" is dropped, e.g. with rows 1 to 3
                // all ticked only row 0 stays ticked.
                if (position != 0) {
                    if ((boolean) mMenuData3.get(position).get("choose")) {
                        mMenuData3.get(position).put("choose", false);
                    } else {
                        mMenuData3.get(position).put("choose", true);
                    }
                    for (int i = 1; i < mMenuData3.size(); i++) {
                        if (!((boolean) mMenuData3.get(i).get("choose"))) {
                            isPosition = false;
                            break;
                        }
                    }
                    //其余各项全部选中时，改为只选中第一项
                    if (isPosition) {
                        mMenuData3.get(0).put("choose", true);
                        for (int i = 1; i < mMenuData3.size(); i++) {
                            mMenuData3.get(i).put("choose", false);
                        }
                        params.remove("hx");
                    } else {
                        mMenuData3.get(0).put("choose", false);
                    }
                } else {
                    // Row 0 toggles itself and clears every other row; the label becomes either
                    // the fixed text or row 0's name.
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
                }
                // Chosen rows are collected only after a tap on a row other than 0; rows 2 and 4
                // give "hx" "2,4," and a label of their two names with the trailing comma trimmed
                // below.
                for (int i = 0; i < mMenuData3.size(); i++) {
                    if ((boolean) mMenuData3.get(i).get("choose") && position != 0) {
                        hxParams.append(((int) mMenuData3.get(i).get("index")) + ",");
                        hxNameShow.append(mMenuData3.get(i).get("name") + ",");
                    }
                }

                // isPosition stays true after a tap on row 0 or a collapse to row 0, and either
                // way "hx" is left out of the request.
                if (isPosition) {
                    params.remove("hx");
                } else {
                    params.put("hx", hxParams.toString());
                }
                supplierListActivityTv.setText(hxNameShow.toString().endsWith(",") ? hxNameShow.toString().substring(0, hxNameShow.toString().length() - 1) : hxNameShow.toString());
                adapter.notifyDataSetChanged();
            }
        });
        page = 1;
        getDataList();
    }

    private StringBuilder hxParams;
    private StringBuilder hxNameShow;

    /**
     * Turns the server's option lists into menu rows, each a map with "name" and a Boolean
     * "choose" that marks the filter params already hold. Price and house-type rows also carry
     * "index", their position in the server list. A null bean leaves all menus as they were.
     */
    private void initData(AreaPriceHouseTypeBean bean) {
        if (bean == null) return;

        // The area list is rebuilt even when the server sends none. The price and house-type lists
        // keep their previous content when the server list is null or empty. Rebuilt rows are
        // marked chosen from the filters params keep.
        mMenuData1 = new ArrayList<>();
        if (bean.getQuyu() != null && bean.getQuyu().size() > 0) {
            Map<String, Object> map;
            for (int i = 0; i < bean.getQuyu().size(); i++) {
                map = new HashMap<>();
                map.put("name", bean.getQuyu().get(i).getName());//区域
                // An area row starts chosen only when its name equals the stored "qu".
                map.put("choose", params.get("qu") != null && params.get("qu").equals(bean.getQuyu().get(i).getName()));
                mMenuData1.add(map);
            }
        }

        if (bean.getJgqj() != null && bean.getJgqj().size() > 0) {
            mMenuData2 = new ArrayList<>();
            Map<String, Object> map;
            for (int i = 0; i < bean.getJgqj().size(); i++) {
                map = new HashMap<>();
                map.put("name", bean.getJgqj().get(i).getDetail());
                // The row with this detail carries no bounds and is never marked chosen.
                if (!"价格不限".equals(bean.getJgqj().get(i).getDetail())) {
                    map.put("ejgqj", bean.getJgqj().get(i).getEjgqj());
                    map.put("sjgqj", bean.getJgqj().get(i).getSjgqj());
                }
                map.put("choose", !"价格不限".equals(bean.getJgqj().get(i).getDetail())
                        && (bean.getJgqj().get(i).getSjgqj() + "").equals(params.get("sjgqj"))
                        && (bean.getJgqj().get(i).getEjgqj() + "").equals(params.get("ejgqj")));
                map.put("index", i);
                mMenuData2.add(map);
            }
        }

        if (bean.getHx() != null && bean.getHx().size() > 0) {
            mMenuData3 = new ArrayList<>();
            Map<String, Object> map;
            for (int i = 0; i < bean.getHx().size(); i++) {
                map = new HashMap<>();
                map.put("name", bean.getHx().get(i).getDetail());
                // Matching wraps the stored list in commas, e.g. "hx" "2,4," becomes ",2,4," which
                // contains ",4," for row 4 but not ",1," for row 1.
                map.put("choose", params.get("hx") != null && ("," + params.get("hx")).contains("," + i + ","));
                map.put("index", i);
                map.put("showSubmit", true);
                mMenuData3.add(map);
            }
        }
    }

    /**
     * Sends every current filter with a fixed page size of 20; the answer arrives in houseList or
     * showError.
     */
    private void getDataList() {
        params.put("page", page + "");
        params.put("rows", "20");
        mPresenter.houseList(params);
    }

    private void initEvent() {
        // Pull-to-refresh reloads page 1 and the filter data together; the header shows a spinner
        // while waiting.
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                /*刷新数据*/
                page = 1;
                getDataList();
                mPresenter.downList();
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // The arrow turns 180 degrees once releasing would trigger a refresh.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; showError lowers it again if that page
                // fails.
                page += 1;
                getDataList();
                /*刷新数据*/
                imageView1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                textView1.setText("正在加载更多数据...");
            }

            @Override
            public void onPushEnable(boolean enable) {
                textView1.setText(enable ? "松开加载更多..." : "上拉加载");
                imageView1.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                imageView1.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        // A child tap opens the detail screen for that row's house, passing its saleid.
        houseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<HouseEntity> data = adapter.getData();
                Intent intent = new Intent(SearchAddressActivity.this, RecognitionDetailsActivity.class);
                intent.putExtra("saleid", data.get(position).getSaleid());
                startActivity(intent);
            }
        });
    }

    /**
     * Handles reuse of this activity with a new title: the search text and "xmmc" are replaced and
     * both the list and the filter data reload from page 1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); //must store the new intent unless getIntent() will return the old one
        Bundle bundle = getIntent().getExtras();
        //解析出新的extra
        title = bundle.getString("title");
        tv_search.setText(title);
        params.put("xmmc", title);
        page = 1;
        getDataList();
        mPresenter.downList();
    }

    private void initView() {
        // params is created here, before onResume or any callback reads it.
        layout_empty.setVisibility(View.GONE);
        params = new HashMap<>();
        // ARGB value: fully opaque light grey.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffEEEEEE);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());
        housesEntityList = new ArrayList<>();
        houseAdapter = new HotHouseAdapter(housesEntityList, 1);
        // The adapter's own empty view appears when the list has no rows, apart from the
        // layout_empty retry view.
        houseAdapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(houseAdapter);
    }

    private View getEmptyView() {
        return View.inflate(this, R.layout.layout_empty, null);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_build;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Only the first resume loads; it reads "title" from the launching intent and requests page 1
     * plus the filter data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            Bundle bundle = getIntent().getExtras();
            //解析出新的extra
            title = bundle.getString("title");
            tv_search.setText(title);
            params.put("xmmc", title);
            page = 1;
            getDataList();
            isFirst = true;
            mPresenter.downList();
        }
    }

    /**
     * Header and footer inflate the same layout; the footer fills the fields whose names end in 1.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    private View createFooterView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar1 = (ProgressBar) view.findViewById(R.id.pb_view);
        textView1 = (TextView) view.findViewById(R.id.text_view);
        textView1.setText("上拉加载");
        imageView1 = (ImageView) view.findViewById(R.id.image_view);
        imageView1.setVisibility(View.VISIBLE);
        imageView1.setImageResource(R.mipmap.down_arrow);
        progressBar1.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Retry via layout_empty reloads both the list and the filter data with a loading indicator;
     * the three filter headers act only after filter data has arrived.
     */
    @OnClick({R.id.rl_back, R.id.tv_search, R.id.supplier_list_product, R.id.supplier_list_sort, R.id.supplier_list_activity, R.id.layout_empty})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_back:
                finish(this);
                break;
            case R.id.layout_empty:
                loadingShow("正在加载...");
                page = 1;
                getDataList();
                mPresenter.downList();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SerachActivity.class));
                break;
            case R.id.supplier_list_product:
                if (isDownListFlag) {
                    tv_submit.setVisibility(View.GONE);
                    mPopRecyle.setAdapter(mMenuAdapter1);
                    // The popup opens below libraryView, shifted 2 down, before the branch below
                    // decides whether to keep it.
                    JMMIAgent.showAsDropDown(mPopMenu, libraryView, 0, 2);
                    // On a first tap the arrow turns up and the popup stays; on the next tap the
                    // flag is true, so the popup is dismissed at once, making each header a
                    // toggle.
                    if (!isUpFlag1) {
                        ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_up);
                    } else {
                        ivArrow1.setBackgroundResource(R.mipmap.icon_all_build_down);
                        if (mPopMenu.isShowing()) {
                            mPopMenu.dismiss();
                        }
                    }
                    isUpFlag1 = !isUpFlag1;
                }
                break;
            case R.id.supplier_list_sort:
                if (isDownListFlag) {
                    tv_submit.setVisibility(View.GONE);
                    mPopRecyle.setAdapter(mMenuAdapter2);
                    JMMIAgent.showAsDropDown(mPopMenu, libraryView, 0, 2);
                    if (!isUpFlag2) {
                        ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_up);
                    } else {
                        ivArrow2.setBackgroundResource(R.mipmap.icon_all_build_down);
                        if (mPopMenu.isShowing()) {
                            mPopMenu.dismiss();
                        }
                    }
                    isUpFlag2 = !isUpFlag2;
                }
                break;
            case R.id.supplier_list_activity:
                if (isDownListFlag) {
                    tv_submit.setVisibility(View.VISIBLE);
                    mPopRecyle.setAdapter(mMenuAdapter3);
                    JMMIAgent.showAsDropDown(mPopMenu, libraryView, 0, 2);
                    if (!isUpFlag3) {
                        ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_up);
                    } else {
                        ivArrow3.setBackgroundResource(R.mipmap.icon_all_build_down);
                        if (mPopMenu.isShowing()) {
                            mPopMenu.dismiss();
                        }
                    }
                    isUpFlag3 = !isUpFlag3;
                }
                break;
        }
    }

    /**
     * Stops a running refresh; a failed later page lowers page again, e.g. a failed page 3 returns
     * it to 2 so the next load-more asks for 3 again.
     */
    @Override
    public void showError(Throwable message) {
        super.showError(message);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (page > 1) {
            page -= 1;
            swipeRefreshLayout.setLoadMore(false);
        }
        houseListFlag = false;
        downListFlag = false;
        loadingHide();
        // Both flags are cleared and the retry view shown, so the user can reload both requests
        // from it.
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void isCheck() {
        // The empty view is hidden only when both answers had already arrived; the loading
        // indicator is hidden in every case.
        if (downListFlag && houseListFlag) {
            layout_empty.setVisibility(View.GONE);
        }
        loadingHide();
    }

    @Override
    public void houseList(List<HouseEntity> entityList) {
        isCheck();
        houseListFlag = true;
        if (entityList != null && entityList.size() > 0) {
            if (page == 1) {
                houseAdapter.setNewData(entityList);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                houseAdapter.addData(entityList);
                swipeRefreshLayout.setLoadMore(false);
            }
        } else {
            if (page == 1) {
                houseAdapter.getData().clear();
                houseAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            } else {
                swipeRefreshLayout.setLoadMore(false);
            }
        }
    }

    /**
     * initData must run before initPopMenu, whose adapters wrap the lists it builds; initPopMenu
     * also reloads page 1.
     */
    @Override
    public void downList(AreaPriceHouseTypeBean bean) {
        initData(bean);
        initPopMenu();
        isCheck();
        downListFlag = true;
        isDownListFlag = true;
    }
}
