/*
 * Reads the device's Android ID from secure settings through the toolkit application's content
 * resolver.
 */
package app.device;

import android.annotation.SuppressLint;
import android.provider.Settings;

import toolkit.ToolkitManager;

/**
 * 设备标识工具方法。
 */
public final class DeviceIds {

    /**
     * 获取设备 Android ID。
     *
     * @return Android ID字符串，读取失败时返回空字符串。
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(
                ToolkitManager.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // A null result becomes an empty string, so callers never receive null.
        return id == null ? "" : id;
    }

}
