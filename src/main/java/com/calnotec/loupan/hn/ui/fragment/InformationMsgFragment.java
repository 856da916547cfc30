/*
 * Shows a one-column list of messages fetched from the presenter twenty rows per page, with
 * pull-down refresh, push-up load-more and a tappable empty overlay that reloads. getDataList
 * sends the current page. The presenter answers in showSysMsgList, which replaces the list for
 * page 1 and appends for later pages, or in showError. The page counter is shared by the
 * listeners, onResume and these callbacks, so it must be set before each request. Tapping a
 * message opens the detail screen with that message passed as JSON.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.InfoSysMsgContract;
import com.calnotec.loupan.hn.modle.entity.InfoSysMsgEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.InfosSysMsgPresenter;
import com.calnotec.loupan.hn.ui.activity.information.InformationSysmsgDetailsActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */

public class InformationMsgFragment extends MVPBaseFragment<InfoSysMsgContract.View, InfosSysMsgPresenter> implements InfoSysMsgContract.View {

    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Spacer whose height initView sets to the status bar height.
     */
    @Bind(R.id.barView)
    View barView;
    @Bind(R.id.tv_title)
    TextView tv_title;

    ImageView headerImageView;
    ImageView footerImageView;
    ProgressBar headerProgressBar;
    ProgressBar footerProgressBar;
    TextView headerTextView;
    TextView footerTextView;

    private int page = 1;    //当前的页码
    private MyAdapter adapter;
    private List<InfoSysMsgEntity> entityList;
    @Bind(R.id.layout_empty)
    View layout_empty;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_information;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    public void showError(Throwable e){
        super.showError(e);
        hideLoading();
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Any failure while page is above 1 counts as a failed load-more. page steps back, for
        // example from 3 to 2, so the next push requests page 3 again. Unlike BaiKeFragment, the
        // overlay is then shown in every case.
        if (page > 1) {
            page--;
            swipeRefreshLayout.setLoadMore(false);
        }
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
    }

    @Override
    public void showSysMsgList(List<InfoSysMsgEntity> list) {
        loadingHide();
        layout_empty.setVisibility(View.GONE);
        if (page == 1) {                        //如果是第一页，更新数据
            // A null list leaves the current items in place but still stops the spinner below.
            if (list != null) {
                adapter.setNewData(list);
            }

            swipeRefreshLayout.setRefreshing(false);  //加载完毕隐藏刷新布局
        } else {                                //后续添加的数据，加到尾部
            if (list != null) {
                adapter.addData(list);
            }
            swipeRefreshLayout.setLoadMore(false);   //加载完毕隐藏刷新布局
        }
    }

    private void initView() {
        tv_title.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
        // Sets barView's height to the status bar height read from StatusBarUtil, so the space
        // above the content matches the status bar.
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        barView.setLayoutParams(layoutParams);
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());
        entityList = new ArrayList<>();
        adapter = new MyAdapter(entityList);
        // The adapter's empty view shows while it holds no items; the layout_empty overlay is
        // separate and appears only on errors.
        adapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

    }

    private View createHeaderView() {
        // Header and footer inflate layout_head separately, so the same ids give each its own
        // progress bar, label and arrow.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        headerProgressBar = view.findViewById(R.id.pb_view);
        headerTextView = view.findViewById(R.id.text_view);
        headerTextView.setText("下拉刷新");
        headerImageView = view.findViewById(R.id.image_view);
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setImageResource(R.drawable.down_arrow);
        headerProgressBar.setVisibility(View.GONE);

        return view;
    }

    private View createFooterView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        footerProgressBar = view.findViewById(R.id.pb_view);
        footerTextView = view.findViewById(R.id.text_view);
        footerTextView.setText("上拉加载");
        footerImageView = view.findViewById(R.id.image_view);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerProgressBar.setVisibility(View.GONE);

        return view;
    }

    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    private void initEvent() {
        //列表刷新的时候
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                headerTextView.setText("正在刷新");
                headerImageView.setVisibility(View.GONE);
                headerProgressBar.setVisibility(View.VISIBLE);
                // page resets before the request so that showSysMsgList replaces the list rather
                // than appending to it.
                page = 1;
                getDataList();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                headerTextView.setText(enable ? "松开刷新" : "下拉刷新");
                headerImageView.setVisibility(View.VISIBLE);
                headerProgressBar.setVisibility(View.GONE);
                // The arrow turns 180 degrees once enable says a release would refresh.
                headerImageView.setRotation(enable ? 180 : 0);
            }
        });
        //列表上拉加载更多时候
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page rises before the request; showError lowers it again if the request fails.
                page++;
                getDataList();
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                footerTextView.setText("正在加载更多数据...");
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载更多..." : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // Same down-arrow drawable as the header: 180 points it up while pushing, and 0
                // turns it down once a release would load.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any registered child click opens the detail screen, with no view-id check. The
                // entity is serialized with Gson and passed as the inform extra, so the detail
                // screen receives a JSON string.
                List<InfoSysMsgEntity> list = adapter.getData();
                Intent intent = new Intent(BaseApplication.mContext, InformationSysmsgDetailsActivity.class);
                intent.putExtra("inform", new Gson().toJson(list.get(position)));
                startActivity(getActivity(), intent);
            }
        });

    }

    private void getDataList() {
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        // Twenty rows per page, twice the page size BaiKeFragment uses; page and token are sent as
        // strings.
        param.put("rows", "20");
        param.put("token", SharePreferHelper.getToken());
        mPresenter.getSysMsgList(param);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, which replaces any appended pages once it returns.
        page = 1;
        getDataList();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    //适配器Adapter
    class MyAdapter extends BaseQuickAdapter<InfoSysMsgEntity, BaseViewHolder> {

        public MyAdapter(@Nullable List<InfoSysMsgEntity> data) {
            super(R.layout.activity_information_sysmsg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoSysMsgEntity item) {
            // Removes the <p> and </p> tags from the body before display; for example, "<p>Hi</p>"
            // becomes "Hi". replaceAll treats its argument as a regex, but these tags contain no
            // special characters.
            String s = item.getNr().replaceAll("<p>","");
            String content = s.replaceAll("</p>","");
            helper.setText(R.id.tv_title, item.getBt())
                    .setText(R.id.infomation_time, item.getFbsj())
                    .setText(R.id.tv_content, content);
            // Registering the row root for child clicks lets the OnItemChildClickListener in
            // initEvent receive the tap.
            helper.addOnClickListener(R.id.layout_information_sysmsg);
        }
    }

    @OnClick(R.id.layout_empty)
    public void onClick(View view) {
        // JMMIAgent.onClick receives the click first; the switch below then handles it.
        JMMIAgent.onClick(this, view);
        switch (view.getId()){
            //空缺图点击事件
            case R.id.layout_empty:
                // Retry from the overlay shows loading and reloads page 1; on success
                // showSysMsgList hides the overlay.
                loadingShow("正在加载...");
                page = 1;
                getDataList();
                break;
        }
    }
}
