/*
 * Gates EntitledChildrenLMSAddActivity's camera and storage actions behind runtime permissions.
 * Each WithCheck method calls the action directly when the permission is held, or requests it with
 * code 9 for camera or 10 for storage. The activity has to forward its permission result to
 * onRequestPermissionsResult, which runs the action on a grant and the matching denied callback
 * otherwise.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledChildrenLMSAddActivityPermissionsDispatcher {

  private static final int REQUEST_SHOWCAMERA = 9;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWSTORAGE = 10;

  /**
   * Only write storage is requested here, so showStorage can run without read storage having been
   * granted on its own.
   */
  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntitledChildrenLMSAddActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(EntitledChildrenLMSAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void showStorageWithCheck(EntitledChildrenLMSAddActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  static void onRequestPermissionsResult(EntitledChildrenLMSAddActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // With a target SDK below M, the current permission state is checked directly and a missing
      // permission ends in the denied callback.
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
      // Every entry in grantResults must be granted. The storage request has a single entry, so
      // its grant alone decides.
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
