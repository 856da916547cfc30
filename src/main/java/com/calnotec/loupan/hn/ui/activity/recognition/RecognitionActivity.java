/*
 * Shows a paged list of HouseEntity items, lets the user send renchou for one of them or for a
 * project found by scanning a code, and reloads the list after each reply. Every load goes through
 * renchoulist(), which passes page, rows and token to the presenter. The presenter answers through
 * the View callbacks renchoulist(List), renchou, getEwmCode, ewmRenchou or showError. The fields
 * page and isLoadMore are shared by pull-to-refresh, push-to-load-more, onResume and the error
 * path. Both confirm dialogs share dialotstvSubmit, index and MyHandler, which counts the submit
 * button down from 3 before enabling it.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.meltavo.scanqrlib.CaptureActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.HotHouseAdapter;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.RecognitionContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.HouseEntity;
import com.calnotec.loupan.hn.modle.entity.KpxmEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.RecognitionPresenter;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 楼盘认筹首页
 */

@RuntimePermissions
public class RecognitionActivity extends MVPBaseActivity<RecognitionContract.View,
        RecognitionPresenter> implements RecognitionContract.View {

    /**
     * The 1-based page number sent with each list request. It is reset to 1 for a full reload,
     * raised by load-more, and lowered again by showError when a load-more fails.
     */
    private int page = 1;
    /**
     * True while a load-more request is out, so that only its failure steps page back. The other
     * requests report their failures through the same showError.
     */
    private boolean isLoadMore = false;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * These header and footer parts are not bound. createHeaderView and createFooterView fill
     * them, so the refresh listeners can use them only after initView has run.
     */
    ProgressBar pb_view, pb_view_footer;
    ImageView image_view, image_view_footer;
    TextView text_view, text_view_footer;
    private List<HouseEntity> list;
    private HotHouseAdapter adapter;
    private Activity mActivity;
    @Bind(R.id.layout_empty)
    View layout_empty;
    private LoadingDialog loadingDialog;
    /**
     * Created in initView and used by both confirm dialogs to drive the one-second countdown
     * ticks.
     */
    private MyHandler myHandler;
    /**
     * Seconds left in the submit countdown. It is set to 3 when a confirm dialog opens, and
     * MyHandler lowers it once per tick.
     */
    private int index;
    /**
     * The submit button of the most recently opened confirm dialog. The countdown only ever
     * updates this one.
     */
    private TextView dialotstvSubmit;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recognition;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The order matters: initView creates the adapter and the header and footer views that
        // ititEvent's listeners use.
        initView();
        initData();
        ititEvent();
    }

    private void initView() {
        mActivity = this;
        myHandler = new MyHandler(this);
        tvTitle.setText("楼盘认筹");
        // The error layout starts hidden. showError shows it, and a successful list load hides it
        // again.
        layout_empty.setVisibility(View.GONE);
        ivTitleRight.setImageResource(R.mipmap.icon_home_scan);
        ivTitleRight.setVisibility(View.VISIBLE);
        // 设置下拉颜色
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        // Building the header and footer also fills the pb_view, text_view and image_view fields
        // that the pull and push listeners change.
        swipeRefreshLayout.setHeaderView(createHeaderView());// add headerView
        swipeRefreshLayout.setFooterView(createFooterView());
        list = new ArrayList<>();
        adapter = new HotHouseAdapter(list, 2);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("正在获取信息...")
                .setCancelable(false)
                .create();
    }

    private void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity comes to the front. This also covers the first
        // load and the return from the detail screen or the scanner.
        page = 1;
        renchoulist();
    }

    private void ititEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                text_view.setText("正在刷新");
                image_view.setVisibility(View.GONE);
                pb_view.setVisibility(View.VISIBLE);
                // With page at 1, the list callback replaces the adapter data instead of appending
                // to it.
                page = 1;
                renchoulist();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                text_view.setText(enable ? "松开刷新" : "下拉刷新");
                image_view.setVisibility(View.VISIBLE);
                pb_view.setVisibility(View.GONE);
                image_view.setRotation(enable ? 180 : 0);
            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: from page 2, a pull-up sets isLoadMore and asks for page 3. If that
                // request fails, showError steps page back to 2, so the next pull-up asks for page
                // 3 again.
                isLoadMore = true;
                page++;
                renchoulist();
                image_view_footer.setVisibility(View.GONE);
                pb_view_footer.setVisibility(View.VISIBLE);
                text_view_footer.setText("正在加载更多数据...");
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                text_view_footer.setText(enable ? "松开加载更多..." : "上拉加载");
                image_view_footer.setVisibility(View.VISIBLE);
                pb_view_footer.setVisibility(View.GONE);
                image_view_footer.setRotation(enable ? 0 : 180);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the pages loaded so
                // far.
                List<HouseEntity> data = adapter.getData();
                switch (view.getId()) {
                    // Tapping the row opens the detail screen with its saleid, and tapping its
                    // button opens the confirm dialog.
                    case R.id.layout_recognition:
                        Intent intent = new Intent(BaseApplication.mContext, RecognitionDetailsActivity.class);
                        intent.putExtra("saleid", data.get(position).getSaleid());
                        startActivity(mActivity, intent);
                        break;
                    case R.id.tv_recognition:
                        sumbitDialogShow(data.get(position));
                        break;
                }
            }
        });
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        pb_view = (ProgressBar) view.findViewById(R.id.pb_view);
        text_view = (TextView) view.findViewById(R.id.text_view);
        text_view.setText("下拉刷新");
        image_view = (ImageView) view.findViewById(R.id.image_view);
        image_view.setVisibility(View.VISIBLE);
        image_view.setImageResource(R.mipmap.down_arrow);
        pb_view.setVisibility(View.GONE);
        return view;
    }

    private View createFooterView() {
        // The footer reuses layout_head but has its own set of fields, so the header and footer
        // states change independently.
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        pb_view_footer = (ProgressBar) view.findViewById(R.id.pb_view);
        text_view_footer = (TextView) view.findViewById(R.id.text_view);
        text_view_footer.setText("上拉加载");
        image_view_footer = (ImageView) view.findViewById(R.id.image_view);
        image_view_footer.setVisibility(View.VISIBLE);
        image_view_footer.setImageResource(R.mipmap.down_arrow);
        pb_view_footer.setVisibility(View.GONE);
        return view;
    }

    private View getEmptyView() {
        return View.inflate(mActivity, R.layout.layout_empty, null);
    }


    @NeedsPermission({Manifest.permission.CAMERA})
    void showStorage() {
        startActivityForResult(new Intent(this, CaptureActivity.class), 1000);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启相机权限");
    }


    @OnClick({R.id.iv_back, R.id.iv_title_right, R.id.layout_empty})
    public void onClick(View v) {
        // JMMIAgent.onClick receives every click before it is handled.
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_title_right:
                dialogShow();
                break;
            case R.id.layout_empty:
                // Tapping the error layout shows the loading state and reloads from page 1.
                loadingShow("正在加载...");
                page = 1;
                renchoulist();
                break;
        }
    }

    /**
     * Asks for one page of 10 rows at the current page value. The reply arrives later in
     * renchoulist(List) or showError, and that callback reads page again to decide whether to
     * replace or append.
     */
    void renchoulist() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("rows", "10");
        map.put("token", SharePreferHelper.getToken());
        mPresenter.renchoulist(map);
    }

    /**
     * Sends one item's saleid, lpbh and xzq to the presenter. The reply arrives in
     * renchou(BaseEntity) or showError.
     */
    void renchou(String saleid, String lpbh, String xzq) {
        Map<String, String> map = new HashMap<>();
        map.put("saleid", saleid);
        map.put("lpbh", lpbh);
        map.put("xzq", xzq);
        mPresenter.renchou(map);
    }

    /**
     * The shared failure path for every presenter call. It stops the refresh spinner, undoes a
     * failed load-more's page step, closes the loading dialog, and shows the error layout.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The page > 1 check keeps page from going below 1.
        if (isLoadMore && page > 1) {
            isLoadMore = false;
            page--;
            swipeRefreshLayout.setLoadMore(false);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        layout_empty.setVisibility(View.VISIBLE);
        loadingHide();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Shows the scan prompt. Its submit button closes the prompt and goes through the permission
     * dispatcher, which then opens the scanner or reports a denial.
     */
    public void dialogShow() {
        AlertDialog dialots = new AlertDialog.Builder(mActivity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_recogniton_show, null);
        TextView submitView = view.findViewById(R.id.tv_submit);
        ImageView cancelView = view.findViewById(R.id.iv_cancel);
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
                RecognitionActivityPermissionsDispatcher.showStorageWithCheck(RecognitionActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to the dispatcher is what makes showStorage or onStorageDenied run
        // after the system permission prompt.
        RecognitionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The confirm dialog for a list item. Its submit button sends renchou for that item and starts
     * out disabled under the countdown.
     */
    public void sumbitDialogShow(HouseEntity houseEntity) {
        AlertDialog dialots = new AlertDialog.Builder(mActivity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_recogniton_sumbit_show, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView backView = view.findViewById(R.id.tv_back);
        dialotstvSubmit = view.findViewById(R.id.tv_submit);
        ImageView cancelView = view.findViewById(R.id.iv_cancel);
        titleView.setText(houseEntity.getLpmc());
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });

        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                renchou(houseEntity.getSaleid(), houseEntity.getLpbh(), houseEntity.getArea());
                dialots.dismiss();
            }
        });
        // The button stays unclickable, with the delay background, until MyHandler's countdown
        // reaches 0.
        dialotstvSubmit.setClickable(false);
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);
        dialotstvSubmit.setText("3s后可提交");
        index = 3;
        // Drops any tick left over from an earlier dialog, so that only one chain lowers index.
        // Example: "3s" shows now, after 1s index is 2, after 2s it is 1, and after 3s it is 0 and
        // "确认" is enabled.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);

    }


    /**
     * Works like sumbitDialogShow, but its title comes from the scanned KpxmEntity and its submit
     * sends the scanned result string instead of list fields.
     */
    public void ewmsumbitDialogShow(KpxmEntity entity) {
        AlertDialog dialots = new AlertDialog.Builder(mActivity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_recogniton_sumbit_show, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView backView = view.findViewById(R.id.tv_back);
        dialotstvSubmit = view.findViewById(R.id.tv_submit);
        ImageView cancelView = view.findViewById(R.id.iv_cancel);
        titleView.setText(entity.getXmmc());
        dialots.setCanceledOnTouchOutside(false);
       JMMIAgent.showDialog(dialots);
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                dialots.dismiss();
            }
        });

        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // result holds the text stored by the last successful scan in onActivityResult.
                if (result != null) {
                    mPresenter.ewmRenchou(result);
                }
                dialots.dismiss();
            }
        });
        dialotstvSubmit.setClickable(false);
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);
        dialotstvSubmit.setText("3s后可提交");
        index = 3;
        myHandler.removeMessages(2);
        // Restarts the countdown from 3 on the shared button field, as in sumbitDialogShow.
        myHandler.sendEmptyMessageDelayed(2, 1000);

    }

    @Override
    public void renchoulist(List<HouseEntity> list) {
        // Example: when page is 1, a reply replaces the list; when page is 3, it appends. A null
        // list leaves the data as it was but still ends the refresh or load-more animation.
        isLoadMore = false;
        layout_empty.setVisibility(View.GONE);
        loadingHide();
        if (page == 1) {
            if (list != null) {
                adapter.setNewData(list);
            }
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (list != null) {
                adapter.addData(list);
            }
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void renchou(BaseEntity entity) {
        // Shows the reply message and then reloads from page 1.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        page = 1;
        renchoulist();
    }

    @Override
    public void getEwmCode(KpxmEntity entity) {
        // Closes the loading dialog shown in onActivityResult. A null entity leaves no dialog
        // open.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (entity != null) {
            ewmsumbitDialogShow(entity);
        }
    }

    @Override
    public void ewmRenchou(BaseEntity entity) {
        // Handled the same way as renchou: the message is shown and the list is reloaded from page
        // 1.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        page = 1;
        renchoulist();
    }


    /**
     * The scanned text, kept between onActivityResult and the submit button of the scan confirm
     * dialog.
     */
    private String result;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results (request 1000) that finished with RESULT_OK are handled. Their
        // "result" extra starts the getEwmCode lookup.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            result = bundle.getString("result");
            if (result != null) {
                if (loadingDialog != null) {
                    JMMIAgent.showDialog(loadingDialog);
                }
                mPresenter.getEwmCode(result);
            }
        }
    }


    /**
     * Holds the activity through a WeakReference so that queued countdown messages do not keep it
     * alive. Once the reference is cleared, ticks do nothing.
     */
    static class MyHandler extends Handler {
        private final WeakReference<RecognitionActivity> mActivity;

        public MyHandler(RecognitionActivity mActivity) {
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public synchronized void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            RecognitionActivity activity = mActivity.get();
            if (activity == null) return;
            // what == 2 is the countdown tick, and any other message is ignored.
            if (msg.what == 2) {
                if (activity.dialotstvSubmit == null) {
                    return;
                }
                // Each tick either enables the button once index reaches 0 or shows the new count
                // and schedules the next tick one second later.
                activity.index--;
                if (activity.index <= 0) {
                    activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit);
                    activity.dialotstvSubmit.setText("确认");
                    activity.dialotstvSubmit.setClickable(true);
                } else {
                    activity.dialotstvSubmit.setText(activity.index + "s后可提交");
                    sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    }


}
