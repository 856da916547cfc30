/*
 * Collects a phone number, SMS code, expected price and authorization period from a house owner,
 * checks the phone and code with the server, and then passes the price and period to the
 * confirmation screen. onCreate gets the API service, fills houseInfo from the intent, and then
 * runs initView to wire the listeners and watchers. The next button only acts while its selected
 * state, which the text watcher keeps in step, says that both phone and code are filled in. A
 * successful check opens OwnerSellCodeActivity with request code 661, and this screen finishes
 * when that code comes back with RESULT_OK.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import app.identity.CountDownText;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;
import com.calnotec.loupan.hn.personal.bean.AuthTimeBean;

import app.toast.TextViewUtils;
import app.util.ApiCallback;
import app.util.CountDownTimerHelper;
import app.util.ToastUtils;

import storage.SpUtils;

import router.ArouterInjector;
import router.Router;

import api.HouseApiService;

import net.ellazo.ApiConfig;

import personal.binding.OwnerSellBinding;

import request.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerSellActivity extends BaseActivity<OwnerSellBinding> {

    /**
     * Assigned in onCreate before any click can fire, so the request methods can use it without a
     * null check.
     */
    public HouseApiService apiService;
    /**
     * houseInfoBean
     */
    public HouseInfoBean houseInfo;

    private void onSendCodeClick(View view) {
        sendSmsCode();
    }

    /**
     * The three labels (one, two and three months) must match the cases in submitSellRequest's
     * switch, because the chosen label is stored as text in dateText and mapped to a day count
     * only at submit time.
     */
    private void onTimeSelectClick(View view) {
        final ListSingleSelectDialog dialog = new ListSingleSelectDialog();
        final List<String> times = new ArrayList<>();
        times.add("一个月");
        times.add("二个月");
        times.add("三个月");
        dialog.setItems(times);
        dialog.setItemClickListener((adapter, view1, position) -> {
            String time = times.get(position);
            binding.dateText.setText(time);
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "");

    }

    /**
     * The selected flag is the only gate: a tap while phone or code is empty does nothing.
     */
    private void onNextClick(View view) {
        if (!binding.nextText.isSelected()) return;
        submitSellRequest();
    }

    public final void bindClickListeners() {
        binding.getCodeButton.setOnClickListener(this::onSendCodeClick);
        binding.codeLayout.setOnClickListener(this::onTimeSelectClick);
        binding.nextText.setOnClickListener(this::onNextClick);
    }

    /**
     * Each edit to the phone or code field recomputes isInputValid and stores it in nextText's
     * selected state, which onNextClick reads.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.nextText.setSelected(isInputValid());
        }
    };

    /**
     * Checks only that the fields are non-empty and does not check their format.
     */
    public final boolean isInputValid() {
        return !TextUtils.isEmpty(binding.phoneInput.getText()) &&
                !TextUtils.isEmpty(binding.codeInput.getText());
    }

    public final void initView() {
        bindClickListeners();
        binding.priceInput.setHint("0.00");
        binding.priceInput.setMoneyInput(2);
        // The stored phone is set before the watcher is attached, so prefilling does not trigger
        // afterTextChanged, and nextText stays unselected until the user edits one of the fields.
        String phone = SpUtils.getString("client_phone");
        binding.phoneInput.setText(phone);
        binding.phoneInput.getEditText().addTextChangedListener(textWatcher);
        binding.codeInput.getEditText().addTextChangedListener(textWatcher);
    }


    /**
     * 提交手机号和验证码
     */
    public final void submitSellRequest() {
        Map<String, Object> param = new HashMap<>();
        // Only the phone and code are sent here; the price and period are read later, in
        // onSuccess, and go to the next screen rather than to this request.
        param.put("phone", TextViewUtils.getText(binding.phoneInput.getEditText()));
        param.put("smsCode", TextViewUtils.getText(binding.codeInput.getEditText()));
        addRequest(
                RequestBuilder.ApiRequestBuilder.request(apiService.submitOwnerSell(ApiConfig.toRequestBody(param))).bindLifecycle(this).subscribe(new ApiCallback<BaseEntity<Boolean>>() {
                    @Override
                    public void onSuccess(BaseEntity<Boolean> response) {
                        String price = TextViewUtils.getText(binding.priceInput.getEditText());
                        // An empty price gives 0; any other text is parsed with
                        // Double.parseDouble, so "12.5" gives 12.5.
                        double gpj = 0d;
                        if (!"".equals(price)) {
                            gpj = Double.parseDouble(price);
                        }
                        String time = TextViewUtils.getText(binding.dateText);
                        int authTime;
                        // Maps the period label to days: "二个月" gives 60, "三个月" gives 90, and any
                        // other text, including "一个月" or whatever dateText held before a choice
                        // was made, gives 30.
                        switch (time) {
                            case "二个月":
                                authTime = 60;
                                break;
                            case "三个月":
                                authTime = 90;
                                break;
                            default:
                                authTime = 30;
                                break;
                        }
                        AuthTimeBean authTimeBean = new AuthTimeBean();
                        authTimeBean.setTimeInt(authTime);
                        authTimeBean.setTimeStr(time);
                        // Request code 661 must match the check in onActivityResult; the
                        // confirmation screen reports RESULT_OK after its own successful submit.
                        Router.getInstance().withPath("/personal/OwnerSellCodeActivity")
                                .withObject("houseInfoBean", houseInfo)
                                .withDouble("price", gpj).withObject("time", authTimeBean)
                                .navigateForResult(context, 661);
                    }
                }).build()
        );
    }

    /**
     * 获取验证码
     */
    public final void sendSmsCode() {
        Map<String, Object> param = new HashMap<>();
        param.put("phone", TextViewUtils.getText(binding.phoneInput.getEditText()));
        // Sends the phone with type 6 to ask for an SMS code; nothing checks that the phone is
        // filled in first.
        param.put("type", 6);
        addRequest(
                RequestBuilder.ApiRequestBuilder.request(apiService.getSmsCode(param)).bindLifecycle(this).subscribe(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> response) {
                        ToastUtils.showToast("获取验证码成功");
                        binding.codeInput.getEditText().requestFocus();
                        // After the code is sent, starts a 60-second countdown on the send button,
                        // ending with the label "获取验证码".
                        CountDownText.newBuilder().setView(binding.getCodeButton).setSeconds(60).setSuffix("s").setFinishText("获取验证码").build();
                    }
                }).build()
        );
    }

    @Override
    public void onDestroy() {
        // If the send button's tag holds a CountDownTimerHelper, it is cancelled before teardown
        // so that it does not keep ticking after the screen is gone.
        Object timer = binding.getCodeButton.getTag();
        if (timer instanceof CountDownTimerHelper) {
            ((CountDownTimerHelper) timer).cancel();
        }
        super.onDestroy();
    }

    @Override
    public OwnerSellBinding createBinding() {
        return OwnerSellBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // The service must be fetched before initView wires the clicks that use it; injection
        // fills houseInfo from the intent extras.
        apiService = serviceLocator.get(HouseApiService.class);
        ArouterInjector.getInstance().inject(this);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen once the confirmation step succeeded, so the user does not return to
        // the input form.
        if (requestCode == 661 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
