/*
 * Handles the camera permission for PersonalActivity. requestPermissions launches the camera at
 * once if the permissions are already held; otherwise it asks the system with request code 666 and
 * keeps the array in a static field. onRequestPermissionsResult launches the camera when every
 * permission is granted. When they are not granted and checkRationale returns false, it asks the
 * activity to show a dialog whose callback, AppSettingsRequest, opens this app's system settings
 * page.
 */
package com.calnotec.loupan.hn.personal.activity;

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

import java.lang.ref.WeakReference;

public final class PersonalActivity_Permissions implements PermissionHandler<PersonalActivity> {
    private static final int REQUEST_CODE = 666;

    /**
     * Static and shared by every instance; requestPermissions sets it and
     * onRequestPermissionsResult reads it, so a result depends on an earlier request in the same
     * process.
     */
    private static String[] PERMISSIONS;

    public static final class AppSettingsRequest implements PermissionCallback {
        /**
         * A weak reference, so a pending settings callback does not keep a destroyed activity or
         * fragment in memory.
         */
        public final WeakReference<Object> activityRef;

        public AppSettingsRequest(@NonNull Object activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void openAppSettings(int requestCode) {
            Object target = activityRef.get();
            Activity activity = PermissionUtils.getActivity(target);
            // If the target has been collected or no activity can be resolved from it, nothing is
            // opened.
            if (activity == null) return;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // Starts from the Activity or Fragment itself, so the result comes back to that owner
            // under the given requestCode; a target of any other type launches nothing.
            if (target instanceof Activity) {
                ((Activity) target).startActivityForResult(intent, requestCode);
            } else if (target instanceof Fragment) {
                ((Fragment) target).startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(@NonNull PersonalActivity target, int requestCode,
                                           @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionUtils.isAllGranted(grantResults)) {
                    target.launchCamera();
                } else {
                    // When checkRationale returns true the denial passes silently; only when it
                    // returns false does the activity offer the settings dialog.
                    if(!PermissionUtils.checkRationale(target,PERMISSIONS)) {
                        target.onCameraPermissionDenied(new AppSettingsRequest(target));
                    }
                }
                break;
        }
    }

    @Override
    public void requestPermissions(@NonNull PersonalActivity target, String[] permissions) {
        PERMISSIONS = permissions;
        if (PermissionUtils.hasPermissions(target, permissions)) {
            target.launchCamera();
        } else {
            FragmentActivity activity = PermissionUtils.getActivity(target);
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }
}
