/*
 * Shows the details of one house purchase contract. getBundleExtras parses the JSON extra
 * showinfo. Each onResume then sends two presenter requests: contract details built from
 * showinfo's properties, and an e-contract query with four of its fields. The presenter answers
 * through showContractDetail and onQueryElecContract, which fill the views and keep the results in
 * fields. onClick reads those fields to open the payment, tax, upkeep, pay-code or e-contract
 * screens.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.google.gson.Gson;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.basics.view.MyScrollView;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.PurchaseDetailsContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.entity.ContractDetailEntity;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.PurchaseDetailsPresenter;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignConfirmInfoActivity;
import com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignaturePdfShowActivity;
import com.calnotec.loupan.hn.ui.activity.main.LoginActivity;
import com.calnotec.loupan.hn.util.ReflectUtil;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 购房信息详情界面
 */

public class PurchaseDetailsActivity extends MVPBaseActivity<PurchaseDetailsContract.View, PurchaseDetailsPresenter> implements PurchaseDetailsContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.tv_structure)
    TextView tvStructure;
    @Bind(R.id.tv_inside_space)
    TextView tvInsideSpace;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_joint_owner)
    TextView tvJointOwner;
    @Bind(R.id.tv_development_company)
    TextView tvDevelopmentCompany;
    @Bind(R.id.tv_property)
    TextView tvProperty;
    @Bind(R.id.tv_contract)
    TextView tvContract;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_bz_status)
    TextView tvBzStatus;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_down_payment)
    TextView tvDownPayment;
    @Bind(R.id.tv_Already_paid)
    TextView tvAlreadyPaid;
    @Bind(R.id.tv_loan)
    TextView tvLoan;
    @Bind(R.id.tv_total_tax)
    TextView tvTotalTax;
    @Bind(R.id.tv_down_tax)
    TextView tvDownTax;
    @Bind(R.id.tv_total_stamp)
    TextView tvTotalStamp;
    @Bind(R.id.tv_down_stamp)
    TextView tvDownStamp;
    @Bind(R.id.tv_total_upkeep)
    TextView tvTotalUpkeep;
    @Bind(R.id.tv_down_upkeep)
    TextView tvDownUpkeep;
    @Bind(R.id.tv_standard_upkeep)
    TextView tvStandardUpkeep;
    @Bind(R.id.scrollable)
    MyScrollView scrollable;

    /**
     * Holds the Intent for the child screen being opened and is overwritten on each navigating
     * click.
     */
    private Intent intent;
    /**
     * Set once in getBundleExtras and read on every onResume to build both requests.
     */
    private ContractShowEntity showinfo;
    /**
     * Stays null until showContractDetail receives a non-null result; while null, onClick blocks
     * every action except back.
     */
    private ContractDetailEntity contractDetailEntity;
    private Activity mActivity;
    /**
     * htbh and qybh come from the loaded paper record and are passed as extras to the payment,
     * tax, upkeep and pay-code screens.
     */
    private String htbh;
    private String qybh;
    /**
     * Result of the e-contract query; it decides whether tv_contract is shown and which screen it
     * opens.
     */
    private ElecSignConfrimBean elecSignConfrimBean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extra is a JSON string, so Gson turns it into a ContractShowEntity here.
        String showi = getIntent().getStringExtra("showinfo");
        Gson gson = new Gson();
        showinfo = gson.fromJson(showi, ContractShowEntity.class);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    private void initEvent() {

    }

    private void initView() {
        mActivity = this;
        tvTitle.setText("购房信息");
        // The loading indicator covers the view returned by getLoadingTargetView and stays until
        // showContractDetail or showError hides it.
        showLoading("");
    }

    @Override
    protected void onResume() {
        // onResume runs on first display and again on return from any child screen, so both
        // requests repeat and the shown data is refreshed each time.
        super.onResume();

        HashMap<String, String> params = new HashMap<>();

        // ReflectUtil.copyPropertiesToMap fills params from showinfo, and that map is the whole
        // detail request.
        ReflectUtil.copyPropertiesToMap(params,showinfo);
        mPresenter.getContractDetail(params);

        // The e-contract query sends showinfo's qybh, ywzh, htbh and gfrzjhm under the keys area,
        // bizId, contractId and idCard.
        Map<String, String> conmap = new HashMap<>();
        conmap.put("area", showinfo.getQybh());
        conmap.put("bizId", showinfo.getYwzh());
        conmap.put("contractId", showinfo.getHtbh());
        conmap.put("idCard", showinfo.getGfrzjhm());
        mPresenter.checkQueryElecContract(conmap);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_details;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType networkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void showContractDetail(ContractDetailEntity contractDetail) {

        // A null result keeps the earlier state and text unchanged, but loading is still hidden
        // below.
        if (contractDetail != null) {
            contractDetailEntity = contractDetail;
            // These two numbers are kept for the extras onClick attaches.
            htbh = contractDetail.getPaperVO().getHtbh();
            qybh = contractDetail.getPaperVO().getQybh();

            tvDevelopmentCompany.setText(contractDetail.getHouseVO().getKfgsmc());
            tvAdress.setText(contractDetail.getHouseVO().getFwzl());
            tvBuilding.setText(contractDetail.getHouseVO().getDh());
            tvRoom.setText(contractDetail.getHouseVO().getSh());
            // Both areas get a ㎡ suffix by string concatenation, so a value of 89.5 shows as
            // 89.5㎡.
            tvStructure.setText(contractDetail.getHouseVO().getJzmj() + "㎡");
            tvInsideSpace.setText(contractDetail.getHouseVO().getTnmj() + "㎡");
            tvProperty.setText(contractDetail.getHouseVO().getWygsmc());
            tvName.setText(contractDetail.getPaperVO().getGfr());
            tvJointOwner.setText(contractDetail.getPaperVO().getGyr());
            tvDate.setText(contractDetail.getPaperVO().getHtqdrq());
            tvStatus.setText(contractDetail.getPaperVO().getBazt());
            tvBzStatus.setText(contractDetail.getPaperVO().getBzzt());

            // Double.toString shows at least one decimal, so 1200000.0 appears as 1200000.0.
            // Values of 10^7 or more switch to E notation, so 12345678.0 appears as 1.2345678E7.
            tvTotalPrice.setText(Double.toString(contractDetail.getPaymentVO().getHousePayment().getZje()));
            tvDownPayment.setText(Double.toString(contractDetail.getPaymentVO().getHousePayment().getSfje()));
            tvAlreadyPaid.setText(Double.toString(contractDetail.getPaymentVO().getHousePayment().getSjje()));
            tvLoan.setText(Double.toString(contractDetail.getPaymentVO().getHousePayment().getDkje()));

            // The tax and stamp rows each show two amounts from taxPayment, and the upkeep rows
            // below show three from fundsPayment.
            tvTotalTax.setText(Double.toString(contractDetail.getPaymentVO().getTaxPayment().getQsyjje()));
            tvDownTax.setText(Double.toString(contractDetail.getPaymentVO().getTaxPayment().getQssjje()));
            tvTotalStamp.setText(Double.toString(contractDetail.getPaymentVO().getTaxPayment().getYhsyjje()));
            tvDownStamp.setText(Double.toString(contractDetail.getPaymentVO().getTaxPayment().getYhssjje()));

            tvTotalUpkeep.setText(Double.toString(contractDetail.getPaymentVO().getFundsPayment().getYjje()));
            tvDownUpkeep.setText(Double.toString(contractDetail.getPaymentVO().getFundsPayment().getSjje()));
            tvStandardUpkeep.setText(Double.toString(contractDetail.getPaymentVO().getFundsPayment().getJjbz()));
        }
        // This sits outside the null check so the indicator clears whether or not data arrived.
        hideLoading();

    }

    //点击事件
    @OnClick({R.id.iv_back, R.id.tv_tax, R.id.rl_tax, R.id.rl_payment, R.id.tv_upkeep, R.id.rl_upkeep, R.id.tv_submit,R.id.tv_contract})
    public void onClick(View view) {
        // Reports the click to JiGuang analytics before any handling, including back.
        JMMIAgent.onClick(this, view);
        // going back must work even when the details failed to load
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Every branch below reads contractDetailEntity or its payment part. So until details
        // load, each click here, including tv_contract, only shows a toast.
        if (contractDetailEntity == null) {
            ToatUtils.getInstance().CenterShort("未获取到数据，请重新加载...");
            return;
        }
        if (contractDetailEntity.getPaymentVO() == null) {
            ToatUtils.getInstance().CenterShort("未获取到数据，请重新加载...");
            return;
        }

        switch (view.getId()) {
            case R.id.rl_payment:
                // The payment objects travel as Intent extras, so their types must be Serializable
                // or Parcelable.
                intent = new Intent(BaseApplication.mContext, PurchasePaymentDetailsActivity.class);
                intent.putExtra("housepayment", contractDetailEntity.getPaymentVO().getHousePayment());
                intent.putExtra("htbh", htbh);
                intent.putExtra("qybh", qybh);
                startActivity(mActivity, intent);
                break;
            // The text view and the row share one case, so either opens the tax screen with both
            // the house and tax payment parts.
            case R.id.tv_tax:
            case R.id.rl_tax:
                intent = new Intent(BaseApplication.mContext, PurchaseTaxDetailsActivity.class);
                intent.putExtra("housepayment", contractDetailEntity.getPaymentVO().getHousePayment());
                intent.putExtra("taxpayment", contractDetailEntity.getPaymentVO().getTaxPayment());
                intent.putExtra("htbh", htbh);
                intent.putExtra("qybh", qybh);
                startActivity(mActivity, intent);
                break;
            case R.id.tv_upkeep:
            case R.id.rl_upkeep:
                // The upkeep screen also receives the property company name from the house part.
                intent = new Intent(BaseApplication.mContext, PurchaseUpkeepDetailsActivity.class);
                intent.putExtra("fundpayment", contractDetailEntity.getPaymentVO().getFundsPayment());
                intent.putExtra("wygsmc", contractDetailEntity.getHouseVO().getWygsmc());
                intent.putExtra("htbh", htbh);
                intent.putExtra("qybh", qybh);
                startActivity(mActivity, intent);
                break;

            case R.id.tv_contract:
                // With no e-contract result the click does nothing. A signStep of 0 opens the
                // confirmation screen, and any other value opens the PDF view. This matches the
                // label set in onQueryElecContract.
                if (elecSignConfrimBean != null) {
                    if ("0".equals(elecSignConfrimBean.getSignStep())) {
                        Intent  intent1 = new Intent(getContext(), ElecSignConfirmInfoActivity.class);
                        intent1.putExtra("elecSignConfrimBean", elecSignConfrimBean);
                        startActivity(intent1);
                    } else {
                        Intent  intent1 = new Intent(getContext(), ElecSignaturePdfShowActivity.class);
                        intent1.putExtra("elecSignConfrimBean", elecSignConfrimBean);
                        startActivity(intent1);

                    }

                }
                break;

            case R.id.tv_submit:
                // Opens the pay-code screen with index 0, paytype 房款 and the payment part's main
                // QR code, alongside the contract numbers.
                intent = new Intent(BaseApplication.mContext, PurchasePayCodeActivity.class);
                intent.putExtra("htbh", htbh);
                intent.putExtra("qybh", qybh);
                intent.putExtra("index", 0);
                intent.putExtra("paytype", "房款");
                intent.putExtra("qrcode", contractDetailEntity.getPaymentVO().getMainQRCode());
                startActivity(this, intent);
                break;
        }
    }

    @Override
    public void onQueryElecContract(ElecSignConfrimBean elecSignConfrimBean) {
        Log.e("onQueryElecContract","");
        // The bean is stored even when null, so a later null result also stops the tv_contract
        // branch in onClick.
        this.elecSignConfrimBean = elecSignConfrimBean;
        if (elecSignConfrimBean != null) {
            tvContract.setVisibility(View.VISIBLE);
            if ("0".equals(elecSignConfrimBean.getSignStep())) {
                tvContract.setText("签署合同");
            } else {
                tvContract.setText("查看合同");
            }
        } else {
            // GONE removes the button from the layout entirely instead of leaving a blank space.
            tvContract.setVisibility(View.GONE);
        }
    }

    @Override
    public void logout() {
        // Clears the saved user, opens the login screen and closes this one, so back does not
        // return here.
        SharePreferHelper.deleteUser();
        startActivity(new Intent(BaseApplication.mContext, LoginActivity.class));
        finish(thisActivity);
    }

    @Override
    public void showError(Throwable e) {
        // The base handling runs first, then loading is hidden so a failed request does not leave
        // the indicator over the content.
        super.showError(e);
        hideLoading();
    }

    @Override
    protected View getLoadingTargetView() {
        // The scroll view is where the loading state started in initView is drawn.
        return scrollable;
    }
}
