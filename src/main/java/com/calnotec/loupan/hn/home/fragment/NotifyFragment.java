/*
 * Lists notifications in a paged, pull-to-refresh list built on BaseRecyclerViewF, which calls the
 * overrides here for the list, refresh layout, empty view and adapter. The first load, load-more
 * and loadData all go through loadNotifications, which asks for page pageInfo.getPage() with ten
 * items and hands the list to setData. Tapping an item whose link type is 1 opens a sign screen
 * picked by a number carried in the item.
 */
package com.calnotec.loupan.hn.home.fragment;

import api.ApiService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.binding.NotifyFragmentBinding;
import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.SignNavigationUtils;
import app.util.StatusBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BaseListBean;
import com.calnotec.loupan.hn.common.bean.NotifyBean;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.NotifyAdapter;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class NotifyFragment extends BaseRecyclerViewF<NotifyBean, NotifyFragmentBinding> {

    public ApiService mViewModel;

    /**
     * Public entry that runs the base class refresh, so other screens can reload the list.
     */
    public void reload() {
        onRefresh();
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    @Override
    public BaseAdapter<NotifyBean> createAdapter() {
        NotifyAdapter notifyAdapter = new NotifyAdapter(null);
        // The listener reads items from notifyAdapter, captured here, rather than from the adapter
        // passed to the callback.
        notifyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onNotifyItemClick(notifyAdapter, baseQuickAdapter, view, i));
        return notifyAdapter;
    }

    @Override
    public NotifyFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return NotifyFragmentBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A top margin equal to the status bar height keeps the title below it; the cast requires
        // the parent of titleTv to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleTv.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(requireContext());
        initRecyclerView3();
        initRefreshLayout();
        setRefreshColors(binding.swipeRefreshLayout);
        mViewModel = serviceLocator.create(ApiService.class);
        loadNotifications();
    }

    public final void loadNotifications() {
        Map<String, Object> params = buildNotifyParams();
        addRequest(RequestBuilder.ApiRequestBuilder.create(mViewModel.getNotifyList(params))
                .setCallback(new ApiCallback<BaseEntity<BaseListBean<NotifyBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseListBean<NotifyBean>> t) {
                        // When the data or its list is null, setData is not called and the list
                        // keeps its current items.
                        if (t.getData() != null && t.getData().getList() != null) {
                            setData(t.getData().getList());
                        }
                    }
                }).subscribe());
    }

    public final Map<String, Object> buildNotifyParams() {
        Map<String, Object> params = new HashMap<>();
        // The page comes from pageInfo in the base class, so one builder serves first load and
        // load-more; size is fixed at 10 and sent as text, so page 2 sends page "2" and size "10".
        params.put("msgTypeCode", "hnzf-msg");
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("size", String.valueOf(10));
        return ParamSigner.sign(params);
    }

    private void onNotifyItemClick(NotifyAdapter _notifyAdapter, BaseQuickAdapter notifyBeans, View v, int position) {
        NotifyBean item = _notifyAdapter.getItem(position);
        // Only linkType 1 navigates; getAndroid() must hold a decimal integer string, because
        // Integer.parseInt throws NumberFormatException otherwise.
        if (item != null && item.getLinkType() == 1) {
            SignNavigationUtils.navigateToSign(requireContext(),
                    Integer.parseInt(item.getNotifyGoto().getAndroid()), item.getMsgParams());
        }
    }

    @Override
    public void onLoadMore() {
        loadNotifications();
    }

    @Override
    public void loadData() {
        loadNotifications();
    }
}
