/*
 * Scans QR codes from the camera or from a picked photo, and acts only on codes whose query has
 * type eSign2. onCreate sets the scan view's delegate and the button handlers, and the camera runs
 * from onStart to onStop. Each decoded text reaches onScanQRCodeSuccess. There, a stored login
 * token opens the signing list with the raw result. Without a token, the device's signed push
 * registration ID is posted, and success logs the user out to login.
 */
package com.calnotec.loupan.hn.home.activity;

import api.ApiService;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import app.config.AppPaths;
import app.home.binding.ScanBinding;
import app.network.ParamSigner;
import app.util.ApiCallback2;
import app.util.ImagePicker;
import app.util.LogoutHelper;
import app.util.TextFormatUtils;
import app.util.ToastUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.jpush.android.api.JPushInterface;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;

import storage.SpUtils;

import router.Router;

import net.ellazo.ApiConfig;

import request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class ScanActivity extends BaseActivity<ScanBinding> implements QRCodeView.Delegate {
    public static final String TAG = "ScanActivity";


    /**
     * Created in onCreate from serviceLocator, so submitScanResult cannot run before onCreate.
     */
    public ApiService apiService;

    /**
     * Keeps the dark-environment hint in the scan box tip at most once: it is appended on darkness
     * only if absent, and removed when light returns.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean dark) {
        String tipText = binding.zxingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (dark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the tip at the hint's start, so any text after the hint is dropped too; for
                // example, "Align code" followed by the hint becomes "Align code" again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.zxingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToast("打开相机出错");
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);

        vibrate();
        // Stops recognition and hides the box so no second result fires while this one is handled;
        // only the unrecognised branches restart it.
        binding.zxingView.stopSpotAndHiddenRect();
        //电子签约
        if (!TextUtils.isEmpty(result)) {
            Map<String, String> param = TextFormatUtils.parseQuery(result);
            String type = param.get("type");
            // Only the parsed type parameter decides the path, and the comparison ignores case, so
            // eSIGN2 also matches.
            if ("eSign2".equalsIgnoreCase(type)) {
                // A non-empty token under AppPaths.tokenKey counts as logged in, and the whole raw
                // result is passed on as scanResult.
                if (!TextUtils.isEmpty(SpUtils.getString(AppPaths.tokenKey))) {
                    Router.getInstance().build("/trade/ScanSignListActivity").withString("scanResult", result).prepare().navigation(context);
                } else {
                    submitScanResult();
                }
            } else {
                ToastUtils.showToast("不识别的二维码");
                binding.zxingView.startSpotAndShowRect();
            }
        } else {
            ToastUtils.showToast("不识别的二维码");
            binding.zxingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start so scanning resumes when the activity returns to the foreground.
        binding.zxingView.startCamera();
        binding.zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        binding.zxingView.stopCamera();
        super.onStop();
    }


    @Override
    public ScanBinding createBinding() {
        return ScanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = serviceLocator.create(ApiService.class);
        // Must happen before onStart calls startCamera, so that results and camera errors reach
        // this activity's callbacks.
        binding.zxingView.setDelegate(this);

        binding.leftImg.setOnClickListener(this::onBackClick);
        binding.manualInputQrcode.setOnClickListener(this::onAlbumClick);
    }

    /**
     * Decodes the first picked image's compressed file with the same scan view; a null or empty
     * selection does nothing.
     */
    private void onAlbumClick(View view) {
        ImagePicker.pickImageWithCameraPermission(
                getSupportFragmentManager(),
                this, list -> {
                    if (list != null && list.size() > 0) {
                        binding.zxingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
                        binding.zxingView.decodeQRCode(list.get(0).getCompressPath());
                    }
                });

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        binding.zxingView.onDestroy();
        super.onDestroy();
    }

    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    /**
     * Holds only the push registration ID under jgDeviceNo and returns whatever ParamSigner.sign
     * builds from it.
     */
    public final Map<String, Object> buildRequestParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("jgDeviceNo", JPushInterface.getRegistrationID(context));
        return ParamSigner.sign(map);
    }

    public final void submitScanResult() {
        addRequest(ApiRequest.ApiRequestBuilder.of(apiService.submitDeviceNo(ApiConfig.createBody(buildRequestParams()))).bind(this).callback(new ApiCallback2<BaseEntity<String>>() {

            @Override
            public void onSuccess(BaseEntity<String> entity) {
                // A successful submit ends the session and returns to the login screen; failures
                // use the callback's default handling.
                LogoutHelper.logoutToLogin(context);
            }
        }).build());
    }
}
