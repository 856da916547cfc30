/*
 * Callback with two outcomes: an IDCardResult, or an OCRError.
 */
package app.ocr.callback;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;

public interface IdCardCallback {

    void onResult(IDCardResult idCardResult);

    void onError(OCRError ocrError);
}
