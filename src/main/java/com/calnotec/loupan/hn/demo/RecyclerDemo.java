/*
 * Activity that shows a refreshable, paged list of locally generated UserEntity items through
 * BaseRecyclerView, with DemoAdapter rendering the rows. Refresh and load-more both build a new
 * batch and pass it to setData; load-more while pageInfo is on page 3 sets reachedLastPage, which
 * shrinks the batch from 10 to 9. Item and child clicks log the clicked entity's yhxm value.
 * createAdapter is the only place adapter7 is assigned, so bindListeners depends on it having run
 * first.
 */
package com.calnotec.loupan.hn.demo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.demo.adapter.DemoAdapter;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import app.binding.RecyclerDemoBinding;

public class RecyclerDemo extends BaseRecyclerView<UserEntity, RecyclerDemoBinding> {

    /**
     * Null until createAdapter runs; bindListeners dereferences it.
     */
    public DemoAdapter adapter7;

    /**
     * Set by load-more on page 3 and cleared by refresh; loadData3 reads it to choose the batch
     * size.
     */
    public boolean reachedLastPage;

    /**
     * Static with the adapter listener signature so it can be passed as a method reference;
     * position indexes the adapter's data list, and a null entry is skipped.
     */
    public static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserEntity entity = (UserEntity) adapter.getData().get(position);
        if (entity == null) {
            return;
        }
        Logger.d("item click -> " + entity.getYhxm());
    }

    public static void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserEntity entity = (UserEntity) adapter.getData().get(position);
        if (entity == null) {
            return;
        }
        Logger.d("child click -> " + entity.getYhxm());
    }

    @Override
    public void onLoadMore() {
        Logger.d("onLoadMore()");
        // Example: with pageInfo on page 3, the flag is set before loading, so this load builds 9
        // entries instead of 10.
        if (pageInfo.getPage() == 3) {
            reachedLastPage = true;
        }
        loadData3();
    }

    @Override
    public void loadData() {
        Logger.d("onRefresh()");
        // Refresh clears the flag so the next batch is a full 10.
        reachedLastPage = false;
        loadData3();
    }

    public final void loadData3() {
        List<UserEntity> users = new ArrayList<>();
        // Names run from user-1 to user-10, or to user-9 once the flag is set; every page repeats
        // the same names.
        int limit = reachedLastPage ? 9 : 10;//未到最后一页，返回new的完整数据
        for (int i = 0; i < limit; i++) {
            UserEntity projectEntity = new UserEntity();
            projectEntity.setYhxm("user-" + (i + 1));
            users.add(projectEntity);
        }
        setData(users);
    }

    @Override
    public RecyclerDemoBinding createBinding() {
        return RecyclerDemoBinding.inflate(getLayoutInflater());
    }

    public final void bindListeners() {
        adapter7.setOnItemClickListener(RecyclerDemo::onItemClick);
        adapter7.setOnItemChildClickListener(RecyclerDemo::onItemChildClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede bindListeners if it is what leads to createAdapter, since adapter7 is null
        // until then.
        initRecyclerView2();
        bindListeners();
        // The first load runs with reachedLastPage still false, so it builds 10 entries.
        loadData3();
    }

    @Override
    public BaseAdapter<UserEntity> createAdapter() {
        return adapter7 = new DemoAdapter(R.layout.demo_adapter_user_item);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return findViewById(R.id.refreshLayout);
    }
}
