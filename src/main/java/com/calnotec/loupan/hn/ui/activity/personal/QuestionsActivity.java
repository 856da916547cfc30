/*
 * Shows a list of common questions, fetched whole from the presenter with no paging. It reloads on
 * every resume, on pull-to-refresh and on a tap of the empty layout. Results arrive in
 * showQuestionList, which copies them into the list the adapter holds, or in showError, which
 * stops the refresh spinner and shows the empty layout. Tapping a row passes that question,
 * serialized with Gson, to the details screen.
 */
package com.calnotec.loupan.hn.ui.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.QuestionsAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.QuestionsContract;
import com.calnotec.loupan.hn.modle.entity.QuestionEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.QuestionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends MVPBaseActivity<QuestionsContract.View, QuestionsPresenter>
        implements QuestionsContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.layout_empty)
    View layout_empty;

    private Activity mActivity;
    private QuestionsAdapter questionsAdapter;
    /**
     * This is the same list instance handed to the adapter. showQuestionList changes it in place
     * so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<QuestionEntity> questionsEntityList;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    @Override
    public void showError(Throwable msg) {
        super.showError(msg);
        // The spinner is stopped only if a pull-to-refresh is running. Errors from onResume or the
        // retry tap leave it alone.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
    }

    @Override
    public void showQuestionList(List<QuestionEntity> list) {
        layout_empty.setVisibility(View.GONE);
        loadingHide();
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty result keeps the previous questions. For example, a refresh that returns
        // zero rows leaves the old list on screen.
        if (list != null && list.size() > 0) {
            questionsEntityList.clear();
            questionsEntityList.addAll(list);
        }
        questionsAdapter.setCount(1);
        questionsAdapter.notifyDataSetChanged();
        hideLoading();
    }

    private void initView() {
        mActivity = this;
        layout_empty.setVisibility(View.GONE);
        tvTitle.setText("常见问题");

        questionsEntityList = new ArrayList<>();
        questionsAdapter = new QuestionsAdapter(questionsEntityList);
        questionsAdapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(questionsAdapter);
    }

    private void initData() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The whole list is requested again; there is no page to reset.
                mPresenter.getQuestionList();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        questionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BaseApplication.mContext, QuestionsDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole entity goes across as a JSON string under the "question" extra.
                intent.putExtra("question", new Gson().toJson(questionsEntityList.get(position)));
                startActivity(QuestionsActivity.this,intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // This also runs on the first show, so the list is fetched once the screen becomes visible
        // and again on every return.
        super.onResume();
        mPresenter.getQuestionList();
    }

    private View getEmptyView(){
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_questions;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @OnClick({R.id.iv_back,R.id.layout_empty})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_empty:
                loadingShow("正在加载...");
                mPresenter.getQuestionList();
                break;
        }
    }
}
