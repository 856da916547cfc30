/*
 * Shows a paged, pull-to-refresh list of second-hand house business rows and opens the right
 * signing screen for a tapped row. getDataList sends the division id, a value from the stored
 * user, the page and a row count to the presenter, which answers through secondHouseBizInfo or
 * showError. The page and isLoadMore fields are set by refresh, load-more and onResume before each
 * request. A tap on a signed row opens the PDF view at once. A tap on an unsigned row saves that
 * row's values in fields and asks for its detail, and secondHouseDetail later uses those values to
 * choose the next screen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.SHContract;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHDetailBean;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.mvp.MVPBaseFragment;
import com.calnotec.loupan.hn.presenter.sh.SHPresenter;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignConfirmInfoActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfEditAllActivity;
import com.calnotec.loupan.hn.ui.activity.sh.SHElecSignaturePdfShowActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 二手房
 */
@SuppressWarnings("all")
public class SecondHouseFragment extends MVPBaseFragment<SHContract.View, SHPresenter> implements SHContract.View {
    @Bind(R.id.rl_property_title)
    RelativeLayout rl_property_title;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    //当前页
    private int page = 1;
    /**
     * True while a load-more request is out, so that only its failure steps page back. A failed
     * detail request reports through the same showError.
     */
    private boolean isLoadMore = false;
    /**
     * The unsuffixed bar, text and arrow belong to the pull-refresh header, and the ones ending in
     * 1 belong to the load-more footer. createHeaderView and createFooterView fill them in, so
     * they stay null until initView has run.
     */
    private ProgressBar progressBar, progressBar1;
    private TextView textView, textView1;
    private ImageView imageView, imageView1;
    private MyAdapter adapter;
    /**
     * Starts as the list handed to the adapter; a row tap reassigns it to the adapter's current
     * data, which after setNewData can be a different list.
     */
    private List<HouseResourceBean>  resourceBeanList;
    /**
     * The row tapped last, which secondHouseDetail and setConfrimStatusData read when the detail
     * reply arrives; a second tap before that reply replaces it.
     */
    private HouseResourceBean houseResourceBean;

    private boolean isFirstFlag = true;
    /**
     * openType, contractFileId, needPos and contractType are copied from the tapped unsigned row
     * before the detail request, because the reply handler needs them and the reply does not carry
     * them.
     */
    private String openType;//打开详情参数
    private String contractFileId;//pdf签名id参数
    private String contractType = "";
    private boolean needPos = true;
    /**
     * Empty until initView reads the stored value; it is sent with every list and detail request
     * and put on every intent.
     */
    private String divisionId = "";
    private String bizType;//接单类型代码

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase;
    }

    /**
     * The visibility hooks are left empty; reloading is driven by onResume instead.
     */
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
    protected void initViewsAndEvents() {
        // initView must run first, because initEvent uses the adapter and the header and footer
        // views that initView creates.
        initView();
        initEvent();

    }

    /**
     * Requests page `page` of 20 rows, so callers set page (and isLoadMore for load-more) before
     * calling. For example, the second load-more after a refresh asks for page 3.
     */
    private void getDataList() {
        loadingShow("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("divisionId",divisionId);
        params.put("licenseNumber", SharePreferHelper.getUser().getZjhm());
        params.put("page", "" + page);
        params.put("rows", "20");
        mPresenter.secondHouseBizInfo(params);
    }

    private void initView() {
        rl_property_title.setVisibility(View.GONE);
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xFFEEEEEE);
        // The header and footer are created here, before initEvent, because the listeners write to
        // the views these calls store.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterView(createFooterView());

        resourceBeanList = new ArrayList<>();

        adapter = new MyAdapter(resourceBeanList);
        adapter.setEmptyView(getEmptyView());
        // A grid with a span count of 1 lays the rows out as a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        divisionId= SharePreferHelper.getdivisionId();
    }

    private void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Going back to page 1 makes secondHouseBizInfo replace the rows rather than
                // append to them.
                page = 1;
                getDataList();
            }

            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true, releasing the pull starts a refresh, so the label changes
                // and the arrow turns 180 degrees.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag is set before page is raised and the request goes out, so that
                // showError can tell this failure apart and step page back. For example, a page 3
                // request that fails returns page to 2.
                isLoadMore = true;
                page++;
                getDataList();
                imageView1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                textView1.setText("正在加载更多数据...");
            }

            @Override
            public void onPushEnable(boolean enable) {
                textView1.setText(enable ? "松开加载更多..." : "上拉加载");
                imageView1.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.GONE);
                // The footer uses the same down-arrow image, so its rotation is the reverse of the
                // header's.
                imageView1.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter hides the field of the same name; the row is read
            // from the adapter's live data so that position matches what is on screen.
            resourceBeanList =  adapter.getData();
            houseResourceBean = resourceBeanList.get(position);
            switch (view.getId()) {
                case R.id.layout_transaction_house:
                case R.id.tv_details:
                    if (resourceBeanList!=null&&resourceBeanList.size()>0) {
                        bizType=""+resourceBeanList.get(position).getBizType();
                        // A signed row opens the PDF viewer directly with the row itself. An
                        // unsigned row first needs a detail request, and its reply arrives later
                        // in secondHouseDetail.
                        if(resourceBeanList.get(position).isSigned()){
                            //签名信息查看
                            //跳转到PDF查看界面
                            Intent intent = new Intent(getActivity(), SHElecSignaturePdfShowActivity.class);
                            intent.putExtra("houseResourceBean", houseResourceBean);
                            intent.putExtra("type", 1);
                            intent.putExtra("needPos",resourceBeanList.get(position).isNeedPos());
                            intent.putExtra("divisionId",divisionId);
                            startActivity(intent);
                        }else {
                            openType=resourceBeanList.get(position).getOpenType();
                            contractFileId=resourceBeanList.get(position).getContractFileId();
                            needPos=resourceBeanList.get(position).isNeedPos();
                            contractType= StringUtil.dealIsNullOrEmpty( resourceBeanList.get(position).getContractDefineName());
                            Map<String,String>params=new HashMap<>();
                            params.put("divisionId",divisionId);
                            // String concatenation turns each id into text for the request map.
                            params.put("bizId",resourceBeanList.get(position).getBizId());
                            params.put("contractId",resourceBeanList.get(position).getContractId());
                            params.put("signerId",resourceBeanList.get(position).getSignerId()+"");
                            params.put("roleId",resourceBeanList.get(position).getRoleId()+"");
                            params.put("stepId",resourceBeanList.get(position).getStepId()+"");
                            // The request goes out before the loading dialog is shown; either
                            // secondHouseDetail or showError hides the dialog again.
                            mPresenter.secondHouseDetail(params);
                            loadingShow("加载中...");

                        }

                    }
                    break;

            }
        });

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // This stops the pull-refresh spinner, and for a failed load-more it stops the footer and
        // steps the page back.
        loadingHide();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The page > 1 check keeps page from falling below 1. After a step back, the next
        // load-more asks for the failed page again.
        if (isLoadMore && page > 1) {
            isLoadMore = false;
            page--;
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    /**
     * On page 1 an empty page clears the rows and a null page leaves them in place; on later pages
     * a null or empty page adds nothing. The matching spinner or footer is still stopped.
     */
    @Override
    public void secondHouseBizInfo(List<HouseResourceBean> list) {
        // Every reply clears the load-more flag, whichever path started the request.
        isLoadMore = false;
        loadingHide();
        // Page 1 is the result of a refresh or an onResume reload, so setNewData replaces the rows
        // there. Later pages are appended with addData.
        if (page == 1) {
            if (list != null) {
                adapter.setNewData(list);
            }
            // Stopping the refresh indicator is harmless when no refresh was running, as after an
            // onResume load.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
            }
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void secondHouseDetail(SHDetailBean bean) {
        loadingHide();
        // A null reply only hides the loading dialog and opens nothing.
        if (bean==null){
            return;
        }
        if (TextUtils.isEmpty(bean.getProjectName())) {
            // When the reply has no project name, the name is filled from the tapped row's biz
            // data. The content, by contrast, is always overwritten, and it uses labelled building
            // and house values.
            bean.setProjectName(ToolUtils.setSelectedContent(houseResourceBean.getBizData().getTitle(), houseResourceBean.getBizData().getProjectName()));
        }
        bean.setContent(ToolUtils.setSelectedContent(houseResourceBean.getBizData().getContent(), "栋号：" + StringUtil.dealIsNullOrEmpty(houseResourceBean.getBizData().getBuilding()) + "  房号：" + StringUtil.dealIsNullOrEmpty(houseResourceBean.getBizData().getHouse())));

        // "detail".equals also copes with a null openType. Only "detail" goes on to the PDF edit
        // screens; any other value, null included, opens the confirmation screen.
        if ("detail".equals(openType)) {
            //查看详情
            setConfrimStatusData(bean);

        } else {
            //跳转到签名确认信息界面
            Intent intent = new Intent(getActivity(), SHElecSignConfirmInfoActivity.class);
            intent.putExtra("divisionId",divisionId);
            intent.putExtra("bizType",bizType);
            intent.putExtra("needPos",needPos);
            intent.putExtra("secondHouseDetailBean", bean);
            intent.putExtra("contractType", contractType);
            intent.putExtra("houseResourceBean", houseResourceBean);
            startActivity(intent);
        }
    }

    private void setConfrimStatusData(SHDetailBean bean) {
        // Gathers the reply's ids and the values saved at tap time into one bean for the edit
        // screen.
        SHElecSignConfrimStatusBean secondHouseElecSignConfrimStatusBean=new SHElecSignConfrimStatusBean();
        secondHouseElecSignConfrimStatusBean.setContractFileId(contractFileId);
        secondHouseElecSignConfrimStatusBean.setBizId(bean.getBizId());
        secondHouseElecSignConfrimStatusBean.setContractId(bean.getContractId());
        secondHouseElecSignConfrimStatusBean.setDivisionId(divisionId);
        secondHouseElecSignConfrimStatusBean.setRoleId(bean.getRoleId());
        secondHouseElecSignConfrimStatusBean.setSignerId(bean.getSignerId());
        secondHouseElecSignConfrimStatusBean.setStepId(bean.getStepId());
        secondHouseElecSignConfrimStatusBean.setNeedPos(needPos);
        secondHouseElecSignConfrimStatusBean.setOpenType(openType);
        secondHouseElecSignConfrimStatusBean.setSecondHouseDetailBean(bean);
        Intent intent;
        // When needPos is false the screen opened is SHElecSignaturePdfEditAllActivity; when it is
        // true the screen is SHElecSignaturePdfEditActivity.
        if (!secondHouseElecSignConfrimStatusBean.isNeedPos()) {
            intent = new Intent(getActivity(), SHElecSignaturePdfEditAllActivity.class);
        } else {
            intent = new Intent(getActivity(), SHElecSignaturePdfEditActivity.class);
        }
        intent.putExtra("divisionId",divisionId);
        intent.putExtra("bizType",bizType);
        intent.putExtra("secondHouseElecSignConfrimStatusBean", secondHouseElecSignConfrimStatusBean);
        intent.putExtra("contractType", contractType);
        intent.putExtra("houseResourceBean", houseResourceBean);
        startActivity(intent);
    }

    /**
     * 空视图
     */
    private View getEmptyView() {
        return View.inflate(mContext, R.layout.layout_empty, null);
    }

    /**
     * 获取头部View
     */
    private View createHeaderView() {
        // The header and footer inflate the same layout as separate instances, so the two sets of
        // fields point into different views even though they share ids.
        View header = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
        textView = (TextView) header.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) header.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return header;
    }

    /**
     * 获取底部view
     */
    private View createFooterView() {
        View footer = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar1 = (ProgressBar) footer.findViewById(R.id.pb_view);
        textView1 = (TextView) footer.findViewById(R.id.text_view);
        textView1.setText("上拉加载");
        imageView1 = (ImageView) footer.findViewById(R.id.image_view);
        imageView1.setVisibility(View.VISIBLE);
        imageView1.setImageResource(R.drawable.down_arrow);
        progressBar1.setVisibility(View.GONE);
        return footer;
    }

    @Override
    protected View getLoadingTargetView() { return null;
    }

    /**
     * Binds each HouseResourceBean to transaction_house_item and registers clicks on the row and
     * on its details button; those clicks reach the listener set in initEvent.
     */
    static class MyAdapter extends BaseQuickAdapter<HouseResourceBean, BaseViewHolder> {
        MyAdapter(@Nullable List<HouseResourceBean> data) {
            super(R.layout.transaction_house_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HouseResourceBean item) {

            String createTime = item.getCreateTime();
            String createTime1 = createTime;
            // A time string longer than 10 characters keeps its first 10 characters behind a
            // label. A shorter or empty one is shown as it is, without the label.
            if (!StringUtil.isNullOrEmpty(createTime) && createTime.length() > 10) {
                createTime1 = "合同创建日期：" + createTime.substring(0, 10);
            }

            String completeTime = item.getCompleteTime();
            String completeTime1 = completeTime;
            if (!StringUtil.isNullOrEmpty(completeTime) && completeTime.length() > 10) {
                completeTime1 = "合同完成日期：" + completeTime.substring(0, 10);
            }
            String title = ToolUtils.setSelectedContent(item.getBizData().getTitle(), item.getBizData().getProjectName());
            // Building and house are joined here with no separator, unlike the labelled form that
            // secondHouseDetail builds.
            String content = ToolUtils.setSelectedContent(item.getBizData().getContent(), item.getBizData().getBuilding() + item.getBizData().getHouse());
            helper.setText(R.id.tv_title, StringUtil.dealIsNullOrEmpty(title))
                    .setText(R.id.tv_location, StringUtil.dealIsNullOrEmpty(content))
                    .setText(R.id.tv_date, StringUtil.isNullOrEmpty(item.getIsArcive()) ? createTime1 : completeTime1)
                    .setBackgroundRes(R.id.tv_status, R.drawable.drawable_transaction_status_bg)
                    .setGone(R.id.tv_status, !StringUtil.isNullOrEmpty(item.getContractDefineName()))
                    .setText(R.id.tv_status, StringUtil.dealIsNullOrEmpty(item.getContractDefineName()))
                    .setText(R.id.tv_details, "签署")
                    .setGone(R.id.tv_details, !item.isSigned())
                    .addOnClickListener(R.id.layout_transaction_house)
                    .addOnClickListener(R.id.tv_details);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 and replaces every row, including rows added by load-more.
        // This refreshes the list after the user returns from a signing screen.
        page = 1;
        getDataList();
    }
}
