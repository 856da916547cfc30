/*
 * Runs the activity's camera or storage action only once the matching runtime permissions are
 * held. Each ...WithCheck call either runs the action at once or asks the system, tagging the
 * request with code 15 for camera or 16 for storage. The activity must pass its
 * onRequestPermissionsResult to the static method here. That method matches the request code and
 * calls either the action or the matching denied callback.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledSpecialAddActivityPermissionsDispatcher {

    private static final int REQUEST_SHOWCAMERA = 15;
    private static final int REQUEST_SHOWSTORAGE = 16;
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};
    private static final String[] PERMISSION_SHOWSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private EntitledSpecialAddActivityPermissionsDispatcher() {
    }

    static void showCameraWithCheck(EntitledSpecialAddActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

    }

    static void showStorageWithCheck(EntitledSpecialAddActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }

    }


    static void onRequestPermissionsResult(EntitledSpecialAddActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_SHOWCAMERA:
                // If the app targets an SDK below 23 and the permission is still not held, denial
                // is reported without reading the grant results.
                if(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
                    target.onCameraDenied();
                    return;
                }

                // verifyPermissions needs every result granted, so the storage request succeeds
                // only if both read and write are granted.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else {
                    target.onCameraDenied();
                }
                break;
            case REQUEST_SHOWSTORAGE:
                if(PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
                    target.onStorageDenied();
                    return;
                }

                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.showStorage();
                } else {
                    target.onStorageDenied();
                }
                break;
            // Request codes other than 15 and 16 are ignored.
            default:
                break;
        }

    }
}
