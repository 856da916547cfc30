/*
 * Shows one news category as a single-column list that loads ten items per page from the
 * presenter. Page 1 replaces the list and later pages are appended. The category bean arrives as a
 * fragment argument from newInstance and supplies both the request's fl value and the title passed
 * to the detail screen. The shared page counter is reset to 1 by pull-to-refresh, by becoming
 * visible and by tapping the empty view. Push-to-load-more raises it, and a failed later page
 * lowers it again. Header and footer views are built in initView before the listeners set up in
 * initEvent change their text, arrow and spinner.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.InfoSysNewsContract;
import com.calnotec.loupan.hn.modle.bean.NewsMarketBean;
import com.calnotec.loupan.hn.modle.entity.InfoNewsHomeEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.InfosSysNewsPresenter;
import com.calnotec.loupan.hn.ui.activity.information.InformationNewsDetailsActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenNoticeFragment extends MVPBaseFragment<InfoSysNewsContract.View, InfosSysNewsPresenter> implements
        InfoSysNewsContract.View {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.layout_empty)
    View layout_empty;
    private MyAdapter myAdapter;
    private Intent intent;


    /**
     * The page number sent as the page parameter, starting at 1. showSysNewsList compares it with
     * 1 to choose between replacing and appending, so it must be set before getDataList runs.
     */
    private int page = 1;
    private List<InfoNewsHomeEntity> entityList;
    private NewsMarketBean.NewsMarketItemBean newsMarketItemBean;

    public static OpenNoticeFragment newInstance(NewsMarketBean.NewsMarketItemBean bean) {
        OpenNoticeFragment fragment = new OpenNoticeFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in initViewsAndEvents.
        args.putSerializable("newsMarketItemBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        newsMarketItemBean = (NewsMarketBean.NewsMarketItemBean) getArguments().getSerializable("newsMarketItemBean");
        // Without the bean there is no category to request or title to pass on, so no views or
        // listeners are set up.
        if (newsMarketItemBean == null) {
            return;
        }
        initView();
        initEvent();
    }

    private void initView() {
        layout_empty.setVisibility(View.GONE);
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffEEEEEE);
        // createHeaderView and createFooterView fill the header and footer widget fields, which
        // the pull and push listeners change later, so they must run before initEvent.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterView(createFooterView());
        entityList = new ArrayList<>();
        myAdapter = new MyAdapter(entityList);
        myAdapter.setEmptyView(getEmptyView());
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(myAdapter);
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Once the pull is released, the header swaps its arrow for the spinner and the
                // first page is requested again.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                getDataList();
            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // The arrow turns 180 degrees once the pull is far enough for a release to
                // refresh.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so that getDataList asks for the next
                // page; showError lowers it again if that request fails.
                page += 1;
                getDataList();
                imageView1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                textView1.setText("正在加载更多数据...");
            }

            @Override
            public void onPushEnable(boolean enable) {
                textView1.setText(enable ? "松开加载更多..." : "上拉加载");
                imageView1.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                // The footer's rotation is the reverse of the header's: 0 when a release will load
                // more, 180 otherwise.
                imageView1.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });

        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<InfoNewsHomeEntity> data = adapter.getData();
            int viewId = view.getId();

            // Only the item layout registered in MyAdapter.convert reaches this branch. The tapped
            // item is sent to the detail screen as a Gson JSON string, together with the category
            // title.
            if (viewId == R.id.layout_information_news) {
                intent = new Intent(BaseApplication.mContext, InformationNewsDetailsActivity.class);
                intent.putExtra("title", newsMarketItemBean.getFlTitle());
                intent.putExtra("news", new Gson().toJson(data.get(position)));
                startActivity(getActivity(), intent);
            }
        });
    }


    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Stops the pull-to-refresh spinner whether the failed request was a refresh or a
        // load-more.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed load-more ends the footer animation and steps back to the last loaded page.
        if (page > 1) {
            // Example: after page 3 has loaded, a push raises page to 4, and if that fails it
            // drops back to 3, so the next push asks for page 4 again.
            page -= 1;
            swipeRefreshLayout.setLoadMore(false);
        }
        loadingHide();
        // The empty layout is clickable (see OnClick), so showing it gives the user a way to
        // retry.
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void getDataList() {
        // Query for one page: fl identifies the category from the bean, rows is fixed at 10, and
        // the token comes from SharePreferHelper. The presenter answers through showSysNewsList or
        // showError.
        Map<String, String> map = new HashMap<>();
        map.put("fl", String.valueOf(newsMarketItemBean.getFl()));
        map.put("page", page + "");
        map.put("rows", 10 + "");
        map.put("token", SharePreferHelper.getToken());
        mPresenter.getSysNewsList(map);
    }

    @Override
    public void showSysNewsList(List<InfoNewsHomeEntity> entity) {
        layout_empty.setVisibility(View.GONE);
        loadingHide();
        // Page 1 replaces whatever is shown, including earlier appended pages, and ends the
        // refresh. Any later page is appended and ends the footer's load-more state.
        if (page == 1) {
            myAdapter.setNewData(entity);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            myAdapter.addData(entity);
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    /**
     * Binds each news item's title, time and image, with width_empty as both placeholder and error
     * image. It also registers the item layout for the child-click listener in initEvent.
     */
    class MyAdapter extends BaseQuickAdapter<InfoNewsHomeEntity, BaseViewHolder> {

        public MyAdapter(@Nullable List<InfoNewsHomeEntity> data) {
            super(R.layout.activity_information_news, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoNewsHomeEntity item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_publishdate, item.getTime());
            Glide.with(BaseApplication.mContext).load(item.getImg())
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .into((ImageView) helper.getView(R.id.iv_image));
            helper.addOnClickListener(R.id.layout_information_news);//对控件进行监听
        }
    }

    private View getEmptyView() {
        // The adapter shows this view when it has no items.
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * Header widgets, assigned in createHeaderView and updated by the pull-refresh listener.
     */
    ProgressBar progressBar;
    TextView textView;
    ImageView imageView;

    /******************************下拉刷新**********************************/

    private View createHeaderView() {
        // Inflates layout_head in its idle state: "下拉刷新" text, down arrow shown, spinner hidden.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    /**
     * Footer widgets, assigned in createFooterView and updated by the push-load-more listener.
     */
    ProgressBar progressBar1;
    TextView textView1;
    ImageView imageView1;

    /******************************上拉加载**********************************/

    private View createFooterView() {
        // Uses the same layout_head as the header, with "上拉加载" as the idle text.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar1 = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView1 = (TextView) headerView.findViewById(R.id.text_view);
        textView1.setText("上拉加载");
        imageView1 = (ImageView) headerView.findViewById(R.id.image_view);
        imageView1.setVisibility(View.VISIBLE);
        imageView1.setImageResource(R.drawable.down_arrow);
        progressBar1.setVisibility(View.GONE);
        return headerView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_information;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        // The first time the fragment becomes visible, the first page is loaded.
        page = 1;
        getDataList();
    }

    @Override
    protected void onUserVisible() {
        // Every later return to visibility reloads page 1, which replaces the list and drops pages
        // that were appended earlier.
        page = 1;
        getDataList();
    }

    @Override
    protected void onUserInvisible() {

    }

    @OnClick({R.id.layout_empty})
    public void OnClick(View view) {
        if (view.getId() == R.id.layout_empty) {
            // The loading indicator shown here is closed by loadingHide in either showSysNewsList
            // or showError.
            loadingShow("正在加载...");
            page = 1;
            getDataList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
