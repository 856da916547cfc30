/*
 * Static status-bar helpers: height, a transparent bar, a plain or composited bar colour, light or
 * dark icons, and whether the root view fits the system windows.
 */
package com.calnotec.basics.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import app.util.StatusBarUtils;

/**
 * 状态栏工具类，颜色参数均为颜色值(ARGB)
 */
public class StatusBarUtil {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * 设置状态栏透明，内容延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        StatusBarUtils.setTransparentStatusBar(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * 透明状态栏，颜色为color叠在underColor之上(如 0 叠在 0x55000000 上为半透明黑)
     */
    public static void setStatusBarColor(Activity activity, int color, int underColor) {
        // The bar is first made transparent, and then the composited colour is applied on top of
        // it.
        setTranslucentStatus(activity);
        // For example, 0x80FFFFFF over 0xFF000000 gives about 0xFF808080: half-alpha white over
        // opaque black is an opaque mid grey.
        setStatusBarColor(activity, ColorUtils.compositeColors(color, underColor));
    }

    /**
     * 深色(dark为true)或浅色的状态栏文字图标，系统不支持(6.0以下)时返回false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // Build.VERSION_CODES.M is API 23. Below it, nothing is changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        StatusBarUtils.setStatusBarDarkMode(activity, dark);
        return true;
    }

    /**
     * 根布局是否为状态栏留出位置
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout given to
        // setContentView. It is null if no content was set.
        View rootView = content.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(fitSystemWindows);
        }
    }
}
