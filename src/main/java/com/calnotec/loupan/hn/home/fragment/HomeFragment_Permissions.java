/*
 * Carries out the camera permission flow for HomeFragment. requestPermissions opens the scanner
 * when access is already held and otherwise asks the system with request code 666;
 * onRequestPermissionsResult then either opens the scanner or, on a denial with no rationale due,
 * shows the fragment's settings dialog.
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

import java.lang.ref.WeakReference;

import permission.PermissionHandler;

import permission.PermissionCallback;

import permissionutil.PermissionUtils;

public final class HomeFragment_Permissions implements PermissionHandler<HomeFragment> {
  private static final int REQUEST_CODE = 666;

  /**
   * Static, so the array from the latest request is what the result handler checks for a
   * rationale; each new request overwrites it.
   */
  private static String[] PERMISSIONS;

  @Override
  public void requestPermissions(@NonNull HomeFragment target, String[] permissions) {
    PERMISSIONS = permissions;
    if (PermissionUtils.hasPermissions(target,PERMISSIONS)) {
      target.openScanPage();
    } else {
      FragmentActivity activity = PermissionUtils.getActivity(target);
      // Without an attached activity the request is dropped, and no result will arrive.
      if (activity == null) return;
      ActivityCompat.requestPermissions(activity,PERMISSIONS,REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(@NonNull HomeFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openScanPage();
      } else {
        // A denial with a rationale still due does nothing further; only a denial where no
        // rationale is due gets the settings dialog.
        if (!PermissionUtils.shouldShowRationale(target,PERMISSIONS)) {
          target.showCameraPermissionDialog(new AppSettingsCallback(target));
        }
      }
      default:
      break;
    }
  }

  public static final class AppSettingsCallback implements PermissionCallback {
    /**
     * Held weakly so that a pending dialog callback does not keep the fragment reachable.
     */
    public final WeakReference<Object> target;

    public AppSettingsCallback(@NonNull Object target) {
      this.target = new WeakReference<>(target);
    }

    @Override
    public void openAppSettings(int requestCode) {
      Object applicationContext = target.get();
      Activity activity = PermissionUtils.getActivity(applicationContext);
      if (activity == null) return;
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
      if (applicationContext instanceof Activity) {
        ((Activity) applicationContext).startActivityForResult(intent, requestCode);
      } else if (applicationContext instanceof Fragment) {
        ((Fragment) applicationContext).startActivityForResult(intent, requestCode);
      }
    }
  }
}
