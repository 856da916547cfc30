/*
 * Guards ForeignActivity's camera and storage actions behind runtime permissions. Each WithCheck
 * method runs the action at once when all its permissions are held, and otherwise asks the system
 * using a request code of its own. onRequestPermissionsResult takes the system's reply, picks the
 * action by that code, and runs either the action or the matching denied handler.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 外籍认证，权限控制
 *
 */

final class ForeignActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWCAMERA = 0;

    private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

    /**
     * Codes 0 and 1 only need to differ from each other so the reply can be matched to the right
     * action.
     */
    private static final int REQUEST_SHOWSTORAGE = 1;

    /**
     * Storage needs both read and write; the checks pass only when each listed permission is
     * granted.
     */
    private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ForeignActivityPermissionsDispatcher() {
    }

    static void showCameraWithCheck(ForeignActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void showStorageWithCheck(ForeignActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }
    }

    static void onRequestPermissionsResult(ForeignActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // When the app targets an SDK below 23, the held permissions are checked directly
                // instead of grantResults, and a missing one goes straight to onCameraDenied.
                if ( PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA) ) {
                    target.onCameraDenied();
                    return;
                }else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.showCamera();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            case REQUEST_SHOWSTORAGE:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
                    target.onStorageDenied();
                    return;
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.showStorage();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
        }
    }
}
