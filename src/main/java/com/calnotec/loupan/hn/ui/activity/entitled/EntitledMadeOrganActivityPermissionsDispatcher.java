/*
 * Checks and requests runtime permissions on behalf of EntitledMadeOrganActivity, then calls back
 * into it. Each WithCheck method runs the activity's action at once if the permissions are already
 * held. Otherwise it starts a system request tagged with its own request code.
 * onRequestPermissionsResult later uses that code to choose between the action and the denial
 * callback. The activity's permission-result callback has to pass its results here, or neither
 * request ever completes.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EntitledMadeOrganActivityPermissionsDispatcher {

    /**
     * Request codes tie a result back to its request, so they must stay distinct for the switch
     * below to tell camera from storage.
     */
    private static final int REQUEST_SHOWCAMERA = 13;

    private static final int REQUEST_SHOWSTORAGE = 14;

    private static final String[] PERMISSION_SHOWCAMERA = {"android.permission.CAMERA"};

    /**
     * Storage needs both read and write granted; holding only one of them counts as not held.
     */
    private static final String[] PERMISSION_SHOWSTORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private EntitledMadeOrganActivityPermissionsDispatcher() {
    }

    static void showCameraWithCheck(@NonNull EntitledMadeOrganActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void showStorageWithCheck(@NonNull EntitledMadeOrganActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }
    }

    static void onRequestPermissionsResult(@NonNull EntitledMadeOrganActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                // Apps targeting below API 23 can receive grant results that do not show the real
                // state, so the permission is re-checked directly and treated as denied if it is
                // missing.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
                    target.onCameraDenied();
                    return;
                }
                // Otherwise the action runs only when the grant results report every requested
                // permission as granted.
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
            // A result carrying any other request code is ignored.
            default:
                break;
        }
    }
}
