/*
 * Collects written feedback and submits it to the server. A live counter shows the typed length
 * against 300. The stored "client_phone" value is shown in tvNumber and must be a valid 11-digit
 * phone before submitting, but only the content is sent. The tvPhone view triggers submission,
 * guarded by a 200 ms repeat-click check. On success the screen returns RESULT_OK and finishes.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import app.toast.TextViewUtils;
import app.util.ApiCallback;
import app.util.LinkOpener;
import app.util.ToastUtils;
import app.network.ParamSigner;

import net.ellazo.ApiConfig;

import storage.SpUtils;

import personal.binding.RecognitionFeedbackBinding;

import api.HouseApiService;

import request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 识别反馈Activity
 * <p>该Activity用于处理用户反馈信息的提交，允许用户输入反馈内容并提供联系电话。</p>
 * <p>功能说明：该界面提供反馈表单，支持内容输入和手机号码验证。</p>
 * <p>处理逻辑：验证输入内容后，将反馈提交到服务器。</p>
 */
public class RecognitionFeedbackActivity extends BaseActivity<RecognitionFeedbackBinding> {
    // API服务实例，用于网络请求
    public HouseApiService api;

    // 上次提交时间，用于防止重复提交
    public long lastSubmitTime;

    /**
     * 创建视图绑定
     *
     * @return 返回识别反馈视图的绑定实例
     */
    @Override
    public RecognitionFeedbackBinding createBinding() {
        return RecognitionFeedbackBinding.inflate(getLayoutInflater());
    }

    /**
     * 活动创建时调用
     * <p>初始化界面并设置事件监听器</p>
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        initView();
        // The submit action is bound to the tvPhone view.
        binding.tvPhone.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 初始化视图
     * <p>设置API服务，初始化电话号码显示，并添加文本变化监听器</p>
     */
    public final void initView() {
        api = serviceLocator.create(HouseApiService.class);

        // The phone comes from stored preferences, not from user input on this screen.
        TextViewUtils.setTextOrDefault(binding.tvNumber, SpUtils.getString("client_phone"));
        // On each change the counter shows the current length; for example, 12 characters give
        // "12/300". No limit is enforced here.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            /**
             * 文本变化前的回调
             *
             * @param s 变化前的字符序列
             * @param start 开始变化的位置
             * @param count 将被替换的字符数
             * @param after 替换后的字符数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 文本变化时的回调
             *
             * @param s 变化后的字符序列
             * @param start 开始变化的位置
             * @param before 被替换的字符数
             * @param count 替换的字符数
             */
            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 更新字符计数显示
                TextViewUtils.setTextOrDefault(binding.tvHint1, s.length() + "/300");
            }

            /**
             * 文本变化后的回调
             *
             * @param s 变化后的编辑对象
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 处理提交点击事件
     * <p>验证输入并提交反馈，防止重复提交</p>
     *
     * @param view 被点击的视图
     */
    private void onSubmitClick(View view) {
        // lastSubmitTime starts at 0, so the first tap passes; a tap 150 ms after an accepted one
        // is rejected, while one 250 ms after is accepted.
        if (System.currentTimeMillis() - lastSubmitTime > 200) {
            // 验证输入并提交反馈
            if (validateInput()) {
                submitFeedback();
            }
            // Updated after every accepted tap, even when validation fails, so a failed attempt
            // also starts the 200 ms window.
            lastSubmitTime = System.currentTimeMillis();
        } else {
            ToastUtils.showToast("请勿重复提交！");
        }
    }

    /**
     * 验证输入内容
     * <p>检查反馈内容和手机号码是否有效</p>
     *
     * @return 如果输入有效返回true，否则返回false
     */
    public final boolean validateInput() {
        // Rejects only empty content; text made of spaces passes.
        if (binding.etContent.length() < 1) {
            ToastUtils.showToast("反馈信息不能为空");
            return false;
        }
        // The 11-character length check runs first, and LinkOpener.isValidPhone is called only
        // when the length matches.
        if (binding.tvNumber.length() != 11 || !LinkOpener.isValidPhone(binding.tvNumber.getText().toString())) {
            ToastUtils.showToast("手机号码不正确");
            return false;
        }
        return true;
    }

    /**
     * 提交反馈信息
     * <p>将用户输入的反馈内容提交到服务器</p>
     */
    public final void submitFeedback() {
        addRequest(RequestBuilder.ApiRequestBuilder.from(api.submitFeedback(ApiConfig.toBody(buildFeedbackParams())))
                .withLoading(this)
                .withCallback(new ApiCallback<BaseEntity<String>>() {
                    /**
                     * API请求成功回调
                     *
                     * @param entity 包含返回数据的实体
                     */
                    @Override
                    public void onSuccess(BaseEntity<String> entity) {
                        // Any successful callback counts as submitted; the returned string is not
                        // inspected.
                        ToastUtils.showToast("反馈已提交");
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .subscribe());
    }

    /**
     * 构建反馈请求参数
     * <p>创建包含反馈内容的请求参数</p>
     *
     * @return 请求参数映射
     */
    public final Map<String, Object> buildFeedbackParams() {
        Map<String, Object> params = new HashMap<>();
        // Only the feedback text is sent, under "nr".
        params.put("nr", binding.etContent.getText().toString());
        return ParamSigner.sign(params);
    }
}
