/*
 * Runs the camera and storage actions of EntitledSpouseForeignAddActivity only once Android grants
 * the needed permissions. A WithCheck call either invokes the action straight away or requests the
 * permissions under code 19 or 20. The activity hands the system's reply to
 * onRequestPermissionsResult, which routes by code to the action or to onCameraDenied or
 * onStorageDenied.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledSpouseForeignAddActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERAMETHOD = 19;

  private static final int REQUEST_SHOWSTORAGEMETHOD = 20;

  private static final String[] PERMISSION_SHOWCAMERAMETHOD = new String[] {"android.permission.CAMERA"};

  /**
   * Picked once, when the class loads, from the device's SDK level: on Android 11 (R) and later
   * only read access is requested, and on earlier versions both read and write are requested.
   * Every listed permission must be held for the storage action to run.
   */
  private static final String[] PERMISSION_SHOWSTORAGEMETHOD = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
      ? new String[] {"android.permission.READ_EXTERNAL_STORAGE"}
      : new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntitledSpouseForeignAddActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(EntitledSpouseForeignAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERAMETHOD)) {
      target.showCamera();
    } else {
     ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERAMETHOD, REQUEST_SHOWCAMERAMETHOD);
    }
  }

  static void showStorageWithCheck(EntitledSpouseForeignAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGEMETHOD)) {
      target.showStorage();
    } else {
     ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGEMETHOD, REQUEST_SHOWSTORAGEMETHOD);
    }
  }

  static void onRequestPermissionsResult(EntitledSpouseForeignAddActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERAMETHOD:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERAMETHOD)) {
          target.onCameraDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else {
          target.onCameraDenied();
        }
        break;
      case REQUEST_SHOWSTORAGEMETHOD:
        // Below target API 23 the permission state is read again instead of trusting grantResults.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGEMETHOD)) {
          target.onStorageDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showStorage();
        } else {
          target.onStorageDenied();
        }
        break;
      default:
        break;
    }
  }
}
