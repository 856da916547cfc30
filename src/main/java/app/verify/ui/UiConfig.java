/*
 * Holds process-wide static settings read by the verification UI, such as whether the permission
 * toast is shown and how long it stays.
 */
package app.verify.ui;

/**
 * 传入配置。
 */
public class UiConfig {

    /**
     * sessionId starts as an empty string, while serverUrl and bizToken start as null.
     */
    public static String sessionId = "";

    public static String serverUrl;

    public static String bizToken;

    /**
     * Toast 提示停留时长（毫秒）。
     */
    public static long toastDelayMillis = 2000;

    /**
     * 是否显示权限 Toast。
     */
    public static boolean permissionToastEnabled = false;

    public static boolean ocrEnabled = false;

    public static boolean debugMode = false;


}
