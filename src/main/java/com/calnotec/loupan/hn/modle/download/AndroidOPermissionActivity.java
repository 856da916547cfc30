/*
 * Steps in between the download manager and the system settings for installing unknown apps.
 * onCreate either opens that settings page for this package or reports success at once;
 * onActivityResult reports once the user comes back. The result goes through the static sListener,
 * which report calls and clears before the activity finishes.
 */
package com.calnotec.loupan.hn.modle.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Android 8.0+ 安装未知应用权限: opens the system page where the user allows this app to install
 * apks, then tells sListener whether it was allowed, and closes.
 */
public class AndroidOPermissionActivity extends Activity {

    /**
     * Tells the settings page's result apart from any other in onActivityResult.
     */
    private static final int INSTALL_PACKAGES_REQUEST_CODE = 1;

    public static AppDownloadManager.AndroidOInstallPermissionListener sListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android 8.0 no per-app grant is needed, and when it has already been given there
        // is nothing to ask, so both cases report success straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, INSTALL_PACKAGES_REQUEST_CODE);
        } else {
            report(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INSTALL_PACKAGES_REQUEST_CODE) {
            // The result code of the settings page is not used; the grant is read again from the
            // package manager, which tells what the user actually chose.
            report(Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls());
        }
    }

    private void report(boolean granted) {
        if (sListener != null) {
            if (granted) {
                sListener.permissionSuccess();
            } else {
                sListener.permissionFail();
            }
            // Clearing the static reference means the listener is called at most once and is not
            // held after this activity ends.
            sListener = null;
        }
        finish();
    }
}
