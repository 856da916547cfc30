/*
 * Drives ID-card verification: the user scans the front and back of a card, OCR fills a form, each
 * photo is uploaded, and the form is submitted to the presenter. A tap on a side sets `type`,
 * passes the storage permission check and starts CameraActivity. onActivityResult sends the photo
 * to recIDCard, whose UI-thread callback checks the fields and calls setIDCardResult to fill the
 * form and upload the image, and the remote path lands in fronPath or contraryPath. On submit,
 * verification copies and checks every field. Then either verifyToken → verifys → rpVerify →
 * dialogSubmit → newverify runs, or newverify is called directly, and the presenter's newverify
 * callback finishes with RESULT_OK.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.calnotec.basics.popup.TimePickerView;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.IdentityContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.IdentityPresenter;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.DESUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation generates IdentityActivityPermissionsDispatcher, which onClick uses to gate
 * showStorage and onRequestPermissionsResult uses to deliver the user's answer.
 */
@RuntimePermissions
public class IdentityActivity extends MVPBaseActivity<IdentityContract.View, IdentityPresenter> implements IdentityContract.View {

    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.iv_front_add)
    ImageView ivFrontAdd;
    @Bind(R.id.ll_front_add)
    LinearLayout llFrontAdd;
    @Bind(R.id.iv_front)
    ImageView ivFront;
    @Bind(R.id.iv_front_updata)
    ImageView ivFrontUpdata;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_sex)
    EditText etSex;
    @Bind(R.id.et_nation)
    EditText etNation;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthdate;
    @Bind(R.id.et_adress)
    EditText etAdress;
    @Bind(R.id.et_passport_number)
    EditText etPassportNumber;
    @Bind(R.id.ll_front_content)
    LinearLayout llFrontContent;
    @Bind(R.id.iv_contrary_add)
    ImageView ivContraryAdd;
    @Bind(R.id.iv_contrary)
    ImageView ivContrary;
    @Bind(R.id.iv_contrary_updata)
    ImageView ivContraryUpdata;
    @Bind(R.id.et_visa_office)
    EditText etVisaOffice;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.ll_contrary_add)
    LinearLayout llContraryAdd;
    @Bind(R.id.ll_contrary_content)
    LinearLayout llContraryContent;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Becomes true once the OCR access token arrives in initAccessTokenWithAkSk.
     */
    private boolean hasGotToken;
    private LoadingDialog loadingDialog;
    /**
     * The start date as last picked in the picker; the end picker compares against it, and it
     * stays null when the start date came only from OCR.
     */
    private Date mStartDate;
    /**
     * startDate and endDate hold "yyyy.MM.dd" text filled in by verification and are sent joined
     * as "start-end".
     */
    private String startDate= "";
    private String endDate = "";
    private MyHandler myHandler;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * FRONT and CONTRARY are the values of `type`; uploadFile compares against the literal "1000",
     * so FRONT's value must not change alone.
     */
    private static final int FRONT  = 1000;
    private static final int CONTRARY  = 1001;
    /**
     * Marks which card side is in progress; onClick sets it before the permission check, and
     * recIDCard's callback, setIDCardResult and the upload callback read it later.
     */
    private int type;
    /**
     * fronPath and contraryPath hold remote paths returned by the upload; verification requires
     * both, and newverify sends them as sfzzm and sfzfm.
     */
    private String fronPath;
    private String contraryPath;
    private AlertDialog dialog;
    private Intent intent;
    /**
     * The confirm button of the dialog built by dialogSubmit; MyHandler updates it during the
     * countdown.
     */
    private TextView dialotstvSubmit;
    /**
     * Seconds left before the confirm button unlocks; dialogSubmit resets it to 3 and MyHandler
     * counts it down.
     */
    private int index = 3;
    /**
     * These values are copied from the form by verification and then read by dialogSubmit and
     * newverify, so verification must succeed before either one runs.
     */
    private String name;
    private String sex;
    private String nation;
    private String adress;
    private String passportNumber;
    private String birthdate;
    private String visaOffice;
    private TimePickerView timePickerView;

    @Override
    protected void initViewsAndEvents() {
        // The handler is created first so that it exists before any dialog countdown posts
        // messages to it.
        myHandler = new MyHandler(this);
        initView();
        initEvent();
    }

    private void initEvent() {
    }

    /**
     * Shows a non-cancelable loading dialog and requests the OCR token; the dialog is dismissed by
     * either the success or the error callback of that request.
     */
    private void initView() {
        tvTitle.setText("实名认证");
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("正在获取信息...")
                .setCancelable(false)
                .create();
        JMMIAgent.showDialog(loadingDialog);
        initAccessTokenWithAkSk();
    }
    @Override
    protected void onDestroy() {
        // Releases the native camera model, which this activity started itself in
        // initCameraNativeHelper because showStorage asks CameraActivity for manual model
        // handling.
        CameraNativeHelper.release();
        super.onDestroy();
    }

    /**
     * A null result returns with nothing changed. Front results fill six fields and back results
     * fill three, according to `type`. The original image is then uploaded on a new thread, and on
     * success uploadFile receives "" + type, for example "1000" for the front.
     */
    private void setIDCardResult(IDCardResult result, final String oriPath) {
        if (result == null) {
            return;
        }
        if (type == FRONT) {
            llFrontAdd.setVisibility(View.GONE);
            llFrontContent.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext).load(oriPath).apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty,R.mipmap.width_empty, 5)).into(ivFront);
            // The toString calls do not meet a null word here, because recIDCard only calls this
            // after isOcrResultFront or isOcrResultCourty has passed for the same side.
            etName.setText(result.getName().toString());
            etSex.setText(result.getGender().toString());
            etNation.setText(result.getEthnic().toString());
            tvBirthdate.setText(result.getBirthday().toString());
            etAdress.setText(result.getAddress().toString());
            etPassportNumber.setText(result.getIdNumber().toString());
        } else if (type == CONTRARY) {
            llContraryAdd.setVisibility(View.GONE);
            llContraryContent.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext).load(oriPath).apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty,R.mipmap.width_empty, 5)).into(ivContrary);
            etVisaOffice.setText(result.getIssueAuthority().toString());
            tvStartDate.setText(result.getSignDate().toString());
            tvEndDate.setText(result.getExpiryDate().toString());
        }
        // The loading dialog shown here is hidden by both the error and success upload callbacks.
        loadingShow("正在上传文件...");
        //上传文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                String localPath = oriPath;
                final File file = new File(localPath);
                // The upload callbacks may arrive off the UI thread, so toasts and the dialog hide
                // are posted with runOnUiThread, while the path assignment in onSuccess runs on
                // the callback's own thread.
                mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                    @Override
                    public void onError(String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToatUtils.getInstance().CenterShort(msg);
                                loadingHide();
                            }
                        });
                    }
                    @Override
                    public void onSuccess(String remotePath) {
                        IdentityActivity.this.uploadFile("" + type, remotePath);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingHide();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Requests the OCR token with the AK and SK from string resources. On success it sets
     * hasGotToken, initialises the native camera helper and then dismisses the loading dialog; on
     * error it shows a toast and dismisses the dialog.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
                initCameraNativeHelper();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
            @Override
            public void onError(OCRError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToatUtils.getInstance().CenterShort("初始化失败");
                        loadingDialog.dismiss();
                    }
                });
            }
        }, getApplicationContext(),getString(R.string.OCR_AK),getString(R.string.OCR_SK));
    }
    /**
     * Loads the native quality-control model using the OCR license. Error codes 10, 11 and 12 map
     * to fixed messages, and any other code is shown as its number, for example 13 is shown as
     * "13".
     */
    private void initCameraNativeHelper() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        final String finalMsg = msg;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToatUtils.getInstance().CenterShort(finalMsg);
                            }
                        });
                    }
                });
    }

    /**
     * Handles all nine ids that the binder forwards. Front and back controls set `type` before
     * asking for permission, the three date fields open pickers, and submit validates the form
     * before choosing a verification route.
     */
    @OnClick({R.id.tv_birthdate, R.id.tv_submit, R.id.iv_back, R.id.ll_contrary_add,R.id.iv_contrary_updata, R.id.ll_front_add,R.id.iv_front_updata, R.id.tv_start_date, R.id.tv_end_date})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                pageTurn(false);
                break;
            case R.id.iv_contrary_updata:
            case R.id.ll_contrary_add:
                type = CONTRARY;
                // The generated dispatcher calls showStorage directly when storage permission is
                // already granted; otherwise it requests permission and later calls showStorage or
                // onStorageDenied.
                IdentityActivityPermissionsDispatcher.showStorageWithCheck(this);
                break;
            case R.id.iv_front_updata:
            case R.id.ll_front_add:
                type = FRONT;
                IdentityActivityPermissionsDispatcher.showStorageWithCheck(this);
                break;
            case R.id.tv_birthdate:
                // A new picker is built on every tap. When the field holds at least 6 characters,
                // its yyyyMMdd text is parsed to preselect the date, for example "19900101"
                // preselects 1 January 1990; shorter text passes null.
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                if(tvBirthdate.length() >= 6){
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd",tvBirthdate.getText().toString()));
                }else {
                    timePickerView.setTime(null);
                }
                timePickerView.setTitle("请选择出生日期");
                timePickerView.show();
                break;
            case R.id.tv_start_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // After a start date is picked, the end-date view is clicked by code 500
                        // ms later, which opens the end picker so the user enters both dates in
                        // order.
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    tvEndDate.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvEndDate.performClick();
                        }
                    },500);

                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("请选择有效开始时间");
                if(tvStartDate.length() >= 6){
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd",tvStartDate.getText().toString()));
                }else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.tv_end_date:
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // An end date earlier than the picked start date is rejected with a toast
                        // and the field keeps its old text; the check is skipped when mStartDate
                        // is null.
                        if(mStartDate != null){
                            if(date.getTime() < mStartDate.getTime()){
                                ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
                                return;
                            }
                        }
                        tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("请选择有效结束时间");
                if(tvEndDate.length() >= 6){
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd",tvEndDate.getText().toString()));
                }else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
            case R.id.tv_submit:
                // When BaseApplication.isHtrz() is true, submission goes through the token and
                // RPVerify liveness route, which ends in the confirmation dialog; otherwise the
                // data is sent straight away.
                if(verification()){
                    if(BaseApplication.isHtrz()){
                        verifyToken();
                    }else {
                        newverify();
                    }
                }
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * Takes the current time in seconds and zero-pads it to 16 digits, so 1700000000 becomes
     * "0000001700000000". It DES-ECB encrypts that text and posts it as verifyTime. If encryption
     * throws, the exception is only logged and the request is still sent; the reply arrives in
     * verifys.
     */
    public void verifyToken() {
        loadingShow();
        long dSec = System.currentTimeMillis() / 1000;
        DecimalFormat df = new DecimalFormat("0000000000000000");
        String verifyTime = df.format(dSec);
        String key = "<DES_KEY>";
        String code = "";
        try {
            code = DESUtils.encryptECB(verifyTime, key);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("httpcommon", "Exception:" + e);
        }
        Map<String, String> map = new HashMap<>();
        map.put("verifyTime", code);
        mPresenter.verifys(map);
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast. Along the way
     * it stores each value in a field for later use. Sex must be exactly "男" or "女". Dates are
     * converted from yyyyMMdd to yyyy.MM.dd, so "20200315" becomes "2020.03.15", and an empty
     * converted value counts as missing.
     */
    private boolean verification(){
        if(TextUtils.isEmpty(fronPath)){
            ToatUtils.getInstance().CenterShort("请点击扫描本人身份证正面");
            return false;
        }
        name = etName.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }
        sex = etSex.getText().toString();
        if(TextUtils.isEmpty(sex) || (!sex.equals("男") && !sex.equals("女"))){
            ToatUtils.getInstance().CenterShort("请输入性别");
            return false;
        }
        nation = etNation.getText().toString();
        if(TextUtils.isEmpty(nation)){
            ToatUtils.getInstance().CenterShort("请输入民族");
            return false;
        }

        birthdate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd",tvBirthdate.getText().toString()));
        if(TextUtils.isEmpty(birthdate)){
            ToatUtils.getInstance().CenterShort("请选择出生日期");
            return false;
        }
        adress = etAdress.getText().toString();
        if(TextUtils.isEmpty(adress)){
            ToatUtils.getInstance().CenterShort("请输入地址");
            return false;
        }
        passportNumber = etPassportNumber.getText().toString();
        if(TextUtils.isEmpty(passportNumber)){
            ToatUtils.getInstance().CenterShort("请输入身份证号码");
            return false;
        }
        if(TextUtils.isEmpty(contraryPath)){
            ToatUtils.getInstance().CenterShort("请点击扫描本人身份证反面");
            return false;
        }
        visaOffice = etVisaOffice.getText().toString();
        if(TextUtils.isEmpty(visaOffice)){
            ToatUtils.getInstance().CenterShort("请输入公安机关");
            return false;
        }
        startDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd",tvStartDate.getText().toString()));
        if(TextUtils.isEmpty(startDate)){
            ToatUtils.getInstance().CenterShort("请选择开始日期");
            return false;
        }
        // The end date is required only as raw text; when it cannot be converted, the raw text is
        // used as endDate unchanged.
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd",tvEndDate.getText().toString()));
        if(TextUtils.isEmpty(tvEndDate.getText().toString())){
            ToatUtils.getInstance().CenterShort("请选择结束日期");
            return false;
        }
        if(TextUtils.isEmpty(endDate)){
            endDate = tvEndDate.getText().toString();
        }
        return true;
    }


    /**
     * Builds and shows a dialog that echoes the validated values. Close and back only dismiss it,
     * while confirm calls newverify and then dismisses. The confirm button stays unclickable until
     * MyHandler's countdown ends.
     */
    public AlertDialog dialogSubmit(){
        AlertDialog dialots = new AlertDialog.Builder(this).create();
        View dialogView = View.inflate(BaseApplication.mContext, R.layout.dialog_identity, null);
        TextView tvBack = dialogView.findViewById(R.id.tv_back);
        dialotstvSubmit = dialogView.findViewById(R.id.tv_submit);

        ImageView tvClose = dialogView.findViewById(R.id.iv_cancel);

        ((TextView) dialogView.findViewById(R.id.tv_name)).setText(name);
        ((TextView) dialogView.findViewById(R.id.tv_sex)).setText(sex);
        ((TextView) dialogView.findViewById(R.id.tv_nation)).setText(nation);
        ((TextView) dialogView.findViewById(R.id.tv_birthdate)).setText(birthdate);
        ((TextView) dialogView.findViewById(R.id.tv_adress)).setText(adress);
        ((TextView) dialogView.findViewById(R.id.tv_passport_number)).setText(passportNumber);
        ((TextView) dialogView.findViewById(R.id.tv_visa_office)).setText(visaOffice);
        ((TextView) dialogView.findViewById(R.id.tv_date)).setText(startDate + "-" + endDate);
        dialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(dialots);
        // The window is given a transparent background and the custom view after the dialog has
        // been shown.
        Window window = dialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(dialogView);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this,view);
                dialots.dismiss();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this,view);
                dialots.dismiss();
            }
        });

        dialotstvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this,view);
                newverify();
                dialots.dismiss();
            }
        });
        //3秒
        dialotstvSubmit.setText("3s后可提交");
        dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit_delay);
        index = 3;
        // Removing any pending message 2 first keeps a countdown from an earlier dialog from
        // running alongside the new one and decrementing index twice per second.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 1000);
        dialotstvSubmit.setClickable(false);
        return dialots;
    }

    /**
     * Keeps only a weak reference so that delayed messages do not hold on to a finished activity,
     * and it ignores messages once the activity has been collected.
     */
    static class MyHandler extends Handler {

        private final WeakReference<IdentityActivity> mActivity;
        public MyHandler(IdentityActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            final IdentityActivity activity = mActivity.get();
            switch (msg.what) {
                case 1:
                    activity.tvEndDate.performLongClick();
                    break;
                case 2:
                    if(activity.dialotstvSubmit != null){
                        // Counting from 3, the message at 1 s shows "2s", the one at 2 s shows
                        // "1s", and at 3 s index reaches 0 and the button unlocks; until then each
                        // message schedules the next one.
                        activity.index--;
                        if(activity.index <= 0){
                            activity.dialotstvSubmit.setBackgroundResource(R.drawable.drawable_dialog_submit);
                            activity.dialotstvSubmit.setText("确认提交");
                            activity.dialotstvSubmit.setClickable(true);
                        }else{
                            activity.dialotstvSubmit.setText(activity.index +"s后可提交");
                            sendEmptyMessageDelayed(2, 1000);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Runs once storage permission is held. It opens CameraActivity with a timestamped output file
     * and native quality control in manual mode, and it sets the content type to front or back
     * according to `type`. The result returns under REQUEST_CODE_CAMERA.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {
        if (type == FRONT) {
            String fileName = System.currentTimeMillis()+"pic_front.jpg";
            intent = new Intent(IdentityActivity.this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    SystemUtil.getSaveFile(fileName).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
            // 请手动使用CameraNativeHelper初始化和释放模型
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else if (type == CONTRARY) {
            String fileName = System.currentTimeMillis()+"pic_contrary.jpg";
            intent = new Intent(IdentityActivity.this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    SystemUtil.getSaveFile(fileName).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
            // 请手动使用CameraNativeHelper初始化和释放模型
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }

    /**
     * Passes the permission answer to the generated dispatcher, which is what finally invokes
     * showStorage or onStorageDenied.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IdentityActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * REQUEST_CODE_PICK_IMAGE_FRONT and REQUEST_CODE_PICK_IMAGE_BACK are request codes for picked
     * images, which onActivityResult resolves to a file path before running OCR on them.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 身份证识别
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getRealPathFromURI(uri);
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getRealPathFromURI(uri);
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
        }

        // For camera results, the side sent to OCR comes from the returned content type, while the
        // later field check and form filling follow `type`. The loading dialog is shown again here
        // and closed in recIDCard's callbacks.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = data.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
                if (!TextUtils.isEmpty(contentType)) {
                    if(loadingDialog != null){
                        JMMIAgent.showDialog(loadingDialog);
                    }
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }

        }
    }

    /**
     * With no cursor the URI's own path is returned; otherwise the DATA column of the first row is
     * read and the cursor is closed.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        String path = "";
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            path = cursor.getString(index);
            cursor.close();
        }
        return path;
    }

    /**
     * Sends the image with direction detection on and quality 20. Both callbacks are posted to the
     * UI thread. A non-null result dismisses the loading dialog and is checked for the side in
     * `type`, and only a passing result reaches setIDCardResult.
     */
    private void recIDCard(String idCardSide, final String filePath) {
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
                                if (isOcrResultFront(result) ) {
                                    setIDCardResult(result, filePath);
                                    ToatUtils.getInstance().CenterShort("识别成功");
                                } else {
                                    ToatUtils.getInstance().CenterShort("识别失败，请重新识别");
                                }
                            } else if (type == CONTRARY) {
                                if (isOcrResultCourty(result)) {
                                    setIDCardResult(result, filePath);
                                    ToatUtils.getInstance().CenterShort("识别成功");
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
     * Accepts a front result only when all six words are non-null; unlike the back check, empty
     * words still pass.
     */
    private boolean isOcrResultFront(IDCardResult result) {
        if(result.getAddress() == null){
            return false;
        }
        if(result.getBirthday() == null){
            return false;
        }
        if(result.getName() == null){
        return false;
    }
        if(result.getEthnic() == null){
        return false;
    }
        if(result.getGender() == null){
        return false;
    }
        if(result.getIdNumber() == null){
        return false;
    }
        return true;
    }

    /**
     * Accepts a back result only when issuing authority, sign date and expiry date are all
     * non-null and non-empty.
     */
    private boolean isOcrResultCourty(IDCardResult result) {
        if(result.getIssueAuthority() == null || TextUtils.isEmpty(result.getIssueAuthority().toString())){
            return false;
        }
        if(result.getSignDate() == null || TextUtils.isEmpty(result.getSignDate().toString())){
            return false;
        }
        if(result.getExpiryDate() == null || TextUtils.isEmpty(result.getExpiryDate().toString())){
            return false;
        }
        return true;
    }



    /**
     * Builds the submission from the fields that verification filled. It sends rgsh as "0", a
     * fixed document type, and yxq as "start-end", for example "2015.01.01-2035.01.01". The
     * loading dialog is shown after the presenter call, and the presenter's newverify callback
     * hides it.
     */
    private void newverify() {
        Map<String, String> map = new HashMap<>();
        map.put("rgsh","0");
        map.put("zz",adress); //住址
        map.put("sjhm", SharePreferHelper.getPhone());//手机号码
        map.put("xb",sex);//性别
        map.put("zjhm",passportNumber); //证件号码
        map.put("zjlx","身份证");//证件类型
        map.put("yxq",startDate + "-" + endDate);//有效期
        map.put("sfzzm",fronPath);
        map.put("qfjg",visaOffice);
        map.put("xm",name); //姓名
        map.put("mz",nation);//民族
        map.put("csrq",birthdate);//出生日期
        map.put("sfzfm",contraryPath);
        mPresenter.newverify(map);
        loadingShow("");
    }

    /**
     * Any type other than "1000", the value of FRONT, is treated as the back side.
     */
    public void uploadFile(String type, String path) {
        if(type.equals("1000")){
            fronPath = path;
        }else {
            contraryPath = path;
        }

    }

    /**
     * Presenter success: hides loading and shows the server's data text; the "好的" button dismisses
     * the dialog and finishes with RESULT_OK.
     */
    @Override
    public void newverify(BaseEntity baseEntity) {
        loadingHide();
        dialog = dialogShow("您的认证信息已提交！", baseEntity.getData().toString(), "", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JMMIAgent.onClick(this,view);
                        if (dialog != null) {
                            dialog.dismiss();
                            pageTurn(true);
                }
            }
        });

    }

    /**
     * The response data is used as the token for RPVerify; when the entity or its data is null,
     * only the loading dialog is hidden.
     */
    @Override
    public void verifys(BaseEntity baseEntity) {
        loadingHide();
        if (baseEntity != null && baseEntity.getData() != null) {
            rpVerify(baseEntity.getData().toString());
        }
    }

    /**
     * Starts the native RPVerify flow and handles its finish code on the UI thread. "1" shows a
     * toast and then the confirmation dialog, "3104" opens the dialog without a toast, the listed
     * failure codes show a reason, and any other code does nothing.
     */
    private void rpVerify(String verifyToken) {
        RPVerify.startByNative(IdentityActivity.this, verifyToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult rpResult, String code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case "1"://认证通过
                                ToatUtils.getInstance().Short("认证通过!");
                                dialogSubmit();
                                break;
                            case "3104":
                                dialogSubmit();
                                break;
                            case "-50"://活体失败次数超过限制
                                ToatUtils.getInstance().Short("未完成认证，原因：用户活体失败次数超过限制");
                                break;
                            case "-10000"://客户端未知错误
                                ToatUtils.getInstance().Short("未完成认证，客户端发生未知错误");
                                break;
                            case "3204":
                            case "3206":
                                ToatUtils.getInstance().Short("未完成认证，原因：非本人操作");
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Presenter failure for the token request: hides loading and shows a short toast.
     */
    @Override
    public void verifysFail() {
        loadingHide();
        ToatUtils.getInstance().Short("失败");
    }


    /**
     * Returns RESULT_OK after a submitted verification and RESULT_CANCELED for the back button,
     * and then finishes the activity.
     */
    private void  pageTurn(boolean isSubmit) {
        if(isSubmit){
            thisActivity.setResult(RESULT_OK, null);
        }else {
            thisActivity.setResult(RESULT_CANCELED, null);
        }
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id bound by the ViewBinder, or binding fails.
        return R.layout.activity_identity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
