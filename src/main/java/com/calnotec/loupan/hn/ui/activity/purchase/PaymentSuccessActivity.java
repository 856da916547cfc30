/*
 * Shows the details of a completed payment. getBundleExtras reads the PaymentEntity passed as the
 * serializable extra "data", and initViewsAndEvents copies it into eight labelled text views. Both
 * the back area and the submit button close the screen, and the network and loading hooks from
 * BaseActivity are left empty.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.modle.entity.PaymentEntity;

/**
 * 支付成功
 */
public class PaymentSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.tv_pay_date)
    TextView tvPayDate;
    @Bind(R.id.tv_payer)
    TextView tvPayer;
    @Bind(R.id.tv_payee)
    TextView tvPayee;
    @Bind(R.id.tv_trading_name)
    TextView tvTradingName;

    private PaymentEntity paymentEntity;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_success;
    }

    @Override
    protected void getBundleExtras(Bundle intent) {
        // A missing extra leaves paymentEntity null, and the cast fails if another Serializable
        // type is stored under "data".
        this.paymentEntity = (PaymentEntity) intent.getSerializable("data");
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("支付成功");
        // With no entity, only the title is set and the detail rows keep their layout text.
        if (this.paymentEntity != null) {
            tvOrderId.setText(paymentEntity.getJylsh());
            tvMoney.setText(paymentEntity.getZfje());
            tvPayment.setText(paymentEntity.getZffs());
            // Date and time are joined with one space, e.g. "D" and "T" give "D T".
            tvPayDate.setText(paymentEntity.getJyrq()+" "+paymentEntity.getJysj());
            tvPayer.setText(paymentEntity.getCkr());
            tvPayee.setText(paymentEntity.getSkmc());
            tvTradingName.setText(paymentEntity.getCzlx());
        }
    }

    @OnClick({R.id.rl_title_back,R.id.tv_submit})
    public void onClick(View view) {
        // The click is reported to JMMIAgent before it is handled, and both ids fall through to
        // finish().
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_title_back:
            case R.id.tv_submit:
                finish();
                break;
        }
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
