/*
 * Decides whether showCamera or showStorage on EntitledFamilyActivity may run. Each check runs its
 * method at once when its one permission is held, and otherwise requests it with code 11 or 12.
 * onRequestPermissionsResult maps that code back to the method or to its denied handler.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledFamilyActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 11;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWSTORAGE = 12;

  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private EntitledFamilyActivityPermissionsDispatcher() {
  }

  static void showCameraWithCheck(@NonNull EntitledFamilyActivity target) {
    // When the permission is held, the method runs at once and no result callback follows.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);

    }
  }

  static void showStorageWithCheck(@NonNull EntitledFamilyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);

    }
  }

  static void onRequestPermissionsResult(@NonNull EntitledFamilyActivity target, int requestCode,
      @NonNull int[] grantResults) {

    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
          // If the target SDK is below 23 and the permission is still not held, it counts as
          // denied whatever grantResults says. In every other case verifyPermissions over
          // grantResults chooses between showCamera and onCameraDenied.
          if((PermissionUtils.getTargetSdkVersion(target) < 23) && !PermissionUtils.hasSelfPermissions(target,PERMISSION_SHOWCAMERA)) {
              target
                      .onCameraDenied();
          }else {
              if (PermissionUtils.verifyPermissions(grantResults)) {
                  target.showCamera();
              } else {
                  target.onCameraDenied();

              }
          }
        break;
      case REQUEST_SHOWSTORAGE:
          if((PermissionUtils.getTargetSdkVersion(target) < 23) && !PermissionUtils.hasSelfPermissions(target,PERMISSION_SHOWSTORAGE)) {
              target
                      .onStorageDenied();
          }else {
              if (PermissionUtils.verifyPermissions(grantResults)) {
                  target.showStorage();
              } else {
                  target.onStorageDenied();

              }
          }
        break;
      // Request codes other than 11 and 12 are ignored.
      default:
        break;
    }
  }
}
