/*
 * Paged list of the user's feedback entries, built on BaseRecyclerView with FeedbackAdapter. The
 * first page loads with a loading indicator, while later pages and reloads load without one; page
 * numbers come from the inherited pageInfo in pages of 10. The toolbar's add button opens the
 * feedback form for a result, and a RESULT_OK return triggers a refresh. Tapping an item marks it
 * read locally and opens its detail screen.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BaseListBean;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.FeedbackAdapter;
import com.calnotec.loupan.hn.personal.bean.Feedback;

import router.Router;

import api.HouseApiService;

import personal.binding.QuestionsBinding;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈纠错 - 反馈列表页
 */
public class FeedbackActivity extends BaseRecyclerView<Feedback, QuestionsBinding> {

    public HouseApiService feedbackService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        feedbackService = serviceLocator.create(HouseApiService.class);
        initToolbar(binding.toolbar);
        initRecyclerView2();
        initRefreshLayout();

        /* 工具栏添加按钮 */
        binding.toolbar.setTitleContent("反馈纠错");
        binding.toolbar.setRightImageResource(R.mipmap.feedback_add);
        binding.toolbar.setRightImageButtonClick(this::onAddFeedbackClick);

        // true shows the loading indicator only for this first load.
        loadFeedbacks(true);
    }

    private void onAddFeedbackClick(View view) {
        // Request code 666 is the one onActivityResult checks before refreshing.
        Router.getInstance().build("/personal/RecognitionFeedbackActivity").navigateForResult(context, 666);
    }

    @Override
    public BaseAdapter<Feedback> createAdapter() {
        FeedbackAdapter adapter = new FeedbackAdapter(null);
        adapter.setOnItemClickListener((ada, views, position) -> onFeedbackItemClick(adapter, ada, views, position));
        return adapter;
    }

    private void onFeedbackItemClick(FeedbackAdapter adapter, BaseQuickAdapter ada, View view, int position) {
        Feedback id = adapter.getItem(position);
        // A position with no item is ignored.
        if (id == null) return;

        // The read flag is changed only in the local item and redrawn at once; no request is sent
        // here.
        if (id.getIsRead() == 0) {
            id.setIsRead(1);
            adapter.notifyItemChanged(position);
        }

        Router.getInstance().build("/personal/FeedbackDetailActivity")
                .withSerializable("feedback", id).navigate(context);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.listBinding.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.listBinding.refreshLayout;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.layout_empty;
    }

    @Override
    public void onLoadMore() {
        // Load-more and loadData both fetch without the loading indicator, using whatever page
        // pageInfo currently holds.
        loadFeedbacks(false);
    }

    @Override
    public void loadData() {
        loadFeedbacks(false);
    }

    public final void loadFeedbacks(boolean isFirst) {
        addRequest(RequestBuilder.ApiRequestBuilder.from(feedbackService.getFeedbackList(buildPageParams()))
                .loading(isFirst ? this : null)
                .callback(new ApiCallback<BaseEntity<BaseListBean<Feedback>>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseListBean<Feedback>> data) {
                        // A response with no data body leaves the list unchanged.
                        if (data == null || data.getData() == null) return;
                        setData(data.getData().getList());
                    }
                }).build());
    }

    public final Map<String, Object> buildPageParams() {
        Map<String, Object> params = new HashMap<>();
        // Page and size are sent as strings; size is fixed at 10.
        params.put("page", String.valueOf(pageInfo.getPage()));
        params.put("size", String.valueOf(10));
        return params;
    }

    @Override
    public QuestionsBinding createBinding() {
        return QuestionsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-feedback screen reloads the list.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
