/*
 * Static helpers with no shared state. They read device facts from Build and system services, turn
 * objects and dates to and from text, and resolve assets, files and pixel sizes. The methods that
 * take no Context go through BaseApplication.mContext, which must be set before they are called.
 */
package com.calnotec.loupan.hn.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.calnotec.loupan.hn.base.BaseApplication;

import app.util.TextFormatUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 系统工具类
 */
public class SystemUtil {

    /**
     * 判断手机号码格式: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileNO(String mobiles) {
        // The null check returns false without running the regex; for example "13812345678"
        // matches, while "12812345678" fails on its second digit and a ten-digit number fails on
        // length.
        return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 网络类型: "WIFI", "2G", "3G", "4G", "5G", or "" without a connection.
     */
    public static String getNetWorkClassName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like having no active network, so both give "".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Wi-Fi is decided by type first, because a Wi-Fi subtype matches none of the mobile cases
        // and would fall to the default "3G".
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Any subtype not listed above, including unknown ones, is reported as "3G".
            default:
                return "3G";
        }
    }

    /**
     * 设备号. Reading it needs READ_PHONE_STATE, and from Android 10 on it is refused to ordinary
     * apps; then "" is returned.
     */
    public static String getIMEI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // A missing TelephonyManager gives "", the same as a refused permission.
            return manager == null ? "" : manager.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 运营商, from the SIM's MCC+MNC.
     */
    public static String getOperators(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // With no SIM, or one that is not ready, the operator code is empty and "" is returned.
        if (operator == null || operator.isEmpty()) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "中国移动";
            case "46001":
            case "46006":
            case "46009":
                return "中国联通";
            case "46003":
            case "46005":
            case "46011":
                return "中国电信";
            // Codes outside the table fall back to the operator name the SIM reports.
            default:
                return manager.getSimOperatorName();
        }
    }

    /**
     * Creates the directory if needed and returns its path.
     */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // Missing parent directories are created too, and the path is returned whether or not
            // creation succeeded.
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * 对象序列化为字符串 (Base64 of the Java serialization).
     */
    public static String obj2Str(Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        // Closing flushes the object stream's buffered data into the byte array; reading the array
        // before this could lose the tail.
        out.close();
        // DEFAULT inserts line breaks into the text, and str2Obj decodes with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 字符串反序列化为对象; null when the class is no longer known.
     */
    public static Object str2Obj(String str) throws IOException {
        // The text must be obj2Str output; text that is not valid Base64 fails in decode before
        // any stream is read.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
        try {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both the object and the null path.
            in.close();
        }
    }

    /**
     * 读取assets下的文本文件; "" when it cannot be read.
     */
    public static String readText(String fileName) {
        // The asset is read in 4 KB chunks into memory and decoded once at the end, so a UTF-8
        // character split across two chunks still comes out whole.
        try (InputStream in = BaseApplication.mContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 日期格式化; "" when there is no date.
     */
    public static String getFormatDate(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        // Each call builds its own formatter, so no SimpleDateFormat state is shared between
        // callers; Locale.CHINA fixes how locale-dependent fields are written.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 字符串转日期; null when the text does not match the pattern.
     */
    public static Date converToDate(String pattern, String strDate) {
        try {
            // parse reads from the start of the text and ignores anything after a match, so only a
            // mismatch at the start returns null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * dp转px
     */
    public static int dp2px(float dp) {
        float density = BaseApplication.mContext.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to the nearest pixel for positive values: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.0, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 保存文件: the file of that name in the app's files directory.
     */
    public static File getSaveFile(String fileName) {
        // Only a File object is made; nothing is created on disk here.
        return new File(BaseApplication.mContext.getFilesDir(), fileName);
    }

    /**
     * 手机号中间四位隐藏, as the phone is shown elsewhere in the app.
     */
    public static String phoneEncrypt(String phone) {
        return TextFormatUtils.maskPhone(phone);
    }
}
