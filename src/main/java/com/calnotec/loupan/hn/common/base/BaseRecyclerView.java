/*
 * Activity base for a paged list. initRecyclerView gets the list and adapter from subclasses, adds
 * optional pull-to-refresh, and sets a layout manager. setData then fills the adapter page by page
 * using the shared PageInfo. A refresh resets the page and calls loadData, and the subclass passes
 * the result back through setData. A page of exactly 10 items advances the page and keeps
 * load-more open; any other size ends it.
 */
package com.calnotec.loupan.hn.common.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.PageInfo;

import java.util.List;

import log.Logger;

public abstract class BaseRecyclerView<T, V extends ViewBinding> extends BaseActivity<V> {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public BaseAdapter<T> adapter;
    /**
     * Created in onCreate after super.onCreate, so it is still null while createBinding runs.
     */
    public PageInfo pageInfo;

    public abstract BaseAdapter<T> createAdapter();

    /**
     * Returns null by default, which leaves pull-to-refresh unset; override it to supply a layout.
     */
    public SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    public void initRefreshLayout() {
        refreshLayout = getRefreshLayout();
        if (null == refreshLayout) {
            Logger.log("swipe refresh view is null!");
        } else {
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }

    /**
     * Needs a non-null adapter. setData calls it on every load, which turns load-more back on.
     */
    public void initLoadMore() {
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
    }

    /**
     * Override hook; the default is a vertical, non-reversed list.
     */
    public LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    public abstract RecyclerView createRecyclerView();

    /**
     * -1 means no empty-view layout.
     */
    public int getEmptyViewId() {
        return -1;
    }

    public void onRefresh() {
        // The spinner stops at once, and load-more stays off until setData turns it back on.
        if (null != refreshLayout) refreshLayout.setRefreshing(false);
        if (null != adapter) adapter.setEnableLoadMore(false);
        pageInfo.resetPage();
        loadData();
    }

    public void onLoadMore() {
    }

    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageInfo = new PageInfo();
    }

    public void setData(List<T> data) {
        if (null == recyclerView || null == adapter) {
            Logger.log("forgot use api: initRecyclerView()!");
            return;
        }
        // Only a null or empty first page counts as empty, and with no empty-view id it returns
        // before the adapter changes. An empty later page continues and ends load-more.
        if ((null == data || data.isEmpty()) && pageInfo.isFirstPage()) {
            Logger.log("data is null or empty!");
            if (getEmptyViewId() == -1) return;
            adapter.setEmptyView(getEmptyViewId(), (ViewGroup) getWindow().getDecorView());
        }
        initLoadMore();
        if (pageInfo.isFirstPage()) {
            // On the first page a null list is passed to setNewData as is.
            adapter.setNewData(data);
        } else if (null != data) {
            adapter.addData(data);
        }
        // a full page of 10 means more data may follow
        if (null != data && data.size() == 10) {
            adapter.loadMoreComplete();
            pageInfo.nextPage();
        } else {
            // loadMoreEnd is told whether this is the first page. For example, a first page of 4
            // items replaces the list and calls loadMoreEnd(true).
            adapter.loadMoreEnd(pageInfo.isFirstPage());
        }
    }

    public void initRecyclerView() {
        recyclerView = createRecyclerView();
        adapter = createAdapter();
        // The adapter is created even when the list is null. If either is null, the method logs
        // and stops before refresh or layout set-up.
        if (null == recyclerView) {
            Logger.log("recycler view is null!");
            return;
        }
        if (null == adapter) {
            Logger.log("adapter is null!");
            return;
        }
        initRefreshLayout();
        recyclerView.setLayoutManager(createLayoutManager());
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView2() {
        // Behaves exactly like initRecyclerView.
        initRecyclerView();
    }
}
