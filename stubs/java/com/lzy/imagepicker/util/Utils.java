// Stand-in for ImagePicker (com.lzy.imagepicker): the small helpers the app calls through
// com.lzy.imagepicker.util.Utils.
package com.lzy.imagepicker.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    private Utils() {
    }

    /** dp to pixels for the context's display. */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics());
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null or "". */
    public static boolean isNull(String text) {
        return text == null || text.length() == 0;
    }
}
