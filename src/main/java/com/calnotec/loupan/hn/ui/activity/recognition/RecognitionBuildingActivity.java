/*
 * Shows a building list grouped into sections and opens a detail screen for the tapped building.
 * The id read from the "saleid" extra is passed to the presenter's buildinfo when the views are
 * set up and again on each pull-to-refresh; the presenter answers through buildinfo, which
 * flattens the groups into one list of header and item rows that the section adapter draws. The
 * refresh header's arrow, label and spinner are built by createHeaderView and then changed by the
 * pull listener. A tap on an item row sends its ldbh to RecognitionBuildingDetailsActivity under
 * the "ldbh" key.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.HRecyclerView;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.RecognitionBuildingContract;
import com.calnotec.loupan.hn.modle.entity.BuildInfoBean;
import com.calnotec.loupan.hn.modle.entity.BuildInfoEntity;
import com.calnotec.loupan.hn.modle.entity.BuildInfoSection;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RecognitionBuildingPresenter;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.ArrayList;
import java.util.List;

public class RecognitionBuildingActivity extends MVPBaseActivity<RecognitionBuildingContract.View, RecognitionBuildingPresenter> implements RecognitionBuildingContract.View {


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
    @Bind(R.id.top_view)
    View top_view;

    @Bind(R.id.recyclerView)
    HRecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Flat row list the adapter draws from: a header row for each group followed by that group's
     * item rows; it is cleared and refilled in place, never replaced.
     */
    private List<BuildInfoSection> list;
    /**
     * Key passed to every buildinfo request; an empty string when the extra is missing.
     */
    private String id;
    /**
     * These three views belong to the refresh header and stay null until createHeaderView runs, so
     * the pull listener must not fire before initView has finished.
     */
    ImageView imageView;
    ProgressBar progressBar;
    TextView textView;
    private MyAdapter adpater;

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * The "saleid" default of "" means a missing extra yields an empty id rather than null when
     * the request is made.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("saleid","");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_building;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Order matters: the header view (and with it imageView, textView and progressBar) and the
     * adapter must exist before initEvent attaches listeners that use them, and the first request
     * is only sent once the adapter is ready to show the reply.
     */
    private void initView() {

        tvTitle.setText("楼栋信息");
        top_view.setVisibility(View.GONE);


        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        list = new ArrayList<BuildInfoSection>();
        // The adapter is given the same list instance that buildinfo later clears and refills,
        // which is why buildinfo only needs to notify rather than pass a new list.
        adpater = new MyAdapter(list);
        // Shown by the adapter while list holds no rows, for example before the first reply or
        // when every group is skipped.
        adpater.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adpater);
        mPresenter.buildinfo(id);
    }

    /**
     * The pull listener keeps the header in three states: "下拉刷新" with the arrow pointing down
     * while the pull is short, "松开刷新" with the arrow turned 180 degrees once releasing would
     * refresh, and "正在刷新" with the spinner in place of the arrow while the request runs.
     */
    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The same id is sent again, so a refresh reloads the whole list; the spinner
                // stops when buildinfo or showError runs.
                mPresenter.buildinfo(id);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions beyond the flat list have no row to read, so they are ignored instead
                // of indexing past its end.
                if (position >= list.size()) {
                    return;
                }
                // Section headers carry no entity
                BuildInfoEntity data = list.get(position).t;
                if (data != null) {
                    // The detail screen reads this value back in its getBundleExtras under the
                    // same "ldbh" key, so the two strings must match.
                    Intent intent = new Intent(BaseApplication.mContext, RecognitionBuildingDetailsActivity.class);
                    intent.putExtra("ldbh",data.getLdbh());
                    startActivity(RecognitionBuildingActivity.this,intent);
                } else {
                    // Reached when the tapped row is a section header, whose t is null; the user
                    // gets a short centred message and nothing opens.
                    ToatUtils.getInstance().CenterShort("数据不完整...");
                }
            }
        });

    }

    /**
     * Inflated without a parent because SuperSwipeRefreshLayout takes it through setHeaderView;
     * the arrow starts visible and the spinner hidden, matching the resting state set in
     * onPullEnable.
     */
    private View createHeaderView() {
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

    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * Only the refresh spinner is reset here; the list keeps whatever rows it had before the
     * failed request.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the flat row list from the grouped reply: for each bean with a non-empty getSsqs
     * and non-null getInfo, one header row carrying getSsqs and then one item row per entity. For
     * example, beans A with two entities and B with an empty getSsqs give three rows: header A,
     * item 1, item 2. A null or empty reply leaves the list empty, so the empty view shows.
     */
    @Override
    public void buildinfo(List<BuildInfoBean> data) {
        // Called first so the pull spinner stops whether this reply came from the first load or
        // from a refresh.
        swipeRefreshLayout.setRefreshing(false);
        list.clear();
        if (data != null && data.size() > 0) {
            for (BuildInfoBean bean : data) {
                // Groups without a header value or without entities are dropped whole, so no
                // header ever appears with nothing under it.
                if(bean.getSsqs().equals("") || bean.getInfo() == null){
                    continue;
                }
                list.add(new BuildInfoSection(true, bean.getSsqs()));
                for (BuildInfoEntity entity : bean.getInfo()) {
                    list.add(new BuildInfoSection(entity));
                }
            }
        }
        // The list was changed in place, so the adapter must be told to redraw; without this call
        // the old rows stay on screen.
        adpater.notifyDataSetChanged();
    }

    /**
     * Draws item rows with the first layout and header rows with the second; the base adapter
     * decides which to use from how each BuildInfoSection was constructed.
     */
    class MyAdapter extends BaseSectionQuickAdapter<BuildInfoSection, BaseViewHolder> {
        public MyAdapter(@Nullable List<BuildInfoSection> data) {
            super(R.layout.activity_recognition_building_item, R.layout.activity_recognition_building_title, data);
        }

        /**
         * Only item rows reach here, so item.t is the BuildInfoEntity added in buildinfo; getDh
         * fills the name field and getZt the status field.
         */
        @Override
        protected void convert(BaseViewHolder helper, BuildInfoSection item) {
            helper.setText(R.id.tv_name, item.t.getDh())
                    .setText(R.id.tv_status, item.t.getZt());
        }

        /**
         * Only header rows reach here, so item.header is the getSsqs value stored in buildinfo.
         */
        @Override
        protected void convertHead(BaseViewHolder helper, BuildInfoSection item) {
            helper.setText(R.id.tv_title, item.header);
        }
    }
}
