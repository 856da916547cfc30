package app.util;

import android.content.Context;

import com.calnotec.loupan.hn.common.base.BaseApplication;

public class DensityUtils {

    /**
     * Returns densityDpi from the application context's resources, for example 480 on a 3x screen.
     */
    public static float getDensityDpi() {
        Context context = BaseApplication.getInstance();
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
