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
        SpUtils.put("client_phone", "");
        SpUtils.put(AppPaths.tokenKey, "");
        AppPrefs.saveUserInfo(null);
        Router.getInstance().build("/app/LoginActivity").clearTask().navigation(context);
    }
}
