/*
 * Guards EntitledUserActivity's camera and storage actions behind runtime permission checks. Each
 * showXWithCheck method runs the action at once if the permission is already held; otherwise it
 * requests the permission under its own request code. The activity has to forward its permission
 * results to onRequestPermissionsResult, which matches that code and calls the action on a grant,
 * or the matching denied callback otherwise.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledUserActivityPermissionsDispatcher {
    /**
     * The two request codes only need to differ from each other and from other requests the
     * activity makes, since the result switch matches on them.
     */
    private static final int REQUEST_SHOWCAMERA = 23;
    private static final int REQUEST_SHOWSTORAGE = 24;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};
    private static final String[] PERMISSION_SHOWSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private EntitledUserActivityPermissionsDispatcher() {

    }

    static void showCameraWithCheck(EntitledUserActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void showStorageWithCheck(EntitledUserActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }
    }

    /**
     * Apps targeting below SDK 23 receive permissions at install, so a missing permission there is
     * treated as denied without reading grantResults; request codes other than these two fall to
     * the default case and are ignored.
     */
    static void onRequestPermissionsResult(EntitledUserActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA))) {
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
                if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE))) {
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
