/*
 * Shows a paged list of articles for one category, filtered by a typeId passed in the fragment
 * arguments, and opens the article detail screen on tap. The first load, load-more and loadData
 * all call loadArticles, which sends the current page, a fixed page size of ten and the category
 * keys, signed by ParamSigner. Each successful response first tells the ListController supplied
 * through setListController that loading finished, then hands the list to setData.
 */
package com.calnotec.loupan.hn.home.fragment;

import api.ApiService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.home.binding.HomeWatchesBinding;
import app.network.ParamSigner;
import app.util.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerViewF;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.WatchesAdapter;

import router.Router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import request.RequestBuilder;

import ui.listener.ListController;

public class WatchesFragment extends BaseRecyclerViewF<ArticleBean, HomeWatchesBinding> {

    public ApiService mViewModel;
    /**
     * Stays -1 when the fragment has no arguments; Bundle.getInt returns 0 when arguments exist
     * but lack the typeId key.
     */
    public int argumentTypeId = -1;
    /**
     * Has to be set before a load succeeds, because onSuccess calls onLoadFinished on it without a
     * null check.
     */
    public ListController mListController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argumentTypeId = getArguments().getInt("typeId");
        }
    }

    public void setListController(ListController listController) {
        this.mListController = listController;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = serviceLocator.create(ApiService.class);
        initRecyclerView3();
        // Tapping a row opens the detail screen for that row's article.
        adapter.setOnItemClickListener(this::onArticleClick);
        loadArticles();
    }

    private void onArticleClick(BaseQuickAdapter articleBeans, View v, int position) {
        ArticleBean articleBean = (ArticleBean) articleBeans.getItem(position);
        // A null item skips navigation; otherwise only the articleId is passed on, not the whole
        // bean.
        if (articleBean != null) {
            Router.getInstance().build("/article/ArticleDetailActivity")
                    .withValue("articleId", articleBean.getArticleId())
                    .start(requireContext());
        }
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    @Override
    public BaseAdapter<ArticleBean> createAdapter() {
        return new WatchesAdapter(null);
    }

    @Override
    public HomeWatchesBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeWatchesBinding.inflate(getLayoutInflater());
    }

    public final void loadArticles() {
        Map<String, Object> params = buildArticleParams();
        addRequest(RequestBuilder.ApiRequestBuilder.create(mViewModel.getArticleList(params))
                .setCallback(new ApiCallback<BaseEntity<List<ArticleBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ArticleBean>> t) {
                        // onLoadFinished runs for every successful response, even one with no
                        // data, so the controller hears that loading ended even when setData is
                        // skipped.
                        mListController.onLoadFinished();
                        if (t != null && t.getData() != null) {
                            setData(t.getData());
                        }
                    }
                }).subscribe());
    }

    public final Map<String, Object> buildArticleParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("articleType", "A");
        // The page comes from pageInfo, so the same builder serves first load and load-more.
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("pageSize", String.valueOf(10));
        params.put("cate2", "8");
        // cate3 is sent for any nonzero typeId: typeId 5 sends "5", no arguments sends "-1", and
        // arguments without typeId give 0 and send no cate3.
        if (argumentTypeId != 0) {
            params.put("cate3", String.valueOf(argumentTypeId));
        }
        return ParamSigner.sign(params);
    }

    @Override
    public void onLoadMore() {
        loadArticles();
    }

    @Override
    public void loadData() {
        loadArticles();
    }
}
