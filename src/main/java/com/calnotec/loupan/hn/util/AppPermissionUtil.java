/*
 * Checks each permission, and when all of them are already granted calls onPermissionGranted at
 * once without asking. Otherwise it registers a one-off launcher on the activity's result registry
 * for the missing permissions and launches it. When the answer comes, it unregisters the launcher
 * and calls exactly one listener method.
 */
package com.calnotec.loupan.hn.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 权限申请: asks for the permissions not granted yet and tells the listener whether all of them
 * are granted.
 */
public class AppPermissionUtil {

    /**
     * Goes up once per request that asks the user, so each registration gets its own key.
     */
    private static int requestCount;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // The result arrives through the activity's result registry, so the screen needs no
        // onRequestPermissionsResult of its own.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // The activity must be a ComponentActivity, or the cast throws. The one-element list holds
        // the launcher so the callback, which is created before register returns, can reach it.
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "AppPermissionUtil#" + (requestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    // A single refusal, e.g. {CAMERA=true, RECORD_AUDIO=false}, or an empty answer
                    // reports denied.
                    if (result.containsValue(false) || result.isEmpty()) {
                        listener.onPermissionDenied();
                    } else {
                        listener.onPermissionGranted();
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
