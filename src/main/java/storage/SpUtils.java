/*
 * Reads and writes strings and booleans in the app's private SharedPreferences file named by
 * SpConfig.FILE_NAME, reached through the BaseApplication instance, so that instance must exist
 * before any call.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnotec.loupan.hn.common.base.BaseApplication;

import config.SpConfig;

/**
 * Key-value store of the app (the SpConfig.FILE_NAME preferences). A missing string reads as "",
 * a missing boolean as false.
 */
public class SpUtils {

    /**
     * The preferences are looked up again on each call rather than kept in a field.
     */
    public static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences(SpConfig.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    /**
     * Same as getString, and put is likewise the same as putString.
     */
    public static String get(String key) {
        return getString(key);
    }

    /**
     * apply changes the in-memory value at once and writes to disk in the background, without
     * reporting a failure.
     */
    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
