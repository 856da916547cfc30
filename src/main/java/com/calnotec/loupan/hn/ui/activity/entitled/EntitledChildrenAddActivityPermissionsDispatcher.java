/*
 * Gates EntitledChildrenAddActivity's camera and storage actions behind runtime permissions. Each
 * WithCheck method runs the action at once if all its permissions are held. Otherwise it asks the
 * system, using a request code specific to that action. The activity must forward its permission
 * result here so the answer reaches the right callback: a grant runs showCamera or showStorage,
 * and a denial runs onCameraDenied or onStorageDenied.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledChildrenAddActivityPermissionsDispatcher {

  /**
   * Codes 5 and 6 tell the two requests apart when the answer returns. The storage request asks
   * for read and write together.
   */
  private static final int REQUEST_SHOWCAMERA = 5;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWSTORAGE = 6;

  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntitledChildrenAddActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(EntitledChildrenAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void showStorageWithCheck(EntitledChildrenAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  static void onRequestPermissionsResult(EntitledChildrenAddActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // For a target SDK below M, the permission state is rechecked directly rather than read from
      // grantResults. If it is still missing, that counts as a denial.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
        target.onCameraDenied();
        return;
      }
      // verifyPermissions requires every entry to be granted, so if only one of the two storage
      // permissions is granted, the request counts as denied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        target.onCameraDenied();
      }
      break;
      case REQUEST_SHOWSTORAGE:
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M&& !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
          target.onStorageDenied();
          return;
        }
      if(PermissionUtils.verifyPermissions(grantResults)) {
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
