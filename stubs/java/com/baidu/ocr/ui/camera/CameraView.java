// Stand-in for the Baidu OCR SDK UI (com.baidu.ocr.ui): the error codes of the on-device quality
// model that CameraNativeHelper.init reports.
package com.baidu.ocr.ui.camera;

public class CameraView {
    /** The model's native library could not be loaded. */
    public static final int NATIVE_SOLOAD_FAIL = 10;
    /** The model's licence token could not be obtained. */
    public static final int NATIVE_AUTH_FAIL = 11;
    /** The model could not be started. */
    public static final int NATIVE_INIT_FAIL = 12;

    private CameraView() {
    }
}
