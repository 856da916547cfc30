package app.device;

import android.os.Build;

/**
 * The device and system, as sent in the request headers.
 */
public final class SystemInfo {

    /**
     * "maker model||Android release", e.g. "Google Pixel 7||Android 14".
     */
    public static String getDescription() {
        return Build.MANUFACTURER + " " + Build.MODEL + "||Android " + Build.VERSION.RELEASE;
    }
}
