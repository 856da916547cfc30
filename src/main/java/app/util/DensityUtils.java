package app.util;

import android.content.Context;
import android.util.TypedValue;

import com.calnotec.loupan.hn.common.base.BaseApplication;

public class DensityUtils {

    /**
     * Returns densityDpi from the application context's resources, for example 480 on a 3x screen.
     */
    public static float getDensityDpi() {
        Context context = BaseApplication.getInstance();
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * dp to whole pixels at the application's density, rounded to nearest.
     */
    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(BaseApplication.getInstance(), dp);
    }

    /**
     * sp to pixels at the application's density and font scale.
     */
    public static float spToPx(float sp) {
        Context context = BaseApplication.getInstance();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Width of the app's usable area in pixels.
     */
    public static int getScreenWidth() {
        Context context = BaseApplication.getInstance();
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
