/*
 * Static helpers for system-bar styling, screen size and orientation checks, dp/px conversion and
 * small view-layout tweaks. Two static fields cache the status bar height in pixels and in dp;
 * both start at 0 and are filled by the first call that has a non-null context, with
 * getStatusBarDp filling the pixel cache through getStatusBarHeight. getScreenType combines
 * isSpecialModel, a DeviceConfig swipe flag and isRotated into one code. Window styling and layout
 * changes catch every Throwable and report it to RecordService instead of throwing.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dtf.face.log.RecordService;

import config.DeviceConfig;

/**
 * 设备屏幕相关工具类
 */
public class ScreenUtils {
    /**
     * 状态栏高度
     */
    public static int statusBarHeight = 0;

    /**
     * 保持Dp一致的状态栏高度
     */
    public static int statusBarDp = 0;

    /**
     * The transparent mode lets content draw under the system bars and colors them. The other mode
     * adds translucent status, sets the display-cutout behaviour and hides the status bar in
     * sticky immersive mode. isHorizontal only affects the cutout mode.
     */
    public static void setStatusBarTransparent(Window window, boolean transparentStatusBar, boolean lightStatus, boolean isHorizontal) {
        try {
            if (window == null) {
                return;
            }
            View decorView = window.getDecorView();
            if (decorView != null) {
                int systemUiVisibility = 0;

                if (transparentStatusBar) { //透明
                    int sdk = Build.VERSION.SDK_INT;
                    // Only API 21 and above enter this block; on older releases a transparent
                    // request leaves the window unchanged.
                    if (sdk >= Build.VERSION_CODES.KITKAT && sdk >= Build.VERSION_CODES.LOLLIPOP) {
                        // Drawing bar backgrounds in the window and clearing both translucent
                        // flags is what lets the bar colors set below take effect.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        if (sdk >= Build.VERSION_CODES.M) {
                            int lightStatusFlag = lightStatus ? (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) : 0;
                            systemUiVisibility |= (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            systemUiVisibility |= lightStatusFlag;
                        } else {
                            systemUiVisibility |= (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                        decorView.setSystemUiVisibility(systemUiVisibility);
                        // lightStatus true leaves both bars transparent over the content; false
                        // paints them opaque black.
                        window.setStatusBarColor(lightStatus ? Color.TRANSPARENT : Color.BLACK);
                        window.setNavigationBarColor(lightStatus ? Color.TRANSPARENT : Color.BLACK);
                    }
                } else {   //不透明
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.KITKAT) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    }
                    if (sdk >= Build.VERSION_CODES.P) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        // With isHorizontal true, content may extend into a short-edge cutout;
                        // otherwise the window is kept out of the cutout area.
                        params.layoutInDisplayCutoutMode = isHorizontal ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                        window.setAttributes(params);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // FULLSCREEN hides the status bar, and IMMERSIVE_STICKY lets a swipe
                        // reveal the bars only briefly before they hide again.
                        systemUiVisibility |= (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        decorView.setSystemUiVisibility(systemUiVisibility);
                        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                            window.setStatusBarColor(lightStatus ? Color.TRANSPARENT : Color.BLACK);
                            window.setNavigationBarColor(lightStatus ? Color.WHITE : Color.BLACK);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Failures are recorded and swallowed, so callers get no signal that the styling was
            // not applied.
            RecordService.getInstance().recordException(e);
        }
    }

    /**
     * 屏幕类型: 非特殊机型返回0, 否则按开关状态与旋转状态返回1~4
     */
    public static int getScreenType(Activity activity) {
        int screenType = 0;
        boolean isSpecialModel = isSpecialModel();
        // Special model, swipe on and rotated gives 1; swipe on and not rotated gives 2; swipe off
        // and rotated gives 3; swipe off and not rotated gives 4. Any other model gives 0 without
        // reading DeviceConfig or the activity.
        if (isSpecialModel) {
            boolean mSwipeEnable = DeviceConfig.getInstance().isSwipeEnabled();
            if (mSwipeEnable) {
                boolean landscaped = isRotated(activity);
                screenType = landscaped ? 1 : 2;
            } else {
                boolean landscaped = isRotated(activity);
                screenType = landscaped ? 3 : 4;
            }
        } else {
            screenType = 0;
        }
        return screenType;
    }

    public static Point getScreenSize(Context ctx) {
        // A null context yields 1x1 instead of null, so callers can read x and y without checks.
        Point point = new Point(1, 1);
        if (ctx == null) {
            return point;
        }
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        point.x = dm.widthPixels;
        point.y = dm.heightPixels;
        return point;
    }

    /**
     * 获取屏幕尺寸比率 height/width
     */
    public static float getScreenRatio(Context ctx) {
        // x holds the height and y the width, so the result is height over width: 1080x2400 gives
        // 2400/1080 ≈ 2.22, and a null context gives 1x1 and thus 1.0.
        Point point = getScreenSize(ctx);
        float x = point.y;
        float y = point.x;
        if (y == 0) {
            return 1.0f;
        }
        return x / y;
    }

    /**
     * 获取保持Dp一致的状态栏高度(dp)
     */
    public static int getStatusBarDp(Context ctx) {
        // The cached value is reused once it is nonzero, and a 0 result is recomputed on the next
        // call. For example, 72 px at density 3.0 gives (int)(24 + 0.5) = 24.
        if (ctx != null && statusBarDp == 0) {
            statusBarDp = pxToDip(ctx, getStatusBarHeight(ctx));
        }
        return statusBarDp;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context ctx) {
        if (ctx != null && statusBarHeight == 0) {
            // Looks up the platform dimen status_bar_height by name; the value then stays in the
            // static field, so later calls ignore configuration changes.
            int identifier = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = ctx.getResources().getDimensionPixelSize(identifier);
        }
        return statusBarHeight;
    }

    /**
     * 是否特殊机型
     */
    public static boolean isSpecialModel() {
        String model = Build.MODEL;
        // Exact, case-sensitive match of Build.MODEL against two literal model strings.
        return "PGU110".equals(model) || "PEUM00".equals(model);
    }

    /**
     * 是否特殊机型 (仅PGU110)
     */
    public static boolean isSpecialModelStrict() {
        return "PGU110".equals(Build.MODEL);
    }

    /**
     * 当前旋转角度与屏幕方向是否不匹配
     */
    public static boolean isRotated(Activity activity) {
        if (activity == null) {
            return false;
        }
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int rotation = display.getRotation();
        int orientation = activity.getResources().getConfiguration().orientation;
        // Only two pairs give false: rotation 90 with landscape, and rotation 0 with portrait.
        // Anything else, such as rotation 270 with landscape or rotation 90 with portrait, gives
        // true.
        boolean isRotated = !(rotation == Surface.ROTATION_90 && orientation == Configuration.ORIENTATION_LANDSCAPE || rotation == Surface.ROTATION_0 && orientation == Configuration.ORIENTATION_PORTRAIT);
        return isRotated;
    }

    //根据手机的分辨率将px(像素)转成dp(像素)
    public static int pxToDip(Context c, float pxValue) {
        if (c == null) {
            return 0;
        }
        float scale = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive result to the nearest integer: 75 px at
        // density 2.0 is 37.5 + 0.5, which becomes 38.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp(像素)转换成px(像素)
     *
     * @param context  执行的ctx
     * @param dipValue dp(像素)
     * @return px(像素)
     */
    public static int dipToPx(Context context, float dipValue) {
        if (context == null) {
            return 0;
        }
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 对多个View设置横向位置设置
     *
     * @param isLeft 放置在左方或右方
     * @param args   view. 可多个
     */
    public static void alignViewsToEnd(boolean isLeft, View... args) {
        // Null views and views without RelativeLayout params are skipped, and a failure on one
        // view is recorded while the loop goes on.
        for (View v : args) {
            try {
                if (v != null && v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    final RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    // The opposite rule is removed first, because a view aligned to both parent
                    // edges would be stretched across the parent.
                    rllp.removeRule(isLeft ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
                    rllp.addRule(isLeft ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
                    v.setLayoutParams(rllp);
                }
            } catch (Throwable throwable) {
                RecordService.getInstance().recordEvent(1, "setLayoutParamsErr", "errMsg", RecordService.getStackTraceString(throwable));
            }
        }
    }

    /**
     * 设置圆角区域
     *
     * @param v      view
     * @param radius radius
     */
    public static void setRoundCorner(View v, final int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (v != null && radius >= 0) {
                // Radius 0 turns clipping off but still installs the provider; a negative radius
                // leaves the view untouched.
                v.setClipToOutline(radius > 0);
                v.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
            }
        }
    }

    /**
     * 更新所有view的显示状态
     */
    public static void setViewsVisibility(int visibility, View... args) {
        // Any other visibility value is ignored and no view is changed; null entries are skipped.
        if (visibility == View.GONE || visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            for (View v : args) {
                if (v != null) {
                    v.setVisibility(visibility);
                }
            }
        }
    }
}
