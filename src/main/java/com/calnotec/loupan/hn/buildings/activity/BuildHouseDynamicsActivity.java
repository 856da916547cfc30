package com.calnotec.loupan.hn.buildings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.BuildingApi;
import app.buildings.databinding.HouseDynamicsActivityBinding;
import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.LinkOpener;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.buildings.adapter.BuildDynamicDetailAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import router.ArouterInjector;
import router.Router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import request.RequestBuilder;

/**
 * 楼盘动态列表页面
 * <p>
 * 展示楼盘相关的动态资讯列表，支持点赞功能和下拉刷新。
 * 继承自 {@link BaseRecyclerView}。
 */
public class BuildHouseDynamicsActivity extends BaseRecyclerView<ArticleBean, HouseDynamicsActivityBinding> {

    /** 销售点 ID，由外部传入用于过滤动态信息 */
    public String saleId;
    /** 销售点电话号码，由外部传入用于拨打电话功能 */
    public String salePhone;
    /** 楼盘动态相关 API 接口 */
    public BuildingApi api;
    /** 当前操作（点赞/取消点赞）的文章 ID */
    public int articleId;

    /**
     * {@inheritDoc}
     */
    @Override
    public HouseDynamicsActivityBinding createBinding() {
        return HouseDynamicsActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * {@inheritDoc}
     * <p>
     * 初始化参数注入、Toolbar、RecyclerView，并开始加载数据。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 参数注入，将跳转时传入的 saleId、salePhone 注入到对应字段
        ArouterInjector.getInstance().inject(this);
        // 初始化 Toolbar
        initToolbar(binding.toolbar);
        // 从服务定位器获取楼盘 API 实例
        api = serviceLocator.get(BuildingApi.class);
        // 显示拨打电话图标
        binding.toolbar.setRightImageResource(R.mipmap.icon_call_white);
        // 设置右侧图标点击事件 → 拨打电话
        binding.toolbar.setRightImageButtonClick(this::onCallClick);
        // 初始化列表
        initRecyclerView();
        // 关闭 item 变更动画
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        // 首次加载数据
        page(true);
    }


    /**
     * 拨打销售电话按钮点击事件
     * <p>
     * 使用 LinkOpener 工具类拨打销售点电话。
     *
     * @param v 发起调用的视图
     */
    private void onCallClick(View v) {
        // salePhone comes from the "salePhone" extra and is null if the caller did not send one.
        LinkOpener.dial(context, salePhone);
    }

    /**
     * {@inheritDoc}
     * <p>
     * 重新请求动态列表，不传入当前页面。
     */
    @Override
    public void loadData() {
        page(false);
    }

    /**
     * 发起动态列表请求
     *
     * @param refresh 为 true 时将当前页面传给请求
     */
    public final void page(boolean refresh) {
        // With refresh true, the first load from onCreate tags the request with this activity.
        // loadData passes a null tag instead.
        addRequest(RequestBuilder.ApiRequestBuilder.from(api.getHouseDynamics(buildListParams())).tag(refresh ? this : null).callback(new ApiCallback<BaseEntity<List<ArticleBean>>>() {
            @Override
            public void onSuccess(BaseEntity<List<ArticleBean>> response) {
                // A null response or null data leaves the current list unchanged rather than
                // clearing it.
                if (response != null && response.getData() != null) {
                    setData(response.getData());
                }
            }
        }).execute());
    }

    /**
     * 构建动态列表请求参数
     * <p>
     * targetId 为销售点 ID，参数经 {@link ParamSigner#sign(Map)} 处理后返回。
     *
     * @return 处理后的请求参数 Map
     */
    public final Map<String, Object> buildListParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("cate2", "8");
        params.put("targetType", "P");
        // 销售点 ID，由外部传入
        params.put("targetId", saleId);
        params.put("articleType", "A");
        // All keys must be put before signing, because the map returned by sign is what the
        // request sends.
        return ParamSigner.sign(params);
    }

    /**
     * 创建 RecyclerView 适配器
     * <p>
     * 绑定楼盘动态列表项布局，注册 item 点击事件（跳转详情）和子 item 点击事件（点赞）。
     *
     * @return 构建好的适配器实例
     */
    @Override
    public BaseAdapter<ArticleBean> createAdapter() {
        // Row clicks open the article detail. Child clicks are narrowed in onItemChildClick to the
        // like-count view only.
        BuildDynamicDetailAdapter adapter = new BuildDynamicDetailAdapter(R.layout.build_adapter_dynamic_item, null);
        // 绑定列表项点击事件
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemClick(adapter, quickAdapter, v, position));
        // 绑定子 item 点击事件
        adapter.setOnItemChildClickListener((quickAdapter, v, position) -> onItemChildClick(quickAdapter, v, position));
        return adapter;
    }

    /**
     * 获取 RecyclerView 列表视图
     *
     * @return 绑定的 RecyclerView 实例
     */
    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * 获取下拉刷新布局
     *
     * @return 绑定的 SwipeRefreshLayout 实例
     */
    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    /**
     * 列表项点击事件处理
     * <p>
     * 获取点击的文章数据，跳转到文章详情页，传入文章 ID。
     *
     * @param adapter      当前适配器实例
     * @param quickAdapter 回调传入的适配器
     * @param view         点击的视图
     * @param position     点击的列表项位置
     */
    private void onItemClick(BuildDynamicDetailAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        // A position with no item yields null and is skipped.
        ArticleBean article = adapter.getItem(position);
        if (article != null) {
            // 跳转到文章详情页，传入文章 ID
            Router.getInstance().build("/article/ArticleDetailActivity")
                    .withValue("articleId", article.getArticleId())
                    .navigate(context);
        }
    }

    /**
     * 点赞按钮点击事件处理
     * <p>
     * 判断当前点击的 view ID，若为点赞数控件则获取对应文章数据并执行点赞/取消点赞操作。
     *
     * @param quickAdapter 当前适配器实例
     * @param v            点击的视图
     * @param position     点击的列表项位置
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
        int viewId = v.getId();
        if (viewId == R.id.num) {
            // 获取对应位置的文章数据
            ArticleBean articleBean = (ArticleBean) quickAdapter.getData().get(position);
            if (articleBean == null) {
                return;
            }
            // articleId must be set before toggleLike runs, because buildLikeParams reads this
            // field, not the bean, to fill targetId.
            articleId = articleBean.getArticleId();
            // 执行点赞/取消点赞操作
            toggleLike(articleBean);
        }
    }

    /**
     * 执行点赞/取消点赞操作
     * <p>
     * actionType 为 "OK" 表示点赞，"C" 表示取消点赞，由 alreadyHit 状态决定。
     *
     * @param articleInfo 当前需要操作的文章数据对象
     */
    public final void toggleLike(ArticleBean articleInfo) {
        // alreadyHit 为 true 表示已点赞，需要取消；否则为点赞
        String action = articleInfo.getAlreadyHit() ? "C" : "OK";
        // The action is fixed when the request is built. The bean is only changed after the server
        // confirms.
        addRequest(RequestBuilder.ApiRequestBuilder.from(api.recordHit(buildLikeParams(action))).callback(new ApiCallback<BaseEntity<Boolean>>() {
            @Override
            public void onSuccess(BaseEntity<Boolean> response) {
                // Only a true result updates the bean. False, null data or a null response leave
                // the count and like state as they were. Example: hitNum 5 with alreadyHit false
                // sends OK, and on success becomes 6 with alreadyHit true. The full-range refresh
                // below rebinds rows in place because onCreate set the change animation duration
                // to 0.
                if (response != null && response.getData() != null && response.getData()) {
                    int zanNum = articleInfo.getHitNum();
                    String msg;
                    if (articleInfo.getAlreadyHit()) {
                        // 取消点赞，点赞数减 1
                        zanNum = zanNum - 1;
                        msg = "取消点赞成功";
                    } else {
                        // 点赞，点赞数加 1
                        zanNum = zanNum + 1;
                        msg = "点赞成功";
                    }
                    // 切换点赞状态
                    articleInfo.setAlreadyHit(!articleInfo.getAlreadyHit());
                    // 更新点赞数
                    articleInfo.setHitNum(zanNum);
                    // 提示操作结果
                    ToastUtils.showToast(msg);
                    // 刷新点赞状态显示
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        }).execute());
    }

    /**
     * 构建点赞请求参数
     * <p>
     * termId 为当前用户编号，参数经 {@link ParamSigner#sign(Map)} 处理后返回。
     *
     * @param actionType 操作类型："OK" 点赞，"C" 取消点赞
     * @return 处理后的请求参数 Map
     */
    public final Map<String, Object> buildLikeParams(String actionType) {
        // targetId is filled from the articleId field, so it holds the id recorded by the most
        // recent like-count click.
        Map<String, Object> params = new HashMap<>();
        params.put("actionType", actionType);
        params.put("hitType", "A");
        // 当前点赞的文章ID
        params.put("targetId", String.valueOf(articleId));
        // 当前用户编号
        params.put("termId", AppPrefs.getUserEntity().getYhbh());
        params.put("termType", "U");
        return ParamSigner.sign(params);
    }
}
