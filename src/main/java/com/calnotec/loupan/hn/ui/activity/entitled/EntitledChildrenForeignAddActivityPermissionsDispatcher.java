/*
 * Gates EntitledChildrenForeignAddActivity's camera and storage actions behind runtime
 * permissions. If the permissions are already held, the action runs immediately. Otherwise a
 * request goes out with code 7 for camera or 8 for storage. The activity must pass its permission
 * result to onRequestPermissionsResult, which calls the action on a grant and the matching denied
 * callback on a refusal.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledChildrenForeignAddActivityPermissionsDispatcher {

  private static final int REQUEST_SHOWCAMERA = 7;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWSTORAGE = 8;

  /**
   * Read and write storage are requested together, so both must be granted for showStorage to run.
   */
  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntitledChildrenForeignAddActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(EntitledChildrenForeignAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void showStorageWithCheck(EntitledChildrenForeignAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  static void onRequestPermissionsResult(EntitledChildrenForeignAddActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // With a target SDK below M, the live permission state decides the outcome instead of
      // grantResults, and a missing permission counts as a denial.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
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
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M&& !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
          target.onStorageDenied();
          return;
        }
      // All entries must be granted. For example, a grant for read storage with a refusal for
      // write storage leads to onStorageDenied.
      if(PermissionUtils.verifyPermissions(grantResults)) {
          target.showStorage();
        } else {
          target.onStorageDenied();
        }
      break;
      default:
      // Unknown request codes fall through untouched, so this dispatcher answers only codes 7 and
      // 8.
      break;
    }
  }
}
