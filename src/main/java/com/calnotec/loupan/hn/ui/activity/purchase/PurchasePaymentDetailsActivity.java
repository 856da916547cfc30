/*
 * Shows one contract's house payment record and lets the user either pay it through a QR code
 * screen or open its tax details. getBundleExtras takes the payment record and two id strings from
 * the launching intent, then initViewsAndEvents fills the text views from that record and
 * registers with EventBus. Submitting either stops with a toast, when the record is already paid
 * or has no QR code, or opens the pay-code screen with the amounts and ids. A "PaymentSuccess"
 * string event closes this screen, and onDestroy unregisters from the bus.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.entity.ContractPaymentEntity;
import com.calnotec.loupan.hn.util.ToatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 房款缴纳详情
 */
public class PurchasePaymentDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.tv_room)
    TextView tvRoom;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_house_buyers)
    TextView tvHouseBuyers;
    @Bind(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @Bind(R.id.tv_ID_number)
    TextView tvIDNumber;
    @Bind(R.id.tv_supervise_bank)
    TextView tvSuperviseBank;
    @Bind(R.id.tv_supervise_account)
    TextView tvSuperviseAccount;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_total_price_capital)
    TextView tvTotalPriceCapital;
    private Intent intent;
    private ContractPaymentEntity.HousePaymentInfo housepayment;
    private String htbh;
    private String qybh;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_payment_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // housepayment has no default, so initView and onClick depend on the caller putting a
        // parcelable under this key; the two strings fall back to empty, leaving tvNumber with the
        // label and no number.
        housepayment = extras.getParcelable("housepayment");
        htbh = extras.getString("htbh", "");
        qybh = extras.getString("qybh", "");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
        // EventBus rejects a second register of the same object, so this must run once per
        // instance, matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tvTitle.setText("房款缴纳");
        tvNumber.setText("合同编号：" + htbh);

        tvName.setText(housepayment.getXmmc());//项目名称
        tvBuilding.setText(housepayment.getDh());
        tvRoom.setText(housepayment.getSh());
        tvAdress.setText(housepayment.getZlms());
        tvHouseBuyers.setText(housepayment.getGfr());
        tvCertificateType.setText(housepayment.getGfrzjlx());
        tvIDNumber.setText(housepayment.getGfrzjhm());
        tvSuperviseBank.setText(housepayment.getJgyhmc());
        tvSuperviseAccount.setText(housepayment.getJgyhzh());
        tvRemark.setText(housepayment.getBz());
        // Concatenating with an empty string turns the amount into text whatever its numeric type;
        // an int passed straight to setText would be read as a string resource id.
        tvTotalPrice.setText("" + housepayment.getYjje());
        tvTotalPriceCapital.setText(housepayment.getYjjedx());
    }

    @Subscribe
    public void event(String type) {
        // Every String posted on the default bus reaches this method, and only the exact
        // "PaymentSuccess" closes the screen, so a payment reported elsewhere also removes this
        // page from the back stack.
        if (type.equals("PaymentSuccess")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling event on a destroyed activity and drops the
        // bus's reference to it.
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_see_taxinfo, R.id.tv_submit})
    public void onClick(View view) {
        // The click is reported to the analytics agent before it is handled.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_see_taxinfo://查看缴税信息
                // The tax-info screen receives the same payment record under the same key this
                // screen read it from.
                intent = new Intent(BaseApplication.mContext, PurchasePayListActivity.class);
                intent.putExtra("housepayment", housepayment);
                startActivity(this, intent);
                break;
            case R.id.tv_submit://确定按钮
                // A value of 1 stops here with the toast "房款缴纳已完成"; any other value goes on to the
                // QR code check.
                if (housepayment.getJnbz() == 1) {
                    ToatUtils.getInstance().CenterShort("房款缴纳已完成");
                    return;
                }
                // Without a QR code there is nothing to show on the pay screen, so this also stops
                // with a toast and opens nothing.
                if (housepayment.getQrcode() == null) {
                    ToatUtils.getInstance().CenterShort("二维码不存在");
                    return;
                }
                intent = new Intent(BaseApplication.mContext, PurchasePayCodeActivity.class);
                intent.putExtra("htbh", htbh);
                intent.putExtra("qybh", qybh);
                // The pay-code screen gets a fixed index of 1 and the type "房款" beside the ids;
                // totalAmount comes from getSjje and money from getYjje, each turned into a
                // string, so if getYjje returns the int 3000, money is "3000".
                intent.putExtra("index", 1);
                intent.putExtra("paytype", "房款");
                intent.putExtra("qrcode", housepayment.getQrcode());
                intent.putExtra("totalAmount", housepayment.getSjje() + "");
                intent.putExtra("money", housepayment.getYjje() + "");
                startActivity(this, intent);
                break;
        }
    }

    private void initEvent() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
