package utils;

import app.util.AppPrefs;
import storage.SpUtils;

/**
 * Stored city of the home screen.
 */
public class UserManager {

    /**
     * Stores the default city (长沙市, 430100, the code NewHomeFragment.loadDataForCity also falls
     * back to), so the header has a city to show until location or the user picks one.
     */
    public static void initDefaultCity() {
        SpUtils.putString(AppPrefs.KEY_CITY_NAME, "长沙市");
        SpUtils.putString(AppPrefs.KEY_CITY_CODE, "430100");
    }
}
