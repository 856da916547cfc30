/*
 * Allows the scanner to open only when the camera permission is held for RecognitionActivity.
 * showStorageWithCheck calls showStorage at once when the permission is held and otherwise asks
 * the system for it. The activity then forwards the answer to onRequestPermissionsResult, which
 * calls showStorage or onStorageDenied. REQUEST_SHOWSTORAGE links the request to its answer.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RecognitionActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWSTORAGE = 26;

    private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.CAMERA"};

    private RecognitionActivityPermissionsDispatcher() {
    }

    static void showStorageWithCheck(RecognitionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }
    }

    static void onRequestPermissionsResult(RecognitionActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWSTORAGE:
                // For a target SDK below 23, the permission is checked directly, and if it is
                // missing that counts as a denial without reading grantResults.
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
            // Answers to other request codes are ignored here.
            default:
                break;
        }
    }
}
