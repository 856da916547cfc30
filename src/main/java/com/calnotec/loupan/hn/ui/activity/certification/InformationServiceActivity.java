/*
 * Shows a pull-to-refresh list of information-service entries that it fetches through the
 * presenter, and opens a tapped entry's website in WebViewActivity. initViewsAndEvents runs
 * initView first, which builds the header, the list and the adapter and starts the first load. It
 * then runs initEvent, which attaches listeners to the adapter that initView created. Each load
 * ends either in links, which refills the shared list, or in showError, which reveals layout_empty
 * so that a tap retries the load. createHeaderView assigns the header's text, arrow and progress
 * bar fields, and the pull listener later updates them.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.InfomationServiceContract;
import com.calnotec.loupan.hn.modle.entity.InfomationServiceH5Bean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.InformationServicePresenter;
import com.calnotec.loupan.hn.ui.activity.main.WebViewActivity;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationServiceActivity extends MVPBaseActivity<InfomationServiceContract.View, InformationServicePresenter>
        implements InfomationServiceContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter and this activity share this list. links changes it in place so the adapter sees
     * the new items, and item clicks index into it by position.
     */
    private List<InfomationServiceH5Bean> serviceH5BeanList;
    private MyAdapter adapter;
    @Bind(R.id.layout_empty)
    View layout_empty;
    /**
     * These three header widgets stay null until createHeaderView runs from initView, and the pull
     * listener in initEvent depends on them.
     */
    TextView textView;
    ImageView imageView;
    ProgressBar progressBar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_information_service;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The order matters: initEvent calls adapter.setOnItemClickListener, and the adapter only
        // exists after initView.
        initView();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.layout_empty})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish(this);
                break;
            // The retry path repeats the initial load: it shows the loading dialog and asks the
            // presenter again, and links or showError then hides the dialog.
            case R.id.layout_empty:
                loadingShow("正在加载...");
                mPresenter.links();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Runs for a failed load from either the initial request, a retry or a pull. It reveals the
     * retry layout and stops whichever indicator is active.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void links(List<InfomationServiceH5Bean> data) {
        // Both indicators are cleared before the null check, so a null result still ends loading
        // and leaves the old entries on screen.
        layout_empty.setVisibility(View.GONE);
        loadingHide();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (data == null) {
            return;
        }
        // Clearing and refilling keeps the same list instance the adapter was built with, so
        // notifyDataSetChanged is enough.
        serviceH5BeanList.clear();
        serviceH5BeanList.addAll(data);
        adapter.notifyDataSetChanged();

    }

    private void initView() {
        tvTitle.setText("信息查询");
        layout_empty.setVisibility(View.GONE);
        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.parseColor("#eeeeee"));
        swipeRefreshLayout.setHeaderView(createHeaderView());
        serviceH5BeanList = new ArrayList<>();
        adapter = new MyAdapter(serviceH5BeanList);
        // The adapter's own empty view appears when the list has no items, apart from
        // layout_empty, which only showError reveals.
        adapter.setEmptyView(getEmptyView());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        loadingShow("正在加载...");
        mPresenter.links();
    }

    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * Binds each entry's name, explanation and icon into a layout_information_h5_item row.
     */
    class MyAdapter extends BaseQuickAdapter<InfomationServiceH5Bean, BaseViewHolder> {

        public MyAdapter(@Nullable List<InfomationServiceH5Bean> data) {
            super(R.layout.layout_information_h5_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfomationServiceH5Bean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_explain, item.getExplain());
            // The icon loads into im_icon with request options that ToolUtils.applyRequestOptions
            // builds from the width_empty image and the value 5.
            Glide.with(mContext).load(item.getIcon()).apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5)).into((ImageView) helper.getView(R.id.im_icon));
        }
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Once a refresh starts, the header swaps the arrow for the progress bar. links or
                // showError later stops the refreshing state.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                mPresenter.links();
            }

            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true, releasing the pull will refresh: the arrow turns 180
                // degrees and the text changes. When false, the arrow is at 0 again.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InformationServiceActivity.this, WebViewActivity.class);
                // The entry's name goes in as the title and its website as the url. time and
                // biaoti are passed as empty strings.
                intent.putExtra("title", serviceH5BeanList.get(position).getName());
                intent.putExtra("url", serviceH5BeanList.get(position).getWebsite());
                intent.putExtra("time", "");
                intent.putExtra("biaoti", "");
                startActivity(intent);
            }
        });
    }

    private View createHeaderView() {
        // The header is inflated without a parent. This method must run before initEvent's
        // listener uses the widget fields it assigns.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headView;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
