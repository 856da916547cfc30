// Stand-in for the Baidu OCR SDK UI (com.baidu.ocr.ui): starts and frees the on-device quality
// model used by CameraActivity. The stand-in camera needs no model, so init succeeds (no error
// callback) and release frees nothing.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private static boolean initialised;

    private CameraNativeHelper() {
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        initialised = true;
    }

    public static void release() {
        initialised = false;
    }
}
