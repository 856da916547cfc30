/*
 * Shows a read-only summary of a maintenance-fund payment and tells the user where to pay it. The
 * payment record and contract number arrive as intent extras in getBundleExtras, and initView
 * copies the record's values into the bound text views. The submit button opens a dialog listing
 * the bank counters. The screen also listens on the default EventBus for a "PaymentSuccess" string
 * and closes itself when one arrives. It registers in initViewsAndEvents and unregisters in
 * onDestroy, so those two calls must stay paired.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.entity.ContractPaymentEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseUpkeepDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_ID_number)
    TextView tvIDNumber;
    @Bind(R.id.tv_property_Name)
    TextView tvPropertyName;
    @Bind(R.id.tv_property_type)
    TextView tvPropertyType;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_covered_area)
    TextView tvCoveredArea;
    @Bind(R.id.tv_pay_standard)
    TextView tvPayStandard;
    @Bind(R.id.tv_account_information)
    TextView tvAccountInformation;
    @Bind(R.id.tv_opening_bank1)
    TextView tvOpeningBank1;
    @Bind(R.id.tv_account1)
    TextView tvAccount1; //汇入账号
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice; //总价
    @Bind(R.id.tv_total_price_capital)
    TextView tvTotalPriceCapital; //大写总价
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Parcelable payment record supplied by the caller; initView dereferences it without a check,
     * so the "fundpayment" extra is required.
     */
    private ContractPaymentEntity.FundsPaymentInfo fundpayment;
    private String wygsmc, htbh, qybh;
    /**
     * The dialog most recently opened by the submit button, kept so that its own button listener
     * can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_upkeep_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        fundpayment = extras.getParcelable("fundpayment");
        wygsmc = extras.getString("wygsmc", "");
        // The empty-string defaults mean a missing contract number shows as the bare label prefix
        // rather than the text "null".
        htbh = extras.getString("htbh", "");
        qybh = extras.getString("qybh", "");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
        // Registering only after the views are filled means a bus event can only reach a screen
        // that is already populated.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tvTitle.setText("维修资金缴纳");
        tvNumber.setText("合同编号：" + htbh);
        tvName.setText(fundpayment.getKfdw());
        tvIDNumber.setText(fundpayment.getGfrzjhm());

        tvPropertyName.setText(fundpayment.getXmmc());
        tvPropertyType.setText(fundpayment.getWylx());
        tvAdress.setText(fundpayment.getZlms());
        // Concatenating with "" turns the value into its text form before setText, whatever its
        // numeric type.
        tvCoveredArea.setText(fundpayment.getJzmj() + "");

        tvPayStandard.setText(fundpayment.getJjbz() + "");
        tvAccountInformation.setText(fundpayment.getHrzhmc());
        tvOpeningBank1.setText(fundpayment.getHrzhkhh());
        tvAccount1.setText(fundpayment.getHryhzh()); //汇入账号

        tvTotalPrice.setText(fundpayment.getYjje() + "");
        tvTotalPriceCapital.setText(fundpayment.getYjjedx());
    }

    @Subscribe
    public void event(String status){
        // Any other string posted on the bus is ignored, because the comparison is exact and
        // case-sensitive.
        if(status.equals("PaymentSuccess")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed activity and from
        // holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Connectivity changes have no effect, because nothing on this screen reads from the network.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View v) {
        // Reports the click to the analytics agent before acting on it.
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String message = "请在长沙市区内自缴银行网点办理物业专项维修资金自缴业务，并在银行柜台领取自缴专用票据。银行网点如下（账户名：长沙市物业维修资金管理中心）：" + "\n" +
                        "开户银行1：中国银行芙蓉支行（账户：595057365465）" + "\n" +
                        "开户银行2：长沙银行华联支行（账户：800052400711022）" + "\n" +
                        "开户银行3：交通银行北大桥支行（账户：431613000018160036224）" + "\n" +
                        "开户银行4：建设银行五一大道支行（账户：43001500061052500941）" + "\n" +
                        "开户银行5：工商银行中山路支行（账户：1901002019202081770）";
                // The returned dialog is stored before any tap on it can be handled, because both
                // run on the main thread, so the listener below finds it in the field.
                dialog = dialogShow(message, 0, "", "好的", R.color.c_555555, 16, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inside the anonymous listener, this refers to the listener itself, not
                        // to the activity.
                        JMMIAgent.onClick(this, view);
                        // The null check covers a click that arrives when no dialog has been
                        // stored.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    private void initEvent() {

    }

}
