package app.util;

import android.content.Context;

import app.config.AppPaths;
import router.Router;
import storage.SpUtils;

/**
 * Signs the user out: forgets what sign-in stored (the phone SplashActivity checks, the token
 * AuthInterceptor sends, the saved user) and opens the login screen as the only screen.
 */
public class LogoutHelper {

    public static void logoutToLogin(Context context) {
        resetPreferencesKeepingSettings();
        Router.getInstance().build("/app/LoginActivity").clearTask().navigation(context);
    }

    /**
     * Forgets the signed-in account (phone, token, saved user) before another one is stored;
     * settings such as the push flag, the chosen city and the recent searches stay.
     */
    public static void resetPreferencesKeepingSettings() {
        SpUtils.put("client_phone", "");
        SpUtils.put(AppPaths.tokenKey, "");
        AppPrefs.saveUserInfo(null);
    }
}
