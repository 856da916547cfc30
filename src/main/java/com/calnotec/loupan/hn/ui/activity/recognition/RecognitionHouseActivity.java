/*
 * Shows a two-column grid of house types for one sale, seeded from the launching intent and
 * reloaded from the presenter on each resume and on pull-to-refresh. The presenter delivers
 * results to showHouseTypeList, which replaces the list contents in place so the adapter, built
 * once over that same list object, sees the new data. Tapping an item opens a dialog with its hxjj
 * text, and tapping its image opens PreviewImageActivity with that one image. The refresh header
 * is a custom view whose text, arrow and spinner the pull listener switches.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.HRecyclerView;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.RecognitionHouseAdpater;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.RecognitionHouseContract;
import com.calnotec.loupan.hn.modle.entity.HouseTypeEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RecognitionHousePresenter;
import com.calnotec.loupan.hn.ui.activity.main.PreviewImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecognitionHouseActivity extends MVPBaseActivity<RecognitionHouseContract.View, RecognitionHousePresenter> implements RecognitionHouseContract.View {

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
    /**
     * These three belong to the refresh header and are set in createHeaderView, not bound; they
     * stay null until initView runs.
     */
    ImageView imageView;
    ProgressBar progressBar;
    TextView textView;
    @Bind(R.id.recyclerView)
    HRecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.top_view)
    View top_view;

    private RecognitionHouseAdpater adpater;
    /**
     * Request parameters shared by onResume and pull-to-refresh; holds only saleid, set once in
     * getBundleExtras.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * The same list object the adapter holds, so it must be changed in place and not reassigned
     * after initView, or the grid would stop following it.
     */
    private List<HouseTypeEntity> houseTypeList;
    private String saleid;

    @Override
    protected void getBundleExtras(Bundle extras) {
        saleid = extras.getString("saleid");
        params.put("saleid", saleid);
        // Null when the extra is absent; initView then puts an empty list in its place.
        houseTypeList = extras.getParcelableArrayList("showinfo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition_house;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    public void showHouseTypeList(List<HouseTypeEntity> list) {
        // A null result leaves the current items on screen, while an empty list clears them.
        if (list == null) {
            return;
        }
        // Clearing and refilling keeps the adapter's reference valid, so notifyDataSetChanged
        // redraws the new items.
        houseTypeList.clear();
        for (HouseTypeEntity bean : list) {
            houseTypeList.add(bean);
        }
        adpater.notifyDataSetChanged();
    }

    private void initView() {
        tvTitle.setText("户型列表");
        top_view.setVisibility(View.GONE);
        // Opaque light grey behind the refresh header.
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFFEEEEEE);
        // Must run before initEvent, because the pull listener writes to the header views that
        // createHeaderView assigns.
        swipeRefreshLayout.setHeaderView(createHeaderView());//设置头部

        // Covers a missing intent list so the adapter and showHouseTypeList have a list to work
        // on.
        if (houseTypeList == null) {
            houseTypeList = new ArrayList<>();
        }
        adpater = new RecognitionHouseAdpater(houseTypeList);
        adpater.setEmptyView(getEmptyView());

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adpater);
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Puts the header into its loading state: new text, arrow hidden, spinner shown.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                mPresenter.getHouseTypeList(params);
                // The spinner stops after a fixed 1000 ms, not when the presenter answers, so the
                // reply may come after the header has closed.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true the arrow turns 180 degrees and the prompt text swaps; when
                // it turns false both go back, so pulling past and back flips them each time.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        adpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position outside the current list so get cannot throw.
                if (position >= houseTypeList.size()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.layout_recognition_house:
                        dialogShow(houseTypeList.get(position).getHxjj());
                        break;
                    case R.id.iv_image:
                        // The preview gets a one-element list opened at index 0, so only the
                        // tapped item's image is shown.
                        ArrayList<String> images = new ArrayList<>();
                        images.add(houseTypeList.get(position).getImg());
                        Intent intent = new Intent(BaseApplication.mContext, PreviewImageActivity.class);
                        intent.putStringArrayListExtra("data", images);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, the first included, so the list taken from the intent is
        // replaced by the presenter's answer.
        mPresenter.getHouseTypeList(params);
    }

    private View createHeaderView() {
        // Inflated with no parent, since the refresh layout attaches it through setHeaderView.
        View inflate = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = inflate.findViewById(R.id.pb_view);
        textView = inflate.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = inflate.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return inflate;
    }

    private View getEmptyView() {
        // The adapter shows this view when the list holds no items.
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * 未点击图片后的弹出数据
     */
    private void dialogShow(String hxjj) {
        // The dialog is passed to JMMIAgent.showDialog before its window is styled and filled;
        // setting the window content after show replaces the default AlertDialog layout.
        final AlertDialog dialots = new AlertDialog.Builder(mContext).create();
        View contentView = View.inflate(BaseApplication.mContext, R.layout.dialog_house_show, null);
        TextView comment = contentView.findViewById(R.id.tv_submit);
        TextView content = contentView.findViewById(R.id.tv_content);
        ImageView icon = contentView.findViewById(R.id.iv_cancel);

        content.setText(hxjj);

        // Touches outside the dialog do not close it; the close icon and the button do.
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window mWindow = dialots.getWindow();
        // A transparent window background lets the custom layout show without the default dialog
        // frame.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setContentView(contentView);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
            }
        });
        // The close icon and the confirm text both just dismiss; neither sends anything.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this, view);
                dialots.dismiss();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
