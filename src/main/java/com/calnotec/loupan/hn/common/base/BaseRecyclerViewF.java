/*
 * Fragment base for a paged list. initRecyclerView gets the list and adapter from subclasses, adds
 * optional pull-to-refresh, and sets a vertical layout. setData fills the adapter using PageInfo,
 * which onCreateView creates. A refresh resets the page and calls loadData, and the subclass
 * passes the result back through setData. A page of exactly 10 items advances the page and keeps
 * load-more open; any other size ends it.
 */
package com.calnotec.loupan.hn.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.PageInfo;

import java.util.List;

import log.Logger;

public abstract class BaseRecyclerViewF<T, V extends ViewBinding> extends BaseFragment<V> {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public BaseAdapter<T> adapter;
    /**
     * Created in onCreateView before super.onCreateView, so it already exists when createBinding
     * runs.
     */
    public PageInfo pageInfo;

    public abstract BaseAdapter<T> createAdapter();

    /**
     * Returns null by default, which leaves pull-to-refresh unset.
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
     * Final, and needs a non-null adapter. setData calls it on every load that reaches the fill
     * step.
     */
    public final void initLoadMore() {
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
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
        // Requires pageInfo, so a refresh must not run before onCreateView.
        pageInfo.resetPage();
        loadData();
    }

    public void onLoadMore() {
    }

    public void loadData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageInfo = new PageInfo();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setData(List<T> data) {
        if (null == recyclerView || null == adapter) {
            Logger.log("forgot use api: initRecyclerView()!");
            return;
        }
        // With no empty-view id, null or empty data on any page ends load-more and returns here
        // without appending.
        if (null == data || data.isEmpty()) {
            Logger.log("data is null or empty!");
            if (getEmptyViewId() == -1) {
                adapter.loadMoreEnd(pageInfo.isFirstPage());
                return;
            }
            // With an empty-view id, the empty view is set on any page, not only the first, and
            // filling goes on.
            adapter.setEmptyView(getEmptyViewId(), (ViewGroup) requireActivity().getWindow().getDecorView());
        }
        initLoadMore();
        if (pageInfo.isFirstPage()) {
            // A first page replaces the whole list, so a refresh shows only new data.
            adapter.setNewData(data);
        } else if (null != data) {
            adapter.addData(data);
        }
        // a full page of 10 means more data may follow
        if (null != data && data.size() == 10) {
            adapter.loadMoreComplete();
            pageInfo.nextPage();
        } else {
            // For example, a first page of 4 items is set, then loadMoreEnd(true) runs because the
            // page is still the first.
            adapter.loadMoreEnd(pageInfo.isFirstPage());
        }
    }

    public void initRecyclerView() {
        recyclerView = createRecyclerView();
        adapter = createAdapter();
        // The adapter is created even when the list is null; either null stops set-up after
        // logging.
        if (null == recyclerView) {
            Logger.log("recycler view is null!");
            return;
        }
        if (null == adapter) {
            Logger.log("adapter is null!");
            return;
        }
        initRefreshLayout();
        // The layout is fixed as vertical and non-reversed; this class has no hook to change it.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView3() {
        // Behaves exactly like initRecyclerView.
        initRecyclerView();
    }
}
