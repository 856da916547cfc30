package push;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.SoftReference;

import cn.jpush.android.api.JPushInterface;

import storage.SpUtils;

/**
 * Registers this device with the push service (JPush) for the screen that asks. Nothing happens
 * while the server has push switched off ("openJGSdk", stored from the config) or once the
 * screen has been reclaimed.
 */
public class PushManager {
    private static final String TAG = "PushManager";

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push service with debugMode and logs the registration id it gives this device;
     * the id is what the screens upload as "jgDeviceNo".
     */
    public void register(SoftReference<Activity> activityRef, boolean debugMode) {
        Activity activity = activityRef.get();
        if (activity == null || !SpUtils.getBoolean("openJGSdk")) {
            return;
        }
        JPushInterface.setDebugMode(debugMode);
        JPushInterface.init(activity.getApplicationContext());
        Log.d(TAG, "registrationId " + JPushInterface.getRegistrationID(activity));
    }

    /**
     * Same as register.
     */
    public void start(SoftReference<Activity> activityRef, boolean debugMode) {
        register(activityRef, debugMode);
    }
}
