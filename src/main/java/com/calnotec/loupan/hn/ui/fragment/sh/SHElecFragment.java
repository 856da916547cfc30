/*
 * Lists the contracts of one transaction record taken from the host MyTransactionActivity. A
 * tapped contract goes either to a read-only PDF screen or, after its details are fetched, to a
 * confirmation or signing screen. Setup runs initView, getData and initEvent in that order, so the
 * header and footer widgets exist before the listeners use them. Pull-down, push-up and every
 * resume after the first call getDataList, whose presenter reply arrives in secondHouseEntrance
 * and rebuilds the adapter. A tap on an unsigned contract saves that contract's values in fields,
 * and secondHouseDetail reads them when the detail reply arrives.
 */
package com.calnotec.loupan.hn.ui.fragment.sh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.adapter.TransactionAdapter;
import com.calnotec.loupan.hn.contract.sh.SHElecContract;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.sh.SHElecPresenter;
import com.calnotec.loupan.hn.ui.activity.sh.MyTransactionActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignConfirmInfoActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditAllActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfShowActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SHElecFragment extends MVPBaseFragment<SHElecContract.View, SHElecPresenter> implements SHElecContract.View {
    @Bind(R.id.rl_property_title)
    RelativeLayout rl_property_title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header widgets, set by createHeaderView and changed by the pull listener.
     */
    private ImageView imageView;
    private TextView textView;
    /**
     * Footer widgets, set by createFooterView and changed by the push listener. Both sets come
     * from layout_head, so separate fields keep them apart.
     */
    private ImageView imageView1;
    private TextView textView1;
    private ProgressBar progressBar;
    private ProgressBar progressBar1;
    /**
     * Null until a bean is available, and replaced rather than updated on each new reply.
     */
    private TransactionAdapter adapter;
    private SHBean secondHouseBean;
    private MyTransactionActivity myTransactionActivity;
    private String contractType;
    private String divisionId = "";
    /**
     * Written in the item click for an unsigned contract and read in secondHouseDetail. The value
     * "detail" sends the reply to a signing screen; any other value sends it to the confirmation
     * screen.
     */
    private String openType;
    /**
     * True until the first onResume, which clears it without loading anything.
     */
    private boolean isFirstFlag = true;
    private String contractFileId;
    /**
     * Starts true and is replaced by the tapped contract's value before each detail request. It
     * decides which signing screen setConfrimStatusData opens.
     */
    private boolean needPos = true;

    public SHElecFragment() {
    }

    public void setActivity(MyTransactionActivity myTransactionActivity) {
        this.myTransactionActivity = myTransactionActivity;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        getData();
        initEvent();
    }

    private void initView() {
        rl_property_title.setVisibility(View.GONE);
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffeeeeee);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());
    }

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

    private View createFooterView() {
        View view = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar1 = (ProgressBar) view.findViewById(R.id.pb_view);
        textView1 = (TextView) view.findViewById(R.id.text_view);
        textView1.setText("上拉加载");
        imageView1 = (ImageView) view.findViewById(R.id.image_view);
        imageView1.setVisibility(View.VISIBLE);
        imageView1.setImageResource(R.drawable.down_arrow);
        progressBar1.setVisibility(View.GONE);
        return view;
    }

    private void getData() {
        // The cast requires the host activity to be a MyTransactionActivity; any other host throws
        // ClassCastException here.
        setActivity((MyTransactionActivity) getActivity());
        // The activity's shBean seeds the first list, so setup makes no request. With a null bean,
        // no adapter is created yet.
        secondHouseBean = myTransactionActivity.shBean;
        if (secondHouseBean != null) {
            setTransactionAdapter();
            adapter.notifyDataSetChanged();
        }
        // divisionId is read after the adapter is built, but the click handler only reads it on a
        // later tap, so it is set by then.
        divisionId = SharePreferHelper.getdivisionId();
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // getDataList sends nothing when secondHouseBean is null, so no reply would stop
                // the spinner; it is stopped here instead.
                getDataList();
                if (secondHouseBean == null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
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

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDataList();
                imageView1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                textView1.setText("正在加载更多数据...");
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                textView1.setText(enable ? "松开加载更多..." : "上拉加载");
                imageView1.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                // The footer uses the same down arrow as the header but with the rotation
                // reversed: 180 while pushing, and 0 once letting go would load more.
                imageView1.setRotation(enable ? 0 : 180);
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        loadingHide();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Both the refresh and the load-more states end on failure, so neither indicator keeps
        // spinning.
        swipeRefreshLayout.setLoadMore(false);
    }

    @Override
    public void secondHouseEntrance(SHBean secondHouseBean) {
        // A non-null reply replaces the bean and builds a new adapter from its contract list. A
        // null reply keeps the old rows, but the indicators below still stop.
        if (secondHouseBean != null) {
            this.secondHouseBean = secondHouseBean;
            setTransactionAdapter();
            adapter.notifyDataSetChanged();
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setLoadMore(false);

    }

    @Override
    public void secondHouseDetail(SHDetailBean bean) {
        loadingHide();
        if (bean == null)
            return;

        // Fills a missing project name from the bean's title and project name. The content is
        // always overwritten with the bean's content plus the building and house values passed
        // through StringUtil.dealIsNullOrEmpty. These reads need secondHouseBean, which the tap
        // handler has confirmed is non-null before any request is sent.
        if (TextUtils.isEmpty(bean.getProjectName()))
            bean.setProjectName(ToolUtils.setSelectedContent(secondHouseBean.getBizData().getTitle(), secondHouseBean.getBizData().getProjectName()));
        bean.setContent(ToolUtils.setSelectedContent(secondHouseBean.getBizData().getContent(), "栋号：" + StringUtil.dealIsNullOrEmpty(secondHouseBean.getBizData().getBuilding()) + "  房号：" + StringUtil.dealIsNullOrEmpty(secondHouseBean.getBizData().getHouse())));

        // openType, needPos and contractType here belong to the contract tapped last, saved before
        // the request was sent.
        if ("detail".equals(openType)) {
            setConfrimStatusData(bean);
        } else {
            Intent intent = new Intent(getActivity(), SHElecSignConfirmInfoActivity.class);
            intent.putExtra("divisionId", divisionId);
            intent.putExtra("bizType", secondHouseBean.getBizType());
            intent.putExtra("needPos", needPos);
            intent.putExtra("secondHouseDetailBean", bean);
            intent.putExtra("contractType", contractType);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Packs the saved contractFileId and divisionId, together with the ids from the detail reply,
     * into one status bean. needPos false opens SHElecSignaturePdfEditAllActivity, and true opens
     * SHElecSignaturePdfEditActivity.
     */
    private void setConfrimStatusData(SHDetailBean bean) {
        //初始化信息值
        SHElecSignConfrimStatusBean signConfrimStatusBean = new SHElecSignConfrimStatusBean();
        signConfrimStatusBean.setContractFileId(contractFileId);
        signConfrimStatusBean.setBizId(bean.getBizId());
        signConfrimStatusBean.setContractId(bean.getContractId());
        signConfrimStatusBean.setDivisionId(divisionId);
        signConfrimStatusBean.setRoleId(bean.getRoleId());
        signConfrimStatusBean.setSignerId(bean.getSignerId());
        signConfrimStatusBean.setStepId(bean.getStepId());
        signConfrimStatusBean.setNeedPos(needPos);
        signConfrimStatusBean.setSecondHouseDetailBean(bean);
        Intent intent;
        if (!signConfrimStatusBean.isNeedPos()) {
            intent = new Intent(getActivity(), SHElecSignaturePdfEditAllActivity.class);
        } else {
            intent = new Intent(getActivity(), SHElecSignaturePdfEditActivity.class);
        }
        intent.putExtra("divisionId", divisionId);
        intent.putExtra("bizType", secondHouseBean.getBizType());
        intent.putExtra("secondHouseElecSignConfrimStatusBean", signConfrimStatusBean);
        intent.putExtra("contractType", contractType);
        startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * Builds a new adapter on every call from the bean's contract list, using a one-column grid so
     * the rows stack like a plain list.
     */
    private void setTransactionAdapter() {
        adapter = new TransactionAdapter(secondHouseBean.getContractResponses(), secondHouseBean);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                // Both the row layout and its details text fall through to the same handling.
                case R.id.layout_transaction_house:
                case R.id.tv_details:
                    if (secondHouseBean == null)
                        break;
                    // An empty or missing contract list stops here, before get(position) is
                    // reached.
                    if (secondHouseBean.getContractResponses() == null || secondHouseBean.getContractResponses().size() <= 0)
                        break;
                    // Signed contracts open the PDF view directly with the contract, the whole
                    // bean, the contract's needPos flag and divisionId; no request is made.
                    if (secondHouseBean.getContractResponses().get(position).getIsSigned()) {
                        Intent intent = new Intent(getActivity(), SHElecSignaturePdfShowActivity.class);
                        intent.putExtra("contractBean", (Serializable) secondHouseBean.getContractResponses().get(position));
                        intent.putExtra("shBean", secondHouseBean);
                        intent.putExtra("needPos", (secondHouseBean.getContractResponses().get(position).isNeedPos()));
                        intent.putExtra("divisionId", divisionId);
                        getActivity().startActivity(intent);
                    } else {
                        // Unsigned contracts store their values for secondHouseDetail and then
                        // request the details. For example, a tap on row 2 sends row 2's
                        // contractId, signerId, roleId and stepId along with the shared bizId.
                        openType = secondHouseBean.getContractResponses().get(position).getOpenType();
                        contractFileId = secondHouseBean.getContractResponses().get(position).getContractFileId();
                        needPos = secondHouseBean.getContractResponses().get(position).isNeedPos();
                        contractType = StringUtil.dealIsNullOrEmpty(secondHouseBean.getContractResponses().get(position).getContractDefineName());
                        Map<String, String> map = new HashMap<>();
                        map.put("divisionId", divisionId);
                        map.put("bizId", secondHouseBean.getBizId());
                        map.put("contractId", secondHouseBean.getContractResponses().get(position).getContractId());
                        map.put("signerId", secondHouseBean.getContractResponses().get(position).getSignerId());
                        map.put("roleId", secondHouseBean.getContractResponses().get(position).getRoleId());
                        map.put("stepId", secondHouseBean.getContractResponses().get(position).getStepId());
                        mPresenter.secondHouseDetail(map);
                        loadingShow("加载中...");
                    }
            }
        });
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

    /**
     * Skips the first resume and reloads the list on each later one, such as when coming back from
     * a screen this fragment started.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstFlag) {
            isFirstFlag = false;
        } else {
            getDataList();
        }
    }


    /**
     * Builds the request from the divisionId, uuid and user getZjhm value held by
     * SharePreferHelper, plus the current bizId. Nothing is sent while secondHouseBean is null.
     */
    private void getDataList() {
        if (secondHouseBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("divisionId", SharePreferHelper.getdivisionId());
            map.put("bizId", secondHouseBean.getBizId());
            map.put("uuid", SharePreferHelper.getUuid());
            map.put("licenseNumber", SharePreferHelper.getUser().getZjhm());
            mPresenter.secondHouseEntrance(map);
        }
    }


}
