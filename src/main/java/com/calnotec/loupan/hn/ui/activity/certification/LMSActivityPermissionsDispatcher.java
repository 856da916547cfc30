/*
 * Puts LMSActivity's camera and storage actions behind runtime permission checks. Each WithCheck
 * method calls the action at once if the permission is already held; otherwise it requests the
 * permission under that action's own request code. onRequestPermissionsResult maps the code back
 * and calls either the action or its denial callback. The request path only completes if the
 * activity forwards its permission results to this class.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LMSActivityPermissionsDispatcher {

    /**
     * These request codes let onRequestPermissionsResult tell the two requests apart. The switch
     * ignores any other code.
     */
    private static final int REQUEST_SHOWCAMERA = 3;
    private static final int REQUEST_SHOWSTORAGE = 4;
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};
    private static final String[] PERMISSION_SHOWSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private LMSActivityPermissionsDispatcher() { }

    static void showCameraWithCheck(LMSActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void showStorageWithCheck(LMSActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }
    }

    static void onRequestPermissionsResult(LMSActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // When the app targets an SDK below 23, the held permission is checked directly
                // before grantResults is looked at, and denial is reported if it is missing.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
                    target.onCameraDenied();
                    return;
                }
                // The action runs only if verifyPermissions accepts the returned grant results;
                // otherwise onCameraDenied is called.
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
        }
    }
}
