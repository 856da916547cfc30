/*
 * Fragment base for a paged list that fails without logging. initRecyclerView gets the list and
 * adapter from subclasses, adds optional pull-to-refresh, and sets a vertical layout. setData
 * fills the adapter using PageInfo, which onCreateView creates before the binding. A page of
 * exactly 10 items calls loadMoreComplete and advances the page. Any other outcome calls
 * loadMoreEnd(true) whichever page is loaded.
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

public abstract class BaseVBRecyclerViewF<T, V extends ViewBinding> extends BaseFragment<V> {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public BaseAdapter<T> adapter;
    /**
     * Created in onCreateView before super.onCreateView, so it exists when createBinding runs.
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
        // A null refresh layout is passed over with no log.
        if (null == refreshLayout) {
        } else {
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }

    /**
     * Final, and needs a non-null adapter; it reopens load-more on each setData that reaches the
     * fill step.
     */
    public final void initLoadMore() {
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
    }

    public abstract RecyclerView createRecyclerView();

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageInfo = new PageInfo();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setData(List<T> data) {
        if (null == recyclerView || null == adapter) {
            // Returns without a log when initRecyclerView has not set both the list and the
            // adapter.
            return;
        }
        // With no empty-view id, empty data on any page ends load-more and returns before the list
        // changes.
        if (null == data || data.isEmpty()) {
            if (getEmptyViewId() == -1) {
                // Always passes true, whatever the current page.
                adapter.loadMoreEnd(true);
                return;
            }
            // With an empty-view id, the empty view is set on any page and filling goes on.
            adapter.setEmptyView(getEmptyViewId(), (ViewGroup) requireActivity().getWindow().getDecorView());
        }
        initLoadMore();
        if (pageInfo.isFirstPage()) {
            // A first page replaces the whole list; a null list is passed on as is.
            adapter.setNewData(data);
        } else if (null != data) {
            adapter.addData(data);
        }
        // a full page of 10 means more data may follow
        if (null != data && data.size() == 10) {
            adapter.loadMoreComplete();
            pageInfo.nextPage();
        } else {
            // For example, a second page of 3 items is appended, then loadMoreEnd(true) runs even
            // though it is not the first page.
            adapter.loadMoreEnd(true);
        }
    }

    public void initRecyclerView() {
        recyclerView = createRecyclerView();
        adapter = createAdapter();
        // The adapter is created even when the list is null; either null stops set-up with no log.
        if (null == recyclerView) {
            return;
        }
        if (null == adapter) {
            return;
        }
        initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }
}
