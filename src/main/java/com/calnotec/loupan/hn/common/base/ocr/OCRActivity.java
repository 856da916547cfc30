/*
 * Base screen for ID-card recognition. On creation it builds a scanner, registers a token callback
 * that logs the received access token, and starts token initialization. Later it routes activity
 * results to the shared ocrPicker field. Picked images (request codes 201 and 202) go to
 * recognizeIdCard as a file made from the result's URI. Camera results (code 102) go to
 * recognizeFromFile. In both calls the boolean true means the front side of the card and false the
 * back.
 */
package com.calnotec.loupan.hn.common.base.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.identity.IdCardScanner;

import com.baidu.ocr.sdk.model.AccessToken;
import com.calnotec.loupan.hn.common.base.BaseActivity;

import java.io.File;
import java.util.UUID;

import app.config.AppPaths;
import uri.UriUtils;

import log.Logger;

public abstract class OCRActivity<V extends ViewBinding> extends BaseActivity<V> {

    /**
     * 身份证识别
     */
    public IdCardScanner ocrPicker;

    /**
     * Used as the token callback in fetchAccessToken; it only writes the token string to the log.
     */
    private void saveAccessToken(AccessToken accessToken) {
        Logger.log(accessToken.getAccessToken());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no intent there is no data URI or extra to read, so every branch below is skipped.
        if (intent == null) return;
        // The path is resolved before the request code is checked, so it is computed even for
        // request 102, which never uses it.
        String path = UriUtils.getPath(this, intent.getData());
        // 身份证正面图片
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            if (ocrPicker != null) {
                ocrPicker.recognizeIdCard(this, true, new File(path));
            }
        }
        // 身份证反面图片
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            if (ocrPicker != null) {
                ocrPicker.recognizeIdCard(this, false, new File(path));
            }
        }
        // 相机返回，通过contentType区分正反面
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String type = intent.getStringExtra("contentType");
            if (!TextUtils.isEmpty(type)) {
                if ("IDCardFront".equals(type)) {
                    if (ocrPicker != null) {
                        ocrPicker.recognizeFromFile(this, true);
                    }
                } else if ("IDCardBack".equals(type)) {
                    if (ocrPicker != null) {
                        ocrPicker.recognizeFromFile(this, false);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Token initialization starts right after the base class has set up the screen, once per
        // onCreate.
        fetchAccessToken();
    }

    /**
     * Each call returns a new unique name in the camera cache directory, such as ocr_camera_
     * followed by a random UUID and .jpg. The file itself is not created here.
     */
    public File createCameraImageFile() {
        return new File(AppPaths.cameraCacheDir, "ocr_camera_" + UUID.randomUUID() + ".jpg");
    }

    // 初始化OCR并获取AccessToken
    public final void fetchAccessToken() {
        // The scanner built here is not stored in ocrPicker; only its token callback and the
        // initAccessToken call take effect.
        IdCardScanner.builder(this)
                .setTokenCallback(this::saveAccessToken)
                .setEnabled(true)
                .build()
                .initAccessToken();
    }
}
