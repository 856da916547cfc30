/*
 * Resets the password for the phone number passed in the intent, and a slide captcha must be
 * passed before an SMS code can be requested. Tapping textView1 fetches a captcha and shows it in
 * a CaptchaDialogFragment. Each slide sends its percentage for checking together with the stored
 * captcha id, and a pass requests the SMS code after 500 ms, closes the dialog and starts a
 * 60-second resend countdown. Tapping textView3 checks that the code and password are filled in,
 * sends the signed phone, code and password to the reset endpoint, and closes the page on success.
 * captchaId, captchaDialog and captchaImage are shared by all these callbacks.
 */
package com.calnotec.loupan.hn;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.vallaro.captcha.CaptchaDialogFragment;
import com.vallaro.captcha.bean.CaptchaDTO;
import com.vallaro.captcha.bean.CaptchaInfo;
import com.vallaro.captcha.bean.VerifyCodeBean;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import api.ApiService;

import app.binding.ToolbarFormBinding;

import captcha.CaptchaListener;

import app.network.ParamSigner;

import request.RequestBuilder;

import router.ArouterInjector;

import app.util.ApiCallback;
import app.util.ApiCallback2;
import app.util.CountDownTimerHelper;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 忘记密码页面
 */
public class ForgetPwdActivity extends BaseActivity<ToolbarFormBinding> {
    public String phone;
    /**
     * The toolbar title is replaced only when this value is not empty.
     */
    public String title;

    public ApiService apiService;
    /**
     * Holds the running countdown; startCountdown cancels the old timer before it makes a new one,
     * and onDestroy cancels it and sets the field to null.
     */
    public CountDownTimerHelper countDownTimer;

    // 滑动验证码相关变量
    public String captchaId;
    /**
     * The refresh icon passed in by the dialog, kept so that its spin can be cancelled when a new
     * captcha load starts or its result arrives.
     */
    public ImageView captchaImage;
    /**
     * Created once by showCaptchaDialog and reused for every later captcha.
     */
    public CaptchaDialogFragment captchaDialog;

    public final void initView() {
        binding.textView2.setText(phone);
    }

    private void onGetCodeClick(View view) {
        // Passing true binds the captcha request to this activity's lifecycle.
        loadCaptcha(true);
    }

    private void onSubmitClick(View v) {
        if (!validateInputs()) {
            return;
        }

        Map<String, Object> resetParams = new HashMap<>();
        resetParams.put("phone", phone);
        // The code and password are sent as typed; validateInputs only checks that they are not
        // empty.
        resetParams.put("smsCode", binding.editText1.getText().toString());
        resetParams.put("password", binding.editText2.getText().toString());

        resetPassword(ParamSigner.sign(resetParams));
    }

    /**
     * 校验输入参数
     */
    public final boolean validateInputs() {
        // A length below 1 means the field is empty. Only the first empty field shows a toast and
        // gets focus, and the checks stop there.
        if (binding.editText1.getText().length() < 1) {
            ToastUtils.showToast("请输入验证码");
            binding.editText1.requestFocus();
            return false;
        }

        if (binding.editText2.getText().length() < 1) {
            ToastUtils.showToast("请输入密码");
            binding.editText2.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 构建发送验证码参数
     */
    public final Map<String, Object> buildSendCodeParams() {
        Map<String, Object> sendParam = new HashMap<>();
        sendParam.put("phone", phone);
        sendParam.put("type", "3");
        // captchaId holds the id from the most recent captcha response, which is the captcha that
        // was just passed.
        sendParam.put("captchaId", captchaId);
        return ParamSigner.sign(sendParam);
    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode() {
        Map<String, Object> params = buildSendCodeParams();
        addRequest(RequestBuilder.ApiRequestBuilder.of(apiService.sendSmsByMap(params))
                .bindLifecycle(this)
                .subscribe(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> data) {
                        // A null entity counts as success here; the failure toast appears only
                        // when an entity reports that it did not succeed.
                        if (data != null && !data.isSuccess()) {
                            ToastUtils.showToast("获取验证码失败");
                            return;
                        }
                        startCountdown();
                        ToastUtils.showToast("获取验证码成功");
                    }
                })
                .build());
    }

    /**
     * 开始60秒倒计时
     */
    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Counts down 60,000 ms in 100 ms ticks. The seconds shown are truncated, so 59,950 ms
        // left shows "59s".
        countDownTimer = new CountDownTimerHelper(60 * 1000, 100);
        countDownTimer.setListener(new CountDownTimerHelper.CountDownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick sends its label, color and clickable changes to the UI thread through
                // runOnUiThread.
                runOnUiThread(() -> {
                    binding.textView1.setText((millisUntilFinished / 1000) + "s后重新发送");
                    binding.textView1.setTextColor(getResources().getColor(R.color.c_CECECE));
                    binding.textView1.setClickable(false);
                });
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the original label and color come back and the button
                // can be clicked again.
                binding.textView1.setText("获取验证码");
                binding.textView1.setTextColor(getResources().getColor(R.color.c_7999E1));
                binding.textView1.setClickable(true);
            }
        });
        countDownTimer.start();
    }

    public final void resetPassword(Map<String, Object> param) {
        addRequest(RequestBuilder.ApiRequestBuilder.of(apiService.resetPassword(param))
                .bindLifecycle(this)
                .subscribe(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> result) {
                        // Only an entity that reports success closes the page; otherwise the page
                        // stays open.
                        if (result != null && result.isSuccess()) {
                            ToastUtils.showToast("修改密码成功！");
                            finish();
                        }
                    }
                })
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled and dropped when the page is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public ToolbarFormBinding createBinding() {
        return ToolbarFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is created before bindClickListeners runs, so no click can reach a null
        // apiService.
        apiService = apiFactory.create(ApiService.class);
        initToolbar(binding.toolbar);
        // Injection has to come before title is read below and before initView shows phone.
        ArouterInjector.getInstance().inject(this);
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setTitleContent(title);
        }
        initView();
        bindClickListeners();
    }

    /**
     * 加载滑动验证码
     */
    public final void loadCaptcha(boolean showDialog) {
        addRequest(RequestBuilder.ApiRequestBuilder.of(apiService.getCaptcha())
                .bindLifecycle(showDialog ? this : null)
                .subscribe(new ApiCallback2<BaseEntity<CaptchaInfo>>() {
                    @Override
                    public void onRequestStart() {
                        // Before any data arrives, this makes sure the dialog exists and is
                        // showing, puts it in its loading state and stops a refresh spin that may
                        // still be running.
                        showCaptchaDialog();
                        if (!captchaDialog.isVisible()) {
                            captchaDialog.show(getSupportFragmentManager(), "");
                        }
                        captchaDialog.resetLoading();
                        if (captchaImage != null) {
                            captchaImage.animate().cancel();
                        }
                    }

                    @Override
                    public void onResult(BaseEntity<CaptchaInfo> response) {
                        // If the response has no data or no captcha, nothing more happens and the
                        // dialog stays in its loading state.
                        if (response.getData() == null) return;

                        CaptchaInfo captchaInfo = response.getData();
                        // The id is stored before the captcha itself is checked, and later
                        // verification and the SMS request read it from this field.
                        captchaId = captchaInfo.getId();
                        CaptchaDTO dto = captchaInfo.getCaptcha();
                        if (dto == null) return;

                        showCaptchaDialog();
                        if (captchaImage != null) {
                            captchaImage.animate().cancel();
                        }
                        captchaDialog.setCaptcha(dto);
                        if (!captchaDialog.isVisible()) {
                            captchaDialog.show(getSupportFragmentManager(), "");
                        }
                    }
                })
                .build());
    }

    /**
     * 初始化拖拽验证码弹窗
     */
    public final void showCaptchaDialog() {
        // The listener is attached only once, when the dialog is created.
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialogFragment();
            captchaDialog.setCaptchaListener(new CaptchaListener() {
                @Override
                public void onSlideProgress(float percentage) {
                    // Each reported slide position starts its own verify request.
                    verifyCaptchaSlide(percentage);
                }

                @Override
                public void onRefresh(ImageView iv) {
                    // A refresh fetches a new captcha without lifecycle binding, keeps the icon
                    // and spins it toward 360 degrees. The load callbacks cancel that spin.
                    loadCaptcha(false);
                    captchaImage = iv;
                    iv.animate().rotation(360).start();
                }
            });
        }
    }

    /**
     * 校验拖拽验证码
     */
    public final void verifyCaptchaSlide(float percentage) {
        VerifyCodeBean verifyCommand = new VerifyCodeBean();
        verifyCommand.setId(captchaId);
        verifyCommand.setPercentage(percentage);
        // Unlike the other requests, this one sends the id and percentage as a JSON body with a
        // UTF-8 JSON media type instead of a signed map.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(verifyCommand)
        );

        // This request is not bound to a lifecycle.
        addRequest(RequestBuilder.ApiRequestBuilder.of(apiService.verifyCaptcha(requestBody))
                .subscribe(new ApiCallback2<BaseEntity<Boolean>>() {
                    @Override
                    public void onRequestStart() {
                        captchaDialog.resetSlider();
                    }

                    @Override
                    public void onResult(BaseEntity<Boolean> response) {
                        // The check passes only when the Boolean data is present and true; a null
                        // or false result resets the slider so the user can try again.
                        if (response.getData() != null && response.getData()) {
                            captchaDialog.showVerifySuccess();
                            // The success state stays on screen for 500 ms; after that the SMS
                            // code is requested and the dialog is dismissed.
                            binding.editText1.postDelayed(() -> {
                                sendVerifyCode();
                                runOnUiThread(() -> captchaDialog.dismiss());
                            }, 500);
                        } else {
                            captchaDialog.resetSlider();
                        }
                    }
                }).build());
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // textView1 starts the captcha and SMS flow, and textView3 submits the password reset.
        binding.textView1.setOnClickListener(this::onGetCodeClick);
        binding.textView3.setOnClickListener(this::onSubmitClick);
    }
}
