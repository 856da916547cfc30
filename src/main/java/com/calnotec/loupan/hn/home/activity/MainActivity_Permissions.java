/*
 * Drives the location permission flow for MainActivity and starts the home fragment's location
 * lookup once permission is available. requestPermissions stores the requested array in a static
 * field. It then takes one of three paths: start location at once, show a rationale dialog whose
 * RequestRetryCallback asks again, or ask the system directly. The system's answer comes back
 * through onRequestPermissionsResult. On success it starts location; when the rationale check is
 * false after a denial, it offers a dialog whose GoToSettingsCallback opens this app's settings
 * page. requestPermissions must run before either callback or the result handler reads the static
 * array.
 */
package com.calnotec.loupan.hn.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import permissionutil.PermissionUtils;

import com.calnotec.loupan.hn.home.fragment.NewHomeFragment;

import app.identity.AppDialogs;

import java.lang.ref.WeakReference;

import log.Logger;

import permission.RationaleCallback;
import permission.PermissionCallback;
import permission.PermissionHandler;

public final class MainActivity_Permissions implements PermissionHandler<MainActivity> {
    /**
     * Tags every request made from this class, so onRequestPermissionsResult can ignore answers
     * that carry any other code.
     */
    private static final int REQUEST_CODE = 666;

    /**
     * Static, so the nested callbacks, which hold no handler instance, reuse the last array passed
     * to requestPermissions; it stays null until that first call.
     */
    private static String[] PERMISSIONS;

    @Override
    public void requestPermissions(@NonNull MainActivity target, String[] permission) {
        PERMISSIONS = permission;
        if (PermissionUtils.hasSelfPermissions(target, permission)) {
            //已经申请过权限，做想做的事
            Logger.debug("all permission pass");
            // homeFragment may still be null at this point, and then this path starts no location.
            NewHomeFragment homeFragment = target.homeFragment;
            if (homeFragment != null) {
                homeFragment.startLocation();
            }
        } else {
            if (PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {//权限被拒绝过，则显示拒绝理由
                AppDialogs.showAlertDialog(target.getSupportFragmentManager(), "此应用程序需要访问您的位置权限，以便更准确获取当前位置的附近楼盘信息。", new RequestRetryCallback(target));
            } else {//没有申请过权限，申请权限
                // Resolves the hosting activity from the target; if none can be found, no system
                // request is made at all.
                FragmentActivity fragmentActivity = PermissionUtils.getActivity(target);
                if (fragmentActivity == null) {
                    return;
                }
                ActivityCompat.requestPermissions(fragmentActivity, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                //封装了一个工具类，判断权限是否通过
                if (PermissionUtils.verifyPermissions(grantResults)) {// 已授权
                    Logger.debug("all permission pass");
                    NewHomeFragment homeFragment = target.homeFragment;
                    if (homeFragment != null) {
                        homeFragment.startLocation();
                    }
                } else if (!PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {//拒绝授权，再次显示权限拒绝后的提示处理
                    AppDialogs.showPermissionDialog(target.getSupportFragmentManager(), "此应用程序可能无法正常工作，没有请求的权限。打开应用程序设置修改应用程序权限。", new GoToSettingsCallback(target));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds its target weakly, so an open dialog does not keep the activity alive. If the target
     * has been collected or no activity can be resolved from it, nothing is opened.
     */
    public static final class GoToSettingsCallback implements PermissionCallback {
        public final WeakReference<Object> target;

        public GoToSettingsCallback(Object target) {
            this.target = new WeakReference<>(target);
        }

        @Override
        public void openAppSettings(int requestCode) {
            Object object = target.get();
            Activity activity = PermissionUtils.getActivity(object);
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            // The settings screen is launched from the object itself, so its result returns to
            // that activity or fragment under the same requestCode; an object of any other type
            // launches nothing.
            if (object instanceof Activity) {
                ((Activity) object).startActivityForResult(intent, requestCode);
            } else if (object instanceof Fragment) {
                ((Fragment) object).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Retry action for the rationale dialog: it re-requests the stored static permissions from the
     * resolved activity under the same request code, so the answer is tagged like a first request.
     */
    public static final class RequestRetryCallback implements RationaleCallback {
        public final WeakReference<Object> target;

        public RequestRetryCallback(Object target) {
            this.target = new WeakReference<>(target);
        }

        @Override
        public void onProceed() {
            Object object = target.get();
            FragmentActivity fragmentActivity = PermissionUtils.getActivity(object);
            if (fragmentActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(fragmentActivity, PERMISSIONS, REQUEST_CODE);
        }
    }
}
