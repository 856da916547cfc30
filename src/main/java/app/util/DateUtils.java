/*
 * Parses and formats dates with SimpleDateFormat under Locale.CHINA, building a new formatter on
 * each call. parseDate strips separators before parsing. convertDateFormat reparses a string into
 * another pattern and falls back to the current time through formatMillis. formatDate and
 * formatDateAs format a Date, and only formatDate handles null.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * @param pattern 格式
     * @param date
     * @return 时间
     */
    public static Date parseDate(@Nullable String pattern, @Nullable String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }

        // Only one kind of separator is removed: dots if any are present, otherwise dashes, so
        // "2020.01-02" becomes "202001-02". The pattern must match the stripped form, for example
        // "yyyyMMdd" for "2020-01-02", which becomes "20200102".
        if (date != null) {
            if (date.contains(".")) {
                date = date.replace(".", "");
            } else if (date.contains("-")) {
                date = date.replace("-", "");
            }
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        if (date != null) {
            try {
                // An unparseable string is printed and gives null. SimpleDateFormat is lenient by
                // default, so out-of-range fields roll over instead of failing.
                return format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String formatMillis(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(millis));
    }

    /**
     * Any parse failure returns the current time in toFormat instead of an error, so the result
     * alone does not show whether parsing succeeded. For example, ("2020-01-02", "yyyy-MM-dd",
     * "dd/MM/yyyy") gives "02/01/2020".
     */
    public static String convertDateFormat(String date, String fromFormat, String toFormat) {
        try {
            // 创建一个用于解析原始日期字符串的SimpleDateFormat对象
            SimpleDateFormat inputFormat = new SimpleDateFormat(fromFormat, Locale.CHINA);
            // 解析原始日期字符串为Date对象
            Date parsedDate = inputFormat.parse(date);

            // 判断parsedDate是否为null
            if (parsedDate != null) {
                // 创建一个用于格式化输出的SimpleDateFormat对象
                SimpleDateFormat outputFormat = new SimpleDateFormat(toFormat, Locale.CHINA);
                // 格式化Date对象为新的日期字符串
                return outputFormat.format(parsedDate);
            } else {
                // 处理解析失败的情况
                return formatMillis(toFormat, System.currentTimeMillis());
            }
        } catch (ParseException e) {
            // 处理ParseException异常
            e.printStackTrace();
            // 解析失败时返回当前时间
            return formatMillis(toFormat, System.currentTimeMillis());
        }
    }


    /**
     * @param pattern 格式
     * @param date
     * @return 字符串日期
     */
    public static String formatDate(@Nullable String pattern, Date date) {
        // A null Date gives an empty string instead of an exception.
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }

    /**
     * Does the same as formatDate with the arguments swapped, but without the null check, so date
     * must be non-null.
     */
    public static String formatDateAs(@NonNull Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
