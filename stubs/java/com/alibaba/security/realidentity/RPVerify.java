// Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.realidentity): there
// is no face check here. startByNative answers its listener on the main thread with the code a
// test sets in the system property rpverify.code ("1" passed, "3104", "3204", "3206", "-50",
// "-10000" ...); with none set the user counts as having cancelled (code "-1", AUDIT_NOT), never
// as passed. A missing token is a client error ("-10000").
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RPVerify {

    public static final String PROP_CODE = "rpverify.code";

    private static Context appContext;

    private RPVerify() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void startByNative(Context context, String verifyToken, final RPEventListener listener) {
        final String code;
        if (TextUtils.isEmpty(verifyToken)) {
            code = "-10000";
        } else {
            String set = System.getProperty(PROP_CODE);
            code = TextUtils.isEmpty(set) ? "-1" : set;
        }
        final RPResult result;
        if ("1".equals(code)) {
            result = RPResult.AUDIT_PASS;
        } else if (code.startsWith("3") || "2".equals(code)) {
            result = RPResult.AUDIT_FAIL;
        } else {
            result = RPResult.AUDIT_NOT;
        }
        final String msg = "1".equals(code) ? "passed" : "-1".equals(code) ? "cancelled" : "not passed";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(result, code, msg);
            }
        });
    }
}
