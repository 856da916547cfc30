// Stand-in for the Baidu OCR SDK (com.baidu.ocr): there is no OCR service here.
// initAccessTokenWithAkSk answers with a locally made token when both keys are given, else an
// error. recognizeIDCard answers with what a test or the user entered, from system properties:
//   front side: baidu.ocr.front.name, .gender, .ethnic, .birthday, .address, .idNumber
//   back side:  baidu.ocr.back.issueAuthority, .signDate, .expiryDate
// A missing image file, or no property at all for that side, is answered with an OCRError
// ("not recognised"). Answers are delivered on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.util.UUID;

public class OCR {

    private static final int ERROR_ACCESS_TOKEN = 110;
    private static final int ERROR_IMAGE = 216201;
    private static final int ERROR_NOT_RECOGNISED = 216633;

    private static volatile OCR instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken accessToken;

    private OCR() {
    }

    public static OCR getInstance(Context context) {
        if (instance == null) {
            synchronized (OCR.class) {
                if (instance == null) {
                    instance = new OCR();
                }
            }
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            deliverError(listener, new OCRError(ERROR_ACCESS_TOKEN, "ak and sk must be given"));
            return;
        }
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        accessToken = token;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    /** The licence of the on-device quality model; there is none here. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        if (accessToken == null) {
            deliverError(listener, new OCRError(ERROR_ACCESS_TOKEN, "no access token"));
            return;
        }
        File image = params.getImageFile();
        if (image == null || !image.isFile()) {
            deliverError(listener, new OCRError(ERROR_IMAGE, "image file not found"));
            return;
        }
        final IDCardResult result = new IDCardResult();
        boolean any;
        if (IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide())) {
            result.setIssueAuthority(word("baidu.ocr.back.issueAuthority"));
            result.setSignDate(word("baidu.ocr.back.signDate"));
            result.setExpiryDate(word("baidu.ocr.back.expiryDate"));
            any = result.getIssueAuthority() != null || result.getSignDate() != null
                    || result.getExpiryDate() != null;
        } else {
            result.setName(word("baidu.ocr.front.name"));
            result.setGender(word("baidu.ocr.front.gender"));
            result.setEthnic(word("baidu.ocr.front.ethnic"));
            result.setBirthday(word("baidu.ocr.front.birthday"));
            result.setAddress(word("baidu.ocr.front.address"));
            result.setIdNumber(word("baidu.ocr.front.idNumber"));
            any = result.getName() != null || result.getGender() != null || result.getEthnic() != null
                    || result.getBirthday() != null || result.getAddress() != null
                    || result.getIdNumber() != null;
        }
        if (!any) {
            deliverError(listener, new OCRError(ERROR_NOT_RECOGNISED, "not recognised"));
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    private static Word word(String property) {
        String value = System.getProperty(property);
        return value == null ? null : new Word(value);
    }

    private void deliverError(final OnResultListener<?> listener, final OCRError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
