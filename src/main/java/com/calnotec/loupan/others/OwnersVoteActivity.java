/*
 * Lists vote items in a refreshable RecyclerView and opens MyVoteActivity for the item tapped.
 * onCreate fetches the API service, sets up the list, refresh layout and toolbar, then loads the
 * list. Pull-to-refresh calls the same loader, and each successful response replaces the list
 * through setData. A tap routes to "/others/MyVoteActivity" with the item's ywlx and ywmc as the
 * "ywlx" and "title" extras, which MyVoteActivity$$Parameter reads back.
 */
package com.calnotec.loupan.others;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ImageUploadApi;

import request.RequestBuilder;

import router.Router;

import app.util.ApiCallback;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.others.beans.OwnersVoteBean;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.others.viewbinding.OwnersVoteAdapter;

import others.layout.OwnersVoteBinding;

import java.util.List;

/**
 * 描述：业主表决页
 */
public class OwnersVoteActivity extends BaseRecyclerView<OwnersVoteBean, OwnersVoteBinding> {

    public ImageUploadApi service;

    @Override
    public OwnersVoteBinding createBinding() {
        return OwnersVoteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service must be fetched before loadVoteList runs, because the request is built from
        // it.
        service = serviceLocator.get(ImageUploadApi.class);
        mBinding.toolbar.setTitleContent("业主表决");
        initRecyclerView();
        initRefreshLayout();
        initToolbar(mBinding.toolbar);
        loadVoteList();
    }

    @Override
    public BaseAdapter<OwnersVoteBean> createAdapter() {
        // The adapter is created with no data; rows appear only once loadVoteList delivers a list.
        OwnersVoteAdapter adapter = new OwnersVoteAdapter(null);
        //设置item点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> onVoteItemClick(adapter, adapter1, view, position));
        return adapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mBinding.swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        loadVoteList();
    }

    /**
     * 描述：拉取投票列表
     */
    public final void loadVoteList() {
        // addRequest hands the built request to the base class; only onSuccess is overridden here.
        addRequest(RequestBuilder.ApiRequestBuilder.from(service.getVoteList()).callback(new ApiCallback<BaseEntity<List<OwnersVoteBean>>>() {
            @Override
            public void onSuccess(BaseEntity<List<OwnersVoteBean>> data) {
                setData(data.getData());
            }
        }).build());
    }

    /**
     * 描述：点击投票项目
     */
    private void onVoteItemClick(OwnersVoteAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        OwnersVoteBean item = adapter.getItem(position);
        // A null item means no data exists at this position, so the user sees an error toast and
        // nothing opens.
        if (item == null) {
            ToastUtils.showToast("数据有误");
            return;
        }
        Router.getInstance().build("/others/MyVoteActivity")
                .put("ywlx", item.getYwlx())
                .put("title", item.getYwmc())
                .navigation(context);
    }

}
