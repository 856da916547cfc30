/*
 * Runs the forgot-account identity check. The user enters a name and an ID number, and the server
 * returns an auth code. An optional face verification may follow, and then a server-side status
 * check decides whether to open the bind-new-phone screen. userName and idCard are captured on
 * submit and reused by the request parameters and the navigation extras. authCodeResult is stored
 * once the auth-code request returns data, and it supplies the face token and the bizId. Every
 * later step reads authCodeResult, so those steps can only run after that request has succeeded.
 */
package com.calnotec.loupan.hn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.bean.AuthCodeResult;
import com.calnotec.loupan.hn.common.bean.AuthResult;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import api.ApiService;

import app.binding.EditFormBinding;

import app.identity.FaceVerifier;

import keyboard.KeyboardUtil;

import net.ellazo.ApiConfig;

import request.RequestBuilder;

import router.Router;

import app.network.ParamSigner;

import app.toast.TextViewUtils;

import app.util.ApiCallback;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotAccountActivity extends BaseActivity<EditFormBinding> {
    public ApiService apiService;
    public String userName;
    public String idCard;
    public AuthCodeResult authCodeResult;


    /**
     * Reads the name from editText2 and the ID number from editText1. Both must be non-empty;
     * otherwise only a toast appears and no request is sent.
     */
    private void onSubmitClick(View view) {
        userName = TextViewUtils.getText(binding.editText2);
        idCard = TextViewUtils.getText(binding.editText1);
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast("姓名或证件号码为空！");
        } else {
            KeyboardUtil.hideSoftInput(context, binding.editText1);
            requestAuthCode();
        }
    }

    public final void requestAuthCode() {
        // Sends the signed parameters as the request body while a loading indicator shows. A
        // response without data ends the flow with a toast saying the feature is not yet open.
        addRequest(RequestBuilder.ApiRequestBuilder.create(apiService.getAuthCode(ApiConfig.toRequestBody(buildAuthParams()))).loading(this).callback(new ApiCallback<BaseEntity<AuthCodeResult>>() {
            @Override
            public void onSuccess(BaseEntity<AuthCodeResult> result) {
                if (result != null && result.getData() != null) {
                    authCodeResult = result.getData();
                    startFaceVerify();
                } else {
                    ToastUtils.showToast("该功能暂未开放！");
                }
            }
        }).build());
    }

    public final void startFaceVerify() {
        // token 为 "ignore" 时无需人脸核验
        if ("ignore".equals(authCodeResult.getToken())) {
            openBindNewPhone();
        } else {
            showLoading();
            // The face result goes to onFaceVerifyResult, which hides the loading indicator shown
            // just before this call.
            FaceVerifier.getInstance().verifyFace(authCodeResult.getToken(), response -> {
                return onFaceVerifyResult(response);
            });
        }
    }

    /**
     * Does not inspect the face response; the outcome is decided by asking the server with the
     * auth code's bizId. Returning true is handed back to FaceVerifier's callback.
     */
    private boolean onFaceVerifyResult(ZIMResponse response) {
        hideLoading();
        checkVerifyStatus(authCodeResult.getBizId());
        return true;
    }

    public void checkVerifyStatus(String realAuthId) {
        addRequest(RequestBuilder.ApiRequestBuilder.create(apiService.getAuthResult(realAuthId)).callback(new ApiCallback<BaseEntity<AuthResult>>() {
            @Override
            public void onSuccess(BaseEntity<AuthResult> result) {
                // Only verifyStatus 1 moves on to the next screen. Any other status shows the
                // server's message, and a response without data does nothing.
                if (result.getData() != null && 1 == result.getData().getVerifyStatus()) {
                    openBindNewPhone();
                } else if (result.getData() != null) {
                    ToastUtils.showToast(result.getData().getMsg());
                }
            }
        }).build());
    }

    /**
     * Passes the ID number, the name and the auth bizId under the keys cardNum, name and
     * realBizId.
     */
    public final void openBindNewPhone() {
        Router.getInstance().build("/app/BindNewPhoneActivity")
                .withString("cardNum", idCard)
                .withString("name", userName)
                .withString("realBizId", authCodeResult.getBizId())
                .withOptions()
                .navigation(context);
    }

    /**
     * Collects the entered name and ID number, fixed type and client tags, and the face SDK's
     * device meta info. It returns the map produced by ParamSigner.sign, not the raw map.
     */
    public final Map<String, Object> buildAuthParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", userName);
        params.put("idCard", idCard);
        params.put("realType", "hnForgotAccount");
        params.put("reqClient", "hnzf");
        params.put("metaInfo", ZIMFacade.getMetaInfos(BaseApplication.getInstance()));
        return ParamSigner.sign(params);
    }

    @Override
    public EditFormBinding createBinding() {
        return EditFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        binding.toolbar.setTitleContent("忘记账号");
        apiService = serviceLocator.create(ApiService.class);
        // Opens the keyboard on the name field so typing can start at once. Taps on binding.layout
        // act as the submit button.
        KeyboardUtil.showSoftInput(context, binding.editText2);
        binding.editText2.requestFocus();
        binding.layout.setOnClickListener(view -> onSubmitClick(view));
    }
}
