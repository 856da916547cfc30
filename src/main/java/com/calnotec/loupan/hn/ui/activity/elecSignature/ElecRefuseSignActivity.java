/*
 * Collects a refusal reason and a phone number for an electronic-signature contract and submits
 * them through the presenter. The contract details arrive as a serialized bean in the extras. On
 * submit, detection checks both inputs, and the bean's area, business id, contract id and ID card
 * are put into one request map together with them. A counter under the reason field follows its
 * length as the user types. A successful rejection shows a toast and asks ActivityColletor to
 * finish the signing screens.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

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
import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractRefuse;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimStatusBean;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.elecsign.ElecSignRefusePresenter;
import com.calnotec.loupan.hn.util.ActivityColletor;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.HashMap;

public class ElecRefuseSignActivity extends MVPBaseActivity<ElecSignContractRefuse.View, ElecSignRefusePresenter>
        implements ElecSignContractRefuse.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.et_phone)
    EditText etPhone;

    /**
     * This is set only from the extras. The submit branch reads it with no null check, so the
     * caller has to supply it under this key.
     */
    private ElecSignConfrimStatusBean elecSignConfrimStatusBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_elec_refuse_sign;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            elecSignConfrimStatusBean = (ElecSignConfrimStatusBean) extras.getSerializable("elecSignConfrimStatusBean");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("拒绝签署");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length over 300. For example, twelve typed
                // characters display "12/300".
                tvNumber.setText(charSequence.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        // The click goes to JMMIAgent before the switch handles it.
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (detection()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The bean's fields and the nested confirm bean's contract id are combined
                    // with the two typed values. Submission only happens after detection has
                    // passed.
                    hashMap.put("area", elecSignConfrimStatusBean.getArea());
                    hashMap.put("bizId", elecSignConfrimStatusBean.getBizId());
                    hashMap.put("contractId", elecSignConfrimStatusBean.getElecSignConfrimBean().getContractId());
                    hashMap.put("idCard", elecSignConfrimStatusBean.getIdCard());
                    hashMap.put("phone", etPhone.getText().toString());
                    hashMap.put("describe", etContent.getText().toString());
                    mPresenter.rejectElecContract(hashMap);
                }
                break;
        }
    }

    /**
     * Returns false at the first failing check after showing its toast. The reason must not be
     * empty, and the phone must be exactly 11 characters and pass SystemUtil.isMobileNO. A
     * 10-digit number fails on length, so isMobileNO is never called.
     */
    private boolean detection() {
        if (etContent.length() < 1) {
            ToatUtils.getInstance().CenterShort("拒签原因不能为空");
            return false;
        }
        if (etPhone.length() != 11 || !SystemUtil.isMobileNO(etPhone.getText().toString())) {
            ToatUtils.getInstance().CenterShort("手机号码不正确");
            return false;
        }
        return true;
    }

    @Override
    public void onRejectElecContract() {
        // The presenter calls this on success. It shows a long toast and then closes the signing
        // screens through ActivityColletor.
        ToatUtils.getInstance().CenterLong("拒签申请已提交，开发商核实后将通知您！");
        ActivityColletor.finishElecSignEditActivity();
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
