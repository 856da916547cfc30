package permission;

import android.app.Activity;

import app.identity.PermissionChecker;

/**
 * Receives the permission results of every screen (BaseActivity.onRequestPermissionsResult) and
 * hands them to the flow that asked for them.
 */
public class PermissionHelper {

    public static void handleResult(Activity activity, int requestCode, int[] grantResults) {
        PermissionChecker.onRequestPermissionsResult(activity, requestCode, grantResults);
    }
}
