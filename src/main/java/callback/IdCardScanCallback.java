package callback;

import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * Told the recognised ID card; null when the card could not be recognised.
 */
public interface IdCardScanCallback {
    void onResult(IDCardResult result);
}
