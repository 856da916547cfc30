/*
 * Shows a paged list fetched through the presenter with the stored token, with pull-down refresh
 * and push-up load-more. initViewsAndEvents builds the list, the refresh header and footer, and
 * the listeners. Every fetch goes through getDataList, which sends the current page number, and
 * the presenter answers through showData or showError. The page field is shared state: refresh,
 * resume and the empty-layout tap reset it to 1, load-more increments it, and a failed load-more
 * steps it back. Tapping a row opens the detail screen for that row's sale id.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.RenChouAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.RenchouContact;
import com.calnotec.loupan.hn.modle.entity.RenChouEnity;
import com.calnotec.loupan.hn.modle.entity.SubscitEnity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RenChouPresenter;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：我的认筹
 */

public class MySubscritpActivity extends MVPBaseActivity<RenchouContact.View, RenChouPresenter> implements RenchouContact.View {
    private RenChouAdapter mAdapter;
    /**
     * This is only the starting list handed to the adapter. setNewData can swap in the server's
     * list, so row lookups use the adapter's data instead.
     */
    private List<SubscitEnity> mlist;
    /**
     * One map is reused for every fetch, and getDataList overwrites the same three keys each time.
     */
    private Map<String, String> params;
    /**
     * Page numbers start at 1. showData treats 1 as a replace and any higher number as an append.
     */
    private int page = 1;
    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.layout_empty)
    View layout_empty;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_subscrip;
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
    protected void initViewsAndEvents() {
        // initView must run before initEvent, because it creates mAdapter and the header and
        // footer views whose child fields the listeners change.
        tvTitle.setText("我的认筹");
        initView();
        initEvent();
    }

    private void initView() {
        // This stays hidden until a load fails. A successful but empty result uses the adapter's
        // own empty view instead.
        layout_empty.setVisibility(View.GONE);
        params = new HashMap<>();
        mlist = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RenChouAdapter(mlist);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(getEmptyView());
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFFEEEEEE);
        swipeRefreshLayout.setHeaderView(createHeaderView());                       // add headerView
        swipeRefreshLayout.setFooterView(createFooterView());
    }


    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * createHeaderView and createFooterView fill these fields, and the listeners in initEvent read
     * them, so they are null until initView has run.
     */
    TextView textView;//header刷新状态
    TextView textView1;//footer刷新状态
    ProgressBar progressBar;//header进度
    ProgressBar progressBar1;//foot刷新进度
    ImageView imageView,imageView1;

    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = headerView.findViewById(R.id.pb_view);
        textView = headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }


    /**
     * The footer uses the same layout as the header, so both have pb_view, text_view and
     * image_view children. The footer keeps its own references in the fields ending in 1.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar1 = footerView.findViewById(R.id.pb_view);
        textView1 = footerView.findViewById(R.id.text_view);
        textView1.setText("上拉加载");
        imageView1 = footerView.findViewById(R.id.image_view);
        imageView1.setVisibility(View.VISIBLE);
        imageView1.setImageResource(R.drawable.down_arrow);
        progressBar1.setVisibility(View.GONE);
        return footerView;
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Resetting page before the fetch makes showData replace the list rather than
                // append to it.
                page = 1;
                getDataList();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull passes the release point. The arrow then turns 180
                // degrees and the text switches to the release prompt.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the fetch so the request asks for the next page. If it
                // fails, showError lowers it again: page 2 fails back to 1, and the next push asks
                // for 2 again.
                page++;
                getDataList();
                imageView1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                textView1.setText("正在加载更多数据...");
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                textView1.setText(enable ? "松开加载更多..." : "上拉加载");
                imageView1.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                // The footer arrow turns the opposite way from the header: 0 when the push can be
                // released, 180 otherwise.
                imageView1.setRotation(enable ? 0 : 180);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This reads the adapter's current data rather than mlist, because setNewData can
                // replace the adapter's list.
                List<SubscitEnity> mSublist = adapter.getData();
                Intent intent = new Intent(BaseApplication.mContext, RecognitionDetailsActivity.class);
                intent.putExtra("saleid", mSublist.get(position).getSaleid());
                startActivity(MySubscritpActivity.this, intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, such as returning from the detail screen, reloads page one and so replaces
        // the whole list.
        page = 1;
        getDataList();

    }


    private void getDataList() {
        // With page 3 the request carries page=3 and rows=10, asking for ten rows per page.
        params.put("page", "" + page);
        params.put("rows", "" + 10);
        params.put("token", SharePreferHelper.getToken());
        mPresenter.getList(params);
    }


    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Stops the pull-to-refresh or load-more indicator. The empty layout is shown so a tap can retry.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // page is above 1 only after a load-more. In that case this stops the footer and undoes
        // the increment, so the next push requests the same page again.
        if (page > 1) {
            swipeRefreshLayout.setLoadMore(false);
            page--;
        }
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
    }

    @Override
    public void showData(RenChouEnity enity) {
        loadingHide();
        layout_empty.setVisibility(View.GONE);
        // Page 1 comes from a refresh, a resume or a retry and replaces the rows. A null entity
        // leaves the rows unchanged but still stops the indicator.
        if (page == 1) {
            if (enity != null) {
                mAdapter.setNewData(enity.getList());
            }
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (enity != null) {
                // Later pages are appended after the rows already shown, and the footer indicator
                // is then stopped.
                mAdapter.addData(enity.getList());
            }
            swipeRefreshLayout.setLoadMore(false);
        }

    }

    @OnClick({R.id.iv_back, R.id.layout_empty})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish(this);
                break;
            case R.id.layout_empty:
                // This is the retry from the error layout: it shows a loading message and
                // refetches the first page. showData or showError then hides the loading message.
                loadingShow("正在加载...");
                page = 1;
                getDataList();
                break;
        }
    }
}
