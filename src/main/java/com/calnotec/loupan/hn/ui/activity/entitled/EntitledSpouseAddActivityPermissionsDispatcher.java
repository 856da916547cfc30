/*
 * Gates the camera and storage actions of EntitledSpouseAddActivity behind Android runtime
 * permissions. Each showXWithCheck call runs the action at once when the permission is already
 * held, and otherwise asks the system under its own request code. The activity must forward its
 * permission result to onRequestPermissionsResult, which matches that code and either runs the
 * action or calls the matching denied callback.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledSpouseAddActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 17;

  private static final int REQUEST_SHOWSTORAGE = 18;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntitledSpouseAddActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(EntitledSpouseAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
     ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void showStorageWithCheck(EntitledSpouseAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
     ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  static void onRequestPermissionsResult(EntitledSpouseAddActivity target, int requestCode,
      int[] grantResults) {
    // Codes other than 17 and 18 fall to the default branch and are ignored, so results of other
    // requests made by the activity pass through untouched.
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        // For apps targeting below API 23 the grant array is not relied on; the permission is
        // checked again directly, and if it is missing the call ends in onCameraDenied.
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
