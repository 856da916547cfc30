/*
 * Shows the authorization code of the RevokeContract passed to this screen, and a button copies
 * that code to the clipboard with a toast. onCreate runs the injector before initViews. initViews
 * dereferences contract, so contract must already be set by then.
 */
package com.calnotec.loupan.hn.trade.acts.revoke;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.trade.R;
import com.calnotec.loupan.hn.trade.bean.RevokeContract;

import app.util.StatusBarUtils;
import app.util.ToastUtils;

import router.ArouterInjector;

import clipboard.ClipboardUtils;

import trade.binding.ActivityRevokeCodeBinding;

/**
 * 功能模块：授权码
 */
public class RevokeActivity extends BaseActivity<ActivityRevokeCodeBinding> {

    public RevokeContract contract;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.commonToolbar);

        ArouterInjector.getInstance().inject(this);

        initViews();
    }

    @Override
    public ActivityRevokeCodeBinding createBinding() {
        return ActivityRevokeCodeBinding.inflate(getLayoutInflater());
    }

    public final void initViews() {
        binding.commonToolbar.setTitleTransparent(R.color.white, R.mipmap.icon_back_white);
        StatusBarUtils.setTransparentStatusBar(this);

        // The copy handler calls getAuthCode again at click time instead of reading the displayed
        // text.
        binding.authCode.setText(contract.getAuthCode());
        binding.copyAuthCode.setOnClickListener(view -> {
            ClipboardUtils.copyText(contract.getAuthCode());
            ToastUtils.showToast("复制授权码成功！");
        });
    }
}
