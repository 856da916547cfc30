/*
 * Guards IdentityActivity's storage action behind the read and write storage permissions.
 * showStorageWithCheck runs the action when both are held or requests them with code 2, and
 * onRequestPermissionsResult runs the action or onStorageDenied depending on the reply.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 身份证认证，权限控制
 *
 */

final class IdentityActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWSTORAGE = 2;

    private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private IdentityActivityPermissionsDispatcher() {
    }

    static void showStorageWithCheck(IdentityActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }
    }

    static void onRequestPermissionsResult(IdentityActivity target, int requestCode, int[] grantResults) {
        // Any code other than 2 falls through the switch with no call, so replies to other
        // requests of the activity are ignored here.
        switch (requestCode) {
            case REQUEST_SHOWSTORAGE:
                // For targets below SDK 23, a missing permission means denial without grantResults
                // being read.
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
