/*
 * Shows the user's browsing history as a paged list of houses, fetched 20 rows at a time through
 * the presenter, with pull-to-refresh, push-to-load-more and a confirm dialog that clears the
 * history. getDataList sends the current page, and the presenter answers through showBrowseHistory
 * or showError. Both callbacks read page and isLoadMore to decide between replacing and appending
 * data and which indicator to stop, so every caller sets these before calling getDataList. Tapping
 * an item opens the recognition details screen for its saleid.
 */
package com.calnotec.loupan.hn.ui.activity.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.HotHouseAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.BrowseHistoryContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.BrowseHistoryPresenter;
import com.calnotec.loupan.hn.ui.activity.recognition.RecognitionDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseHistoryActivity extends MVPBaseActivity<BrowseHistoryContract.View, BrowseHistoryPresenter>
        implements BrowseHistoryContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.layout_empty)
    View layout_empty;
    private Activity mActivity;
    
    /**
     * The header and footer widgets are filled in by createHeaderView and createFooterView, and
     * the pull and push listeners change them. They stay null until initView has run.
     */
    ImageView headerImageView;
    ImageView footerImageView;
    ProgressBar headerProgressBar;
    ProgressBar footerProgressBar;
    TextView headerTextView;
    TextView footerTextView;

    private HotHouseAdapter houseAdapter;
    private List<HouseEntity> housesEntityList;
    private Intent intent;
    /**
     * A 1-based page number. Refresh, onResume and the empty-layout click reset it to 1. Load-more
     * adds one, and a failed load-more takes that one back.
     */
    private int page = 1;
    /**
     * True while a load-more request is out, so that only its failure steps page back. A failed
     * delete reports through the same showError.
     */
    private boolean isLoadMore = false;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    private void initView() {
        mActivity = this;
        // Starts hidden. showError shows it and showBrowseHistory hides it again, so it doubles as
        // a tap-to-retry surface.
        layout_empty.setVisibility(View.GONE);
        tvTitle.setText("浏览记录");
        tvTitleRight.setText("清空");
        tvTitleRight.setTextColor(getResources().getColor(R.color.c_8E9EE4));
        tvTitleRight.setVisibility(View.VISIBLE);
        //创建并设置Header和Footer
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());

        housesEntityList = new ArrayList<>();
        houseAdapter = new HotHouseAdapter(housesEntityList, 1);
        // This empty view is its own inflation of the empty layout and is separate from the bound
        // layout_empty field.
        houseAdapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(houseAdapter);
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes showBrowseHistory replace the list instead of
                // appending to it.
                page = 1;
                headerTextView.setText("正在刷新");
                headerImageView.setVisibility(View.GONE);
                headerProgressBar.setVisibility(View.VISIBLE);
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
                // The arrow turns 180 degrees once releasing would start the refresh.
                headerImageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag and page are updated before the request goes out because the callbacks
                // read them. For example, with page 2 loaded, page becomes 3, and if that load
                // fails, showError sets it back to 2.
                isLoadMore = true;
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
                // The footer arrow turns the opposite way from the header's: it is at 0 when
                // releasing would load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });

        houseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own list is read here instead of housesEntityList, because
                // setNewData swaps a new list into the adapter and position indexes that list.
                List<HouseEntity> list = adapter.getData();
                intent = new Intent(BaseApplication.mContext, RecognitionDetailsActivity.class);
                intent.putExtra("saleid", list.get(position).getSaleid());
                startActivity(BrowseHistoryActivity.this,intent);
            }
        });
    }

    /**
     * For page 3 this sends {"page":"3","rows":"20"}. The page size is fixed here.
     */
    private void getDataList(){
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("rows", "20");
        mPresenter.getBrowseHistory(map);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Any error shows the empty layout. On page 1 it stops the refresh spinner. On a later page it
     * stops load-more and steps page back only when a load-more was pending, so the next push asks
     * for the same page again. If page is above 1 and no load-more is pending, as when a delete
     * fails, page stays as it is.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (isLoadMore) {
            isLoadMore = false;
            swipeRefreshLayout.setLoadMore(false);
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first show, reloading from page 1.
        page = 1;
        getDataList();
    }

    @Override
    public void showBrowseHistory(List<HouseEntity> list) {
        // Cleared first so that a later delete error is not handled as a failed load-more.
        isLoadMore = false;
        layout_empty.setVisibility(View.GONE);
        loadingHide();
        // A null list leaves the shown data alone, but the matching indicator is still stopped.
        if (page == 1) {
            if(list != null){
                houseAdapter.setNewData(list);
            }
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if(list != null){
                houseAdapter.addData(list);
            }
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void delBrowseRecord(BaseEntity baseEntity) {
        houseAdapter.getData().clear();
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_browse_history;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @OnClick({R.id.iv_back,R.id.layout_empty,R.id.tv_title_right})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_empty:
                loadingShow("正在加载...");
                // The empty layout acts as a retry: it shows the loading indicator and reloads
                // from page 1.
                page = 1;
                getDataList();
                break;
            case R.id.tv_title_right:
                dialogShow("确定清空浏览历史？");
                break;
        }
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

    private View getEmptyView(){
        // Inflated with no parent and handed to the adapter, which shows it when its data is
        // empty.
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    private View createHeaderView(){
        // The header and footer inflate the same layout and use the same child ids. Each inflation
        // is a separate view tree, so the header and footer fields point to different widgets.
        View decorView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        headerProgressBar = decorView.findViewById(R.id.pb_view);
        headerTextView = decorView.findViewById(R.id.text_view);
        headerTextView.setText("下拉刷新");
        headerImageView = decorView.findViewById(R.id.image_view);
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setImageResource(R.drawable.down_arrow);
        headerProgressBar.setVisibility(View.GONE);
        return decorView;
    }

    private View createFooterView() {
        // The footer uses the same down-arrow image as the header. onPushEnable sets its direction
        // by rotation.
        View decorView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        footerProgressBar = decorView.findViewById(R.id.pb_view);
        footerTextView = decorView.findViewById(R.id.text_view);
        footerTextView.setText("上拉加载");
        footerImageView = decorView.findViewById(R.id.image_view);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerProgressBar.setVisibility(View.GONE);
        return decorView;
    }

    private void dialogShow(String msg) {
        // Builds a confirm dialog on a custom view with a transparent window background, and
        // outside touches do not close it. Cancel and the close icon only dismiss it. Confirm asks
        // the presenter to delete every record and then dismisses; the result comes back through
        // delBrowseRecord or showError.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_back = view.findViewById(R.id.tv_back);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        tv_content.setText(msg);
        tv_back.setText("取消");
        tv_submit.setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                mPresenter.delBrowseRecord();
                dialog.dismiss();
            }
        });
    }
}
