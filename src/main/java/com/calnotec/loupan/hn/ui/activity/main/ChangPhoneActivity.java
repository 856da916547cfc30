/*
 * Screen for changing the user's bound phone number, driven by the phone, zjlx and zjhm extras. On
 * start it shows a blocking loading dialog while the OCR access token is set up; success
 * initializes the native camera helper and dismisses the dialog. The submit button is two-stage:
 * its first tap, labelled "更换手机号" (change phone number), clears the phone field, reveals the code
 * row and relabels it "确认修改" (confirm change); the next tap sends code and phone to the presenter.
 * When zjlx is "身份证" and the user state is "2", the first stage instead needs a photo of the ID
 * card front whose OCR id number equals zjhm.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.ChangePhoneContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.ChangePhonePresenter;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChangPhoneActivity extends MVPBaseActivity<ChangePhoneContract.View, ChangePhonePresenter> implements ChangePhoneContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Starts as the number passed in the extras, but isMobileNO overwrites it with whatever is in
     * the phone field each time it validates.
     */
    private String phone;
    /**
     * An empty value takes the plain two-stage flow with no identity check.
     */
    private String zjlx;
    /**
     * Compared with the OCR id number and, when non-empty, sent along with the confirmation
     * request.
     */
    private String zjhm;

    @Override
    protected void getBundleExtras(Bundle extras) {
        phone = extras.getString("phone");
        zjlx = extras.getString("zjlx");
        zjhm = extras.getString("zjhm");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("更换手机号");
        // Shows the SystemUtil.phoneEncrypt form of the current number; the field is cleared
        // before the user types a new one.
        etPhone.setText(SystemUtil.phoneEncrypt(phone));
        etPhone.setSelection(etPhone.length());
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("正在获取信息...")
                .setCancelable(false)
                .create();
        // The dialog is not cancelable, so the screen stays blocked until a token callback
        // dismisses it.
        JMMIAgent.showDialog(loadingDialog);
        initAccessTokenWithAkSk();
    }

    /**
     * Must match the request code checked in onActivityResult for the camera result to be handled.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Stored in type before the camera opens; type defaults to 0, so OCR callbacks ignore results
     * unless this flow set it.
     */
    private static final int FRONT = 1000;
    private Intent intent;
    private LoadingDialog loadingDialog;
    private int type;

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_submit})
    public void OnclicK(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // isMobileNO stores the field text into phone, so the code is requested for the
                // number typed, not the one from the extras.
                if (isMobileNO()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    mPresenter.code(map);
                }
                break;
            case R.id.tv_submit:
                // The button label doubles as the stage flag. Example: zjlx "身份证", user state "2",
                // label "更换手机号" opens the camera; once the ID matches, the label becomes "确认修改"
                // and the next tap calls getMessage.
                if (TextUtils.isEmpty(zjlx)) {
                    if (tvSubmit.getText().toString().equals("更换手机号")) {
                        tvSubmit.setText("确认修改");
                        etPhone.setText("");
                        llCode.setVisibility(View.VISIBLE);
                    } else {
                        getMessage();
                    }
                } else {
                    if (zjlx.equals("身份证")) {
                        //已实名认证的需先识别身份证正面核对号码，否则走正常流程
                        if (SharePreferHelper.getUserState().equals("2")){
                            if (tvSubmit.getText().toString().equals("更换手机号")) {
                                type = FRONT;
                                // The dispatcher opens the camera at once if storage access is
                                // held, otherwise it asks first and opens it from the permission
                                // result.
                                ChangPhoneActivityPermissionsDispatcher.showStorageWithCheck(this);
                            } else {
                                getMessage();
                            }
                        }else {
                            if (tvSubmit.getText().toString().equals("更换手机号")) {
                                tvSubmit.setText("确认修改");
                                etPhone.setText("");
                                llCode.setVisibility(View.VISIBLE);
                            } else {
                                getMessage();
                            }
                        }
                    } else {
                        //如果是外国人、港澳台
                        if (SharePreferHelper.getUserState().equals("2")){
                            // Other document types that have passed verification can't change the
                            // number here; the label never advances.
                            ToatUtils.getInstance().CenterShort("外籍和港澳台已实名通过，不能修改");
                        }else {
                            if (tvSubmit.getText().toString().equals("更换手机号")) {
                                tvSubmit.setText("确认修改");
                                etPhone.setText("");
                                llCode.setVisibility(View.VISIBLE);
                            } else {
                                getMessage();
                            }
                        }
                    }
                }
                break;
        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
        // The timestamp prefix gives each capture its own file name.
        final String fileName = System.currentTimeMillis() + "pic_front.jpg";
        intent = new Intent(ChangPhoneActivity.this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                SystemUtil.getSaveFile(fileName).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
        // 请手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        // The photo path comes back in the result intent and is handled in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回后识别身份证正面
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String filePath = data.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
            if (!TextUtils.isEmpty(contentType)) {
                if (loadingDialog != null) {
                    // Reshown to cover OCR; the recIDCard callbacks dismiss it.
                    JMMIAgent.showDialog(loadingDialog);
                }
                // Only front-side captures are recognized; other content types leave the dialog
                // open.
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                }
            }
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher decide between showStorage and onStorageDenied for its own request
        // code.
        ChangPhoneActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Advances the button to its second stage only when the recognized id number text equals zjhm;
     * any mismatch, including a null zjhm, shows a mismatch toast.
     */
    private void setIDCardResult(IDCardResult result, String filePath) {
        if (result == null) {
            return;
        }
        if (type == FRONT) {
            if (result.getIdNumber().toString().equals(zjhm)) {
                tvSubmit.setText("确认修改");
                etPhone.setText("");
                llCode.setVisibility(View.VISIBLE);
            } else {
                ToatUtils.getInstance().CenterShort("身份证号码不一致");
            }
        }
    }

    /**
     * Sends the saved photo to the OCR service at image quality 20 with direction detection on.
     * Both callbacks post to the UI thread because they touch the dialog and views.
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (type == FRONT) {
                                // A partly recognized photo is rejected before its id number is
                                // compared.
                                if (isOcrResultFront(result)) {
                                    setIDCardResult(result, filePath);
                                } else {
                                    ToatUtils.getInstance().CenterShort("识别失败，请重新识别");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToatUtils.getInstance().CenterShort("识别失败");
                    }
                });
            }
        });
    }

    /**
     * A result counts as a front side only if address, birthday, name, ethnic, gender and id
     * number are all non-null; any one missing returns false.
     */
    private boolean isOcrResultFront(IDCardResult result) {
        if (result.getAddress() == null) {
            return false;
        }
        if (result.getBirthday() == null) {
            return false;
        }
        if (result.getName() == null) {
            return false;
        }
        if (result.getEthnic() == null) {
            return false;
        }
        if (result.getGender() == null) {
            return false;
        }
        return result.getIdNumber() != null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // 释放本地模型资源
        CameraNativeHelper.release();
        super.onDestroy();
    }

    /**
     * Gets the OCR access token using the key pair from string resources. On success it starts the
     * native camera helper and dismisses the start-up dialog on the UI thread; on failure it shows
     * a toast and dismisses the dialog.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                initCameraNativeHelper();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //授权成功
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //授权失败
                        ToatUtils.getInstance().CenterShort("初始化失败");
                        loadingDialog.dismiss();
                    }
                });
            }
        }, getApplicationContext(), getString(R.string.OCR_AK), getString(R.string.OCR_SK));
    }

    private void initCameraNativeHelper() {
        // Takes the license from the OCR instance, which is why it runs only from the token
        // success callback.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                                break;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });

                    }
                });
    }

    /**
     * Checks the phone number first, then that a code was entered, and only then sends code, phone
     * and, if present, zjhm to the presenter; a successful reply reaches queding.
     */
    private void getMessage() {
        if (isMobileNO()) {
            // An empty code returns early with focus on the code field, so no request is sent.
            if (etCode.length() < 1) {
                ToatUtils.getInstance().CenterShort("请输入验证码");
                etCode.requestFocus();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("code", etCode.getText().toString());
            map.put("phone", etPhone.getText().toString());
            if (!TextUtils.isEmpty(zjhm)) {
                map.put("zjhm", zjhm);
            }
            mPresenter.queding(map);
        }
    }

    /**
     * Validates the phone field and, as a side effect, copies its text into phone. An empty field
     * or one rejected by SystemUtil.isMobileNO shows a toast, focuses the field and returns false.
     */
    private boolean isMobileNO() {
        phone = etPhone.getText().toString();
        if (phone.length() < 1) {
            ToatUtils.getInstance().CenterShort("请输入手机号码");
            etPhone.requestFocus();
            return false;
        } else if (!SystemUtil.isMobileNO(phone)) {
            ToatUtils.getInstance().CenterShort("请输入正确的手机号码");
            etPhone.requestFocus();
            etPhone.setSelection(etPhone.length());
            return false;
        }
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Shows whole seconds left and keeps the code button unclickable while counting; for example
     * 59400 ms becomes "59s".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // tvCode is null once the views are unbound, so a late tick after the screen
                // closes does nothing.
                if (tvCode != null) {
                    tvCode.setText(millisUntilFinished / 1000 + "s");
                    tvCode.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onFinish() {
        // Restores the "发送验证码" (send code) label and lets the user request a new code.
        if (tvCode != null) {
            tvCode.setText("发送验证码");
            tvCode.setClickable(true);
        }
    }

    @Override
    public void code() {
        ToatUtils.getInstance().CenterShort("获取验证码成功");
    }

    @Override
    public void queding(BaseEntity baseEntity) {
        finish();
    }
}
