/*
 * Shows one authorization record, looked up by its code sqm, with the record's fields, a list of
 * related entrust entries and a revoke action. The sqm and status extras are injected in onCreate,
 * and the detail request is built from sqm. A status or returned zt of "4" switches the page to
 * its revoked view. Revoking asks for confirmation, sends the same signed sqm parameters, and on
 * success sets RESULT_OK so the caller can update its own copy. Tapping an entrust entry that has
 * a file opens its PDF in the signing viewer.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ApiCallback;
import app.util.DialogBuilder;
import app.util.ToastUtils;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.base.BaseRecyclerView;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.AuthRecordDetailAdapter;
import com.calnotec.loupan.hn.personal.bean.AuthRecordDetailBean;
import com.calnotec.loupan.hn.personal.bean.EntrustVOSBean;

import app.network.ParamSigner;

import router.ArouterInjector;
import router.Router;

import api.HouseApiService;

import net.ellazo.ApiConfig;

import personal.binding.AuthRecordDetailBinding;

import request.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：委托授权记录详情页面
 */
public class AuthRecordDetailActivity extends BaseRecyclerView<EntrustVOSBean, AuthRecordDetailBinding> {

    public HouseApiService viewModel;
    public String sqm;
    public String status;

    /**
     * A refresh reloads the whole detail without the loading indicator; the first load in onCreate
     * shows it.
     */
    @Override
    public void loadData() {
        loadDetail(false);
    }

    /**
     * Does nothing, because one detail response brings the whole entrust list and there is no next
     * page to fetch.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public AuthRecordDetailBinding createBinding() {
        return AuthRecordDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // Must come before the status check below and before loadDetail reads sqm through
        // buildDetailParams.
        ArouterInjector.getInstance().inject(this);
        viewModel = serviceLocator.create(HouseApiService.class);
        initRecyclerView2();
        loadDetail(true);
        binding.tvSubmit.setOnClickListener(this::onRevokeClick);
        // A record that arrives with status "4" gets the same view as after a revoke: the invalid
        // mark is shown and the submit button is hidden. The detail response checks zt again.
        if ("4".equals(status)) {
            showRevokeView();
        }
    }

    /**
     * Shared by the detail and revoke requests, so both act on the same code; a null sqm is still
     * put into the map as a null value before signing.
     */
    public final Map<String, Object> buildDetailParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("sqm", sqm);
        return ParamSigner.sign(map);
    }

    /**
     * A true argument passes this activity as the loading host; false passes null, so no indicator
     * is shown.
     */
    public final void loadDetail(boolean isShowLoading) {
        Request detailRequest = Request.Builder.create(viewModel.getAuthRecordDetail(ApiConfig.toRequestBody(buildDetailParams())))
                .withLoading(isShowLoading ? this : null)
                .callback(new ApiCallback<BaseEntity<AuthRecordDetailBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AuthRecordDetailBean> response) {
                        AuthRecordDetailBean authRecordDetail = response.getData();
                        // With no data, a toast is shown and every field keeps its earlier
                        // content.
                        if (authRecordDetail == null) {
                            ToastUtils.showToast("未查询到授权详情");
                            return;
                        }
                        binding.build.setContent(authRecordDetail.getZl());
                        binding.kvlRoomNumber.setContent(authRecordDetail.getHh());
                        // Joins the two values with a dash, for example "A" and "B" give "A-B"; a
                        // null part prints as "null" through string concatenation.
                        String authSource = authRecordDetail.getWtlx() + "-" + authRecordDetail.getAgencyType();
                        binding.authType.setContent(authSource);
                        String baseInfo = authRecordDetail.getCjyhmc() + "（" + authRecordDetail.getFbzsjhm() + "）";
                        binding.applyPerson.setContent(baseInfo);
                        binding.codeValidityTime.setContent(authRecordDetail.getValidDay());
                        binding.codeInvalidityTime.setContent(authRecordDetail.getJssj());
                        // A zero or negative price shows "--"; any positive value is shown with a
                        // ￥ prefix and a 万 suffix.
                        String prices = authRecordDetail.getGpj() <= 0 ?
                                "--" : "￥" + authRecordDetail.getGpj() + "万";
                        binding.kvlExpectedPrice.setContent(prices);
                        binding.code.setContent(authRecordDetail.getSqm());
                        setData(authRecordDetail.getEntrustVOS());
                        boolean isEmpty = authRecordDetail.getEntrustVOS() == null || authRecordDetail.getEntrustVOS().isEmpty();
                        // The header above the entrust list is hidden when the list is null or
                        // empty.
                        binding.tv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        if ("4".equals(authRecordDetail.getZt())) {
                            showRevokeView();
                        }
                    }
                }).build();
        addRequest(detailRequest);
    }

    /**
     * Always shows the loading indicator. Any success callback counts as revoked: the page
     * switches to the revoked view and sets RESULT_OK for the list page.
     */
    public final void requestRevoke() {
        Request detailRequest = Request.Builder.create(viewModel.revokeAuthRecord(ApiConfig.toRequestBody(buildDetailParams())))
                .withLoading(this)
                .callback(new ApiCallback<BaseEntity<Boolean>>() {
                    @Override
                    public void onSuccess(BaseEntity<Boolean> response) {
                        showRevokeView();
                        setResult(RESULT_OK);
                        ToastUtils.showToast("撤销授权成功！");
                    }
                }).build();
        addRequest(detailRequest);
    }

    public final void showRevokeView() {
        binding.ivInvalid.setVisibility(View.VISIBLE);
        binding.tvSubmit.setVisibility(View.GONE);
    }

    @Override
    public BaseAdapter<EntrustVOSBean> createAdapter() {
        // Starts with no items; the list is filled later through setData in the detail response.
        AuthRecordDetailAdapter authRecordDetailAdapter = new AuthRecordDetailAdapter(null);
        authRecordDetailAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onEntrustItemClick(authRecordDetailAdapter, baseQuickAdapter, view, position));
        return authRecordDetailAdapter;
    }

    private void onEntrustItemClick(AuthRecordDetailAdapter authRecordDetailAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        EntrustVOSBean entrustVOSBean = authRecordDetailAdapter.getItem(position);
        // Only entries with a file id open the viewer; taps on other entries are ignored.
        if (entrustVOSBean != null && entrustVOSBean.getFileId() != null) {
            // The sign bean gets the fixed contract name "委托记录" plus the entry's contract, step
            // and file ids, and is passed to the signing PDF page as the "sign" extra.
            MySignBean mySignBean = new MySignBean();
            mySignBean.setContractDefineName("委托记录");
            mySignBean.setContractId(entrustVOSBean.getContractId());
            mySignBean.setCurrStepId(entrustVOSBean.getCurrStepId());
            mySignBean.setContractFileId(entrustVOSBean.getFileId());
            Router.getInstance().build("/trade/SignPDFShowActivity").withSerializable("sign", mySignBean).navigate(context);
        }
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.rv;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.personal_layout_empty;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefreshLayout;
    }

    /**
     * Revoking goes through a cancelable confirmation dialog; only its right button reaches
     * requestRevoke.
     */
    private void onRevokeClick(View it) {
        DialogBuilder.obtain()
                .setContent("撤销后授权码将不能办理委托或房产签约业务，是否确认撤销？")
                .setTitle("确认撤销？")
                .setRightButton("确认撤销", this::revokeAuth)
                .setCancelable(true)
                .setLeftText("取消")
                .show(getSupportFragmentManager());
    }

    private void revokeAuth(CommonDialogFragment dialog) {
        requestRevoke();
    }
}
