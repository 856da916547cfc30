/*
 * Guards showStorage behind the external storage read and write permissions. showStorageWithCheck
 * calls it straight away when both are held, otherwise requests them under its own request code;
 * the activity forwards the permission result here, which then calls showStorage or
 * onStorageDenied.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChangPhoneActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWSTORAGE = 25;

  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ChangPhoneActivityPermissionsDispatcher() {
  }

  static void showStorageWithCheck(ChangPhoneActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }
  }

  static void onRequestPermissionsResult(ChangPhoneActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSTORAGE:
      // Apps targeting below SDK 23 don't rely on the grant array; the permissions are checked
      // directly instead.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
          target.onStorageDenied();
          return;
        }
      // Requires every entry in the grant array to be granted before opening the camera.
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
