/*
 * Formats the current time as a string using the pattern held in the static dateFormat field, by
 * default month then day.
 */
package dateutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 */
public class DateUtil {
    /**
     * Read on every formatNow call, so a new value assigned here affects all later calls.
     */
    public static String dateFormat = "MMdd";

    public static String formatNow() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtil.dateFormat, Locale.getDefault());
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }
}
