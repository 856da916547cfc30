/*
 * Two-step screen for replacing the account's phone number. In step 1 the submit button either
 * requires a front-side ID card scan whose number must match idNumber, refuses for non-身份证
 * certificate types, or goes straight to step 2, depending on the stored user's rzzt value. Step 2
 * clears the phone field, shows the code row and lets the user request an SMS code, which starts a
 * 60-second lock on the code label. Submitting then sends the signed code, phone and idNumber, and
 * on success saves the new number under client_phone and closes. The step field is the only state
 * separating the two submit behaviours.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.calnotec.loupan.hn.common.base.ocr.OCRActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.personal.R;

import app.identity.IdCardScanner;
import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.CountDownTimerHelper;
import app.util.IdCardValidator;
import app.util.LinkOpener;
import app.util.TextFormatUtils;
import app.util.ToastUtils;

import callback.IdCardScanCallback;

import storage.SpUtils;

import router.ArouterInjector;

import api.HouseApiService;

import keyboard.KeyboardUtil;

import personal.binding.ChangePhoneBinding;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机号
 */
public class ChangePhoneActivity extends OCRActivity<ChangePhoneBinding> {

    /**
     * Starts at 1 and is set to 2 only by showConfirmStep; onFinishClick uses it to choose between
     * identity checking and final submission.
     */
    public int step = 1;

    /**
     * Starts as the stored number and is overwritten with the field text on every send or submit,
     * so submitPhoneChange saves whatever verifySmsCode last read.
     */
    public String phone;

    public CountDownTimerHelper smsTimer;

    public HouseApiService apiService;

    public String certType;

    public String idNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = serviceLocator.create(HouseApiService.class);
        initToolbar(binding.toolbar);
        ArouterInjector.getInstance().inject(this);
        phone = SpUtils.getString("client_phone");
        // The field initially shows the stored number masked; step 2 clears it so the user types
        // the new one.
        binding.phone.setText(TextFormatUtils.maskPhone(phone));
        binding.phone.setSelection(phone.length());
        binding.codeLabel.setOnClickListener(this::sendSmsCode);
        binding.submit.setOnClickListener(this::onFinishClick);
    }

    private void sendSmsCode(View v) {
        phone = binding.phone.getText().toString();
        // An invalid number gets a toast here and no request is made.
        if (LinkOpener.isPhoneNumber(phone)) {
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("type", 4);
            // The map is signed before it is sent, so every parameter must already be in it.
            requestSmsCode(ParamSigner.sign(params));
        } else {
            ToastUtils.showToast("请输入正确手机号");
        }
    }

    private void onFinishClick(View view) {
        if (1 == step) {
            // When rzzt is "2", only a 身份证 certificate type may continue, and only after a
            // successful scan; any other rzzt skips the scan entirely.
            if ("2".equals(AppPrefs.getUserEntity().getRzzt())) {
                if (certType.equals("身份证")){
                    verifyIdCard();
                }else {
                    ToastUtils.showToast("外籍和港澳台已实名通过，不能修改");
                }
            } else {
                showConfirmStep();
            }
        } else {
            verifySmsCode();
        }
    }

    public final void verifyIdCard() {
        // The scanner is kept in ocrPicker and opens the camera for the card front with request
        // code 102, writing the photo to a new camera image file.
        ocrPicker = IdCardScanner
                .builder(ChangePhoneActivity.this)
                .requestCode(102)
                .front(true)
                .outputFile(createCameraImageFile())
                .callback(new IdCardScanCallback() {
                    @Override
                    public void onResult(IDCardResult result) {
                        // A null or incomplete OCR result is ignored without any message, leaving
                        // the user in step 1.
                        if (result != null && IdCardValidator.isComplete(result)) {
                            // The scanned number must equal the idNumber extra exactly before step
                            // 2 is allowed.
                            if (result.getIdNumber().toString().equals(idNumber)){
                                showConfirmStep();
                            }else {
                                ToastUtils.showToast("身份证号码不一致");
                            }
                        }
                    }
                }).initAccessToken().openCamera(true);
    }

    public final void verifySmsCode() {
        phone = binding.phone.getText().toString();
        // Unlike sendSmsCode, an invalid phone here returns silently with no toast.
        if (LinkOpener.isPhoneNumber(phone)) {
            // An empty code is caught locally, and focus moves to the code field instead of
            // sending a request.
            if (binding.code.length() < 1) {
                ToastUtils.showToast("请输入验证码");
                binding.code.requestFocus();
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("smsCode", binding.code.getText().toString());
            params.put("phone", phone);
            // zjhm is added only when the idNumber extra is non-empty.
            if (!TextUtils.isEmpty(idNumber)) {
                params.put("zjhm", idNumber);
            }
            submitPhoneChange(ParamSigner.sign(params));
        }
    }

    public final void submitPhoneChange(Map<String, Object> params) {
        addRequest(RequestBuilder.ApiRequestBuilder.from(apiService.changePhone(params))
                .loading(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> stringBaseEntity) {
                        ToastUtils.showToast("更换手机号成功");
                        // Persists the number that verifySmsCode read, so later screens read the
                        // new value from client_phone.
                        SpUtils.put("client_phone", phone);
                        finish();
                    }
                }).build());
    }

    public final void requestSmsCode(Map<String, Object> params) {
        addRequest(RequestBuilder.ApiRequestBuilder.from(apiService.getSmsCode(params))
                .loading(this)
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> stringBaseEntity) {
                        ToastUtils.showToast("获取验证码成功");
                        binding.code.requestFocus();
                        // Focus and the keyboard move to the code field before the resend
                        // countdown starts.
                        KeyboardUtil.showSoftInput(context, binding.code);
                        startCountdown();
                    }
                })
                .build());
    }

    public final void showConfirmStep() {
        binding.submit.setText("确认修改");
        binding.phone.setText("");
        binding.phone.requestFocus();
        // Opens the keyboard on the emptied phone field so the new number can be typed at once.
        KeyboardUtil.showSoftInput(context, binding.phone);
        binding.codeLayout.setVisibility(View.VISIBLE);
        // After this, every submit goes to verifySmsCode.
        step = 2;
    }

    public final void startCountdown() {
        // Any running timer is cancelled first so two countdowns never write to the same label.
        if (smsTimer != null) {
            smsTimer.cancel();
        }

        // 60,000 ms in total, ticking every 100 ms.
        smsTimer = new CountDownTimerHelper(60 * 1000, 100);
        smsTimer.setListener(new CountDownTimerHelper.CountDownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // View updates are posted to the UI thread before the label is touched.
                runOnUiThread(() -> updateCountdownText(millisUntilFinished));
            }

            private void updateCountdownText(long millisUntilFinished) {
                // Integer division drops the fraction: 59,950 ms remaining shows as "59s后重新发送".
                binding.codeLabel.setText(millisUntilFinished / 1000 + "s后重新发送");
                binding.codeLabel.setTextColor(getResources().getColor(R.color.c_CECECE));
                // Makes the label unclickable so no new code can be requested until onFinish
                // restores it.
                binding.codeLabel.setClickable(false);
            }

            @Override
            public void onFinish() {
                binding.codeLabel.setText("获取验证码");
                binding.codeLabel.setTextColor(getResources().getColor(R.color.c_7999E1));
                binding.codeLabel.setClickable(true);
            }
        });
        smsTimer.start();
    }

    @Override
    public ChangePhoneBinding createBinding() {
        return ChangePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera helper, then cancels and drops the timer so no ticks reach views
        // after destruction.
        CameraNativeHelper.release();

        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
    }
}
