/*
 * Drives runtime permission requests for PermissionDemo. requestPermissions reports success at
 * once if the permissions are held, shows a rationale dialog if one should be shown, and otherwise
 * asks the system. onRequestPermissionsResult sends a verified answer to the granted hook, or,
 * when no rationale should be shown, to a dialog that leads to the app settings page. The
 * requested permissions live in a static field shared with the nested callbacks, so
 * requestPermissions must run before the result handler or a callback reads it. Both callbacks
 * hold their target through a WeakReference and return without acting when no activity can be
 * resolved from it.
 */
package com.calnotec.loupan.hn.demo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import permission.PermissionCallback;
import permission.PermissionHandler;
import permissionutil.PermissionUtils;
import permission.RationaleCallback;

import java.lang.ref.WeakReference;

public final class PermissionDemo_Permissions implements PermissionHandler<PermissionDemo> {

    /**
     * Static and mutable. Each requestPermissions call overwrites it, and
     * onRequestPermissionsResult and RetryRequestCallback read it later, so it holds only the
     * latest request and is null before the first one.
     */
    private static String[] PERMISSIONS;
    /**
     * Tags the system request so results for other requests can be told apart and ignored.
     */
    private static final int REQUEST_CODE = 666;

    @Override
    public void onRequestPermissionsResult(@NonNull PermissionDemo target, int requestCode, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A denial while a rationale may still be shown ends here with no further action. Only a
        // denial with shouldShowRationale false leads to the settings dialog.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onPermissionsGranted();
        } else if (!PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {
            target.showNeverAskAgainDialog(new OpenSettingsCallback(target));
        }
    }


    @Override
    public void requestPermissions(@NonNull PermissionDemo target, String[] permissions) {
        PERMISSIONS = permissions;
        // When the permissions are already held, the system prompt is skipped and success is
        // reported right away.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onPermissionsGranted();
        } else {
            // With a rationale due, the system request waits until the user proceeds in the
            // dialog, which calls RetryRequestCallback.onProceed.
            if (PermissionUtils.shouldShowRationale(target, PERMISSIONS)) {
                target.showRationaleDialog(new RetryRequestCallback(target));
            } else {
                FragmentActivity activity = PermissionUtils.getActivity(target);
                // No FragmentActivity could be resolved from the target, so the request is dropped
                // without notice.
                if (activity == null) {
                    return;
                }
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
            }

        }
    }

    /**
     * Opens this app's details page in system settings, identified by a package URI built from the
     * resolved activity's package name.
     */
    public static final class OpenSettingsCallback implements PermissionCallback {
        /**
         * Weak, so the pending dialog callback does not keep the target alive.
         */
        public final WeakReference<Object> reference;

        public OpenSettingsCallback(@NonNull Object target) {
            this.reference = new WeakReference<>(target);
        }

        @Override
        public void openAppSettings(int requestCode) {
            Object target = reference.get();
            Activity activity = PermissionUtils.getActivity(target);
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            // The page is started from the target itself when it is an Activity or a Fragment,
            // passing requestCode; for any other target type nothing is started, although an
            // activity was resolved.
            if (target instanceof Activity) {
                Activity activityTyped = (Activity) target;
                activityTyped.startActivityForResult(intent, requestCode);
            } else if (target instanceof Fragment) {
                Fragment fragment = (Fragment) target;
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Sends the system request again after the rationale dialog, reusing the static PERMISSIONS
     * and REQUEST_CODE, so the answer comes back through onRequestPermissionsResult.
     */
    public static final class RetryRequestCallback implements RationaleCallback {
        public final WeakReference<Object> reference;


        public RetryRequestCallback(@NonNull Object target) {
            this.reference = new WeakReference<>(target);
        }

        @Override
        public void onProceed() {
            Object target = reference.get();
            FragmentActivity activity = PermissionUtils.getActivity(target);
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }
}
