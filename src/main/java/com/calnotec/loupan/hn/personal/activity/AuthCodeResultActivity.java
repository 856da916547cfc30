/*
 * Displays a generated authorization code and its creation time, both taken from the
 * AuthResultBean injected from the launching intent. The user can close the page or copy the code.
 * The copy action reads the code back from the text view and places it on the system clipboard.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ToastUtils;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.personal.bean.AuthResultBean;

import router.ArouterInjector;

import personal.binding.AuthResultBinding;

/**
 * 描述：生成委托授权码结果页面
 */
public class AuthCodeResultActivity extends BaseActivity<AuthResultBinding>  {

    public AuthResultBean authResult;

    @Override
    public AuthResultBinding createBinding() {
        return AuthResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // Injection must run before the bean is read below; if it leaves authResult null, the next
        // line throws a NullPointerException and the page fails to open.
        ArouterInjector.getInstance().inject(this);
        binding.code.setText(authResult.getAuthCode());
        String timeStr = "生成时间：" + authResult.getCreateAuthTime();
        binding.time.setText(timeStr);
        binding.finish.setOnClickListener(this::onBackClick);
        binding.copy.setOnClickListener(this::copyAuthCode);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Copies the text currently shown in the code view, which onCreate set from the injected code,
     * and confirms with a toast.
     */
    private void copyAuthCode(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(binding.code.getText().toString());
        ToastUtils.showToast("复制授权码成功！");
    }
}
