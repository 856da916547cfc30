/*
 * Converts dp to pixels from a shared DisplayMetrics and gathers screen sizes into a ScreenInfo.
 * getDensity refreshes the static metrics field from the given context on every call before
 * reading density, and dpToPx builds on it.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕显示相关工具
 *
 */
public class DisplayUtils {

    public static DisplayMetrics metrics;

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        initMetrics(context);
        return metrics.density;
    }

    /**
     * Replaces the shared metrics with the given context's resource metrics on every call.
     */
    public static synchronized void initMetrics(Context context) {
        //noinspection ConstantConditions
        metrics = context.getResources().getDisplayMetrics();
    }

    public static ScreenInfo getScreenInfo(Context context) {
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        // getRealSize gives the full display including system decorations, while getMetrics below
        // gives the app's usable area, so realHeight can exceed height.
        display.getRealSize(outPoint);

        windowManager.getDefaultDisplay().getMetrics(dm);

        ScreenInfo screenInfo = new ScreenInfo();
        screenInfo.width = dm.widthPixels;
        screenInfo.height = dm.heightPixels;
        screenInfo.realHeight = outPoint.y;
        screenInfo.realWidth = outPoint.x;
        screenInfo.densityDpi = dm.densityDpi;
        screenInfo.density = dm.density;
        return screenInfo;
    }

    public static class ScreenInfo {
        public int width;
        public int height;
        public int realWidth;
        public int realHeight;
        public int densityDpi;
        public float density;
    }
}
