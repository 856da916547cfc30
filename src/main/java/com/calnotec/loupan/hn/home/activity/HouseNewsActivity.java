/*
 * Shows a paged, pull-to-refresh list of articles and opens the article detail screen on tap. The
 * first page is requested in onCreate with lifecycle binding, while refresh and load-more go
 * through loadData and onLoadMore without it. Each response goes to setData, and the base class's
 * pageInfo supplies the page number sent. initItemClick dereferences newsAdapter, which
 * createAdapter sets, so it must run after the recycler view is set up.
 */
package com.calnotec.loupan.hn.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiService;
import app.home.binding.HouseNewsBinding;
import request.RequestBuilder;
import app.network.ParamSigner;
import router.Router;
import app.util.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.adapter.HouseNewsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseNewsActivity extends BaseRecyclerView<ArticleBean, HouseNewsBinding> {

    public ApiService viewModel;
    public HouseNewsAdapter newsAdapter;

    public final void initItemClick() {
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            onNewsItemClick(adapter, view, position);
        });
    }

    private void onNewsItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped entry from the adapter's own data list and ignores a null one; the
        // article goes to the detail route as the governmentNews object.
        ArticleBean item = (ArticleBean) adapter.getData().get(position);
        if (item == null) return;
        Router.getInstance().path("/article/ArticleDetailActivity")
                .withObject("governmentNews", item)
                .navigate(context);
    }

    @Override
    public void onLoadMore() {
        loadNews(false);
    }

    @Override
    public void loadData() {
        loadNews(false);
    }

    /**
     * When isBindLifecycle is true this activity is passed to bindTo; when false, as for refresh
     * and load-more, null is passed.
     */
    public final void loadNews(boolean isBindLifecycle) {
        addRequest(RequestBuilder.ApiRequestBuilder.<BaseEntity<List<ArticleBean>>>from(viewModel.getNewsList(buildNewsParams()))
                .bindTo(isBindLifecycle ? this : null)
                .subscribe(new ApiCallback<BaseEntity<List<ArticleBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ArticleBean>> response) {
                        setData(response.getData());
                    }
                })
                .build());
    }

    public final Map<String, Object> buildNewsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("articleType", "G");
        // All values are sent as strings: the current page from pageInfo, a fixed page size of 10,
        // and fixed articleType and cate2 values. The map returned by ParamSigner.sign is what the
        // request uses.
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("pageSize", String.valueOf(10));
        params.put("cate2", "14");
        return ParamSigner.sign(params);
    }

    @Override
    public HouseNewsBinding createBinding() {
        return HouseNewsBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseAdapter<ArticleBean> createAdapter() {
        newsAdapter = new HouseNewsAdapter(null);
        return newsAdapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        // The recycler view and the refresh layout both come from the included list layout.
        return binding.list.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.list.refreshLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(binding.toolbar);
        viewModel = serviceLocator.get(ApiService.class);
        initRecyclerView2();
        initItemClick();
        loadNews(true);
    }
}
