/*
 * Shows a paged list of question articles and opens a detail page when one is tapped.
 * BaseRecyclerView drives the list through the overridden hooks: recycler view, refresh layout,
 * empty view, adapter, load more and reload. Every fetch sends the same signed parameters, type
 * "Q", category "16" and 10 per page. The page number comes from the base class's pageInfo at call
 * time. Results go straight to setData. Only the first fetch from onCreate shows a loading view.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.QuestionsAdapter;

import app.network.ParamSigner;
import app.util.ApiCallback;

import router.Router;

import personal.binding.QuestionsBinding;

import api.HouseApiService;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章问题列表Activity
 * <p>显示文章问题列表，支持刷新和加载更多功能</p>
 */
public class QuestionsActivity extends BaseRecyclerView<ArticleBean, QuestionsBinding> {
    public HouseApiService api;
    /**
     * Kept so a click listener can be attached; it is the same instance handed to the base class
     * by createAdapter.
     */
    public QuestionsAdapter adapter2;

    /**
     * 创建ViewBinding实例
     *
     * @return Questions视图绑定
     */
    @Override
    public QuestionsBinding createBinding() {
        return QuestionsBinding.inflate(getLayoutInflater());
    }

    /**
     * Activity创建时调用
     * <p>初始化界面，设置工具栏，初始化API服务，配置列表，设置事件监听器，并加载数据</p>
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        api = serviceLocator.create(HouseApiService.class);

        // adapter2 is assigned only in createAdapter, so setItemClickListener depends on that
        // having run before it is called here.
        initRecyclerView2();
        setItemClickListener();
        fetchArticles(true);
    }

    /**
     * 获取RecyclerView
     * <p>返回列表中使用的RecyclerView实例</p>
     *
     * @return 问题列表RecyclerView
     */
    @Override
    public RecyclerView createRecyclerView() {
        // The list and its refresh layout both come from the nested list binding.
        return binding.listBinding.recyclerView;
    }

    /**
     * 获取空视图ID
     * <p>返回列表为空时显示的空视图布局资源ID</p>
     *
     * @return 空视图布局资源ID
     */
    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    /**
     * 获取SwipeRefreshLayout
     * <p>返回用于实现下拉刷新功能的SwipeRefreshLayout</p>
     *
     * @return 下拉刷新布局
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.listBinding.refreshLayout;
    }

    /**
     * 创建适配器
     * <p>创建并返回用于展示问题列表的适配器</p>
     *
     * @return 问题列表适配器
     */
    @Override
    public BaseAdapter<ArticleBean> createAdapter() {
        adapter2 = new QuestionsAdapter(R.layout.personal_questions_item);
        return adapter2;
    }

    /**
     * 列表加载更多回调
     * <p>加载更多问题数据</p>
     */
    @Override
    public void onLoadMore() {
        // Passes false so paging shows no loading view; which page is requested depends on
        // pageInfo at that moment.
        fetchArticles(false);
    }

    /**
     * 加载数据
     * <p>请求问题列表数据</p>
     */
    @Override
    public void loadData() {
        // Also passes false, so reloads show no loading view.
        fetchArticles(false);
    }

    /**
     * 设置列表项点击事件监听器
     * <p>为列表项设置点击事件处理逻辑，点击时进入问题详情页面</p>
     */
    public final void setItemClickListener() {
        adapter2.setOnItemClickListener(this::onArticleClick);
    }

    /**
     * 处理列表项点击事件
     * <p>根据点击的问题跳转到对应的详情页面</p>
     *
     * @param adapter  适配器
     * @param view     点击的视图
     * @param position 点击项的位置
     */
    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's data at the tapped position; a null entry opens
        // nothing.
        ArticleBean articleBean = (ArticleBean) adapter.getData().get(position);
        if (articleBean == null) return;
        // The article is passed under "articleBean", the key the detail page's parameter loader
        // reads.
        Router.getInstance().build("/personal/QuestionsDetailsActivity")
                .withSerializable("articleBean", articleBean)
                .navigation(context);
    }

    /**
     * 获取文章列表数据
     * <p>向服务器请求问题列表数据，支持分页加载</p>
     *
     * @param isRefresh 为true时请求期间显示加载状态
     */
    public final void fetchArticles(boolean isRefresh) {
        addRequest(RequestBuilder.ApiRequestBuilder.from(api.getArticles(buildArticleParams()))
                .withLoading(isRefresh ? this : null)
                .withCallback(new ApiCallback<BaseEntity<List<ArticleBean>>>() {
                    /**
                     * 处理请求成功回调
                     * <p>更新列表数据</p>
                     *
                     * @param entity 包含问题列表的实体对象
                     */
                    @Override
                    public void onSuccess(BaseEntity<List<ArticleBean>> entity) {
                        // The returned list is handed to the base class unchanged.
                        QuestionsActivity.this.setData(entity.getData());
                    }
                })
                .subscribe());
    }

    /**
     * 构建文章请求参数
     * <p>创建包含分页和类型信息的请求参数</p>
     *
     * @return 请求参数Map
     */
    public final Map<String, Object> buildArticleParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("articleType", "Q");
        // The page is sent as a string; for example, page 2 becomes "2", and the page size is
        // always "10".
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("pageSize", String.valueOf(10));
        params.put("cate2", "16");
        return ParamSigner.sign(params);
    }
}
