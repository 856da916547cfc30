/*
 * Shows a list of contract records in a pull-to-refresh list and opens a detail screen for a
 * tapped row. initViewsAndEvents builds the views, wires the listeners, shows a loading dialog and
 * asks the presenter for the list. The presenter answers through showContractList or showError,
 * and both hide the loading dialog and stop the refresh spinner. Pulling down repeats the same
 * request. The list field is shared with the adapter, so results are copied into it rather than
 * replacing it.
 */
package com.calnotec.loupan.hn.ui.fragment.sh;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.NewHouseContract;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.sh.NewHousePresenter;
import com.calnotec.loupan.hn.ui.activity.purchase.PurchaseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NewHouseFragment extends MVPBaseFragment<NewHouseContract.View, NewHousePresenter> implements NewHouseContract.View {
    @Bind(R.id.rl_property_title)
    RelativeLayout rl_property_title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * These point at the widgets of the last view built by createHeaderView. initView builds the
     * footer first and the header second, so they end up referring to the header, which the pull
     * listener updates.
     */
    private ImageView imageView;
    private TextView textView;
    private ProgressBar progressBar;
    private MyAdapter adapter;
    private List<ContractShowEntity> list;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
        loadingShow("正在加载...");
        mPresenter.getContractList();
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

    private void initView() {
        rl_property_title.setVisibility(View.GONE);
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setFooterView(createHeaderView());
        swipeRefreshLayout.setHeaderView(createHeaderView());
        list = new ArrayList<>();
        adapter = new MyAdapter(list);
        // The empty view appears whenever the list has no rows, including before the first
        // response arrives.
        adapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showContractList(List<ContractShowEntity> list) {
        loadingHide();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null result still stops the spinners above but leaves the rows already shown
        // untouched.
        if (list == null)
            return;
        // Clearing and then calling addAll replaces the contents of the adapter's own list; a
        // response of three records after five leaves exactly three rows.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingHide();
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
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
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // The arrow turns 180 degrees once the pull is far enough that letting go triggers
                // onRefresh, and returns to 0 otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        // position indexes the field list, which holds the same rows the adapter draws; the record
        // goes to the detail screen as a JSON string under the key showinfo.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PurchaseDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("showinfo", new Gson().toJson(list.get(position)));
            startActivity(getActivity(), intent);
        });
    }

    /**
     * Each call inflates a fresh layout_head view and overwrites the three widget fields, starting
     * with the arrow visible and the progress bar hidden.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return view;
    }


    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }


    static class MyAdapter extends BaseQuickAdapter<ContractShowEntity,BaseViewHolder> {
        private MyAdapter(@Nullable List<ContractShowEntity> data) {
            super(R.layout.purchase_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContractShowEntity item) {
            // tv_roomNo joins getDh and getSh with " - ", so the values 3 and 1202 show as "3 -
            // 1202".
            helper.setText(R.id.tv_title, item.getXmmc());
            helper.setText(R.id.tv_roomNo, item.getDh() + " - " + item.getSh());
            helper.setText(R.id.tv_date, item.getHtqdrq());
        }
    }

}
