/*
 * Thin static wrappers over android.util.Log at info, debug or error level; every call but
 * log(tag, message) writes under the fixed tag hn-app.
 */
package log;

import android.util.Log;

/**
 * The app's log calls, written to logcat under one tag.
 */
public class Logger {

    public static final String TAG = "hn-app";

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null", so Log is never handed null.
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
