/*
 * Opens the /trade/MySignActivity route with enterType 1 when enterType is 1; any other value does
 * nothing.
 */
package app.util;

import android.content.Context;

import java.util.Map;

import router.Router;

public class SignNavigationUtils {

    public static void navigateToSign(Context context, int enterType, Map<String, String> params) {
        if (enterType == 1) {
            Router.getInstance().build("/trade/MySignActivity").withInt("enterType", 1).navigation(context);
        }
    }
}
