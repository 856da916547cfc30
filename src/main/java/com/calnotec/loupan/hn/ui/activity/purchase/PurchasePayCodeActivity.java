/*
 * Shows a payment code as both a barcode and a QR code, built from the qrcode extra, together with
 * the total and current amounts when both are given. While the activity is resumed, a Handler
 * fires every 3 seconds and asks the presenter for payment info using the contract, area and
 * pay-type extras. The presenter answers through paymentinfo(PaymentEntity). When index is 1, that
 * answer opens the success screen and closes this one. The isFocus flag and message 1 are the
 * shared state that start and stop the polling loop.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.base.BaseFragmentActivity;
import com.calnotec.loupan.hn.contract.PurchasePayCodeContract;
import com.calnotec.loupan.hn.modle.entity.PaymentEntity;
import com.calnotec.loupan.hn.presenter.PurchasePayCodePresenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PurchasePayCodeActivity extends BaseFragmentActivity<PurchasePayCodeContract.View, PurchasePayCodePresenter> implements PurchasePayCodeContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_barcode)
    ImageView ivBarcode;
    @Bind(R.id.tv_barcode)
    TextView tvBarcode;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_second_price)
    TextView tvSecondPrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.barView)
    View barView;
    //二维码参数-合同编号
    private String htbh;
    //二维码参数-区域编号
    private String qybh;
    //二维码参数-支付类型
    private String paytype;
    private String qrcode = "";
    private int index = 0;
    //应付金额总计
    private String totalAmount;
    //本次应付金额
    private String money;

    private Handler myHandler;
    private boolean isFocus;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Missing extras fall back to defaults, so later code can build request params and labels
        // without null checks on these strings.
        htbh = bundle.getString("htbh", "0");
        qybh = bundle.getString("qybh", "");
        paytype = bundle.getString("paytype", "房款");
        qrcode = bundle.getString("qrcode", "");
        totalAmount = bundle.getString("totalAmount", "");
        money = bundle.getString("money", "");
        // getInt returns 0 when "index" is absent, and in that case paymentinfo(PaymentEntity)
        // does nothing.
        index = bundle.getInt("index");
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTranslucentStatus(this);
        initView();
        // onResume calls myHandler.sendEmptyMessageDelayed, so the handler must already be set
        // before the first resume.
        myHandler = new MyHandler(this);
    }

    private void initView() {
        tvTitle.setText("扫描二维码");
        ViewGroup.LayoutParams params = barView.getLayoutParams();
        // Sizing barView to the status bar height keeps the content from sitting under the
        // translucent status bar set in initViewsAndEvents.
        params.height = StatusBarUtil.getStatusBarHeight(mContext);
        barView.setLayoutParams(params);

        // Both images encode the same qrcode string: a 800x150 barcode, and a 500x500 QR code with
        // the launcher icon bitmap passed as the logo.
        ivBarcode.setImageBitmap(EncodingUtils.creatBarcode(mContext, qrcode, 800, 150, false));
        ivQrcode.setImageBitmap(EncodingUtils.createQRCode(qrcode, 500, 500, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));
        tvBarcode.setText(qrcode.trim());
        // The price row is shown only when both amounts are present; if either one is empty the
        // whole row is hidden.
        if (TextUtils.isEmpty(totalAmount) || TextUtils.isEmpty(money)) {
            llPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setText(totalAmount + "元");
            tvSecondPrice.setText(money + "元");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_pay_code;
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


    @Override
    protected void onResume() {
        super.onResume();
        // The first poll happens 3000 ms after resuming, not right away.
        isFocus = true;
        myHandler.sendEmptyMessageDelayed(1,3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isFocus and removing pending message 1 ends the loop, because the handler
        // re-arms itself only while isFocus is true.
        isFocus = false;
        myHandler.removeMessages(1);
    }

    /**
     * The request is asynchronous, and its result comes back through paymentinfo(PaymentEntity)
     * below.
     */
    public void paymentinfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("htbh", htbh);
        params.put("qybh", qybh);
        params.put("paytype", paytype);
        mPresenter.paymentinfo(params);
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    // Polls the payment status every 3 seconds while the activity has focus
    static class MyHandler extends Handler {
        /**
         * A weak reference keeps the queued delayed messages from holding a finished activity in
         * memory; get() returns null once it is collected.
         */
        private final WeakReference<PurchasePayCodeActivity> payCodeActivity;

        public MyHandler(PurchasePayCodeActivity payCodeActivity) {
            this.payCodeActivity = new WeakReference<>(payCodeActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                PurchasePayCodeActivity paymentActivity = payCodeActivity.get();
                // A tick that arrives after the activity is gone or paused neither polls nor
                // re-arms, so the loop stops by itself.
                if (paymentActivity!=null && paymentActivity.isFocus){
                    paymentActivity.paymentinfo();
                    paymentActivity.myHandler.sendEmptyMessageDelayed(1,3000);
                }
            }
        }
    }

    @Override
    public void paymentinfo(PaymentEntity entity) {
        // With any other index the result is ignored and polling goes on. With index 1, a
        // "PaymentSuccess" string event is posted, the entity is passed as the "data" extra, and
        // finishing this activity pauses it, which stops the polling.
        if (index == 1) {
            EventBus.getDefault().post("PaymentSuccess");
            Intent intent = new Intent(BaseApplication.mContext, PaymentSuccessActivity.class);
            intent.putExtra("data", entity);
            startActivity(intent);
            overridePendingTransition(com.calnotec.loupan.hn.R.anim.activity_enter_anim, R.anim.activity_exit_anim);
            finish();
        }
    }
}
