/*
 * Gates the ID-card scan on runtime permissions. If hasSelfPermissions reports them granted,
 * startIdCardCapture runs at once; otherwise a rationale dialog is shown or the system is asked
 * directly. The result handler starts the scan on a grant, or offers the app's settings screen
 * when no rationale is to be shown. requestPermissions stores the permission array in a static
 * field that the result handler and the rationale callback read later, so it must run before them,
 * and each new call replaces the array.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permission.PermissionHandler;
import permission.RationaleCallback;
import permission.PermissionCallback;

import permissionutil.PermissionUtils;

import app.identity.AppDialogs;

public final class IdentityActivity_Permissions implements PermissionHandler<IdentityActivity> {
  /**
   * Used by both the direct request and the rationale path. It is the only code
   * onRequestPermissionsResult acts on; any other code falls to the empty default.
   */
  private static final int REQUEST_CODE = 666;

  private static String[] PERMISSIONS;

  @Override
  public void requestPermissions(@NonNull IdentityActivity target, String[] permission) {
    PERMISSIONS = permission;
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.startIdCardCapture();
    } else {
      if (PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {
        RationaleRequestCallback callback = new RationaleRequestCallback(target);
        AppDialogs.showAlertDialog(target.getSupportFragmentManager(),"此应用程序需要访问您的相机权限，以便拍照或相册的照片上传，完成二维码扫描、实名认证等业务。", callback);
      } else {
        FragmentActivity targetActivity = PermissionUtils.getActivity(target);
        if (targetActivity == null) {
          return;
        }
        ActivityCompat.requestPermissions(targetActivity, PERMISSIONS, REQUEST_CODE);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(@NonNull IdentityActivity target, int requestCode,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startIdCardCapture();
        } else {
          // A denial while a rationale can still be shown ends here with nothing further; only
          // otherwise does the settings dialog appear.
          if (!PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {
            SettingsRedirectCallback callback = new SettingsRedirectCallback(target);
            AppDialogs.showPermissionDialog(target.getSupportFragmentManager(), "此应用程序可能无法正常工作，没有请求的权限。打开应用程序设置修改应用程序权限。", callback);
          }
        }
        break;
      default:
        break;
    }
  }

  public static final class RationaleRequestCallback implements RationaleCallback {
    /**
     * A weak reference, so this pending dialog callback does not keep the activity alive; get()
     * returns null once it has been collected.
     */
    public final WeakReference<Object> weakTarget;

    private RationaleRequestCallback(Object target) {
      this.weakTarget = new WeakReference<Object>(target);
    }

    @Override
    public void onProceed() {
      FragmentActivity targetActivity = PermissionUtils.getActivity(weakTarget.get());
      if (targetActivity == null) {
        return;
      }
      ActivityCompat.requestPermissions(targetActivity, PERMISSIONS, REQUEST_CODE);
    }
  }

  public static final class SettingsRedirectCallback implements PermissionCallback {
    public final WeakReference<Object> weakTarget;

    private SettingsRedirectCallback(Object target) {
      this.weakTarget = new WeakReference<Object>(target);
    }

    @Override
    public void openAppSettings(int requestCode) {
      Object target = weakTarget.get();
      Activity targetActivity = PermissionUtils.getActivity(target);
      if (null == targetActivity) {
        return;
      }
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      Uri uri = Uri.fromParts("package", targetActivity.getPackageName(), null);
      intent.setData(uri);
      // The settings intent is started from whichever of Activity or Fragment the target is, with
      // the requestCode argument. A target of any other type opens nothing.
      if (target instanceof Activity) {
        ((Activity) target).startActivityForResult(intent, requestCode);
      } else if (target instanceof Fragment) {
        ((Fragment) target).startActivityForResult(intent, requestCode);
      }
    }
  }
}
