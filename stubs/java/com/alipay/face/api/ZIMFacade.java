// Stand-in for Alibaba Cloud ZOLOZ face verification (com.alipay.face.api): there is no face check
// here. getMetaInfos describes this device and app as JSON (sent to the server to start a check).
// verify answers its callback on the main thread with the code a test sets in the system property
// zim.face.code (1000 passed, 1001 not passed ...) and the message in zim.face.message; with no
// code set the user counts as having cancelled (1003), never as passed. The outcome of a check is
// also recorded with the face service by its certifyId (the app's server asks that service for the
// result): here the stand-in server the app is set to plays that service (path face/zim/result).
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import settings.NetworkSettings;

public class ZIMFacade {

    public static final String PROP_CODE = "zim.face.code";
    public static final String PROP_MESSAGE = "zim.face.message";

    public static final int ZIM_CODE_PASSED = 1000;
    public static final int ZIM_CODE_CANCELLED = 1003;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            String appVersion = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = info.versionName == null ? "" : info.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            meta.put("appVersion", appVersion);
            meta.put("bioMetaInfo", "stand-in");
        } catch (JSONException ignored) {
        }
        return meta.toString();
    }

    public void verify(final String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        final ZIMResponse response = new ZIMResponse();
        String code = System.getProperty(PROP_CODE);
        int value = ZIM_CODE_CANCELLED;
        if (!TextUtils.isEmpty(code)) {
            try {
                value = Integer.parseInt(code.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        if (TextUtils.isEmpty(certifyId)) {
            value = 1001;
        }
        response.code = value;
        String message = System.getProperty(PROP_MESSAGE);
        response.retMessageSub = message != null ? message
                : value == ZIM_CODE_PASSED ? "认证通过" : value == ZIM_CODE_CANCELLED ? "用户取消" : "认证未通过";
        response.reason = response.retMessageSub;
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable answer = new Runnable() {
            @Override
            public void run() {
                callback.response(response);
            }
        };
        if (TextUtils.isEmpty(certifyId)) {
            main.post(answer);
            return;
        }
        // The app hears the outcome only once the face service has it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                report(certifyId, response.code);
                main.post(answer);
            }
        }).start();
    }

    private static void report(String certifyId, int code) {
        try {
            URL url = new URL(NetworkSettings.getBaseUrl() + "face/zim/result?certifyId="
                    + URLEncoder.encode(certifyId, "UTF-8") + "&code=" + code);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            Log.w("ZIMFacade", "face service not reached: " + e);
        }
    }
}
