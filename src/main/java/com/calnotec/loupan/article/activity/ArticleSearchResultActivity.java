/*
 * Shows article search results in a paged list with pull-to-refresh. onCreate creates the API
 * service, injects the intent extras, sets up the list and the click handlers, runs a first search
 * with the injected keyword and then puts that keyword into the search box. Later loads come from
 * refresh, load more and the search button, and they use the text that is in the box at that
 * moment. Each load sends signed parameters that include the current page from pageInfo and passes
 * the returned list to setData. Tapping a result routes to the article detail page with that
 * article's id.
 */
package com.calnotec.loupan.article.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnotec.loupan.hn.common.adapter.ArticleListAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import service.ArticlePresenter;

import article.databinding.ArticleSearchResultBinding;

import app.network.ParamSigner;

import request.RequestBuilder;

import router.ArouterInjector;
import router.Router;

import app.toast.TextViewUtils;

import app.util.ApiCallback;
import app.util.AppPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleSearchResultActivity extends BaseRecyclerView<ArticleBean, ArticleSearchResultBinding> {
    /**
     * Set from the launch intent by the injection call in onCreate.
     */
    public String keyword;

    public ArticlePresenter apiService;

    @Override
    public void onLoadMore() {
        // Both load more and loadData search with the box's current text, not the launch keyword,
        // so text typed without pressing search is still used.
        loadArticles(TextViewUtils.getText(binding.etSearch));
    }

    @Override
    public void loadData() {
        loadArticles(TextViewUtils.getText(binding.etSearch));
    }

    /**
     * Builds the search query with a fixed article type, category and page size of 10, plus the
     * page number from pageInfo as a string, and returns the signed map from ParamSigner.
     */
    public final Map<String, Object> buildParams(String keyword) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("articleType", "A");
        paramMap.put("keywords", keyword);
        paramMap.put("page", String.valueOf(pageInfo.getPage()));
        paramMap.put("pageSize", String.valueOf(10));
        paramMap.put("cate2", "8");
        return ParamSigner.sign(paramMap);
    }

    @Override
    public ArticleSearchResultBinding createBinding() {
        return ArticleSearchResultBinding.inflate(getLayoutInflater());
    }

    public final void loadArticles(String title) {
        // The request is bound to this activity's lifecycle and registered through addRequest; on
        // success the list in the entity is handed to setData.
        addRequest(RequestBuilder.ApiRequestBuilder.of(apiService.search(buildParams(title)))
                .bindLifecycle(this)
                .subscribe(new ApiCallback<BaseEntity<List<ArticleBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ArticleBean>> entity) {
                        setData(entity.getData());
                    }
                })
                .build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service has to exist before the loadArticles call below.
        apiService = apiFactory.create(ArticlePresenter.class);
        // Injection has to run before the keyword field is read for the first search and for the
        // search box.
        ArouterInjector.getInstance().inject(this);
        initRecyclerView2();
        binding.leftImg.setOnClickListener(this::onBackClick);
        binding.tvSearch.setOnClickListener(this::onSearchClick);
        // The first search uses the injected keyword directly because the search box is still
        // empty at this point.
        loadArticles(keyword);
        binding.etSearch.setText(keyword);
        // Puts the cursor after the last character of the keyword.
        binding.etSearch.setSelection(keyword.length());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        String keyword = TextViewUtils.getText(binding.etSearch);
        // The text is saved to recent searches before the request starts; this step does not check
        // for empty text.
        AppPrefs.addArticleRecentSearch(keyword);
        loadArticles(keyword);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.rvSearchResult;
    }

    @Override
    public BaseAdapter<ArticleBean> createAdapter() {
        // The adapter starts with no data, and rows arrive later through setData.
        ArticleListAdapter search = new ArticleListAdapter(null);
        search.setOnItemClickListener((adapter, view, position) -> {
            ArticleBean articleBean = search.getItem(position);
            // When no item is found at the tapped position, the tap does nothing.
            if (articleBean != null) {
                Router.getInstance().build("/article/ArticleDetailActivity")
                        .withInt("articleId", articleBean.getArticleId())
                        .navigation(context);
            }
        });
        return search;
    }

    @Override
    public int getEmptyViewId() {
        // Layout that is shown when the result list is empty.
        return com.calnotec.loupan.article.R.layout.layout_empty;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }
}
