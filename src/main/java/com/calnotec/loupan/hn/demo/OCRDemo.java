/*
 * Activity that wires six buttons of the shared button panel to identity-card scans built with
 * IdCardScanner, and logs each non-null result. Each click handler calls a public scan method that
 * builds a new scanner, stores it in the inherited ocrPicker field and starts it at once, so
 * ocrPicker only ever refers to the most recently started scanner. The front and back scans call
 * scanIdCard with request codes 201 and 202, while the four card scans share code 102 and differ
 * only in the overlay setting and the boolean passed to scanCard. CameraNativeHelper is released
 * when the activity is destroyed.
 */
package com.calnotec.loupan.hn.demo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.identity.IdCardScanner;
import callback.IdCardScanCallback;
import log.Logger;
import app.binding.ButtonPanelBinding;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.calnotec.loupan.hn.common.base.ocr.OCRActivity;

public class OCRDemo extends OCRActivity<ButtonPanelBinding> {

    /**
     * The click handlers take a View only to fit View.OnClickListener as method references; each
     * ignores it and calls the matching scan method.
     */
    private void onFrontScanClick(View v) {
        scanFrontSide();
    }

    private void onBackScanClick(View v) {
        scanBackSide();
    }

    private void onCardScanNoCropClick(View v) {
        scanCardNoCrop();
    }

    private void onCardScanNoCropOverlayClick(View v) {
        scanCardNoCropWithOverlay();
    }

    private void onCardScanClick(View v) {
        scanCard();
    }

    private void onCardScanOverlayClick(View v) {
        scanCardWithOverlay();
    }

    /**
     * Scans the back side under request code 202 with no output file, unlike the card scans; a
     * null result is skipped without logging.
     */
    public void scanBackSide() {
        ocrPicker = IdCardScanner.builder(this)
                .setRequestCode(202)
                .setCallback(new IdCardScanCallback() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            Logger.d(result.toString());
                        }
                    }
                })
                .build()
                .scanIdCard();
    }

    /**
     * Same as scanBackSide except for request code 201.
     */
    public void scanFrontSide() {
        ocrPicker = IdCardScanner.builder(this)
                .setRequestCode(201)
                .setCallback(new IdCardScanCallback() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            Logger.d(result.toString());
                        }
                    }
                })
                .build()
                .scanIdCard();
    }

    /**
     * Card scan under request code 102 with no overlay and false passed to scanCard, while the
     * NoCrop methods pass true. createCameraImageFile is called again on every scan, not reused
     * across attempts.
     */
    public void scanCard() {
        ocrPicker = IdCardScanner.builder(this)
                .setRequestCode(102)
                .setOutputFile(createCameraImageFile())
                .setCallback(new IdCardScanCallback() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            Logger.d(result.toString());
                        }
                    }
                })
                .build()
                .scanCard(false);
    }

    /**
     * Differs from scanCard only by setShowOverlay(true).
     */
    public void scanCardWithOverlay() {
        ocrPicker = IdCardScanner.builder(this)
                .setRequestCode(102)
                .setShowOverlay(true)
                .setOutputFile(createCameraImageFile())
                .setCallback(new IdCardScanCallback() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            Logger.d(result.toString());
                        }
                    }
                })
                .build()
                .scanCard(false);
    }

    /**
     * Differs from scanCard only by passing true to scanCard.
     */
    public void scanCardNoCrop() {
        ocrPicker = IdCardScanner.builder(this)
                .setRequestCode(102)
                .setOutputFile(createCameraImageFile())
                .setCallback(new IdCardScanCallback() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            Logger.d(result.toString());
                        }
                    }
                })
                .build()
                .scanCard(true);
    }

    /**
     * Combines the overlay of scanCardWithOverlay with the true flag of scanCardNoCrop.
     */
    public void scanCardNoCropWithOverlay() {
        ocrPicker = IdCardScanner.builder(this)
                .setRequestCode(102)
                .setShowOverlay(true)
                .setOutputFile(createCameraImageFile())
                .setCallback(new IdCardScanCallback() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            Logger.d(result.toString());
                        }
                    }
                })
                .build()
                .scanCard(true);
    }

    @Override
    public ButtonPanelBinding createBinding() {
        return ButtonPanelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Button numbers do not follow method order: button2 scans the front and button1 the back;
        // buttons 3 and 4 start scanCard without and with overlay, and buttons 5 and 6 the NoCrop
        // variants.
        binding.button2.setOnClickListener(this::onFrontScanClick);
        binding.button1.setOnClickListener(this::onBackScanClick);
        binding.button5.setOnClickListener(this::onCardScanNoCropClick);
        binding.button6.setOnClickListener(this::onCardScanNoCropOverlayClick);
        binding.button3.setOnClickListener(this::onCardScanClick);
        binding.button4.setOnClickListener(this::onCardScanOverlayClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called on every destroy of this activity, after super.onDestroy, so CameraNativeHelper
        // is released once the activity goes away.
        CameraNativeHelper.release();
    }
}
