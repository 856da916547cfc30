/*
 * Shows the user's contracts in a pull-to-refresh list and opens a detail screen for a tapped row.
 * initViewsAndEvents builds the views and then asks the presenter for the contract list. The
 * presenter replies through showContractList or showError, and both hide the loading dialog and
 * stop any refresh animation. A reload is also started by the pull gesture, by tapping the empty
 * view and by returning from the detail screen. The list field is shared with the adapter, so
 * updates change that one list in place.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.content.Intent;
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

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.PurchaseContract;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.PurchasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends MVPBaseActivity<PurchaseContract.View, PurchasePresenter> implements PurchaseContract.View{

    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_property_title_name)
    TextView tv_property_title_name;

    /**
     * Assigned only in createHeaderView, so they stay null until initView runs; the pull listener
     * set up in initEvent dereferences them.
     */
    ProgressBar progressBar;
    TextView textView;
    ImageView imageView;

    /**
     * The same instance is handed to MyAdapter, so it must be cleared and refilled rather than
     * reassigned, or the adapter keeps showing the old rows.
     */
    private List<ContractShowEntity> list;
    private MyAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        // initView must run first because initEvent uses the adapter and header widgets it
        // creates.
        initView();
        initEvent();
        loadingShow("正在加载...");
        mPresenter.getContractList();
    }

    @Override
    public void showContractList(List<ContractShowEntity> list) {
        loadingHide();
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null result leaves the current rows. An empty list clears them, and the adapter then
        // shows its empty view.
        if(list==null)return;
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingHide();
    }

    private void initView() {
        tv_property_title_name.setText("我的购房");

        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        list=new ArrayList<>();
        adapter=new MyAdapter(list);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh has started: the arrow is swapped for the spinner until the presenter
                // answers.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                mPresenter.getContractList();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable flips the arrow 180 degrees and changes the label, so the header tells
                // whether letting go will refresh.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BaseApplication.mContext, PurchaseDetailsActivity.class);

                // The row is passed as Gson JSON under "showinfo"; position indexes the shared
                // list, which matches the adapter's rows.
                intent.putExtra("showinfo",new Gson().toJson(list.get(position)));
                startActivityForResult(PurchaseActivity.this,intent,0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any return from the detail screen, including a cancel, because requestCode
        // and resultCode are not checked.
        mPresenter.getContractList();
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar=view.findViewById(R.id.pb_view);
        textView=view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView=view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }
    private View getEmptyView(){
        // Tapping this inflated empty view reloads with the loading dialog, the same action
        // onClick takes for the layout_empty id.
        View emptyView = View.inflate(mContext, R.layout.layout_empty, null);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingShow("正在加载...");
                mPresenter.getContractList();
            }
        });
        return emptyView;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null means the base class gets no view to place its loading state in.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_property_title_back,R.id.layout_empty})
    public void onClick(View view){
        // The click is passed to the analytics agent before the id decides whether to close the
        // screen or reload.
        JMMIAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.iv_property_title_back:
                finish();
                break;
            case R.id.layout_empty:
                loadingShow("正在加载...");
                mPresenter.getContractList();
                break;
        }
    }

    class MyAdapter extends BaseQuickAdapter<ContractShowEntity,BaseViewHolder>{

        public MyAdapter(@Nullable List<ContractShowEntity> data) {
            super(R.layout.purchase_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContractShowEntity item) {
            helper.setText(R.id.tv_title,item.getXmmc());
            // Joins the two fields with " - ", so values "3" and "1201" show as "3 - 1201".
            helper.setText(R.id.tv_roomNo,item.getDh()+" - "+item.getSh());
            helper.setText(R.id.tv_date,"合同签订日期："+item.getHtqdrq());
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
