/*
 * Runs the form where an applicant's identity and household details are entered and submitted. The
 * grsf extra picks the variant. The empty value shows the ID-card block and all household fields.
 * "1" shows the household fields without the ID block. "2", "3" and "4" keep only marital status.
 * ID-card photos go through the OCR camera and recognizer, which fills the form; the file is then
 * uploaded through the presenter, and the returned reference is stored in the path field for the
 * current slot. The shared type field tells every camera, picker and upload callback which slot a
 * result belongs to. On submit, the form is checked, an optional real-person check runs through
 * verifyToken and rpVerify, and saveMyNew posts the map to one of two presenter calls, whose
 * callbacks close the screen.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.calnotec.basics.popup.AddressPicker;
import com.calnotec.basics.popup.OptionPicker;
import com.calnotec.basics.popup.TimePickerView;
import com.calnotec.basics.util.LogUtils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledUserContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.GrxxEntity;
import com.calnotec.loupan.hn.modle.entity.JtcyEntity;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.modle.entity.UserStopEntity;
import com.calnotec.loupan.hn.modle.entity.ZzxxEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledUserPresenter;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.util.DESUtils;
import com.calnotec.loupan.hn.util.DesUtil;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class EntitledUserActivity extends MVPBaseActivity<EntitledUserContract.View, EntitledUserPresenter> implements EntitledUserContract.View {


    /**
     * Set to this in initView and used as the context for the option and address pickers.
     */
    private Activity mActivity;

    /**
     * Slot tags stored in type. showStorage, uploadFile and the upload callbacks switch on them to
     * choose the camera, the path field and the preview to update.
     */
    private static final String ACCOUNT = "account";
    private static final String CONTRARY = "contrary";
    private static final String FRONT = "front";

    /**
     * uploadFile maps this tag to marriagePath.
     */
    private static final String MARRIAGE = "marriage";
    /**
     * Set by onClick just before a camera, picker or upload starts. When it is not FRONT or
     * CONTRARY, showStorage opens the gallery picker instead of the OCR camera.
     */
    private String type;

    /**
     * Used for both ID-card sides. onActivityResult tells the sides apart by the content type that
     * CameraActivity returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * onActivityResult handles codes 201 and 202 by resolving the returned content Uri to a file
     * path and running recognition for the matching side.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    /**
     * Server references for each uploaded image, set by uploadFile or decrypted in allmessagenew.
     * verification and the submit checks require them, and saveMyNew sends them.
     */
    private String frontPath;
    private String contraryPath;//反面
    private String accountPath;//户口本
    private String marriagePath;//结婚证

    /**
     * Photo-source popup for the household register image. It is created on each click, and its
     * buttons are handled by onClickListener.
     */
    private PhotoPopWin photoPopWin;

    private Intent intent;
    private ImagePicker imagePicker;
    /**
     * Set true once the OCR access token has been obtained.
     */
    private boolean hasGotToken = false;
    /**
     * Non-cancelable dialog shown during the OCR token request and during recognition. It is
     * dismissed only by those callbacks, separately from the loadingShow and loadingHide calls
     * used around uploads and saving.
     */
    private LoadingDialog loadingDialog;
    private OptionPicker regionPicker;
    private TimePickerView timePickerView;
    /**
     * Start date picked in this session. The end-date picker rejects dates before it. It stays
     * null when the start date came from OCR or server data, so no ordering check applies in that
     * case.
     */
    private Date mStartDate;

    /**
     * Applicant kind from the intent extras. initView and the submit handler switch on it to pick
     * the sections shown and the checks run.
     */
    private String grsf;
    /**
     * Optional serializable extra. When its isGrxx is true, initView prefills the form, either
     * from the server or from its own jtcy.
     */
    private UserStopEntity userStopEntity;
    private int index;
    /**
     * verification copies these from the form on submit, and saveMyNew sends them in its
     * empty-state branch.
     */
    private String name;
    private String sex;
    private String nation;
    private String birthdate;
    private String passportNumber;
    private String adress;
    private String startDate;
    private String endDate;
    private String visaOffice;
    /**
     * Result dialog from savemyNew. It is kept in a field so the dialog's own click listener can
     * dismiss it.
     */
    private AlertDialog dialots;
    private AlertDialog dialog;
    private TextView dialotstvSubmit;
    /**
     * Created in initView before any delayed message can be sent. showCamera, showStorage and the
     * popup listener post message 3 to it.
     */
    private MyHandler myHandler;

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


    @Bind(R.id.tv_household_type)
    TextView tvHouseholdType;//家庭户口类型
    @Bind(R.id.tv_marriage)
    TextView tvMarriage;//婚姻状况
    @Bind(R.id.tv_domicile)
    TextView tvDomicile;//户口所在地
    @Bind(R.id.iv_account_add)
    ImageView ivAccountAdd;
    @Bind(R.id.ll_account_add)
    LinearLayout llAccountAdd;
    @Bind(R.id.iv_account)
    ImageView ivAccount;
    @Bind(R.id.iv_account_updata)
    ImageView ivAccountUpdata;
    @Bind(R.id.rl_account)
    RelativeLayout rlAccount;
    @Bind(R.id.tv_submit)
    Button tvSubmit;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_front_add)
    ImageView ivFrontAdd;
    @Bind(R.id.ll_front_add)
    LinearLayout llFrontAdd;
    @Bind(R.id.iv_contrary_add)
    ImageView ivContraryAdd;
    @Bind(R.id.ll_contrary_add)
    LinearLayout llContraryAdd;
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
    @Bind(R.id.layout_front)
    LinearLayout layoutFront;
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
    @Bind(R.id.layout_contrary)
    LinearLayout layoutContrary;
    @Bind(R.id.ll_userifon)
    LinearLayout llUserifon;
    @Bind(R.id.ll_user_account)
    LinearLayout llUserAccount;
    @Bind(R.id.rl_front)
    RelativeLayout rlFront;
    @Bind(R.id.rl_contrary)
    RelativeLayout rlContrary;
    @Bind(R.id.ll_household_type)
    LinearLayout llHouseholdType;
    @Bind(R.id.line_domicile)
    View lineDomicile;
    @Bind(R.id.ll_domicile)
    LinearLayout llDomicile;
    @Bind(R.id.ll_account)
    LinearLayout llAccount;


    /**
     * The layout must contain every id the ViewBinder looks up; a missing one stops binding.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_user_add;
    }

    /**
     * The extras must carry "grsf", because initView switches on it and a switch on a null String
     * throws NullPointerException. "data" may be absent; initView checks userStopEntity for null
     * before use.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        grsf = extras.getString("grsf");//个人身份
        userStopEntity = (UserStopEntity) extras.getSerializable("data");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Sets up views only; initEvent adds nothing.
     */
    @Override
    protected void initViewsAndEvents() {

        initView();
        initEvent();

    }

    /**
     * Creates the handler and configures the image picker, then shows the loading dialog while the
     * OCR token is requested. After that it shapes the form by grsf. The dialog is dismissed by
     * the token callbacks, which may arrive after this method returns.
     */
    private void initView() {

        tvTitle.setText("添加申购人信息");
        mActivity = this;
        myHandler = new MyHandler(this);
        // Both ID-card detail blocks start hidden. setIDCardResult or allmessagenew reveals them
        // once there is data.
        layoutFront.setVisibility(View.GONE);
        layoutContrary.setVisibility(View.GONE);

        initImagePicker();

        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("正在获取信息...")
                .setCancelable(false).create();
        // Because the dialog is non-cancelable, the screen stays blocked until the token request
        // succeeds or fails.
        JMMIAgent.showDialog(loadingDialog);
        initAccessTokenWithAkSk();

        // Only "", "1" and "2" through "4" are handled. Any other value leaves the default layout
        // with no hint text set.
        switch (grsf) {
            case "":
                tvHint.setText("请港澳台、外籍人士及现役军人先进行实名认证！");
                llUserifon.setVisibility(View.VISIBLE);
                if (userStopEntity != null && userStopEntity.isGrxx()) {
                    // The server answer arrives in allmessagenew, which fills the fields and the
                    // stored image references.
                    mPresenter.allmessagenew();
                }

                break;

            case "1":
                tvHint.setText("请如实填写申请人本人以下信息");
                llUserifon.setVisibility(View.GONE);

                if (userStopEntity != null && userStopEntity.isGrxx()) {
                    mPresenter.allmessagenew();

                }
                break;
            // These kinds keep only marital status. It is prefilled from the extra's local jtcy
            // without a server request, and only when jtcy is present.
            case "2":
            case "3":
            case "4":
                tvHint.setText("请如实填写申请人本人以下信息");
                llUserifon.setVisibility(View.GONE);
                llHouseholdType.setVisibility(View.GONE);
                llDomicile.setVisibility(View.GONE);
                llAccount.setVisibility(View.GONE);
                if (userStopEntity != null && userStopEntity.isGrxx()) {

                    JtcyEntity jtcy = userStopEntity.getJtcy();
                    if (jtcy != null) {
                        tvMarriage.setText(jtcy.getHyzk());

                    }
                }
                break;


        }
    }

    /**
     * Releases the native camera model that initCameraNativeHelper loaded. CameraActivity is
     * started with manual model handling, so nothing else releases it.
     */
    @Override
    protected void onDestroy() {
        CameraNativeHelper.release();
        super.onDestroy();
    }

    /**
     * 向OCR发送请求
     *
     * @param idCardSide front:身份证正面照片,back:身份证反面照片
     * @param filePath   图片路径
     */
    private void recIDCard(String idCardSide, final String filePath) {
        // The file at filePath is sent to the recognizer. Detected direction lets a rotated card
        // still be read.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult result) {
                // The result touches views and the dialog, so it is handled on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            // The validity check is chosen by type, not by idCardSide. type must
                            // therefore still name the side that was captured when the result
                            // arrives.
                            if (type == FRONT) {
                                // A partial read shows the retry toast and leaves the form and the
                                // stored path unchanged, so nothing is uploaded for that capture.
                                if (isOcrResultFront(result)) {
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

            // On a recognizer error, the dialog is dismissed and a failure toast shown; the form
            // and the stored path stay unchanged.
            @Override
            public void onError(OCRError error) {
                LogUtils.i("-------IDCardResult---error------:" + error.getMessage());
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
     * Requires all six front fields to be non-null. setIDCardResult calls toString on each of
     * them, so this check guards those calls.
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
        if (result.getIdNumber() == null) {
            return false;
        }
        return true;
    }

    /**
     * For the back side, issuing authority, sign date and expiry date must each be non-null and
     * print as a non-empty string. For example, an expiry field whose text is empty rejects the
     * whole side.
     */
    private boolean isOcrResultCourty(IDCardResult result) {
        if (result.getIssueAuthority() == null || TextUtils.isEmpty(result.getIssueAuthority().toString())) {
            return false;
        }
        if (result.getSignDate() == null || TextUtils.isEmpty(result.getSignDate().toString())) {
            return false;
        }
        if (result.getExpiryDate() == null || TextUtils.isEmpty(result.getExpiryDate().toString())) {
            return false;
        }

        return true;
    }

    /**
     * Reveals the detail block and preview for the current side, copies the recognized values into
     * the editable fields, then uploads the original file on a new thread. Only after the upload
     * succeeds does the path field for that side get a reference, which verification needs.
     */
    private void setIDCardResult(IDCardResult result, final String oriPath) {
        if (result == null) {
            return;
        }

        if (type == FRONT) {
            layoutFront.setVisibility(View.VISIBLE);
            llFrontAdd.setVisibility(View.GONE);
            rlFront.setVisibility(View.VISIBLE);

            // The preview loads the local file with the placeholder and error image from ToolUtils
            // before any upload finishes.
            Glide.with(BaseApplication.mContext).load(oriPath)
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty,
                            R.mipmap.icon_house_empty, 5)).into(ivFront);
            etName.setText(result.getName().toString());
            etSex.setText(result.getGender().toString());
            etNation.setText(result.getEthnic().toString());
            tvBirthdate.setText(result.getBirthday().toString());
            etAdress.setText(result.getAddress().toString());
            etPassportNumber.setText(result.getIdNumber().toString());

        } else if (type == CONTRARY) {
            // The back side fills only the issuing office and the two validity dates, each as the
            // recognizer printed them.
            layoutContrary.setVisibility(View.VISIBLE);
            llContraryAdd.setVisibility(View.GONE);
            rlContrary.setVisibility(View.VISIBLE);

            Glide.with(BaseApplication.mContext).load(oriPath)
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty,
                            R.mipmap.icon_house_empty, 5)).into(ivContrary);
            etVisaOffice.setText(result.getIssueAuthority().toString());
            tvStartDate.setText(result.getSignDate().toString());
            tvEndDate.setText(result.getExpiryDate().toString());
        }


        // The upload loader is separate from loadingDialog, which the OCR callback has already
        // dismissed.
        loadingShow("正在上传文件...");

        // The upload runs on its own thread. Both listener outcomes switch back to the UI thread
        // before touching views or hiding the loader.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = oriPath;
                File file = new File(oriPath);
                mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                    @Override
                    public void onError(String err) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the loader is hidden and the error text shown. The
                                // path field is not set, so submit will still ask for this image.
                                ToatUtils.getInstance().CenterShort(err);
                                loadingHide();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String result) {
                        // type is read when the upload finishes, not when it started. The
                        // reference therefore goes to whichever slot type names at that moment.
                        uploadFile(type, result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingHide();
                                // Reloads the preview from the local file for the slot that type
                                // names when the upload finishes.
                                switch (type) {
                                    case CONTRARY:
                                        layoutContrary.setVisibility(View.VISIBLE);
                                        llContraryAdd.setVisibility(View.GONE);
                                        Glide.with(BaseApplication.mContext).load(oriPath).into(ivContrary);
                                        break;
                                    case FRONT:
                                        layoutFront.setVisibility(View.VISIBLE);
                                        llFrontAdd.setVisibility(View.GONE);
                                        Glide.with(BaseApplication.mContext).load(oriPath).into(ivFront);
                                        break;
                                    case ACCOUNT:
                                        rlAccount.setVisibility(View.VISIBLE);
                                        llAccountAdd.setVisibility(View.GONE);
                                        Glide.with(BaseApplication.mContext).load(oriPath).into(ivAccount);
                                        break;

                                }
                            }
                        });
                    }
                });

            }
        }).start();
    }


    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // Requests the OCR access token with the key pair from string resources. Success loads the
        // native camera model; both outcomes dismiss the startup dialog.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
                // The native model needs the license that the OCR instance holds after
                // authentication, so it is loaded only on success.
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
                error.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToatUtils.getInstance().CenterShort("身份证识别初始化失败");
                    }
                });
            }
        }, getApplicationContext(),getString(R.string.OCR_AK),getString(R.string.OCR_SK));

    }

    private void initCameraNativeHelper() {
        // Must finish before CameraActivity runs with native mode enabled, because the camera
        // intents ask CameraActivity to leave model setup and release to this helper.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // native init failures are ignored
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                                break;
                        }
                    }
                });
    }

    private void initEvent() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * Builds the request map and picks the endpoint. The branch uses stateGrsf, which is grsf
     * unless the saved user state is empty, in which case it becomes "". A "1" applicant with no
     * saved state therefore sends the full ID-card map to savehost. For example, grsf "3" with a
     * saved state sends only hyzk, to savemyNew.
     */
    private void saveMyNew() {

        loadingShow();

        Map<String, String> stringStringMap = new HashMap<>();


        String stateGrsf = grsf;

        if (TextUtils.isEmpty(SharePreferHelper.getUserState())) {
            stateGrsf = "";
        }

        switch (stateGrsf) {
            case "":
                stringStringMap.put("zz", adress);
                stringStringMap.put("xb", sex);
                stringStringMap.put("zjhm", passportNumber);
                stringStringMap.put("zjlx", "身份证");
                // Validity is joined as start, hyphen, end. allmessagenew removes the dots and
                // splits on the same hyphen to refill the two date fields.
                stringStringMap.put("yxq", startDate + "-" + endDate);
                // The image references are sent as stored, so a slot that was never uploaded or
                // prefilled sends null.
                stringStringMap.put("sfzzm", frontPath);
                stringStringMap.put("qfjg", visaOffice);
                stringStringMap.put("xm", name);
                stringStringMap.put("mz", nation);
                stringStringMap.put("csrq", birthdate);
                stringStringMap.put("sfzfm", contraryPath);
                // Household and marriage values are read straight from the labels, so an option
                // picked after the checks on submit would still be sent.
                stringStringMap.put("hjszd", tvDomicile.getText().toString());
                stringStringMap.put("hjfl", tvHouseholdType.getText().toString());
                stringStringMap.put("hyzk", tvMarriage.getText().toString());
                stringStringMap.put("hkb", accountPath);

                break;

            case "1":
                stringStringMap.put("hjszd", tvDomicile.getText().toString());
                stringStringMap.put("hjfl", tvHouseholdType.getText().toString());
                stringStringMap.put("hyzk", tvMarriage.getText().toString());
                stringStringMap.put("hkb", accountPath);
                break;
            default:
                stringStringMap.put("hyzk", tvMarriage.getText().toString());
                break;
        }

        // An empty state goes to savehost and anything else to savemyNew. Each answers through the
        // View callback of the same name.
        if (TextUtils.isEmpty(stateGrsf)) {
            mPresenter.savehost(stringStringMap);
        } else {
            mPresenter.savemyNew(stringStringMap);
        }

    }

    /**
     * A non-empty server message is shown in a confirm dialog, and both its cancel and confirm ids
     * dismiss it and close the screen. With an empty message the toast shows that empty text and
     * the screen closes at once.
     */
    @Override
    public void savemyNew(BaseEntity baseEntity) {
        if (!TextUtils.isEmpty(baseEntity.getMsg())) {

            /**
             * 弹出提示窗口
             */
            dialots = TipdialogShow(baseEntity.getMsg(), 0, null, "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click to the analytics agent before dispatching on the id, as
                    // the other click handlers in this class also do.
                    JMMIAgent.onClick(this,v);
                    switch (v.getId()) {
                        case R.id.iv_cancel:
                            dialots.dismiss();
                            finish();
                            break;
                        case R.id.tv_submit:

                            dialots.dismiss();
                            finish();

                            break;
                    }
                }
            });


        } else {
            ToatUtils.getInstance().CenterShort(baseEntity.getMsg());
            finish();
        }

    }

    /**
     * Shows the server message and closes the screen whatever the outcome in the entity.
     */
    @Override
    public void savehost(BaseEntity baseEntity) {
        ToatUtils.getInstance().Short(baseEntity.getMsg());
        finish();
    }

    /**
     * ImagePicker is a shared singleton, so these settings stay in effect for later uses of it
     * until something changes them. showStorage sets the one-image limit again before opening the
     * picker.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(900);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);                         //保存文件的高度。单位像素
    }


    /**
     * Handles every bound click by id. This id list and the listeners wired in the ViewBinder must
     * cover the same views.
     */
    @OnClick({R.id.iv_contrary_updata, R.id.tv_start_date, R.id.tv_end_date, R.id.iv_back, R.id.tv_household_type,
            R.id.tv_marriage, R.id.tv_domicile, R.id.tv_submit, R.id.iv_front_updata, R.id.tv_birthdate,
            R.id.ll_account_add, R.id.ll_front_add, R.id.iv_account_updata, R.id.ll_contrary_add,})
    public void onClick(View v) {
        JMMIAgent.onClick(this,v);
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;

            case R.id.tv_birthdate:
                //出生日期
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {

                        tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));

                    }
                });
                timePickerView.setRange(1900, 2050);
                // Existing text of six or more characters is parsed as yyyyMMdd to preset the
                // picker; shorter text opens the picker on its default date.
                if (tvBirthdate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.setTitle("请选择出生日期");
                timePickerView.show();
                break;

            // Both ID-card sides go through the storage permission check. showStorage then opens
            // the OCR camera for the side that type names.
            case R.id.ll_front_add:
            case R.id.iv_front_updata:
                //身份证正面
                type = FRONT;
                EntitledUserActivityPermissionsDispatcher.showStorageWithCheck(this);
                break;

            case R.id.ll_contrary_add:
            case R.id.iv_contrary_updata:
                //身份证反面
                type = CONTRARY;
                EntitledUserActivityPermissionsDispatcher.showStorageWithCheck(this);

                break;

            case R.id.tv_household_type:
                //家庭户口类型
                regionPicker = new OptionPicker(mActivity, new String[]{"集体户口", "家庭户口"});
                regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {

                        tvHouseholdType.setText(option);
                    }
                });

                regionPicker.setTitleText("请选择家庭户口类型");
                regionPicker.setTitleTextColor(0xFF9BA0A7);
                regionPicker.setSubmitTextColor(0xFF529FE5);
                regionPicker.setCancelTextColor(0xFF9BA0A7);
                regionPicker.show();
                break;
            case R.id.tv_marriage:
                //婚姻状况

                regionPicker = new OptionPicker(mActivity, new String[]{"未婚", "已婚", "离异", "丧偶"});
                regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvMarriage.setText(option);//婚姻状况
                    }
                });
                regionPicker.setTitleText("请选择婚姻状况");
                regionPicker.setTitleTextColor(0xFF9BA0A7);
                regionPicker.setSubmitTextColor(getResources().getColor(R.color.c_51A0E5));
                regionPicker.setCancelTextColor(0xFF9BA0A7);
                regionPicker.show();
                break;

            case R.id.tv_domicile:
                //户口所在地
                AddressPicker picker = new AddressPicker(mActivity, BaseApplication.provinceArrayList);
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String area) {
                        tvDomicile.setText(province + city + area);
                    }
                });
                picker.setTitleText("请选择户籍所在地");
                picker.setTitleTextColor(0xFF9BA0A7);
                picker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                picker.setCancelTextColor(0xFF9BA0A7);
                picker.show();
                break;


            case R.id.ll_account_add:
            case R.id.iv_account_updata:
                //户口本附页
                type = ACCOUNT;
                // Opens the photo-source popup instead of starting a capture. Its buttons reach
                // showCamera or showStorage through onClickListener. windowHidden is undone by
                // windowBight, which runs from that listener and from handler message 3.
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, v, Gravity.CENTER, 0, 0);
                windowHidden();
                break;

            case R.id.tv_submit:

                // The checks cascade by grsf. The empty kind runs verification and then falls into
                // the household checks of "1". Kinds "2" to "4" have no case and skip straight to
                // marital status, which every kind needs.
                switch (grsf) {
                    case "":
                        if (!verification()) {
                            return;
                        }
                        // falls through to the household checks

                    case "1":

                        // Each failed check shows its toast and returns, so submit stops at the
                        // first missing value.
                        if (tvHouseholdType.length() <= 0) {
                            ToatUtils.getInstance().CenterShort("请选择家庭户口类型");
                            return;
                        }

                        if (tvDomicile.length() <= 0) {
                            ToatUtils.getInstance().CenterShort("请选择户籍所在地");
                            return;
                        }

                        if (TextUtils.isEmpty(accountPath)) {
                            ToatUtils.getInstance().CenterShort("请上传户口本");
                            return;
                        }


                }
                //婚姻状况
                if (tvMarriage.length() <= 0) {
                    ToatUtils.getInstance().CenterShort("请选择婚姻状态");
                    return;
                }



                // When BaseApplication.isHtrz() is true, saving waits for the chain verifyToken,
                // verifys, rpVerify; otherwise the form is saved at once.
                if (BaseApplication.isHtrz()){
                    verifyToken();
                }else {
                    saveMyNew();
                }


                break;


            case R.id.tv_start_date:
                //有效开始时间
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                // A picked start date is stored in mStartDate. After 500 ms tvEndDate is clicked,
                // so the end picker opens next.
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        mStartDate = date;
                        tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        tvEndDate.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvEndDate.performClick();
                            }
                        }, 500);
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("请选择有效开始时间");
                if (tvStartDate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;

            case R.id.tv_end_date:
                //有效结束时间
                timePickerView = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // An end date earlier than this session's start date is refused, and the
                        // field keeps its previous text.
                        if (mStartDate != null && date.getTime() < mStartDate.getTime()) {
                            ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
                            return;
                        }
                        tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("请选择有效结束时间");
                if (tvEndDate.length() >= 6) {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
                } else {
                    timePickerView.setTime(null);
                }
                timePickerView.show();
                break;
        }
    }

    /**
     * Sends the current Unix time in seconds, zero-padded to 16 digits and DES-ECB encrypted, as
     * verifyTime. For example, 12345 formats as "0000000000012345" before encryption. The
     * presenter answers through verifys or verifysFail.
     */
    public void verifyToken(){
        loadingShow();
        //加密参数
        long timestamp = System.currentTimeMillis()/1000;
        DecimalFormat df =new DecimalFormat("0000000000000000");
        String format = df.format(timestamp);
        String verifyTime="";
        try {
            // If encryption throws, verifyTime stays empty and the request is still sent with that
            // value.
            verifyTime = DESUtils.encryptECB(format, "YOUR_KEY");

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("httpcommon", "Exception:" + e);
        }
        Map<String, String> map = new HashMap<>();
        map.put("verifyTime", verifyTime);
        mPresenter.verifys(map);
    }



    /**
     * Starts the native real-person flow with the token from verifys. Codes "1" and "3104"
     * continue to saveMyNew, the listed failure codes show a toast, and any other code ends the
     * flow silently.
     */
    private void rpVerify(String certifyToken) {
        RPVerify.startByNative(this, certifyToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult result, String code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is handled on the UI thread because both saveMyNew and the
                        // toasts touch views.
                        switch (code) {
                            case "1":
                                ToatUtils.getInstance().Short("认证通过!");
                                saveMyNew();
                                break;
                            case "-10000":
                                ToatUtils.getInstance().Short("未完成认证，客户端发生未知错误");
                                break;
                            case "-50":
                                ToatUtils.getInstance().Short("未完成认证，原因：用户活体失败次数超过限制");
                                break;
                            case "3104":
                                saveMyNew();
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
     * A null entity or null data hides the loader and stops, so the form is not saved.
     */
    @Override
    public void verifys(BaseEntity baseEntity) {
        loadingHide();
        if (baseEntity != null && baseEntity.getData()!=null){
            rpVerify(baseEntity.getData().toString());
        }

    }

    /**
     * Hides the loader and shows a generic failure toast; the form is not saved.
     */
    @Override
    public void verifysFail() {
        loadingHide();
        ToatUtils.getInstance().Short("失败");

    }





    /**
     * 判断表单
     */
    private boolean verification() {

        // Checks the values in screen order and stops at the first failure with its own toast.
        // Each text read is kept in a field for saveMyNew.
        if (TextUtils.isEmpty(frontPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人身份证正面");
            return false;
        }

        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }

        sex = etSex.getText().toString();
        // Sex must be exactly one of the two characters accepted here, so any other text,
        // including an OCR misread, is rejected.
        if (TextUtils.isEmpty(sex) || (!sex.equals("男") && !sex.equals("女"))) {
            ToatUtils.getInstance().CenterShort("请输入性别");
            return false;
        }

        nation = etNation.getText().toString();
        if (TextUtils.isEmpty(nation)) {
            ToatUtils.getInstance().CenterShort("请输入民族");
            return false;
        }

        // Date labels are reparsed from yyyyMMdd and reformatted as yyyy.MM.dd. The emptiness
        // check is made on the reformatted value, not on the raw text.
        birthdate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
        if (TextUtils.isEmpty(birthdate)) {
            ToatUtils.getInstance().CenterShort("请选择出生日期");
            return false;
        }

        adress = etAdress.getText().toString();
        if (TextUtils.isEmpty(adress)) {
            ToatUtils.getInstance().CenterShort("请输入地址");
            return false;
        }
        passportNumber = etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(contraryPath)) {
            ToatUtils.getInstance().CenterShort("请点击扫描本人身份证反面");
            return false;
        }
        visaOffice = etVisaOffice.getText().toString();
        if (TextUtils.isEmpty(visaOffice)) {
            ToatUtils.getInstance().CenterShort("请输入公安机关");
            return false;
        }
        startDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
        if (TextUtils.isEmpty(startDate)) {
            ToatUtils.getInstance().CenterShort("请选择开始日期");
            return false;
        }
        // For the end date, the raw label is what must be non-empty. If reformatting yields
        // nothing, the raw text is kept, so a non-date expiry value read from the card still
        // passes.
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
        if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
            ToatUtils.getInstance().CenterShort("请选择结束日期");
            return false;
        }
        if (TextUtils.isEmpty(endDate)) {
            endDate = tvEndDate.getText().toString();
        }


        return true;
    }


    /**
     * Forwards the result to the generated dispatcher so that the annotated show or denied method
     * runs.
     */
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EntitledUserActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Opens the picker directly in camera mode with request code 200, hides the popup, and sends
     * message 3 after 280 ms so the window is restored once the popup is gone.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void showCamera() {
        intent = new Intent(mContext, ImageGridActivity.class);
        intent.putExtra("TAKE", true); // 是否是直接打开相机
        startActivityForResult(intent, 200);
        if (photoPopWin != null) {
            photoPopWin.hiddPop();
        }

        myHandler.sendEmptyMessageDelayed(3, 280);

    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }

    /**
     * For FRONT and CONTRARY, opens the OCR camera, writing to a new file whose name starts with
     * the current milliseconds so each capture gets its own file. Any other type opens the gallery
     * picker with code 200.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorage() {

        if (type == FRONT) {
            //扫描身份证正面

            String filePathFront = System.currentTimeMillis() + "pic_front.jpg";
            intent = new Intent(this, CameraActivity.class);
            File fileFront = SystemUtil.getSaveFile(filePathFront);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    fileFront.getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);
            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
            // 请手动使用CameraNativeHelper初始化和释放模型
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                    true);
            // CameraActivity returns this content type in its result. onActivityResult matches it
            // to pick the side passed to recIDCard.
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, "IDCardFront");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);

        } else if (type == CONTRARY) {
            //扫描身份证反面
            String filePathContrary = System.currentTimeMillis() + "pic_contrary.jpg";
            intent = new Intent(this, CameraActivity.class);
            File fileContray = SystemUtil.getSaveFile(filePathContrary);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    fileContray.getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                    true);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, "IDCardBack");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);

        } else {
            // Enforces the one-image limit again, since the picker settings are shared.
            ImagePicker.getInstance().setSelectLimit(1);
            intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, 200);

            if (photoPopWin != null) {
                photoPopWin.hiddPop();
            }

            myHandler.sendEmptyMessageDelayed(3, 280);
        }

    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("----------requestCode====" + requestCode);
        // Code 200 uploads a picked or captured image. REQUEST_CODE_CAMERA runs OCR on the
        // captured file. 201 and 202 run OCR on a picked file.
        switch (requestCode) {

            case 200:
                // images picked from the gallery or taken with the camera
                if (data != null) {
                    // Results come back under the "extra_result_items" key. Only the first item is
                    // used, which matches the limit of one.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        loadingShow("正在上传文件...");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String path = images.get(0).path;

                                File file = new File(path);
                                mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                                    @Override
                                    public void onError(String err) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToatUtils.getInstance().CenterShort(err);
                                                loadingHide();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        // As in setIDCardResult, the slot is whichever one type
                                        // names when the upload finishes.
                                        uploadFile(type, result);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingHide();

                                                switch (type) {
                                                    case FRONT:
                                                        layoutFront.setVisibility(View.VISIBLE);
                                                        llFrontAdd.setVisibility(View.GONE);
                                                        Glide.with(BaseApplication.mContext).load(path).into(ivFront);
                                                        break;

                                                    case CONTRARY:
                                                        layoutContrary.setVisibility(View.VISIBLE);
                                                        llContraryAdd.setVisibility(View.GONE);
                                                        Glide.with(BaseApplication.mContext).load(path).into(ivContrary);
                                                        break;

                                                    case ACCOUNT:
                                                        rlAccount.setVisibility(View.VISIBLE);
                                                        llAccountAdd.setVisibility(View.GONE);
                                                        Glide.with(BaseApplication.mContext).load(path).into(ivAccount);
                                                        break;


                                                }

                                            }
                                        });
                                    }
                                });

                            }
                        }).start();

                    }
                }
                break;
            case REQUEST_CODE_CAMERA:
                // A cancelled capture returns no data and leaves the form unchanged.
                if (data == null) {
                    return;
                }

                // 获取类型
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = data.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
                // The loading dialog is shown again here; recIDCard's callbacks dismiss it on
                // success or error.
                if (!TextUtils.isEmpty(contentType)) {
                    if (loadingDialog != null) {
                        JMMIAgent.showDialog(loadingDialog);
                    }
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }

                break;
            case REQUEST_CODE_PICK_IMAGE_FRONT:
                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, getRealPathFromURI(data.getData()));
                break;
            case REQUEST_CODE_PICK_IMAGE_BACK:
                recIDCard(IDCardParams.ID_CARD_SIDE_BACK, getRealPathFromURI(data.getData()));
                break;

            default:
                break;
        }


    }

    /**
     * Reads the "_data" column of the first row and closes the cursor. When the resolver returns
     * no cursor, the Uri's own path is used.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex("_data");
            String realPath = cursor.getString(column_index);
            cursor.close();
            return realPath;
        }
    }

    /**
     * Handles the photo popup: the take and pick buttons run the permission-checked actions and
     * restore the window. Any other view hides the popup and schedules message 3.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this,v);
            switch (v.getId()) {

                case R.id.btn_take_photo:
                    EntitledUserActivityPermissionsDispatcher.showCameraWithCheck(EntitledUserActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    EntitledUserActivityPermissionsDispatcher.showStorageWithCheck(EntitledUserActivity.this);
                    windowBight();
                    break;
                default:
                    photoPopWin.hiddPop();
                    myHandler.sendEmptyMessageDelayed(3, 280);
                    windowBight();
                    break;
            }
        }
    };

    /**
     * Stores a server reference in the path field named by the tag; an unrecognized tag is
     * ignored. It is called from the upload listener, before the UI update is posted.
     */
    public void uploadFile(String account, String result) {

        switch (account) {
            case FRONT:
                frontPath = result;
                break;

            case CONTRARY:
                contraryPath = result;

                break;

            case ACCOUNT:
                accountPath = result;
                break;
            case MARRIAGE:
                marriagePath = result;
                break;


        }
    }

    /**
     * Fills the form from the server's saved record. Without grxx or its jtcy nothing is filled.
     * With a saved user state and a non-empty grsf, only the household fields and the register
     * image are filled; otherwise every personal field and all three images are. Each stored path
     * is decrypted with DesUtil, while the preview loads the stored value through GlideUrlUtils.
     */
    @Override
    public void allmessagenew(EntitledDetailEntity entitledDetailEntity) {
        if (entitledDetailEntity != null) {
            GrxxEntity grxxEntity = entitledDetailEntity.getGrxx();
            if (grxxEntity == null)
                return;

            UserInfoEntity jtcy = grxxEntity.getJtcy();
            if (jtcy == null)
                return;

            UserEntity zcyh = entitledDetailEntity.getZcyh();
            if (zcyh != null) {
                // The state saved here is what saveMyNew later checks to choose the endpoint and
                // field set.
                SharePreferHelper.setUserState(zcyh.getRzzt());
            }


            if (!TextUtils.isEmpty(SharePreferHelper.getUserState()) && !TextUtils.isEmpty(grsf)) {

                //户口类型
                tvHouseholdType.setText(jtcy.getHjfl());
                //婚姻状况
                tvMarriage.setText(jtcy.getHyzk());
                //户口所在地
                tvDomicile.setText(jtcy.getHjszd());

                ZzxxEntity zzxx = grxxEntity.getZzxx();
                if (zzxx != null && !TextUtils.isEmpty(zzxx.getHkb())) {


                    //户口本
                    accountPath = DesUtil.decrypt(zzxx.getHkb());
                    llAccountAdd.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getHkb()))
                            .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivAccount);

                }


            } else {
                //姓名
                etName.setText(jtcy.getXm());
                //性别
                etSex.setText(jtcy.getXb());
                //出生日期
                tvBirthdate.setText(jtcy.getQtzjcsrq().replaceAll("\\."
                        , ""));
                //证件号码
                etPassportNumber.setText(jtcy.getZjhm());
                //民族
                etNation.setText(jtcy.getMz());

                //地址
                etAdress.setText(jtcy.getZz());

                //户口类型
                tvHouseholdType.setText(jtcy.getHjfl());
                //户口所在地
                tvDomicile.setText(jtcy.getHjszd());

                //婚姻状况
                tvMarriage.setText(jtcy.getHyzk());

                // Validity arrives as start, hyphen, end. Dots are removed to match the pickers'
                // yyyyMMdd text, then split on the hyphen. Fewer than two parts leaves both date
                // labels unchanged.
                String qtzjyxq = jtcy.getQtzjyxq();
                String replace = qtzjyxq.replaceAll("\\.", "");
                String[] split = replace.split("-");
                if (split != null && split.length >= 2) {
                    tvStartDate.setText(split[0]);
                    tvEndDate.setText(split[1]);
                }


                // Each image is restored only when its value is non-empty. Its add placeholder is
                // hidden and its preview shown, so submit sees the image as already provided.
                ZzxxEntity zzxx = grxxEntity.getZzxx();
                if (zzxx != null) {
                    if (!TextUtils.isEmpty(zzxx.getSfzzm())) {
                        //身份证正面
                        llFrontAdd.setVisibility(View.GONE);
                        rlFront.setVisibility(View.VISIBLE);
                        frontPath = DesUtil.decrypt(zzxx.getSfzzm());
                        Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getSfzzm()))
                                .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivFront);

                    }

                    if (!TextUtils.isEmpty(zzxx.getSfzfm())) {
                        //身份证反面
                        llContraryAdd.setVisibility(View.GONE);
                        rlContrary.setVisibility(View.VISIBLE);
                        contraryPath = DesUtil.decrypt(zzxx.getSfzfm());
                        Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getSfzfm()))
                                .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivContrary);

                    }

                    if (!TextUtils.isEmpty(zzxx.getHkb())) {
                        //户口本
                        llAccountAdd.setVisibility(View.GONE);
                        rlAccount.setVisibility(View.VISIBLE);
                        accountPath = DesUtil.decrypt(zzxx.getHkb());
                        Glide.with(BaseApplication.mContext).load(GlideUrlUtils.GlideUrlUtils(zzxx.getHkb()))
                                .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5)).into(ivAccount);

                    }


                }
            }
        }
    }


    /**
     * Holds the activity weakly, so a delayed message such as the 280 ms window restore does not
     * keep a finished activity in memory; messages that arrive after the activity is collected are
     * dropped.
     */
    static class MyHandler extends Handler {
        private final WeakReference<EntitledUserActivity> mActivity;

        public MyHandler(EntitledUserActivity activity) {
            mActivity = new WeakReference<EntitledUserActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }

            EntitledUserActivity activity = mActivity.get();
            // Message 3 restores the window and message 4 hides the loader. Message 16 loads the
            // path in msg.obj into the preview for the current type.
            switch (msg.what) {
                case 3:
                    activity.windowBight();
                    break;

                case 4:
                    activity.loadingHide();
                    break;

                case 16:
                    switch (activity.type) {
                        case FRONT:
                            activity.layoutFront.setVisibility(View.VISIBLE);
                            activity.llFrontAdd.setVisibility(View.GONE);
                            Glide.with(BaseApplication.mContext).load(msg.obj.toString()).into(activity.ivFront);
                            break;

                        case CONTRARY:
                            activity.layoutContrary.setVisibility(View.VISIBLE);
                            activity.llContraryAdd.setVisibility(View.GONE);
                            Glide.with(BaseApplication.mContext).load(msg.obj.toString()).into(activity.ivContrary);
                            break;

                        case ACCOUNT:
                            activity.rlAccount.setVisibility(View.VISIBLE);
                            activity.llAccountAdd.setVisibility(View.GONE);
                            Glide.with(BaseApplication.mContext).load(msg.obj.toString()).into(activity.ivAccount);
                            break;


                    }
                    break;

            }

        }
    }
}
