/*
 * Writes info-level log lines, all under one fixed tag.
 */
package com.calnotec.basics.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
