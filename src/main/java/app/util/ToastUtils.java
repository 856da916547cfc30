package app.util;

import com.calnotec.loupan.hn.util.ToatUtils;

/**
 * Short toasts for the current screens, shown through ToatUtils.
 */
public class ToastUtils {

    public static void showToast(String message) {
        ToatUtils.getInstance().Short(message);
    }

    public static void show(String message) {
        ToatUtils.getInstance().Short(message);
    }
}
