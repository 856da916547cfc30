package com.calnotec.loupan.hn.buildings.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import permission.PermissionCallback;
import permission.PermissionHandler;

import permissionutil.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * BuildMapActivity 的权限请求与结果分发
 * <p>
 * 通过 {@link PermissionHandler} 接口发起权限请求，并把结果分发给 BuildMapActivity 的回调方法。
 *
 * <p>请求码为 666。
 *
 * @see PermissionHandler 权限回调接口
 * @see com.calnotec.loupan.hn.buildings.activity.BuildMapActivity 使用此类的目标 Activity
 */
public final class BuildMapActivity_Permissions implements PermissionHandler<BuildMapActivity> {

    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE = 666;

    /**
     * Stored so the result handler checks the rationale against the permissions last requested.
     * Because the field is static, a later request from any instance overwrites it.
     */
    private static String[] PERMISSIONS;


    /**
     * 发起权限请求
     * <p>
     * 首先检查所有目标权限是否已被授予，如果均已授予则直接调用 {@code onPermissionsGranted}；
     * 如果存在未授权的权限，则通过对应的 FragmentActivity 发起权限请求。
     *
     * @param target      目标 Activity 实例
     * @param permissions 需要申请的权限列表
     */
    @Override
    public void requestPermissions(@NonNull BuildMapActivity target, String[] permissions) {
        PERMISSIONS = permissions;
        // If everything is already granted, no system dialog appears and the granted callback
        // fires at once.
        if (PermissionUtils.hasPermissions(target, permissions)) {
            target.onPermissionsGranted();
        } else {
            FragmentActivity fragmentActivity = PermissionUtils.getFragmentActivity(target);
            // If no FragmentActivity can be resolved, the request is dropped and no callback
            // fires.
            if (fragmentActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(fragmentActivity, PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * 权限请求结果回调
     * <p>
     * 根据授权结果分三种情况处理：
     * <ol>
     *   <li>所有权限已授予 → {@code onPermissionsGranted()}</li>
     *   <li>被拒绝且不再提示 → {@code showRationale()} 引导用户去系统设置</li>
     *   <li>被拒绝但可再次询问 → {@code showLocationDenied()} 显示定位权限被拒绝提示</li>
     * </ol>
     *
     * @param target       目标 Activity 实例
     * @param requestCode  请求码（仅处理 REQUEST_CODE）
     * @param grantResults 权限授权结果数组
     */
    @Override
    public void onRequestPermissionsResult(@NonNull BuildMapActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionsGranted();
                } else {
                    // 用户勾选了"不再询问"，需要引导用户到系统设置开启权限
                    if (!PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {
                        target.showRationale(new SettingsOpener(target));
                    } else {
                        // 用户拒绝了权限但可再次询问，显示定位被拒绝提示
                        target.showLocationDenied();
                    }
                }
            }
        }
    }


    /**
     * 系统设置页面打开回调
     * <p>
     * 持有权限请求来源对象（Activity 或 Fragment），需要时打开本应用的系统设置详情页。
     * 使用 WeakReference 持有目标对象以避免内存泄漏。
     */
    public final static class SettingsOpener implements PermissionCallback {

        /**
         * 弱引用持有权限请求来源对象（Activity 或 Fragment）
         */
        public final WeakReference<Object> activityRef;

        /**
         * 构造权限打开回调
         *
         * @param target 权限请求来源对象（Activity 或 Fragment）
         */
        public SettingsOpener(@NonNull Object target) {
            // Held weakly so a pending dialog callback does not keep the activity alive.
            this.activityRef = new WeakReference<>(target);
        }

        /**
         * 打开系统设置页面
         * <p>
         * 跳转到本应用的详情设置页，并以 requestCode 等待结果。
         *
         * @param requestCode 请求码
         */
        @Override
        public void openAppSettings(int requestCode) {
            Object target = activityRef.get();
            Activity activity = PermissionUtils.getFragmentActivity(target);
            // Nothing opens when no activity can be resolved from the target.
            if (activity == null) {
                return;
            }
            // This is the platform's application-details settings action. The package URI selects
            // this app's own page.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // A target that is neither an Activity nor a Fragment starts nothing.
            if (target instanceof Activity) {
                ((Activity) target).startActivityForResult(intent, requestCode);
            } else if (target instanceof Fragment) {
                ((Fragment) target).startActivityForResult(intent, requestCode);
            }
        }
    }

}
