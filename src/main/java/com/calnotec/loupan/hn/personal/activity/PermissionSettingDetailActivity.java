/*
 * Shows the title and explanation of one permission, passed in by PermissionSettingActivity, and
 * offers a link that opens this app's system settings page through
 * PermissionUtils.openAppSettings.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;

import permissionutil.PermissionUtils;

import router.ArouterInjector;

import personal.binding.PermissionSettingDetailBinding;

public class PermissionSettingDetailActivity extends BaseActivity<PermissionSettingDetailBinding> {

    /**
     * title
     */
    public String title;
    /**
     * content
     */
    public String content;

    private void onSettingsClick(View view) {
        // When the user returns from settings and then goes back, the list screen's onResume
        // rechecks the permission labels.
        PermissionUtils.openAppSettings(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // Injection must run before the title and content are written to the views, or both would
        // still be null.
        ArouterInjector.getInstance().inject(this);
        binding.toolbar.setTitleContent("系统权限管理");
        binding.titleText.setText(title);
        binding.contentText.setText(content);
        binding.managerPermissionText.setOnClickListener(this::onSettingsClick);
    }

    @Override
    public PermissionSettingDetailBinding createBinding() {
        return PermissionSettingDetailBinding.inflate(getLayoutInflater());
    }
}
