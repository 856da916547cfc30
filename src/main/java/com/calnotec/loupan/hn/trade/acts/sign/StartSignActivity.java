/*
 * A signer reviews a contract on this screen and confirms signing with an SMS code. onCreate runs
 * the injector and resolves divisionId, then loadContractInfo fetches the signing steps and the
 * contract detail together. Those results feed updateSteps and fillDetail, or showError. The SMS
 * button requests a code and starts a 60-second countdown. The confirm button checks the code and
 * the agreement toggle, then shows a countdown dialog whose positive button runs confirmSign.
 * Every parameter builder reads signBean and divisionId, so both must be set before any request is
 * made.
 */
package com.calnotec.loupan.hn.trade.acts.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.identity.CountDownText;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.bean.ContractConfirm;
import com.calnotec.loupan.hn.trade.bean.ContractDetail;
import com.calnotec.loupan.hn.trade.bean.ContractStep;

import app.esign.EsignApi;

import app.network.ParamSigner;

import app.toast.TextViewUtils;

import app.util.ApiCallback;
import app.util.CountDownTimerHelper;
import app.util.ToastUtils;

import storage.SpUtils;

import router.ArouterInjector;
import router.Router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dialog.MessageDialogBuilder;

import trade.binding.StartSignBinding;

import request.RequestBuilder;

import http.HttpRequest;

/**
 * 功能模块：发起签约
 */
public class StartSignActivity extends BaseActivity<StartSignBinding> {

    /**
     * Supplies the ids used by every request and the current step id for the timeline; confirmSign
     * forwards it unchanged to the next screen.
     */
    public MySignBean signBean;

    public EsignApi signService;


    /**
     * validateAndConfirm captures code from the input field and only buildConfirmParams reads it,
     * so it holds the value entered when confirm was tapped.
     */
    public String divisionId, code;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArouterInjector.getInstance().inject(this);
        signService = serviceLocator.get(EsignApi.class);
        initToolbar(binding.commonToolbar);

        bindListeners();

        // If the stored division is empty, "1" is used. This is resolved before loadContractInfo
        // so that both of its requests carry a divisionId.
        divisionId = SpUtils.getString("sp_division_id");
        if (TextUtils.isEmpty(divisionId)) {
            divisionId = "1";
        }

        loadContractInfo();
    }

    @Override
    public void onDestroy() {
        // If the send-SMS view's tag holds a CountDownTimerHelper, it is cancelled before the
        // activity is destroyed so the countdown stops with the screen; any other tag, or none, is
        // ignored.
        Object timer = binding.sendSMS.getTag();
        if (timer instanceof CountDownTimerHelper) {
            ((CountDownTimerHelper) timer).cancel();
        }
        super.onDestroy();
    }

    @Override
    public StartSignBinding createBinding() {
        return StartSignBinding.inflate(getLayoutInflater());
    }


    public final void bindListeners() {
        binding.link.setOnClickListener(view -> onAgreementClick(view));
        binding.agreeImage.setOnClickListener(view -> toggleAgreement(view));
        binding.sendSMS.setOnClickListener(view -> onResendClick(view));
        binding.confirm.setOnClickListener(view -> onSignClick(view));
    }


    public final void updateSteps(List<ContractStep> steps) {
        // A null or empty step list leaves the timeline as it was.
        if (steps == null || steps.isEmpty()) {
            return;
        }

        String[] stepLabels = new String[steps.size()];
        int activeIndex = 0;
        boolean isCompleted = false;

        // The active step is the one whose define id equals the bean's current step id. If several
        // match, the last one wins; if none match, index 0 is used and isCompleted stays false.
        for (int i = 0; i < steps.size(); i++) {
            stepLabels[i] = steps.get(i).getStepName();
            if (signBean.getCurrStepId() == steps.get(i).getStepDefineId()) {
                activeIndex = i;
                isCompleted = "1".equals(steps.get(i).getCompleteStatus());
            }
        }

        // 当前环节未完成时指向上一环节
        if (activeIndex > 0 && !isCompleted) {
            activeIndex--;
        }

        binding.timeLine.setPointStrings(stepLabels, activeIndex);
    }

    /**
     * 签约步骤和合同信息
     */
    public void loadContractInfo() {
        // The two requests are zipped under this activity's lifecycle, and each result goes to its
        // own handler; a result whose isSuccess is false goes to showError.
        addRequest(HttpRequest.RequestChain.zip(
                        signService.getContractSteps(buildDetailParams()), // 签约步骤
                        signService.getContractDetail(buildBaseParams())  // 合同信息
                )
                .lifecycle(this)
                .onFirstResult(result -> handleStepsResult(result))
                .onSecondResult(result -> handleDetailResult(result))
                .execute());
    }

    /**
     * 发送短信验证码
     */
    public final void requestSmsCode() {
        addRequest(RequestBuilder.Builder.request(signService.sendSmsCode(buildBaseParams()))
                .lifecycle(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> result) {
                        // When isSuccess is false the toast shows the server's msg, but the
                        // 60-second countdown on the send button starts in both cases and ends
                        // with the label 获取验证码.
                        ToastUtils.showToast(result.isSuccess() ? "获取验证码成功！" : result.getMsg());
                        CountDownText.newBuilder().setView(binding.sendSMS).setSeconds(60).setSuffix("s")
                                .setFinishText("获取验证码").build();
                    }
                })
                .build());
    }

    private void handleStepsResult(BaseEntity<List<ContractStep>> result) {
        if (result.isSuccess()) {
            updateSteps(result.getData());
        } else {
            showError(result);
        }
    }

    private void handleDetailResult(BaseEntity<ContractDetail> result) {
        if (result.isSuccess()) {
            fillDetail(result.getData());
        } else {
            showError(result);
        }
    }

    /**
     * 合同信息
     */
    public final void fillDetail(ContractDetail data) {
        // A null detail leaves every field unchanged.
        if (data == null) {
            return;
        }

        binding.signName.setText(data.getName());                // 签约人
        binding.cardType.setText(data.getLicenseType());                // 证件类型
        binding.cardNumber.setText(data.getLicenseNumber());            // 证件号
        binding.contractNumber.setText(data.getOutContractId());        // 合同编号
        binding.projectName.setText(data.getProjectName());            // 所购项目
        binding.building.setText(data.getBuilding());            // 楼幢
        binding.house.setText(data.getHouse());                // 房号
        binding.consArea.setText(data.getConsArea());            // 建筑面积
        binding.consInArea.setText(data.getConsInarea());            // 套内面积
        binding.phone.setText(data.getMobile());                // 手机号

        // 代理人信息
        binding.llAgentName.setVisibility(data.isAgent() ? View.VISIBLE : View.GONE);        // 代理人姓名
        binding.llAgentNumber.setVisibility(data.isAgent() ? View.VISIBLE : View.GONE);      // 证件号
        binding.llAgentPhone.setVisibility(data.isAgent() ? View.VISIBLE : View.GONE);       // 手机号

        if (data.isAgent()) {
            binding.tvAgentName.setText(data.getAgentSignerName());      // 代理人姓名
            binding.tvAgentNumber.setText(data.getLicenseNumber());              // 证件号
            binding.tvAgentPhone.setText(data.getAgentSignerMobile());           // 手机号
        }
    }


    private void onAgreementClick(View view) {
        //电子合同签署协议
        Router.getInstance().withPath("/trade/AgreementActivity").navigate(context);
    }

    private void toggleAgreement(View view) {
        // The selected state of agreeImage is the only record of agreement, and it is what
        // validateAndConfirm checks.
        binding.agreeImage.setSelected(!binding.agreeImage.isSelected());
    }

    private void onResendClick(View view) {
        // Clears any earlier code before requesting a new one, so an old code is not submitted
        // after a resend.
        binding.smsCode.setText("");
        requestSmsCode();
    }

    private void onSignClick(View view) {
        validateAndConfirm();
    }


    public final void validateAndConfirm() {
        code = TextViewUtils.getText(binding.smsCode);
        // The code is checked before the agreement toggle, and the dialog appears only when both
        // checks pass.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("短信验证码为空！");
            return;
        }

        if (!binding.agreeImage.isSelected()) {
            ToastUtils.showToast("请先阅读《网签电子合同签署协议》");
            return;
        }

        // The dialog cannot be cancelled by back or by an outside touch and has no close button,
        // so confirmSign runs only from the positive button. The countdown label starts as
        // 确定无误（5S）.
        MessageDialogBuilder.builder()
                .cancelable(false)
                .title("提示")
                .message("请确认内容信息，是否继续操作！")
                .showIcon(true)
                .icon(R.mipmap.icon_logo)
                .canceledOnTouchOutside(false)
                .showCloseButton(false)
                .countdown(5)
                .countdownFormat("确定无误（%sS）")
                .positiveText("继续")
                .onPositive(() -> confirmSign())
                .show(this);
    }


    /**
     * 提交签约
     */
    public final void confirmSign() {
        // On success the same signBean is passed as "sign" to SignHouseActivity; this activity is
        // not finished here.
        addRequest(RequestBuilder.Builder.request(signService.confirmContract(buildConfirmParams()))
                .lifecycle(this)
                .callback(new ApiCallback<BaseEntity<ContractConfirm>>() {
                    @Override
                    public void onSuccess(BaseEntity<ContractConfirm> result) {
                        Router.getInstance()
                                .withPath("/trade/SignHouseActivity")
                                .withSerializable("sign", signBean)
                                .navigate(context);
                    }
                })
                .build());
    }

    public final Map<String, Object> buildConfirmParams() {
        // Starts from the map returned by buildBaseParams, adds code, and passes the result
        // through ParamSigner.sign again. The agentSignerId put repeats the base step with the
        // same value.
        Map<String, Object> params = buildBaseParams();
        params.put("code", code);
        if (!TextUtils.isEmpty(signBean.getAgentSignerId())) {
            params.put("agentSignerId", signBean.getAgentSignerId());
        }
        return ParamSigner.sign(params);
    }


    /**
     * Builds the common fields for the detail, SMS-code and confirm requests; agentSignerId is
     * included only when it is non-empty.
     */
    public final Map<String, Object> buildBaseParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        params.put("bizId", signBean.getBizId());
        params.put("signerId", signBean.getSignerId());
        params.put("roleId", signBean.getRoleId());
        params.put("stepId", signBean.getStepId());

        if (!TextUtils.isEmpty(signBean.getAgentSignerId())) {
            params.put("agentSignerId", signBean.getAgentSignerId());
        }

        return ParamSigner.sign(params);
    }


    /**
     * The steps request carries only contractId and divisionId.
     */
    public final Map<String, Object> buildDetailParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", signBean.getContractId());
        params.put("divisionId", divisionId);
        return ParamSigner.sign(params);
    }


    /**
     * Shows one message in priority order: the first entry of error_messages, then msg, then
     * error. If all are empty, no toast is shown.
     */
    public final void showError(BaseEntity<?> result) {
        if (result.getError_messages() != null && !result.getError_messages().isEmpty()) {
            ToastUtils.showToast(result.getError_messages().get(0).getMessage());
        } else if (!TextUtils.isEmpty(result.getMsg())) {
            ToastUtils.showToast(result.getMsg());
        } else if (!TextUtils.isEmpty(result.getError())) {
            ToastUtils.showToast(result.getError());
        }
    }
}
