/*
 * Gets an OAID asynchronously and stores a device id in SpUtils, preferring the OAID and falling
 * back to the Android id. getDeviceId returns whatever the last saveDeviceId stored.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import app.device.DeviceIds;
import app.identity.OaidHelper;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import storage.SpUtils;

public class DeviceIdUtils {

    public static String oaid;

    public static void requestOaid() {
        new OaidHelper(oaid -> {
            saveDeviceId(oaid);
        }, "msaoaidsec").getDeviceIds(BaseApplication.getInstance());
    }

    /**
     * Also records under "deviceIdType" which kind of id was stored. The static oaid field keeps
     * the raw value, even when it is empty.
     */
    public static void saveDeviceId(String oaid) {
        Log.e("DeviceIdUtils", String.valueOf(oaid));
        DeviceIdUtils.oaid = oaid;
        if (!TextUtils.isEmpty(oaid)) {
            SpUtils.putString("deviceId", DeviceIdUtils.oaid);
            SpUtils.putString("deviceIdType", "OAId");
        } else {
            SpUtils.putString("deviceId", DeviceIds.getAndroidId());
            SpUtils.putString("deviceIdType", "androidId");
        }
    }

    public static String getDeviceId() {
        String deviceId = SpUtils.getString("deviceId");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Returns an empty string, never null, when nothing has been stored yet.
        return "";
    }
}
