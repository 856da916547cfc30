/*
 * Shows a purchase contract's tax payment details and leads on to either a voucher viewer or the
 * payment QR code screen. getBundleExtras reads a tax payment info and a house payment info, plus
 * two code strings, from the launching bundle. initView then fills the views bound by the
 * generated binder from those values, so getBundleExtras must have run first. The voucher link
 * opens a web or PDF viewer depending on urlType. Submit forwards the contract codes and the QR
 * code to PurchasePayCodeActivity. A "PaymentSuccess" string posted on the default EventBus closes
 * this screen. The registration in initViewsAndEvents is matched by an unregister in onDestroy.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseActivity;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.entity.ContractPaymentEntity;
import com.calnotec.loupan.hn.ui.activity.main.WebViewActivity;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseTaxDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_taxpayer_number)
    TextView tvTaxpayerNumber;
    @Bind(R.id.tv_taxpayer_name)
    TextView tvTaxpayerName;
    @Bind(R.id.tv_taxpayer_date)
    TextView tvTaxpayerDate;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_purchaser_name)
    TextView tvPurchaserName;
    @Bind(R.id.tv_ID_number)
    TextView tvIDNumber;
    @Bind(R.id.tv_usage)
    TextView tvUsage;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_house_sum)
    TextView tvHouseSum;
    @Bind(R.id.tv_collecte_name)
    TextView tvCollecteName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_tax_rate)
    TextView tvTaxRate;
    @Bind(R.id.tv_tax_price)
    TextView tvTaxPrice;
    @Bind(R.id.tv_collecte_name_stamp)
    TextView tvCollecteNameStamp;
    @Bind(R.id.tv_price_stamp)
    TextView tvPriceStamp;
    @Bind(R.id.tv_tax_rate_stamp)
    TextView tvTaxRateStamp;
    @Bind(R.id.tv_tax_price_stamp)
    TextView tvTaxPriceStamp;
    @Bind(R.id.tv_total_price_stamp)
    TextView tvTotalPriceStamp;
    @Bind(R.id.tv_total_price_capital)
    TextView tvTotalPriceCapital;
    @Bind(R.id.tv_payment_vouchers)
    TextView tv_payment_vouchers;
    @Bind(R.id.tv_payment_vouchers_layout)
    LinearLayout tv_payment_vouchers_layout;
    /**
     * Null when the bundle holds no "taxpayment" entry. In that case urlPath stays null and
     * urlType stays 0.
     */
    private ContractPaymentEntity.TaxPaymentInfo taxpayment;
    private ContractPaymentEntity.HousePaymentInfo housepayment;
    private String urlPath;
    /**
     * Chooses the voucher viewer: 1 opens a web page, 2 opens a PDF, and any other value,
     * including the default 0, shows an unsupported file type message.
     */
    private int urlType;
    private String htbh;
    private String qybh;
    /**
     * Copies the launch extras into fields. htbh and qybh default to "" so the contract number
     * text and the extras later forwarded by submit are never null strings.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        taxpayment=bundle.getParcelable("taxpayment");
        if(taxpayment!=null){
            urlPath=taxpayment.getUrl();
            urlType=taxpayment.getUrltype();
        }
        housepayment=bundle.getParcelable("housepayment");
        htbh = bundle.getString("htbh", "");
        qybh = bundle.getString("qybh", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_tax_details;
    }

    /**
     * Fills the views before registering with EventBus, so any event it delivers arrives after the
     * screen is populated.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
        EventBus.getDefault().register(this);

    }
    /**
     * Shows the voucher row only when urlPath is non-empty. The contract number is always set,
     * even without tax info. The early return leaves every other detail view at its layout default
     * when taxpayment is null.
     */
    private void initView() {
        tvTitle.setText("税额缴纳");
        if (!StringUtil.isNullOrEmpty(urlPath)){
            tv_payment_vouchers_layout.setVisibility(View.VISIBLE);
        }else {
            tv_payment_vouchers_layout.setVisibility(View.GONE);
        }
        tvNumber.setText("合同编号："+htbh);
        if (taxpayment == null) {
            return;
        }
        tvTaxpayerNumber.setText(taxpayment.getNsrsbh());
        tvTaxpayerName.setText(taxpayment.getNsrxm());
        tvTaxpayerDate.setText(taxpayment.getJkqx());
        tvId.setText(taxpayment.getZjid());
        tvPurchaserName.setText(housepayment.getGfr());
        tvIDNumber.setText(housepayment.getGfrzjhm());
        tvUsage.setText(taxpayment.getFwyt());
        // Concatenating with "" turns each non-string value into text before setText. For example,
        // an area of 89.5 is shown as "89.5".
        tvArea.setText(""+taxpayment.getJzmj());
        tvStartDate.setText(taxpayment.getHtqdsj());
        tvHouseSum.setText(""+taxpayment.getJtyyzfts());
        tvCollecteName.setText(taxpayment.getQszsmc());
        tvPrice.setText(""+taxpayment.getQsjsje());
        tvTaxRate.setText(""+taxpayment.getQsjssl());
        tvTaxPrice.setText(""+taxpayment.getQsyjje());
        tvCollecteNameStamp.setText(taxpayment.getYhszsmc());
        tvPriceStamp.setText(""+taxpayment.getYhsjsje());
        tvTaxRateStamp.setText(""+taxpayment.getYhsjssl());
        tvTaxPriceStamp.setText(""+taxpayment.getYhsyjje());
        tvTotalPriceStamp.setText(""+taxpayment.getHjyjje());
        tvTotalPriceCapital.setText(taxpayment.getHjyjjedx());
    }
    /**
     * Receives every String posted on the default bus. Only "PaymentSuccess" closes the screen,
     * and any other string is ignored.
     */
    @Subscribe
    public void event(String index) {
        if (index.equals("PaymentSuccess")) {
            finish();
        }
    }
    /**
     * Unregisters to balance the register call in initViewsAndEvents, so the bus keeps no
     * reference to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes each click to the JMMIAgent analytics hook first, then dispatches on the view id to
     * open the voucher, go back or submit.
     */
    @OnClick({R.id.tv_payment_vouchers, R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_payment_vouchers:
                // For example, urlType 2 with a non-empty urlPath starts PdfShowActivity with that
                // path and uses the link's own text as the title.
                switch (urlType){
                    case 1:
                        Intent web = new Intent(BaseApplication.mContext, WebViewActivity.class);
                        web.putExtra("title", tv_payment_vouchers.getText());
                        web.putExtra("url", urlPath);
                        startActivity(this, web);
                        break;
                    case 2:
                        Intent pdf = new Intent(BaseApplication.mContext, PdfShowActivity.class);
                        pdf.putExtra("title", tv_payment_vouchers.getText());
                        pdf.putExtra("url", urlPath);
                        startActivity(this, pdf);
                        break;
                        default:
                ToatUtils.getInstance().CenterShort("不支持的文件类型");
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // A Jnbz value of 1 means payment is already complete: the user sees a message and
                // no screen opens. A null QR code likewise stops here, so PurchasePayCodeActivity
                // is only started with a QR code present.
                if (taxpayment.getJnbz()==1){
                    ToatUtils.getInstance().CenterShort("税额缴纳已完成");
                    return;
                }
                if (housepayment.getQrcode()==null){
                    ToatUtils.getInstance().CenterShort("二维码不存在");
                    return;
                }
                Intent intent = new Intent(BaseApplication.mContext, PurchasePayCodeActivity.class);
                intent.putExtra("htbh", htbh);
                intent.putExtra("qybh", qybh);
                // The index and paytype values are fixed here, so this screen always opens the pay
                // code screen with index 0 and this one payment type label.
                intent.putExtra("index",0);
                intent.putExtra("paytype","契税");
                intent.putExtra("qrcode", housepayment.getQrcode());
                startActivity(this, intent);
                break;
        }
    }

    /**
     * Empty, so calling it from initViewsAndEvents adds no listeners beyond those the binder
     * attaches.
     */
    private void initEvent() {
    }

    /**
     * Returns null, so this screen supplies no view as a loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Empty, so a change in network connectivity has no effect on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
