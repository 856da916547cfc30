package preference;

import storage.SpUtils;

/**
 * Flags with a default, kept in the same store as storage.SpUtils.
 */
public class PreferenceHelper {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SpUtils.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SpUtils.putBoolean(key, value);
    }
}
