/*
 * Lets the user refuse an electronic contract signing. A status bean is read from the launch
 * extras, and the reason field shows a live character count. On submit, the reason and phone are
 * checked, then the contract, role, signer and step ids are sent with the typed text to the
 * presenter as a string map. The presenter answers through onRejectElecContract, which shows a
 * notice and closes the signing screens through ActivityColletor.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.SHElecSignContractRefuse;
import com.calnotec.loupan.hn.modle.shbean.SHElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.sh.SHElecSignRefusePresenter;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;

public class SHElecRefuseSignActivity extends MVPBaseActivity<SHElecSignContractRefuse.View, SHElecSignRefusePresenter>
        implements SHElecSignContractRefuse.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.et_phone)
    EditText etPhone;
    /**
     * Set only in getBundleExtras and only when extras exist; the submit path reads its ids
     * without a null check.
     */
    private SHElecSignConfrimStatusBean elecSignConfrimStatusBean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            elecSignConfrimStatusBean = (SHElecSignConfrimStatusBean) extras.getSerializable("elecSignConfrimStatusBean");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("拒绝签署");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over a fixed 300, e.g. 12 typed characters display
                // "12/300"; this class only displays the limit and does not enforce it.
                tvNumber.setText(s.length() + "/" + "300");
            }

            @Override
            public void afterTextChanged(Editable Edit) {

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_refuse_sign;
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

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // Reports the click to the analytics agent before the view id is dispatched, so back and
        // submit taps are both recorded.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // When detection fails it has already shown a toast, and no request is built.
                if (detection()) {
                    HashMap<String, String> submitElecSignMap = new HashMap<>();
                    submitElecSignMap.put("contractId", elecSignConfrimStatusBean.getSecondHouseDetailBean().getContractId());
                    // The division id comes from shared preferences, while every other id comes
                    // from the status bean.
                    submitElecSignMap.put("divisionId", SharePreferHelper.getdivisionId());
                    submitElecSignMap.put("roleId", elecSignConfrimStatusBean.getRoleId());
                    submitElecSignMap.put("signerId", elecSignConfrimStatusBean.getSignerId());
                    submitElecSignMap.put("stepId", elecSignConfrimStatusBean.getStepId());
                    // The reason and phone are sent exactly as typed, without trimming.
                    submitElecSignMap.put("describe", etContent.getText().toString());
                    submitElecSignMap.put("phone", etPhone.getText().toString());
                    mPresenter.rejectElecContract(submitElecSignMap);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the reason first, so at most one toast appears. The phone must be exactly 11
     * characters and also pass SystemUtil.isMobileNO; a 10-digit entry fails on length before
     * isMobileNO runs, and an empty reason is rejected whatever the phone holds.
     */
    private boolean detection() {
        if (etContent.length() < 1) {
            ToatUtils.getInstance().CenterShort("拒签原因不能为空");
            return false;
        }
        if (etPhone.length() == 11 && SystemUtil.isMobileNO(etPhone.getText().toString())) {
            return true;
        }
        ToatUtils.getInstance().CenterShort("手机号码不正确");
        return false;
    }

    @Override
    public void onRejectElecContract() {
        // A long toast is used so the notice stays visible after the screens close on the next
        // line.
        ToatUtils.getInstance().CenterLong("拒签申请已提交，开发商核实后将通知您！");
        ActivityColletor.finishElecSignEditActivity();
    }
}
