package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import toolkit.ToolkitManager;
import version.VersionUtil;

/**
 * The installed app's version, as sent in the request headers.
 */
public final class AppInfo {

    /**
     * versionName, "" when it cannot be read.
     */
    public static String getVersion() {
        return VersionUtil.getVersionName(ToolkitManager.getApplication());
    }

    /**
     * versionCode of the installed package, "" when it cannot be read.
     */
    public static String getBuildInfo() {
        Context context = ToolkitManager.getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
