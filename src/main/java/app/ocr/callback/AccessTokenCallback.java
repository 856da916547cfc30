/*
 * Single-method callback that receives an OCR AccessToken.
 */
package app.ocr.callback;

import com.baidu.ocr.sdk.model.AccessToken;

public interface AccessTokenCallback {
    void onToken(AccessToken accessToken);
}
