/*
 * Shows the user's followed housing listings in a paged list with pull-to-refresh,
 * push-to-load-more and a clear-all action. getDataList sends the current page to the presenter,
 * which answers through showFollowList, showError or clearFollowList. The shared page and
 * isLoadMore fields tell those callbacks whether to replace, append or roll back. initView must
 * run before initData because the pull listeners write to header and footer subviews that initView
 * creates.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.HotHouseAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.FollowContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.FollowPresenter;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionFragment extends MVPBaseFragment<FollowContract.View, FollowPresenter>
        implements FollowContract.View {
    @Bind(R.id.barView)
    View barView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.layout_empty)
    View layout_empty;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    private Activity mActivity;
    ImageView headerImageView;
    ProgressBar headerProgressBar;
    TextView headerTextView;
    ImageView footerImageView;
    ProgressBar footerProgressBar;
    TextView footerTextView;
    private List<HouseEntity> housesEntityList;
    private HotHouseAdapter houseAdapter;
    /**
     * One-based page of the latest request; load-more raises it before asking, and showError steps
     * it back when that request fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is in flight, so showError knows whether the page
     * counter should be rolled back.
     */
    private boolean isLoadMore = false;
    private Map<String, String> params;
    private Bundle bundle;
    private Intent intent;
    /**
     * Kept in a field so the confirmation dialog's own click listener can dismiss it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("我的关注");
        tvTitleRight.setText("清空");
        layout_empty.setVisibility(View.GONE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.c_529FE5));
        params = new HashMap<>();
        // Sizes the spacer view to the status bar height so the title row sits below the system
        // status bar.
        ViewGroup.LayoutParams param = barView.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(mContext);
        barView.setLayoutParams(param);
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());
        housesEntityList = new ArrayList<>();
        houseAdapter = new HotHouseAdapter(housesEntityList,1);
        houseAdapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(houseAdapter);
    }

    private void initData() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                headerTextView.setText("正在刷新");
                headerImageView.setVisibility(View.GONE);
                headerProgressBar.setVisibility(View.VISIBLE);
                page = 1;
                getDataList();
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The arrow turns 180 degrees once releasing would trigger a refresh, and returns
                // to 0 otherwise.
                headerTextView.setText(enable ? "松开刷新" : "下拉刷新");
                headerImageView.setVisibility(View.VISIBLE);
                headerProgressBar.setVisibility(View.GONE);
                headerImageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so that a failure can be undone: from page
                // 2, a failed request for page 3 leaves page at 3, showError brings it back to 2,
                // and the next push asks for 3 again.
                isLoadMore = true;
                page++;
                getDataList();
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                footerTextView.setText("正在加载更多数据...");
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载更多..." : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                // The footer reuses the header layout and its down arrow, so its rotations are the
                // reverse of the header's: 180 at rest, 0 when releasing would load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        houseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data, because after setNewData or
                // addData that is the list whose positions match the screen.
                List<HouseEntity> data = adapter.getData();
                Intent intent = new Intent(BaseApplication.mContext, RecognitionDetailsActivity.class);
                intent.putExtra("saleid", data.get(position).getSaleid());
                startActivity(getActivity(), intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen restarts paging, and the page 1 reply then replaces whatever
        // pages were loaded before.
        page = 1;
        getDataList();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        loadingHide();
        // After a failure the clear button is hidden and layout_empty is shown as a tap target,
        // which retries from page 1 through onClick.
        tvTitleRight.setVisibility(View.GONE);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only a failed load-more is rolled back; the page > 1 guard keeps the counter at 1 or
        // above.
        if (isLoadMore && page > 1) {
            isLoadMore = false;
            page--;
            swipeRefreshLayout.setLoadMore(false);
        }
        layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 获得列表
     */
    private void getDataList() {
        // Asks for 20 rows per page; each call overwrites page and rows in the reused map, so for
        // page 3 it sends page=3 and rows=20.
        params.put("page", page + "");
        params.put("rows", "20");
        mPresenter.getFollowList(params);
    }

    @Override
    protected View getLoadingTargetView() {
        return swipeRefreshLayout;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_follow;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the binder's unbind, which nulls the bound view fields so they
        // do not outlive the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void showFollowList(List<HouseEntity> list) {
        // Any reply ends the load-more state, so a later error is not treated as a failed page
        // advance.
        isLoadMore = false;
        loadingHide();
        if(list != null && list.size() > 0){
            tvTitleRight.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
            // Page 1 replaces the list and stops the pull indicator; later pages are appended and
            // stop the load-more indicator instead.
            if (page == 1){
                houseAdapter.setNewData(list);
                swipeRefreshLayout.setRefreshing(false);
            }else {
                houseAdapter.addData(list);
                swipeRefreshLayout.setLoadMore(false);
            }
        }else {
            // An empty first page clears the list and hides the clear button, while an empty later
            // page only stops the load-more indicator and leaves page at its raised value.
            if(page == 1){
                houseAdapter.setNewData(new ArrayList<HouseEntity>());
                tvTitleRight.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }else {
                swipeRefreshLayout.setLoadMore(false);
            }
        }
    }

    /**
     * 获得emptyView
     */
    private View getEmptyView() {

        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * 获得头部视图
     */
    private View createHeaderView() {
        // Inflated with the refresh layout's context and no parent; the subviews are kept in
        // fields because the pull listeners in initData update them.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        headerProgressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        headerTextView = (TextView) headView.findViewById(R.id.text_view);
        headerTextView.setText("下拉刷新");
        headerImageView = (ImageView) headView.findViewById(R.id.image_view);
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setImageResource(R.drawable.down_arrow);
        headerProgressBar.setVisibility(View.GONE);
        return headView;
    }

    /**
     * 获得底部视图
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_view);
        footerTextView = (TextView) footerView.findViewById(R.id.text_view);
        footerTextView.setText("上拉加载");
        footerImageView = (ImageView) footerView.findViewById(R.id.image_view);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerProgressBar.setVisibility(View.GONE);
        return footerView;
    }

    @OnClick({R.id.tv_title_right, R.id.layout_empty})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_title_right:
                // The dialog's listener clears the list only when tv_submit is tapped, and the
                // presenter then replies through clearFollowList; any other tapped view just
                // dismisses the dialog.
                alertDialog = dialogShow("你确认要清除所有关注楼盘吗", 0, "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMMIAgent.onClick(this, view);
                        switch (view.getId()) {
                            case R.id.tv_submit:
                                mPresenter.clearFollowList();
                                alertDialog.dismiss();
                                break;
                            default:
                                alertDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.layout_empty:
                // Retry from the empty view: the loading indicator shown here is removed by
                // loadingHide in showFollowList or showError.
                loadingShow("正在加载...");
                page = 1;
                getDataList();
                break;
        }
    }

    /**
     * 清除关注
     */
    @Override
    public void clearFollowList(BaseEntity entity) {
        // Both lists are emptied because setNewData can leave the adapter holding the presenter's
        // list instead of housesEntityList; notifyDataSetChanged then redraws the empty list. The
        // entity argument is not read.
        housesEntityList.clear();
        houseAdapter.getData().clear();
        houseAdapter.notifyDataSetChanged();
    }
}
