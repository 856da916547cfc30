/*
 * Lists five permission groups (location, camera, gallery, storage and microphone). Each group has
 * a row that opens PermissionSettingDetailActivity with a title and an explanation string
 * resource, and a label that shows whether access is granted. onResume rechecks every group, so
 * changes made in system settings show up when the user comes back. A group is shown as not
 * allowed when PermissionUtils.lacksPermissions returns true for its array.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.personal.R;

import permissionutil.PermissionUtils;

import router.Router;

import personal.binding.PermissionSettingBinding;

public class PermissionSettingActivity extends BaseActivity<PermissionSettingBinding> {

    // 定义需要检查的权限组
    public static String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Gallery checks only read access, while storage checks read and write, so storage can show
     * "not allowed" while gallery shows "allowed".
     */
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};
    public static String[] galleryPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] microphonePermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};

    /**
     * Each row opens the same detail path, changing only the title and the string resource passed
     * as content.
     */
    private void onLocationClick(View view) {
        Router.getInstance().withPath("/personal/PermissionSettingDetailActivity")
                .withString("title", "位置")
                .withString("content", getResources().getString(R.string.personal_permission_setting_location)).navigate(context);

    }

    private void onCameraClick(View view) {
        // 相机权限
        Router.getInstance().withPath("/personal/PermissionSettingDetailActivity")
                .withString("title", "相机")
                .withString("content", getResources().getString(R.string.personal_permission_setting_camera)).navigate(context);
    }

    private void onGalleryClick(View view) {
        // 相册
        Router.getInstance().withPath("/personal/PermissionSettingDetailActivity")
                .withString("title", "相册")
                .withString("content", getResources().getString(R.string.personal_permission_setting_gallery)).navigate(context);
    }

    private void onStorageClick(View view) {
        // 读写手机存储
        Router.getInstance().withPath("/personal/PermissionSettingDetailActivity")
                .withString("title", "读写手机存储")
                .withString("content", getResources().getString(R.string.personal_permission_setting_read)).navigate(context);

    }

    private void onMicrophoneClick(View view) {
        // 麦克风
        Router.getInstance().withPath("/personal/PermissionSettingDetailActivity")
                .withString("title", "麦克风")
                .withString("content", getResources().getString(R.string.personal_permission_setting_record)).navigate(context);
    }

    @Override
    public PermissionSettingBinding createBinding() {
        return PermissionSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        // Set after initToolbar so that this title is the one shown.
        binding.toolbar.setTitleContent("系统权限管理");
        binding.locationLayout.setOnClickListener(this::onLocationClick);
        binding.cameraLayout.setOnClickListener(this::onCameraClick);
        binding.galleryLayout.setOnClickListener(this::onGalleryClick);
        binding.readWriteLayout.setOnClickListener(this::onStorageClick);
        binding.recordLayout.setOnClickListener(this::onMicrophoneClick);
    }

    // 当页面显示时，重新检查权限状态
    @Override
    public void onResume() {
        // Rechecked here rather than in onCreate so that each return to this screen, for example
        // from the settings page opened through the detail screen, refreshes the labels.
        super.onResume();
        // 更新各个权限的显示状态
        updatePermissionStatus(locationPermissions, binding.locationText);
        updatePermissionStatus(cameraPermissions, binding.cameraText);
        updatePermissionStatus(galleryPermissions, binding.galleryText);
        updatePermissionStatus(storagePermissions, binding.readWriteText);
        updatePermissionStatus(microphonePermissions, binding.recordText);
    }

    /**
     * Writes one group's status into its label: "未允许访问" (not allowed) in color_999999 when
     * permissions are lacking, otherwise "允许访问" (allowed) in color_517FFE.
     */
    public final void updatePermissionStatus(String[] permissions, TextView textView) {
        boolean denied = PermissionUtils.lacksPermissions(context, permissions);
        // 更新文本
        textView.setText(denied ? "未允许访问" : "允许访问");
        // 更新颜色
        int color = denied ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_517FFE);
        textView.setTextColor(color);
    }
}
