// Stand-in for the JAnalytics SDK (cn.jiguang.analytics): no analytics are collected or sent.
// init and setDebugMode only keep their settings; initCrashHandler leaves the default handler.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    private static boolean debugMode;
    private static Context appContext;

    private JAnalyticsInterface() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void initCrashHandler(Context context) {
    }
}
