/*
 * A signer uses this screen to ask to withdraw from a contract. onCreate gets the EsignApi
 * service, runs the injector and resolves divisionId. The confirm button runs validateAndSubmit,
 * which reads the reason and phone fields and stops on the first invalid one. submitRefuse then
 * sends those values, with the ids from signBean, through rejectContract. On success the user is
 * told the request is pending and is taken to the MySign screen.
 */
package com.calnotec.loupan.hn.trade.acts.refuse;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;

import app.esign.EsignApi;

import app.network.ParamSigner;

import app.toast.TextViewUtils;

import app.util.ApiCallback;
import app.util.LinkOpener;
import app.util.ToastUtils;

import storage.SpUtils;

import router.ArouterInjector;
import router.Router;

import java.util.HashMap;
import java.util.Map;

import trade.binding.ActivityRefuseSignBinding;

import request.RequestBuilder;

/**
 * 功能模块：退出申请
 */
public class RefuseSignActivity extends BaseActivity<ActivityRefuseSignBinding> {

    /**
     * Holds the contract, signer, role, step and agent ids. buildRefuseParams dereferences it, so
     * it must be set before the confirm button is used.
     */
    public MySignBean signBean;

    public EsignApi signService;
    public String divisionId;
    /**
     * describe and phone hold the last values that validateAndSubmit read, and buildRefuseParams
     * sends them unchanged.
     */
    public String describe;
    public String phone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);
        signService = serviceLocator.get(EsignApi.class);
        ArouterInjector.getInstance().inject(this);

        // If the stored division is empty or missing, "1" is used, so the request always carries a
        // divisionId.
        divisionId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(divisionId)) {
            divisionId = "1";
        }

        bindListeners();
    }

    @Override
    public ActivityRefuseSignBinding createBinding() {
        return ActivityRefuseSignBinding.inflate(getLayoutInflater());
    }


    public final void bindListeners() {
        binding.confirm.setOnClickListener(view -> validateAndSubmit());
    }


    public final void validateAndSubmit() {
        describe = TextViewUtils.getText(binding.content);
        phone = TextViewUtils.getText(binding.phone);

        // The checks run in order and stop at the first failure, so an empty reason is reported
        // even when the phone is also wrong.
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("退出原因不能为空！");
            return;
        }

        // An empty phone is rejected before the format check, and any text that
        // LinkOpener.isValidPhone refuses gets the same toast.
        if (TextUtils.isEmpty(phone) || !LinkOpener.isValidPhone(phone)) {
            ToastUtils.showToast("手机号码不正确！");
            return;
        }

        submitRefuse();
    }

    /**
     * 退出申请
     */
    public final void submitRefuse() {
        // The request is tied to this activity's lifecycle, and only onSuccess is handled: it
        // shows the pending-review toast and then opens MySignActivity.
        addRequest(RequestBuilder.Builder.request(signService.rejectContract(buildRefuseParams()))
                .lifecycle(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> result) {
                        ToastUtils.showToast("退出申请已提交，开发商核实后将通知您！");
                        navigateToMySign();
                    }
                })
                .build());
    }

    public final Map<String, Object> buildRefuseParams() {
        Map<String, Object> params = new HashMap<>();

        params.put("contractId", signBean.getContractId());  // 合同编号
        params.put("divisionId", divisionId);  // 行政区划
        params.put("signerId", signBean.getSignerId());  // 签约人ID
        params.put("roleId", signBean.getRoleId());  // 角色ID
        params.put("stepId", signBean.getStepId());  // 当前环节ID
        params.put("describe", describe);  // 退出原因
        params.put("phone", phone);  // 手机号

        // agentSignerId is added only when the bean has a non-empty value, so a signing without an
        // agent leaves the key out.
        if (!TextUtils.isEmpty(signBean.getAgentSignerId())) {
            params.put("agentSignerId", signBean.getAgentSignerId()); // 代理人Id
        }

        // The map that is sent is whatever ParamSigner.sign returns for these fields.
        return ParamSigner.sign(params);
    }

    public final void navigateToMySign() {
        Router.getInstance().withPath("/trade/MySignActivity").build().open(this);
    }
}
