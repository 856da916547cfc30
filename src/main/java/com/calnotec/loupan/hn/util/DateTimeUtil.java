/*
 * Static helpers that turn java.util.Date values into strings with SimpleDateFormat, parse such
 * strings back, shift dates with Calendar, and compare dates. Comparisons work in one of two ways:
 * by the millisecond difference between two dates, or by stripping separators from date strings
 * and comparing the remaining digits as numbers. Each method creates its own formatter or
 * Calendar, so no instance is shared between calls, and each uses the JVM default time zone and
 * locale. Parse failures are reported differently from method to method: null, 0, the input
 * unchanged, or an exception.
 */
package com.calnotec.loupan.hn.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateTimeUtil {
    /**
     * 获取日期字符串
     *
     * @param date 需要转换字符串的日期
     * @return
     */
    public static String getDateString(java.util.Date date) {
        // A null date makes format throw NullPointerException, because the formatter reads the
        // date's time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 获取时间字符串
     *
     * @param date 需要转换字符串的日期
     * @return
     */
    public static String getTimeString(java.util.Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * The pattern goes straight to the SimpleDateFormat constructor, so an invalid pattern throws
     * IllegalArgumentException there.
     */
    public static String getTimeString(java.util.Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 获取今天的日期
     *
     * @return
     */
    public static String getTodayString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * 获取当前时间的日期
     *
     * @return
     */
    public static String getNowString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 获取系统当前时间
     *
     * @return
     */
    public static String getNowTimeString() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 将年月日转换为日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return
     */
    public static java.util.Date convert2Date(int year, int month, int day) {
        // The Date constructor takes years since 1900 and a zero-based month, so (2014, 12, 15)
        // becomes Date(114, 11, 15), local midnight of 2014-12-15.
        return new java.util.Date(year - 1900, month - 1, day);
    }

    /**
     * 将年月日字符转换为日期
     *
     * @param date 年月日格式:yyyy-MM-dd
     * @return
     */
    public static java.util.Date convert2Date(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The formatter is lenient by default, so out-of-range fields roll over ("2014-13-01"
            // parses as 2015-01-01). Text after the date is ignored, so "2014-12-15 08:30" parses
            // as midnight; only text that cannot be read at all returns null.
            return dateFormat.parse(date);
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * 将年月日时分秒字符转换为日期
     *
     * @param date 年月日时分秒格式:yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static java.util.Date convert2Time(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            // A string with no time part, such as "2014-12-15", fails the pattern and yields null.
            return dateFormat.parse(date);
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * 增加年
     *
     * @param date
     * @param value
     */
    public static java.util.Date addYear(Date date, Integer value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add clamps the day to the new month, so 2016-02-29 plus one year is 2017-02-28.
        // A null value throws NullPointerException when it is unboxed.
        cal.add(Calendar.YEAR, value);
        return cal.getTime();
    }

    /**
     * 增加月份
     *
     * @param date
     * @param value
     */
    public static java.util.Date addMonth(Date date, Integer value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // For example, 2015-01-31 plus one month gives 2015-02-28, and a negative value moves
        // back.
        cal.add(Calendar.MONTH, value);
        return cal.getTime();
    }

    /**
     * 增加天数
     *
     * @param date
     * @param value
     */
    public static java.util.Date addDay(Date date, Integer value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Days roll across month and year ends, so 2014-12-31 plus 1 is 2015-01-01.
        cal.add(Calendar.DATE, value);
        return cal.getTime();
    }

    /**
     * 月份总天数
     *
     * @param date
     * @return
     */
    public static Integer getMonthDays(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, so the +1 maps it to 1 to 12 for the checks below.
        int month = cal.get(Calendar.MONTH) + 1;
        int years = cal.get(Calendar.YEAR);
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                || month == 10 || month == 12) {
            return 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else {
            // Gregorian leap rule: 2016 and 2000 give 29, but 1900 gives 28.
            if ((years % 4 == 0 && years % 100 != 0) || years % 400 == 0) {
                return 29;
            } else {
                return 28;
            }
        }
    }

    /**
     * 日期相减天数
     *
     * @param firstDate
     * @param secondDate
     * @return
     */
    public static int daysBetween(Date firstDate, Date secondDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(firstDate);
        long firstMillis = cal.getTimeInMillis();
        cal.setTime(secondDate);
        long secondMillis = cal.getTimeInMillis();
        // 86,400,000 fits in an int. The long division truncates toward zero, so 36 hours gives 1
        // and minus 36 hours gives -1. The result is negative when secondDate is earlier, and
        // parseInt throws NumberFormatException if the quotient exceeds the int range.
        long oneDay = 1000 * 60 * 60 * 24;
        return Integer.parseInt(String
                .valueOf((secondMillis - firstMillis) / oneDay));
    }

    /**
     * 日期相减天数
     *
     * @param firstDate
     * @param secondDate
     * @return
     */
    public static int daysBetween(String firstDate, String secondDate) {
        try {
            // Any failure, including unparsable or null input, is caught and returns 0, the same
            // as two equal dates. For example, "2014-12-01" and "2014-12-15" give 14.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFormat.parse(firstDate));
            long firstMillis = cal.getTimeInMillis();
            cal.setTime(dateFormat.parse(secondDate));
            long secondMillis = cal.getTimeInMillis();
            long oneDay = 1000 * 60 * 60 * 24;
            return Integer.parseInt(String
                    .valueOf((secondMillis - firstMillis) / oneDay));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 日期格式的美化(20141215转换成2014-12-15)
     */
    public static String getDateString(String date, String nowType,
                                       String targetType) {
        // Empty input returns "" while a parse failure returns null, so callers can tell the two
        // apart.
        if (date == null || date.equals("")) {
            return "";
        } else {
            SimpleDateFormat nowDateFormat = new SimpleDateFormat(nowType);
            try {
                Date now = nowDateFormat.parse(date);
                SimpleDateFormat targetFormat = new SimpleDateFormat(targetType);
                return targetFormat.format(now);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    public static String getNowString(String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(new Date());
    }

    public static String getTodayStringCN() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date());
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays from
        // 0 to 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    public static String getWeekOfDate() {
        return getWeekOfDate(new Date());
    }

    /**
     * 将纯数字表示的日期转换为2008-09-27格式
     *
     * @param date
     * @return
     */
    public static String strToDateFormat(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as "20141332", and those are returned
        // unchanged instead of being rolled over.
        format.setLenient(false);
        Date myDate = null;
        try {
            myDate = format.parse(date);
        } catch (ParseException e) {
            return date;
        }

        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(myDate);
    }

    /**
     * 比较日期是否比当前时间大
     *
     * @param time
     * @return
     */
    public static boolean moreThanToday(String time) {
        // Both sides are reduced to bare digits and compared as numbers: "2014/12/16" becomes
        // 20141216 and beats today's 20141215, giving true. The input must reduce to exactly the
        // eight yyyyMMdd digits for this to order dates; otherwise Long.valueOf throws
        // NumberFormatException.
        Long todayLong = Long.valueOf(getTodayString().replaceAll("[-\\s:]",
                "").replaceAll("/", ""));
        Long checkLong = Long.valueOf(time.replaceAll("[-\\s:]", "").replaceAll(
                "/", "").replaceAll("\\.", ""));
        return todayLong - checkLong < 0;
    }

    /**
     * 比较日期是否小于等于当前时间
     *
     * @param time
     * @return
     */
    public static boolean lessThanToday(String time) {
        Long todayLong = Long.valueOf(getTodayString().replaceAll("[-\\s:]",
                "").replaceAll("/", ""));
        // Unlike moreThanToday, dots are not removed here, so a dotted date makes Long.valueOf
        // throw. The method is true when the date is today or earlier.
        Long checkLong = Long.valueOf(time.replaceAll("[-\\s:]", "").replaceAll(
                "/", ""));
        return todayLong - checkLong >= 0;
    }

    /**
     * 返回两个时间中较晚的一个(相等时返回第一个)
     *
     * @param time
     * @param time2
     * @return
     */
    public static String returnFuture(String time, String time2) {
        // todayLong and checkLong simply hold the digits of time and time2. Both must reduce to
        // the same digit layout: "2014-12-15 08:00" becomes 201412150800 and "2014-12-15 09:30"
        // becomes 201412150930, so time2 is returned.
        Long todayLong = Long.valueOf(time.replaceAll("[-\\s:]", "").replaceAll(
                "/", "").replaceAll("\\.", ""));
        Long checkLong = Long.valueOf(time2.replaceAll("[-\\s:]", "").replaceAll(
                "/", "").replaceAll("\\.", ""));
        if (todayLong - checkLong >= 0) {
            return time;
        } else {
            return time2;
        }
    }
}
