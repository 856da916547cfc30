package app.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.calnotec.loupan.hn.common.R;

import java.io.File;

import callback.IdCardScanCallback;

/**
 * Reads an ID card with the Baidu OCR SDK: takes it with the OCR camera (scanCard / openCamera,
 * into outputFile) or picks a photo (scanIdCard), then, when the page hands back the result
 * (recognizeFromFile / recognizeIdCard), tells the callback what was recognised. Configured by
 * chained setters; builder() and build() give the same object.
 */
public class IdCardScanner {

    public interface TokenCallback {
        void onToken(AccessToken accessToken);
    }

    public final Activity activity;
    public int requestCode;
    public boolean front = true;
    public File outputFile;
    public IdCardScanCallback callback;
    public boolean showOverlay;
    public TokenCallback tokenCallback;
    public boolean enabled = true;

    public IdCardScanner(Activity activity) {
        this.activity = activity;
    }

    public static IdCardScanner builder(Activity activity) {
        return new IdCardScanner(activity);
    }

    public IdCardScanner setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public IdCardScanner requestCode(int requestCode) {
        return setRequestCode(requestCode);
    }

    /**
     * Which side the camera takes: true the front (name and number), false the back.
     */
    public IdCardScanner front(boolean front) {
        this.front = front;
        return this;
    }

    public IdCardScanner setOutputFile(File outputFile) {
        this.outputFile = outputFile;
        return this;
    }

    public IdCardScanner outputFile(File outputFile) {
        return setOutputFile(outputFile);
    }

    public IdCardScanner setCallback(IdCardScanCallback callback) {
        this.callback = callback;
        return this;
    }

    public IdCardScanner callback(IdCardScanCallback callback) {
        return setCallback(callback);
    }

    /**
     * Whether the camera shows the card outline.
     */
    public IdCardScanner setShowOverlay(boolean showOverlay) {
        this.showOverlay = showOverlay;
        return this;
    }

    public IdCardScanner setTokenCallback(TokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
        return this;
    }

    /**
     * With false, initAccessToken does nothing.
     */
    public IdCardScanner setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public IdCardScanner build() {
        return this;
    }

    /**
     * Signs the OCR SDK in with the app's keys; the token goes to the token callback.
     */
    public IdCardScanner initAccessToken() {
        if (!enabled) {
            return this;
        }
        OCR.getInstance(activity).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                if (tokenCallback != null) {
                    tokenCallback.onToken(result);
                }
            }

            @Override
            public void onError(OCRError error) {
                Log.e("IdCardScanner", "OCR token: " + error.getMessage());
            }
        }, activity.getApplicationContext(), activity.getString(R.string.OCR_AK), activity.getString(R.string.OCR_SK));
        return this;
    }

    /**
     * Opens the OCR camera for the given side; the page gets the photo back under requestCode, with
     * "contentType" naming the side.
     */
    public IdCardScanner openCamera(boolean front) {
        this.front = front;
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, outputFile.getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                front ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, showOverlay);
        activity.startActivityForResult(intent, requestCode);
        return this;
    }

    /**
     * Takes the card with the camera. noCrop keeps the whole photo instead of letting the camera's
     * card detection cut the card out.
     */
    public IdCardScanner scanCard(boolean noCrop) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, outputFile.getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                front ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, !noCrop || showOverlay);
        activity.startActivityForResult(intent, requestCode);
        return this;
    }

    /**
     * Lets the user pick a photo of the card; the page gets its URI back under requestCode.
     */
    public IdCardScanner scanIdCard() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
        return this;
    }

    /**
     * Recognises the photo the camera wrote to outputFile.
     */
    public void recognizeFromFile(Context context, boolean front) {
        recognizeIdCard(context, front, outputFile);
    }

    /**
     * Recognises the given side of the card in file; the callback gets the result, or null when it
     * could not be recognised.
     */
    public void recognizeIdCard(Context context, boolean front, File file) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
        param.setIdCardSide(front ? IDCardParams.ID_CARD_SIDE_FRONT : IDCardParams.ID_CARD_SIDE_BACK);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onError(OCRError error) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }
}
