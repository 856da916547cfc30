/*
 * Wraps the camera and storage actions of EntitledSpouseLMSAddActivity in runtime permission
 * checks, using request codes 21 and 22. When the permission is held the action runs directly;
 * otherwise the system dialog is shown. The activity's permission callback must then be forwarded
 * to onRequestPermissionsResult, which calls showCamera or showStorage on a full grant and the
 * denied callback otherwise.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledSpouseLMSAddActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 21;

  private static final int REQUEST_SHOWSTORAGE = 22;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Storage access here asks only for write permission, whatever the SDK level.
   */
  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntitledSpouseLMSAddActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(EntitledSpouseLMSAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
     ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void showStorageWithCheck(EntitledSpouseLMSAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
     ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  static void onRequestPermissionsResult(EntitledSpouseLMSAddActivity target, int requestCode,
      int[] grantResults) {
    // Any other request code is left alone by the default branch.
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
          target.onCameraDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else {
          target.onCameraDenied();
        }
        break;
      case REQUEST_SHOWSTORAGE:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
          target.onStorageDenied();
          return;
        }
        // verifyPermissions counts the reply as a grant only if every entry in grantResults is
        // granted.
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
