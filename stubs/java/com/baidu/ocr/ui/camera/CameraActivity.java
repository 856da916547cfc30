// Stand-in for the Baidu OCR SDK UI (com.baidu.ocr.ui): the ID card camera screen. There is no
// camera here: the "photo" is the image file a test or the user names in the system property
// baidu.ocr.camera.image. It is copied to KEY_OUTPUT_FILE_PATH and the screen returns RESULT_OK
// with KEY_CONTENT_TYPE and KEY_OUTPUT_FILE_PATH; without such a file it returns RESULT_CANCELED.
// Declare it in the manifest.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";

    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    public static final String PROP_CAMERA_IMAGE = "baidu.ocr.camera.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String outputPath = request.getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = request.getStringExtra(KEY_CONTENT_TYPE);
        String source = System.getProperty(PROP_CAMERA_IMAGE);
        if (outputPath != null && source != null && new File(source).isFile() && copy(new File(source), new File(outputPath))) {
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, contentType);
            data.putExtra(KEY_OUTPUT_FILE_PATH, outputPath);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean copy(File from, File to) {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
