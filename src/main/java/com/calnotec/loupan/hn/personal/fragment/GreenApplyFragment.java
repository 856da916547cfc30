/*
 * Collects a phone number and a reason, then submits an application for the service. Clicking
 * submit validates both fields. Only when neither is empty does submitApply send them as a request
 * body and show a success or failure toast based on the Boolean the server returns.
 */
package com.calnotec.loupan.hn.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import api.HouseApiService;
import personal.binding.GreenApplyBinding;
import net.ellazo.ApiConfig;
import request.RequestBuilder;
import app.toast.TextViewUtils;
import app.util.ApiCallback;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GreenApplyFragment extends BaseFragment<GreenApplyBinding> {

    /**
     * Set in onViewCreated. It must be assigned before the submit click can reach submitApply.
     */
    public HouseApiService apiService;

    @Override
    public GreenApplyBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return GreenApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = serviceLocator.get(HouseApiService.class);
        // The click listener is registered after apiService is assigned, so a click can only reach
        // submitApply once the service exists.
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        String phone = TextViewUtils.getText(binding.etPhone);
        String reason = TextViewUtils.getText(binding.etReason);
        // An empty phone or reason stops the submit with a prompt, and no request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请填写手机号码及申请原因");
            return;
        }
        submitApply(phone,reason);
    }

    public final void submitApply(String phone, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("applyReason", reason);
        params.put("mobile", phone);
        // Unlike the list screens, these parameters are wrapped by ApiConfig.buildBody and not
        // passed through ParamSigner.
        addDisposable(RequestBuilder.ApiRequestBuilder.from(apiService.submitGreenApply(ApiConfig.buildBody(params)))
                .callback(new ApiCallback<BaseEntity<Boolean>>() {
                    @Override
                    public void onSuccess(BaseEntity<Boolean> result) {
                        // Data is checked for null before it is unboxed, which avoids a
                        // NullPointerException. A null envelope, null data or false all show the
                        // failure toast.
                        if (result != null && result.getData() != null && result.getData()) {
                            ToastUtils.showToast("申请成功！");
                        } else {
                            ToastUtils.showToast("申请失败，请稍候再试！");
                        }
                    }
                })
                .build());
    }
}
