/*
 * Links a new phone number to an account that is identified by the ID card number and name passed
 * in the intent. The user types a phone number in editText2 and taps textView to request an SMS
 * code; the request carries realBizId, and on success a 60-second countdown starts on that same
 * view. The user then types the code in editText1 and taps layout to submit. The phone and smsCode
 * fields are read from the inputs right before each request, and the builders take their values
 * from those fields. After a successful bind the page routes to login with clearTop.
 */
package com.calnotec.loupan.hn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import api.ApiService;

import app.binding.FormBinding;

import app.textview.TextViewCallback;

import app.util.CountDownTimerHelper;

import keyboard.KeyboardUtil;

import net.ellazo.ApiConfig;

import app.network.ParamSigner;

import request.RequestBuilder;

import router.ArouterInjector;
import router.Router;

import app.toast.TextViewUtils;

import app.util.ApiCallback;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BindNewPhoneActivity extends BaseActivity<FormBinding> {

    /**
     * cardNum, name and realBizId come from the intent through the injection call in onCreate.
     */
    public String cardNum;
    public String name;
    public String realBizId;

    public String phone;
    public String smsCode;
    public ApiService apiService;

    private void onSendCodeClick(View view) {
        checkPhoneAndSend();
    }

    private void onBindClick(View view) {
        verifyAndBind();
    }

    /**
     * Uses phone and smsCode exactly as verifyAndBind last read them, together with cardNum and
     * name from the intent. realBizId is not part of this request.
     */
    public final Map<String, Object> buildBindParams() {
        Map<String, Object> bindParams = new HashMap<>();
        bindParams.put("phone", phone);
        bindParams.put("smsCode", smsCode);
        bindParams.put("idCard", cardNum);
        bindParams.put("name", name);
        return ParamSigner.sign(bindParams);
    }

    public final void bindNewAccount() {
        Map<String, Object> bindParams = buildBindParams();
        addRequest(RequestBuilder.ApiRequestBuilder.of(apiService.bindAccount(ApiConfig.toBody(bindParams)))
                .bindLifecycle(this)
                .subscribe(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> result) {
                        ToastUtils.showToast("绑定新账号成功，请重新登录！");
                        // After the success toast the app routes to the login screen with
                        // clearTop.
                        Router.getInstance().build("/app/LoginActivity")
                                .clearTop()
                                .navigation(context);
                    }
                })
                .build());
    }

    public void checkPhoneAndSend() {
        phone = TextViewUtils.getText(binding.editText2);
        // An empty phone number stops the flow before any request is sent. No format check is
        // done.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系方式为空！");
            return;
        }
        // Moves the keyboard and focus to the code field while the SMS request is under way.
        KeyboardUtil.showKeyboard(context, binding.editText1);
        binding.editText1.requestFocus();
        requestSmsCode();
    }

    public final Map<String, Object> buildSmsParams() {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("realBizId", realBizId);
        param.put("type", "4");
        return ParamSigner.sign(param);
    }

    public final void requestSmsCode() {
        Map<String, Object> param = buildSmsParams();
        addRequest(RequestBuilder.ApiRequestBuilder.of(apiService.sendSmsCode(ApiConfig.toBody(param)))
                .bindLifecycle(this)
                .subscribe(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> result) {
                        ToastUtils.showToast("验证码发送成功！");
                        startCountDown(binding.textView);
                    }
                })
                .build());
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks. Each progress call shows the whole seconds left
     * (42,300 ms gives "42 s") and disables the view, and onLoadStart restores the label and
     * enables the view again.
     */
    public static void startCountDown(TextView textView) {
        CountDownTimerHelper countDownTimer = new CountDownTimerHelper(textView, 60 * 1000, 1000);
        countDownTimer.setCallback(new TextViewCallback() {
            @Override
            public void onLoadStart(TextView textView) {
                TextViewUtils.setTextOrDefault(textView, "获取验证码");
                textView.setEnabled(true);
            }

            @Override
            public void onLoadProgress(TextView textView, long l) {
                TextViewUtils.setTextOrDefault(textView, (l / 1000) + " s");
                textView.setEnabled(false);
            }
        });
        countDownTimer.start();
        // The timer is stored in the view's tag so that onDestroy can find it and cancel it. A
        // later send replaces the tag, so only the newest timer can be reached this way.
        textView.setTag(countDownTimer);
    }

    public void verifyAndBind() {
        phone = TextViewUtils.getText(binding.editText2);
        smsCode = TextViewUtils.getText(binding.editText1);
        // Both the phone number and the code must be non-empty before the bind request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast("手机号码或验证码为空！");
            return;
        }
        KeyboardUtil.hideKeyboard(context, binding.editText1);
        bindNewAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills cardNum, name and realBizId before any request can read them.
        ArouterInjector.getInstance().inject(this);
        initToolbar(binding.toolbar);
        binding.toolbar.setTitleContent("绑定新账号");
        // The API service is created before the click listeners are set, so every click that sends
        // a request has a service to use.
        apiService = apiFactory.create(ApiService.class);
        KeyboardUtil.showKeyboard(context, binding.editText2);
        binding.editText2.requestFocus();
        binding.textView.setOnClickListener(this::onSendCodeClick);
        binding.layout.setOnClickListener(this::onBindClick);
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before the base class tears down the activity.
        Object timer = binding.textView.getTag();
        if (timer instanceof CountDownTimerHelper) {
            ((CountDownTimerHelper) timer).cancel();
        }
        super.onDestroy();
    }

    @Override
    public FormBinding createBinding() {
        return FormBinding.inflate(getLayoutInflater());
    }
}
