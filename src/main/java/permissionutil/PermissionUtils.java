package permissionutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Permission checks for the X_Permissions handlers. A target is an activity or a fragment.
 */
public class PermissionUtils {

    /**
     * The activity of a target: the target itself, or the activity a fragment is attached to;
     * null for anything else.
     */
    public static FragmentActivity getActivity(Object target) {
        if (target instanceof FragmentActivity) return (FragmentActivity) target;
        if (target instanceof Fragment) return ((Fragment) target).getActivity();
        return null;
    }

    public static FragmentActivity getFragmentActivity(Object target) {
        return getActivity(target);
    }

    /**
     * True when every permission is granted; false when the target has no activity.
     */
    public static boolean hasSelfPermissions(Object target, String[] permissions) {
        Context context = target instanceof Context ? (Context) target : getActivity(target);
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Object target, String[] permissions) {
        return hasSelfPermissions(target, permissions);
    }

    public static boolean lacksPermissions(Context context, String[] permissions) {
        return !hasSelfPermissions(context, permissions);
    }

    /**
     * True when the system reported a result and every entry is a grant.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isAllGranted(int[] grantResults) {
        return verifyPermissions(grantResults);
    }

    /**
     * True when the system would show a rationale for any of the permissions, i.e. the user denied
     * it before without choosing "don't ask again".
     */
    public static boolean shouldShowRationale(Object target, String[] permissions) {
        if (permissions == null) return false;
        for (String permission : permissions) {
            if (target instanceof Fragment) {
                if (((Fragment) target).shouldShowRequestPermissionRationale(permission)) return true;
            } else if (target instanceof Activity) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) target, permission)) return true;
            }
        }
        return false;
    }

    public static boolean checkRationale(Object target, String[] permissions) {
        return shouldShowRationale(target, permissions);
    }

    /**
     * Opens this app's page in system settings.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
