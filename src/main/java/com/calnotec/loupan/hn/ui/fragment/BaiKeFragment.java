/*
 * Shows a one-column list of entries loaded page by page through the presenter, with pull-down
 * refresh, push-up load-more and an empty overlay that retries. Every load goes through
 * getDataList, which sends the current page. The presenter answers in getXingChengList, which
 * replaces the list for page 1 and appends otherwise, or in showError. The page counter and the
 * isLoadMore flag are shared by the listeners and these callbacks, so page must be set before
 * getDataList runs. Tapping an entry asks the presenter for its detail, and getDetailBaiKe opens
 * the detail screen with the result.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.content.Intent;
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
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.BaiKeContract;
import com.calnotec.loupan.hn.modle.entity.BaiKeEnity;
import com.calnotec.loupan.hn.modle.entity.InfoNewsHomeEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.BaiKePresenter;
import com.calnotec.loupan.hn.ui.activity.main.BaiKeDetialActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiKeFragment extends MVPBaseFragment<BaiKeContract.View, BaiKePresenter> implements BaiKeContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    ImageView headerImageView;
    ImageView footerImageView;
    ProgressBar headerProgressBar;
    ProgressBar footerProgressBar;
    TextView headerTextView;
    TextView footerTextView;

    /**
     * Backing list handed to the adapter at creation; later data goes in through
     * adapter.setNewData and addData.
     */
    private List<InfoNewsHomeEntity> entityList;
    private MyAdapter adapter;
    /**
     * 1-based page number sent with each request. onResume, pull refresh and the overlay reset it
     * to 1, and load-more raises it before asking.
     */
    private int page = 1;
    /**
     * True while a load-more request is out, so that only its failure steps page back. A failed
     * detail request reports through the same showError.
     */
    private boolean isLoadMore = false;
    @Bind(R.id.layout_empty)
    View layout_empty;

    /**
     * This layout must contain the recyclerView, swipeRefreshLayout and layout_empty ids that the
     * view binder requires.
     */
    @Override protected int getContentViewLayoutID() {
        return R.layout.activity_information;
    }

    @Override protected View getLoadingTargetView() {
        return null;
    }

    /**
     * initView must run first, because initEvent registers a listener on the adapter that initView
     * creates.
     */
    @Override protected void initViewsAndEvents() {
        initView();
        initEvent();

    }

    /**
     * On failure, stop the pull spinner and show the empty overlay, or for a failed load-more stop
     * the footer and step page back. Tapping the overlay reloads page 1.
     */
    @Override public void showError(Throwable e) {
        super.showError(e);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Example: a load-more from page 2 sets page to 3; if it fails, page returns to 2, so the
        // next push asks for page 3 again. A failed page-1 load keeps page at 1.
        if (isLoadMore && page > 1) {
            isLoadMore = false;
            page--;
            swipeRefreshLayout.setLoadMore(false);
        } else {
            layout_empty.setVisibility(View.VISIBLE);
        }
        loadingHide();
    }

    private void initView() {
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());
        // The overlay starts hidden; only showError shows it, and each successful list load hides
        // it again.
        layout_empty.setVisibility(View.GONE);
        entityList = new ArrayList<>();
        adapter = new MyAdapter(entityList);
        // The adapter's own empty view appears while it holds no items, apart from the
        // layout_empty overlay used on errors.
        adapter.setEmptyView(getEmptyView());
        // A GridLayoutManager with span count 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Swaps the arrow for the progress bar while the request runs; page resets to 1 so
                // the answer replaces the list.
                headerTextView.setText("正在刷新");
                headerImageView.setVisibility(View.GONE);
                headerProgressBar.setVisibility(View.VISIBLE);
                page = 1;
                getDataList();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable tells whether a release would trigger a refresh; the arrow turns 180
                // degrees to signal it.
                headerTextView.setText(enable ? "松开刷新" : "下拉刷新");
                headerImageView.setVisibility(View.VISIBLE);
                headerProgressBar.setVisibility(View.GONE);
                headerImageView.setRotation(enable ? 180 : 0);
            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before the request so that showError, if it comes back, knows to step page
                // back.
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
                // The footer uses the same down-arrow drawable as the header, so 180 degrees makes
                // it point up while pushing, and 0 turns it down once a release would load.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, that is, the last list given to
                // setNewData plus any appended pages.
                List<InfoNewsHomeEntity> list = adapter.getData();
                switch (view.getId()) {
                    // Only the row root registered in convert reaches here. Its id is sent as bh,
                    // and the answer arrives in getDetailBaiKe.
                    case R.id.layout_information_news:
                        Map<String, String> map = new HashMap<>();
                        map.put("bh", list.get(position).getId());
                        loadingShow("正在加载...");
                        mPresenter.getDetailBaiKe(map);
                        break;
                }
            }
        });
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        // Ten rows per page; the page number and the stored token are sent as strings.
        map.put("page", page + "");
        map.put("rows", "10");
        map.put("token", SharePreferHelper.getToken());
        mPresenter.getXingChengList(map);
    }

    @Override public void getXingChengList(List<InfoNewsHomeEntity> list) {
        // Clearing the flag here means a later failure, such as one from a detail request, is not
        // treated as a failed load-more.
        isLoadMore = false;
        loadingHide();
        layout_empty.setVisibility(View.GONE);
        // page still holds the value the request was sent with. Page 1 replaces the list and stops
        // the pull spinner; later pages append and stop the footer.
        if (page == 1) {
            adapter.setNewData(list);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.addData(list);
            swipeRefreshLayout.setLoadMore(false);
        }
    }


    private Intent intent;

    @Override
    public void getDetailBaiKe(BaiKeEnity enity) {
        loadingHide();
        // With a null result only the loading indicator is hidden, and no screen opens.
        if (enity != null) {
            intent = new Intent(BaseApplication.mContext, BaiKeDetialActivity.class);
            intent.putExtra("baike", enity);
            startActivity(getActivity(), intent);
        }
    }

    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    private View createHeaderView() {
        // Header and footer each inflate layout_head separately, so each gets its own progress
        // bar, label and arrow, found by the same ids.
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

    @Override protected void onFirstUserVisible() {

    }

    @Override protected void onUserVisible() {

    }

    @Override protected void onUserInvisible() {

    }

    @Override public void onResume() {
        // Each resume reloads page 1, which replaces any appended pages when it returns.
        super.onResume();
        page = 1;
        getDataList();
    }

    class MyAdapter extends BaseQuickAdapter<InfoNewsHomeEntity, BaseViewHolder> {

        public MyAdapter(@Nullable List<InfoNewsHomeEntity> data) {
            super(R.layout.activity_information_news, data);
        }

        @Override protected void convert(BaseViewHolder helper, InfoNewsHomeEntity item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_publishdate, item.getTime())
            ;
            // Loads the row image with Glide into iv_image, using request options that ToolUtils
            // builds from the width_empty mipmap.
            Glide.with(BaseApplication.mContext)
                    .load(item.getImg())
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty, R.mipmap.width_empty, 5))
                    .into((ImageView) helper.getView(R.id.iv_image));
            // Registering the row root for child clicks is what lets the OnItemChildClickListener
            // in initEvent receive taps.
            helper.addOnClickListener(R.id.layout_information_news);
        }
    }

    @OnClick(R.id.layout_empty)
    public void OnClick(View view) {
        switch (view.getId()) {
            //空缺图点击事件
            case R.id.layout_empty:
                // Retry from the empty overlay shows loading and reloads page 1; on success
                // getXingChengList hides the overlay.
                loadingShow("正在加载...");
                page = 1;
                getDataList();
                break;
        }
    }

}
