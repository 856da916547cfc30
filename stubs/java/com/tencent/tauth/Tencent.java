// Stand-in for the Tencent QQ open SDK (com.tencent.tauth): there is no QQ app here. A share
// answers its listener on the main thread: an error when the user has not granted the SDK's
// permission (setIsPermissionGranted) or no app id/target is given; otherwise the outcome a test
// sets in the system property tencent.share.result ("complete", "cancel"); with none set, QQ counts
// as not installed and the share fails with an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    public static final String PROP_SHARE_RESULT = "tencent.share.result";

    public static final int ERROR_PERMISSION = -1;
    public static final int ERROR_PARAM = -5;
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static boolean permissionGranted;

    private final QQToken token;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.token = new QQToken(appId);
        this.context = context;
        this.authorities = authorities;
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context, authorities);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, final IUiListener listener) {
        final Runnable answer;
        if (!permissionGranted) {
            answer = error(listener, ERROR_PERMISSION, "permission not granted");
        } else if (TextUtils.isEmpty(token.getAppId()) || params == null
                || TextUtils.isEmpty(params.getString("targetUrl"))) {
            answer = error(listener, ERROR_PARAM, "missing app id or share target");
        } else {
            String result = System.getProperty(PROP_SHARE_RESULT);
            if ("complete".equals(result)) {
                answer = new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(null);
                    }
                };
            } else if ("cancel".equals(result)) {
                answer = new Runnable() {
                    @Override
                    public void run() {
                        listener.onCancel();
                    }
                };
            } else {
                answer = error(listener, ERROR_QQ_NOT_INSTALLED, "QQ is not installed");
            }
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static Runnable error(final IUiListener listener, final int code, final String message) {
        return new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(code, message, null));
            }
        };
    }
}
