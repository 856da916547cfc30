/*
 * Drives the camera permission flow for NewHomeFragment and opens the scan screen through the
 * router once access is available. It follows the same shape as the activity's location handler.
 * requestPermissions stores the array statically, then either navigates at once, shows a rationale
 * dialog whose RequestRetryCallback asks again, or asks the system through the host activity.
 * onRequestPermissionsResult navigates on success, or offers a settings dialog when the rationale
 * check is false after a denial. Dialogs go through the fragment's child fragment manager, so they
 * belong to the fragment rather than the activity.
 */
package com.calnotec.loupan.hn.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import permissionutil.PermissionUtils;

import router.Router;

import app.identity.AppDialogs;

import java.lang.ref.WeakReference;

import permission.RationaleCallback;
import permission.PermissionCallback;
import permission.PermissionHandler;

public final class NewHomeFragment_Permissions implements PermissionHandler<NewHomeFragment> {
    /**
     * Holds the same numeric value as MainActivity_Permissions' code; this handler matches results
     * by this value alone.
     */
    private static final int REQUEST_CODE = 666;

    /**
     * Static, so the nested callbacks reuse the last array passed to requestPermissions; it stays
     * null before that first call.
     */
    private static String[] PERMISSIONS;

    @Override
    public void requestPermissions(@NonNull NewHomeFragment target, String[] permission) {
        PERMISSIONS = permission;
        if (PermissionUtils.hasSelfPermissions(target, permission)) {
            //已经申请过权限，做想做的事
            Router.getInstance().build("/home/ScanActivity").navigation(target, -1);
        } else {
            if (PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {//权限被拒绝过，则显示拒绝理由
                AppDialogs.showAlertDialog(target.getChildFragmentManager(), "此应用程序需要访问您的相机权限，以便拍照或相册的照片上传，完成二维码扫描、实名认证等业务。", new RequestRetryCallback(target));
            } else {//没有申请过权限，申请权限
                // The system request is made on the host activity, not on the fragment itself;
                // without an attached activity, nothing is requested.
                FragmentActivity fragmentActivity = PermissionUtils.getActivity(target);
                if (fragmentActivity == null) {
                    return;
                }
                ActivityCompat.requestPermissions(fragmentActivity, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(@NonNull NewHomeFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                //封装了一个工具类，判断权限是否通过
                if (PermissionUtils.verifyPermissions(grantResults)) {// 已授权
                    Router.getInstance().build("/home/ScanActivity").navigation(target, -1);
                } else if (!PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {//拒绝授权，再次显示权限拒绝后的提示处理
                    AppDialogs.showPermissionDialog(target.getChildFragmentManager(), "此应用程序可能无法正常工作，没有相机的权限。打开应用程序设置修改应用程序权限。", new GoToSettingsCallback(target));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly, so an open dialog does not keep it alive; if it is gone or has no
     * activity, no settings screen opens.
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
            // Launching from the fragment itself returns the settings result to that fragment
            // under the given requestCode; any other object type launches nothing.
            if (object instanceof Activity) {
                ((Activity) object).startActivityForResult(intent, requestCode);
            } else if (object instanceof Fragment) {
                ((Fragment) object).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Rationale dialog action that asks the host activity again for the stored static permissions
     * under the same request code.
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
