/*
 * Collects the current or a former spouse's details and submits them to the presenter. The grhyzh
 * extra picks the mode: with 已婚 it shows the ID-card, household-book and marriage-certificate
 * sections, and with any other value it shows manual fields and the divorce-certificate section.
 * Each capture flow first sets type, then runs the permission dispatcher, a camera or picker
 * activity, onActivityResult, optional OCR in recIDCard, and an upload whose remote path
 * uploadFile stores by that same type. Submit runs verification or isLiyiverification, which fill
 * the shared string fields, and then saveponew builds the request map. With the poxx extra,
 * allmessagenew pre-fills a stored record and turns on deletion.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.baidu.ocr.ui.camera.CameraView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.calnotec.basics.popup.AddressPicker;
import com.calnotec.basics.popup.OptionPicker;
import com.calnotec.basics.util.LogUtils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.contract.EntitledSpouseAddContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.EntitledDetailEntity;
import com.calnotec.loupan.hn.modle.entity.GrxxEntity;
import com.calnotec.loupan.hn.modle.entity.SfzEntity;
import com.calnotec.loupan.hn.modle.entity.UserInfoEntity;
import com.calnotec.loupan.hn.modle.entity.ZzxxEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.EntitledSpouseAddPresenter;
import com.calnotec.loupan.hn.ui.popwindow.PhotoPopWin;
import com.calnotec.loupan.hn.ui.view.GlideImageLoader;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import com.calnotec.loupan.hn.ui.view.TimerPickerView;
import com.calnotec.loupan.hn.util.DesUtil;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.SystemUtil;
import com.calnotec.loupan.hn.util.ToatUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class EntitledSpouseAddActivity extends MVPBaseActivity<EntitledSpouseAddContract.View, EntitledSpouseAddPresenter> implements EntitledSpouseAddContract.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @Bind(R.id.ll_account_jhz)
    LinearLayout ll_account_jhz;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_sex)
    EditText etSex;
    @Bind(R.id.et_nation)
    EditText etNation;
    @Bind(R.id.et_adress)
    EditText etAdress;
    @Bind(R.id.et_passport_number)
    EditText etPassportNumber;
    @Bind(R.id.et_visa_office)
    EditText etVisaOffice;
    @Bind(R.id.iv_divorce_add)
    ImageView ivDivorceAdd;
    @Bind(R.id.ll_divorce_add)
    LinearLayout llDivorceAdd;
    @Bind(R.id.rl_divorce)
    RelativeLayout rlDivorce;
    @Bind(R.id.tv_divorce_date)
    TextView tvDivorceDate;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_divorce)
    ImageView ivDivorce;
    @Bind(R.id.iv_divorce_updata)
    ImageView ivDivorceUpdata;
    @Bind(R.id.tv_household_type)
    TextView tvHouseholdType;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.rl_titles)
    RelativeLayout rlTitles;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthdate;
    @Bind(R.id.layout_liyi)
    LinearLayout layoutLiyi;
    @Bind(R.id.head)
    TextView head;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_divorce_date_hint)
    TextView tvDivorceDateHint;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.ll_account_add)
    LinearLayout llAccountAdd;
    @Bind(R.id.iv_account_updata)
    ImageView ivAccountUpdata;
    @Bind(R.id.iv_account_add)
    ImageView ivAccountAdd;
    @Bind(R.id.iv_account)
    ImageView ivAccount;
    @Bind(R.id.rl_account)
    RelativeLayout rlAccount;
    @Bind(R.id.tv_domicile)
    TextView tvDomicile;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @Bind(R.id.ll_et_name)
    EditText llEtName;
    @Bind(R.id.ll_et_sex)
    EditText llEtSex;
    @Bind(R.id.ll_et_nation)
    EditText llEtNation;
    @Bind(R.id.ll_tv_birthdate)
    TextView llTvBirthdate;
    @Bind(R.id.ll_et_adress)
    EditText llEtAdress;
    @Bind(R.id.ll_et_passport_number)
    EditText llEtPassportNumber;
    @Bind(R.id.ll_et_visa_office)
    EditText llEtVisaOffice;
    @Bind(R.id.ll_tv_start_date)
    TextView llTvStartDate;
    @Bind(R.id.ll_tv_end_date)
    TextView llTvEndDate;
    @Bind(R.id.ll_user_account)
    LinearLayout llUserAccount;
    @Bind(R.id.ll_marriage_add)
    LinearLayout llMarriageAdd;
    @Bind(R.id.iv_marriage_updata)
    ImageView ivMarriageUpdata;
    @Bind(R.id.iv_marriage_add)
    ImageView ivMarriageAdd;
    @Bind(R.id.iv_marriage)
    ImageView ivMarriage;
    @Bind(R.id.rl_marriage)
    RelativeLayout rlMarriage;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_account_hkb)
    LinearLayout ll_account_hkb;
    @Bind(R.id.ll_divorce_date)
    LinearLayout llDivorceDate;
    @Bind(R.id.tv_domicile_layout)
    LinearLayout tv_domicile_layout;
    @Bind(R.id.tv_household_type_layout)
    LinearLayout tv_household_type_layout;
    @Bind(R.id.tv_domicile_layout_line)
    View tv_domicile_layout_line;
    @Bind(R.id.tv_household_type_layout_line)
    View tv_household_type_layout_line;

    @Bind(R.id.ll_account_lhz)
    LinearLayout ll_account_lhz;
    @Bind(R.id.layout_contrary)
    LinearLayout layoutContrary;
    @Bind(R.id.layout_front)
    LinearLayout layoutFront;
    /**
     * Request codes that route results in onActivityResult. REQUEST_CODE_CAMERA returns from the
     * OCR CameraActivity. The two pick codes pass data.getData() through getRealPathFromURI into
     * recIDCard. The image picker uses the literal 200 instead of a constant.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * The five tags are the possible values of type and the case labels in uploadFile's switch, so
     * each one selects which remote-path field an upload result lands in.
     */
    private static final String MARRIAGE = "marriage";
    private static final String DIVORCE = "divorce";
    private static final String FRONT = "front";
    private static final String CONTRARY = "contrary";
    private static final String ACCOUNT = "account";
    /**
     * Target of the current upload, set by onClick before a popup or camera opens and read again
     * in asynchronous OCR and upload callbacks. If another upload button is tapped before a
     * previous upload returns, that earlier result is stored under the newer tag.
     */
    private String type;
    private PhotoPopWin photoPopWin;
    private OptionPicker regionPicker;
    private ImagePicker imagePicker;
    /**
     * Date last chosen in either start-date picker. The end-date pickers compare against it and
     * reject earlier dates. It is only set by picking, so dates loaded by allmessagenew do not
     * constrain the end picker.
     */
    private Date mStartDate;
    /**
     * Marital status text from the extras, defaulting to 已婚. Comparing it with 已婚 decides the
     * layout, which validator runs, and whether the ID-card image paths are sent. In verification,
     * the value 离异 additionally selects the divorce-certificate requirement.
     */
    private String grhyzh;
    private String startDate;
    private String visaOffice;
    private String passportNumber;
    private String nation;
    private String name;
    private String sex;
    private Intent intent;
    private String birthdate;
    private String endDate;
    /**
     * Handler for delayed UI work. Message 3 is posted 280 ms after a popup is hidden to call
     * windowBight.
     */
    private MyHandler myHandler;
    /**
     * Set to true only in the OCR token success callback, after which the native camera helper is
     * initialised.
     */
    private boolean hasGotToken;
    /**
     * Remote paths of uploaded images, written by uploadFile or by decrypting stored values in
     * allmessagenew. adress is the address text captured during validation. They stay null until
     * set, and saveponew sends an image path only when it is non-null.
     */
    private String marriagePath, divorcePath, adress, contraryPath, frontPath,accountPath;
    private TimerPickerView timePickerView;
    /**
     * Extra flag. When true, initViewsAndEvents asks the presenter for the stored spouse record.
     */
    private boolean poxx;
    /**
     * Stored spouse record from allmessagenew. The delete button calls mPresenter.delpo only while
     * this is non-null.
     */
    private GrxxEntity poxxEntity;
    private Activity mActivity;
    /**
     * Blocking dialog shown while the OCR token is fetched and while a captured card is
     * recognised. It is dismissed in the matching callbacks. File uploads use loadingShow and
     * loadingHide instead.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // The second argument is the default, so a missing grhyzh extra behaves like the married
        // mode and a missing poxx skips loading.
        grhyzh = extras.getString("grhyzh", "已婚");
        poxx = extras.getBoolean("poxx", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_entitled_spouse_add;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs before the record request so that loadingDialog, myHandler and the
        // mode-specific visibility exist when allmessagenew later writes into the views.
        initView();
        if (poxx) {
            mPresenter.allmessagenew();
        }
    }

    private void initView() {
        // Created here but shown only in married mode, right after the token request starts. The
        // non-cancelable setting keeps the user from capturing a card before the OCR token
        // callback dismisses it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("正在获取信息...")
                .setCancelable(false)
                .create();
        mActivity = this;
        myHandler = new MyHandler(this);
        // Non-married mode hides the ID-card block and the household fields and shows the manual
        // fields, divorce date and divorce certificate. The hint text and title are built from the
        // grhyzh value itself, for example 离异 becomes 离异时间.
        if (!grhyzh.equals("已婚")) {
            llUserifon.setVisibility(View.GONE);
            llDivorceDate.setVisibility(View.VISIBLE);
            tvDivorceDateHint.setText(grhyzh + "时间");
            tvDivorceDate.setHint("请选择" + grhyzh + "时间");
            tvTitle.setText("添加前配偶信息");
            ll_account_hkb.setVisibility(View.GONE);
            ll_account_jhz.setVisibility(View.GONE);
            ll_account_lhz.setVisibility(View.VISIBLE);
            layoutLiyi.setVisibility(View.VISIBLE);
            tv_household_type_layout.setVisibility(View.GONE);
            tv_household_type_layout_line.setVisibility(View.GONE);
            tv_domicile_layout.setVisibility(View.GONE);
            tv_domicile_layout_line.setVisibility(View.GONE);
        } else {
            // Married mode hides the front and back preview layouts until a card is captured or
            // loaded. Only this branch requests the OCR access token, so card recognition is wired
            // up only when the ID-card section is visible.
            llUserifon.setVisibility(View.VISIBLE);
            layoutLiyi.setVisibility(View.GONE);
            llDivorceDate.setVisibility(View.GONE);
            tvTitle.setText("添加配偶信息");
            layoutFront.setVisibility(View.GONE);
            layoutContrary.setVisibility(View.GONE);
            ll_account_hkb.setVisibility(View.VISIBLE);
            ll_account_jhz.setVisibility(View.VISIBLE);
            ll_account_lhz.setVisibility(View.GONE);
            initAccessTokenWithAkSk();
            JMMIAgent.showDialog(loadingDialog);
        }
        // Runs in both modes because the image picker serves the household-book,
        // marriage-certificate and divorce-certificate uploads.
        initImagePicker();
    }


    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        // Paired with initCameraNativeHelper. Because showStorage sets KEY_NATIVE_MANUAL,
        // CameraActivity leaves model setup and release to this activity.
        super.onDestroy();
    }

    /**
     * 身份证识别
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        // 身份证识别
        IDCardParams param = new IDCardParams();
        // filePath comes from CameraActivity's output extra or from getRealPathFromURI. idCardSide
        // tells the SDK which face to read, while the branch below checks the result against type.
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);
        // The listener methods call runOnUiThread before touching views or the dialog, so UI
        // updates happen on the main thread whatever thread delivers the SDK result.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            if (result == null) {
                                return;
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // A result is accepted only when it passes the face-specific
                            // completeness check for the current type. On success, setIDCardResult
                            // fills the form and starts the upload. On failure, only a retry toast
                            // appears, and the stored path for that face keeps its previous value.
                            if (type == FRONT) {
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

            @Override
            public void onError(OCRError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Recognition errors close the blocking dialog and show a generic failure
                        // toast. No field or path changes, so the user can retry by tapping the
                        // same button.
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
     * 根据拍照或相册返回的图片路径，显示到界面上
     *
     * @param result
     */
    private void setIDCardResult(IDCardResult result, final String oriPath) {
        // The card preview is loaded from the local file at once, before the upload finishes. For
        // front and back, frontPath or contraryPath is set only when the upload succeeds, and
        // verification checks those paths rather than the previews.
        if (result == null) {
            return;
        }

        // 识别身份证正面
        if (type == FRONT) {
            layoutFront.setVisibility(View.VISIBLE);
            llFrontAdd.setVisibility(View.GONE);
            rlFront.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext)
                    .load(oriPath)
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                    .into(ivFront);
            // Front result: six fields are copied into the married-mode inputs. isOcrResultFront
            // has already rejected null values here. Birthday goes into tvBirthdate unchanged,
            // where verification later parses it as yyyyMMdd.
            etName.setText(result.getName().toString());
            etSex.setText(result.getGender().toString());
            etNation.setText(result.getEthnic().toString());
            tvBirthdate.setText(result.getBirthday().toString());
            etAdress.setText(result.getAddress().toString());
            etPassportNumber.setText(result.getIdNumber().toString());
            // 识别身份证背面
        } else if (type == CONTRARY) {
            layoutContrary.setVisibility(View.VISIBLE);
            llContraryAdd.setVisibility(View.GONE);
            rlContrary.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.mContext)
                    .load(oriPath)
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                    .into(ivContrary);
            // Back result: issuing authority and the two validity dates. Any of these can be null,
            // so the .toString() calls rely on isOcrResultCourty having been checked first by
            // recIDCard.
            etVisaOffice.setText(result.getIssueAuthority().toString());
            tvStartDate.setText(result.getSignDate().toString());
            tvEndDate.setText((result.getExpiryDate()).toString());
        }
        // Upload progress uses loadingShow and loadingHide, separate from the OCR dialog that was
        // already dismissed in recIDCard.
        loadingShow("正在上传文件...");
        // The upload starts on a new thread, and both listener branches switch back with
        // runOnUiThread before touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = oriPath;
                final File file = new File(path);
                mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                    @Override
                    public void onError(final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToatUtils.getInstance().CenterShort(msg);
                                loadingHide();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final String remotePath) {
                        // 上传完成
                        uploadFile(type, remotePath);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingHide();
                                if (type.equals(ACCOUNT)) {
                                    rlAccount.setVisibility(View.VISIBLE);
                                    llAccountAdd.setVisibility(View.GONE);
                                    Glide.with(BaseApplication.mContext)
                                            .load(oriPath)
                                            .into(ivAccount);
                                } else if (type.equals(DIVORCE)) {
                                    rlDivorce.setVisibility(View.VISIBLE);
                                    llDivorceAdd.setVisibility(View.GONE);
                                    Glide.with(BaseApplication.mContext)
                                            .load(oriPath)
                                            .into(ivDivorce);
                                } else if (type.equals(MARRIAGE)) {
                                    rlMarriage.setVisibility(View.VISIBLE);
                                    llMarriageAdd.setVisibility(View.GONE);
                                    Glide.with(BaseApplication.mContext)
                                            .load(oriPath)
                                            .into(ivMarriage);

                                }
                            }
                        });
                    }
                });
            }

        }).start();
    }

    /**
     * 检测身份证正面识别结果是否有效
     *
     * @param result
     * @return
     */
    private boolean isOcrResultFront(IDCardResult result) {
        // Only null is rejected. An OCR field holding empty text passes, unlike the back-side
        // check, which also rejects empty strings.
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
     * 检测身份证背面识别结果是否有效
     *
     * @param result
     * @return
     */
    private boolean isOcrResultCourty(IDCardResult result) {
        // Each of the three back-side values must be non-null with non-empty text, so a partly
        // read card is refused before setIDCardResult can call toString on a missing value.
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

    private void initAccessTokenWithAkSk() {
        // The key pair is read from string resources and sent with the application context. On
        // success the token value itself is not used here: the flag is set, the native camera
        // helper starts, and the dialog closes. On failure, a toast appears and the dialog still
        // closes, so the screen is never left blocked.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
                initCameraNativeHelper();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToatUtils.getInstance().CenterShort("身份证识别初始化失败");
                        loadingDialog.dismiss();
                    }
                });
            }
        }, getApplicationContext(), getString(R.string.OCR_AK), getString(R.string.OCR_SK));
    }

    private void initCameraNativeHelper() {
        // Uses the license held by the OCR singleton after the token has arrived, which is why
        // this runs from the token callback rather than from initView.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Init failures arrive with an error code and a throwable. None of the
                        // cases changes state or shows anything, so a failed native init surfaces
                        // only later, when the camera screen is used.
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                break;
                            default:
                                String.valueOf(errorCode);
                        }
                    }
                });
    }

    /**
     * Bindings for the ID-card front and back widgets and the married-mode info block, bound by
     * ButterKnife like the fields at the top.
     */
    @Bind(R.id.iv_front)
    ImageView ivFront;
    @Bind(R.id.iv_front_updata)
    ImageView ivFrontUpdata;
    @Bind(R.id.iv_front_add)
    ImageView ivFrontAdd;
    @Bind(R.id.ll_front_add)
    LinearLayout llFrontAdd;
    @Bind(R.id.rl_front)
    RelativeLayout rlFront;
    @Bind(R.id.iv_contrary)
    ImageView ivContrary;
    @Bind(R.id.iv_contrary_updata)
    ImageView ivContraryUpdata;
    @Bind(R.id.iv_contrary_add)
    ImageView ivContraryAdd;
    @Bind(R.id.ll_contrary_add)
    LinearLayout llContraryAdd;
    @Bind(R.id.rl_contrary)
    RelativeLayout rlContrary;
    @Bind(R.id.ll_userifon)
    LinearLayout llUserifon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @Bind field and @OnClick handler to the inflated layout. Any code that uses
        // these fields relies on this binding having happened.
        ButterKnife.bind(this);
    }

    /**
     * 拍照/相册弹窗的点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Handles the photo popup built for the account, marriage and divorce uploads. Take-photo
        // runs the camera permission check, which leads to showCamera. Pick-photo runs the storage
        // check, which leads to showStorage's picker branch because type is not FRONT or CONTRARY.
        // Any other view hides the popup and posts message 3 after 280 ms. windowBight is also
        // called at once in every branch.
        @Override
        public void onClick(View v) {
            JMMIAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    //拍照
                    EntitledSpouseAddActivityPermissionsDispatcher.showCameraWithCheck(EntitledSpouseAddActivity.this);
                    windowBight();
                    break;
                case R.id.btn_pick_photo:
                    //相册
                    EntitledSpouseAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledSpouseAddActivity.this);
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
     * One handler serves all bound clickable views. Several ids share a case, and the date cases
     * then use view.getId() again inside their listeners to tell which of the paired text fields
     * to write.
     */
    @OnClick({R.id.et_phone,R.id.iv_back, R.id.ll_divorce_add, R.id.iv_divorce_updata, R.id.ll_marriage_add, R.id.iv_marriage_updata, R.id.tv_submit, R.id.tv_household_type, R.id.tv_domicile, R.id.ll_account_add, R.id.iv_account_updata, R.id.rl_title_right,
            R.id.tv_birthdate, R.id.tv_start_date, R.id.tv_end_date,
            R.id.ll_tv_birthdate, R.id.ll_tv_start_date, R.id.ll_tv_end_date,
            R.id.ll_front_add, R.id.iv_front_updata,
            R.id.iv_contrary_updata, R.id.ll_contrary_add,
            R.id.tv_divorce_date,
    })
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.et_phone:
                // allmessagenew makes the phone field non-focusable after filling it, so tapping
                // it turns focus back on and lets the user edit it.
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                break;
            case R.id.iv_account_updata:
            case R.id.ll_account_add:
                //户口页
                type = ACCOUNT;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.iv_front_updata:
            case R.id.ll_front_add:
                //身份证正面
                type = FRONT;
                EntitledSpouseAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledSpouseAddActivity.this);
                break;
            case R.id.iv_contrary_updata:
            case R.id.ll_contrary_add:
                //身份证反面
                type = CONTRARY;
                EntitledSpouseAddActivityPermissionsDispatcher.showStorageWithCheck(EntitledSpouseAddActivity.this);
                break;
            case R.id.ll_marriage_add:
            case R.id.iv_marriage_updata:
                //结婚证
                type = MARRIAGE;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.ll_divorce_add:
            case R.id.iv_divorce_updata:
                //离婚证
                type = DIVORCE;
                photoPopWin = new PhotoPopWin(BaseApplication.mContext, onClickListener);
                JMMIAgent.showAtLocation(photoPopWin, view, Gravity.CENTER, 0, 0);
                windowHidden();
                break;
            case R.id.rl_title_right:
                //删除
                if (poxxEntity != null) {
                    // Deletion needs a loaded record. The presenter's reply arrives in delpo,
                    // which closes the page with RESULT_OK.
                    mPresenter.delpo();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The same grhyzh test as in initView picks the validator that matches the visible
                // fields. Both validators fill the shared string fields that saveponew reads, so
                // saveponew runs only after a validator returns true.
                if (!grhyzh.equals("已婚")) {
                    if (isLiyiverification()) {
                        saveponew();
                    }
                } else {
                    if (verification()) {
                        saveponew();
                    }
                }
                break;
            case R.id.ll_tv_birthdate:
            case R.id.tv_birthdate:
                //出生日期
                timePickerView = new TimerPickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (view.getId() == R.id.tv_birthdate) {
                            tvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        } else {
                            llTvBirthdate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        }
                    }
                });
                timePickerView.setRange(1900, 2050);
                if (view.getId() == R.id.tv_birthdate) {
                    if (tvBirthdate.length() < 6) {
                        timePickerView.setTime(null);
                    } else {
                        timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvBirthdate.getText().toString()));
                    }
                } else {
                    if (llTvBirthdate.length() < 6) {
                        timePickerView.setTime(null);
                    } else {
                        timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", llTvBirthdate.getText().toString()));

                    }
                }
                timePickerView.setTitle("请选择出生日期");
                timePickerView.show();
                break;

            case R.id.ll_tv_start_date:
            case R.id.tv_start_date:
                //开始日期
                timePickerView = new TimerPickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Stored before the field is written, so the end-date check uses it no
                        // matter which start field was picked.
                        mStartDate = date;
                        if (view.getId() == R.id.tv_start_date) {
                            tvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        } else {
                            llTvStartDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        }
                        if (view.getId() == R.id.tv_start_date) {
                            // After a start date is picked, a click is posted on the matching
                            // end-date view 500 ms later.
                            tvEndDate.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tvEndDate.performClick();
                                }
                            }, 500);
                        } else {
                            llTvEndDate.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    llTvEndDate.performClick();
                                }
                            }, 500);
                        }

                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("选择开始时间");
                if (view.getId() == R.id.tv_start_date) {
                    if (tvStartDate.length() < 6) {
                        timePickerView.setTime(null);
                    } else {
                        timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
                    }
                } else {
                    if (llTvStartDate.length() < 6) {
                        timePickerView.setTime(null);
                    } else {
                        timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", llTvStartDate.getText().toString()));
                    }
                }

                timePickerView.show();
                break;

            case R.id.ll_tv_end_date:
            case R.id.tv_end_date:
                //结束日期
                timePickerView = new TimerPickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY, true);
                timePickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A date before the start shows a warning and is not written to the field.
                        if (mStartDate != null && date.getTime() < mStartDate.getTime()) {
                            ToatUtils.getInstance().CenterShort("结束时间不能小于开始时间");
                            return;
                        }
                        if (view.getId() == R.id.tv_end_date) {
                            tvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        } else {
                            llTvEndDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                        }

                    }
                });
                timePickerView.setOnchangqiListener(new TimerPickerView.OnChangqiListener() {
                    @Override
                    public void onChangqi(String time) {

                        if (view.getId() == R.id.tv_end_date) {
                            tvEndDate.setText(time);
                        } else {
                            llTvEndDate.setText(time);
                        }
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("选择结束时间");
                if (view.getId() == R.id.tv_end_date) {
                    // Same prefill rule as the other pickers: fewer than 6 characters means no
                    // preset time. A verbatim changqi text of 6 or more characters is passed to
                    // converToDate as if it were a date.
                    if (tvEndDate.length() < 6) {
                        timePickerView.setTime(null);
                    } else {
                        timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
                    }
                } else {
                    if (llTvEndDate.length() < 6) {
                        timePickerView.setTime(null);
                    } else {
                        timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", llTvEndDate.getText().toString()));
                    }
                }

                timePickerView.show();
                break;
            case R.id.tv_divorce_date:
                //离异时间
                timePickerView = new TimerPickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        tvDivorceDate.setText(SystemUtil.getFormatDate("yyyyMMdd", date));
                    }
                });
                timePickerView.setRange(1900, 2050);
                timePickerView.setTitle("请选择" + grhyzh + "时间");
                if (tvDivorceDate.length() < 6) {
                    timePickerView.setTime(null);
                } else {
                    timePickerView.setTime(SystemUtil.converToDate("yyyyMMdd", tvDivorceDate.getText().toString()));
                }
                timePickerView.show();
                break;
            case R.id.tv_household_type:
                //家庭户口类型 集体户口、家庭户口
                regionPicker = new OptionPicker(mActivity, new String[]{
                        "集体户口",
                        "家庭户口"});
                regionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        tvHouseholdType.setText(option);
                    }
                });
                regionPicker.setTitleText("请选择家庭户口类型");
                regionPicker.setTitleTextColor(0xFF9BA0A7);
                regionPicker.setSubmitTextColor(getResources().getColor(R.color.c_529FE5));
                regionPicker.setCancelTextColor(0xFF9BA0A7);
                regionPicker.show();
                break;
            case R.id.tv_domicile:
                //户籍所在地
                AddressPicker picker = new AddressPicker(mActivity, BaseApplication.provinceArrayList);
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        tvDomicile.setText(province + city + county);
                    }
                });
                picker.setTitleText("请选择户籍所在地");
                picker.setTitleTextColor(0xFF9BA0A7);
                picker.setSubmitTextColor(0xFF529FE5);
                picker.setCancelTextColor(0xFF9BA0A7);
                picker.show();
                break;
            default:
                break;
        }
    }

    /**
     * 配偶信息验证
     *
     * @return
     */
    private boolean verification() {
        // Checks run in screen order, and the first failure shows a toast and returns false.
        // Passing values are copied into fields that saveponew reads. The front path is required,
        // which means the front OCR and its upload must both have succeeded, not just the preview.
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
        // Only the exact strings 男 or 女 pass, so an OCR gender with extra characters, or
        // hand-typed text, is refused.
        if (TextUtils.isEmpty(sex) || !sex.equals("男") && !sex.equals("女")) {
            ToatUtils.getInstance().CenterShort("请输入性别");
            return false;
        }

        nation = etNation.getText().toString();
        if (TextUtils.isEmpty(nation)) {
            ToatUtils.getInstance().CenterShort("请输入民族");
            return false;
        }

        // The yyyyMMdd text is reformatted with dots, for example 19900105 becomes 1990.01.05. An
        // empty formatted result is treated as a missing birthdate.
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

        // tvStartDate.length() == 0 is checked alongside the formatted value, so an empty field
        // fails even if converting it produced text.
        startDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvStartDate.getText().toString()));
        if (TextUtils.isEmpty(startDate) || tvStartDate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择开始日期");
            return false;
        }

        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvEndDate.getText().toString()));
        if (tvEndDate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择结束日期");
            return false;
        }
        //当用户传入的结束日期为长期，日期转换出来的则为空，因此需要兼容长期的情况
        if (TextUtils.isEmpty(endDate)) {
            endDate = tvEndDate.getText().toString();
        }
        if (tvHouseholdType.length() <= 0) {
            ToatUtils.getInstance().CenterShort("请选择家庭户口类型");
            return false;
        }
        if (tvDomicile.length() <= 0) {
            ToatUtils.getInstance().CenterShort("请选择户籍所在地");
            return false;
        }
        // Only the length is checked. Exactly 11 characters pass, whatever they are.
        if (etPhone.length() != 11) {
            ToatUtils.getInstance().CenterShort("请输入正确手机号码");
            return false;
        }
        //如果不是已婚
        if (!grhyzh.equals("已婚")) {
            //离异时间不能为空
            if (tvDivorceDate.length() == 0) {
                ToatUtils.getInstance().CenterShort("请选择" + grhyzh + "时间");
                return false;
            }
        }
        if (grhyzh != null && grhyzh.equals("离异")) {
            if (TextUtils.isEmpty(divorcePath)) {
                ToatUtils.getInstance().CenterShort("请上传离婚证");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(accountPath)) {
                ToatUtils.getInstance().CenterShort("请上传配偶户口页");
                return false;
            }
            if (TextUtils.isEmpty(marriagePath)) {
                ToatUtils.getInstance().CenterShort("请上传结婚证");
                return false;
            }
        }
        return true;
    }


    /**
     * 利益相关配偶信息验证
     *
     * @return
     */
    private boolean isLiyiverification() {

        // Manual mode requires only the name, ID number, date field and divorce certificate. Sex,
        // nation, birthdate, address, issuing office and validity are read without checks, and
        // saveponew leaves out any that are empty.
        name = llEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToatUtils.getInstance().CenterShort("请输入名字");
            return false;
        }


        sex = llEtSex.getText().toString();
        nation = llEtNation.getText().toString();
        birthdate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", llTvBirthdate.getText().toString()));
        adress = llEtAdress.getText().toString();
        visaOffice = llEtVisaOffice.getText().toString();
        startDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", llTvStartDate.getText().toString()));
        // Same fallback as in verification: unparseable end text, such as a changqi value, is kept
        // as the raw field text.
        endDate = SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", llTvEndDate.getText().toString()));
        if (TextUtils.isEmpty(endDate)) {
            endDate = llTvEndDate.getText().toString();
        }

        passportNumber = llEtPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToatUtils.getInstance().CenterShort("请输入身份证号码");
            return false;
        }

        // The phone is optional here. Empty text passes, but any non-empty entry must be exactly
        // 11 characters.
        if (!StringUtil.isNullOrEmpty(etPhone.getText().toString()) && etPhone.length() != 11) {
            ToatUtils.getInstance().CenterShort("请输入正确手机号码");
            return false;
        }

        //离异时间不能为空
        if (tvDivorceDate.length() == 0) {
            ToatUtils.getInstance().CenterShort("请选择" + grhyzh + "时间");
            return false;
        }
        if (TextUtils.isEmpty(divorcePath)) {
            ToatUtils.getInstance().CenterShort("请上传离婚证");
            return false;
        }
        return true;
    }

    private void saveponew() {
        Map<String, String> map = new HashMap<>();
        // Fixed entries rgsh=0, zjlx=身份证, token and yhbh are always sent. The other keys appear
        // only when their value is non-empty or non-null. All of them come from the fields filled
        // by the validator that ran just before.
        map.put("rgsh", "0");

        if (!StringUtil.isNullOrEmpty(adress)) {
            map.put("zz", adress);
        }
        map.put("token", SharePreferHelper.getToken());
        if (!StringUtil.isNullOrEmpty(sex)) {
            map.put("xb", sex);
        }

        if (!StringUtil.isNullOrEmpty(passportNumber)) {
            map.put("zjhm", passportNumber);
        }
        map.put("zjlx", "身份证");
        //有效期
        if (!StringUtil.isNullOrEmpty(startDate)) {
            // Validity is sent as start-end in dotted form, for example 2010.01.01-2030.01.01.
            // allmessagenew splits the same shape back into the two date fields. endDate may be
            // raw non-date text when the changqi option was used.
            map.put("yxq", startDate + "-" + endDate);
        }
        if (!StringUtil.isNullOrEmpty(visaOffice)) {
            map.put("qfjg", visaOffice);
        }
        if (!StringUtil.isNullOrEmpty(name)) {
            map.put("xm", name);
        }
        //民族
        if (!StringUtil.isNullOrEmpty(nation)) {
            map.put("mz", nation);
        }
        //出生日期
        if (!StringUtil.isNullOrEmpty(birthdate)) {
            map.put("csrq", birthdate);
        }
        if (grhyzh.equals("已婚")) {
            // Married mode always sends both ID-card paths, which verification has already
            // required to be non-empty.
            map.put("sfzzm", frontPath);
            //身份证反面
            map.put("sfzfm", contraryPath);
        }

        if (!StringUtil.isNullOrEmpty(tvHouseholdType.getText().toString())) {
            map.put("hjfl", tvHouseholdType.getText().toString());
        }
        //户籍所在地
        if (!StringUtil.isNullOrEmpty(tvDomicile.getText().toString())) {
            map.put("hjszd", tvDomicile.getText().toString());
        }
        //手机号码
        if (!StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
            map.put("lxdh", etPhone.getText().toString());
        }
        if (!grhyzh.equals("已婚")) {
            if (!StringUtil.isNullOrEmpty(tvDivorceDate.getText().toString())) {
                // The divorce date is reformatted from yyyyMMdd to yyyy.MM.dd, the dotted form
                // that allmessagenew strips again when loading.
                map.put("lysj", SystemUtil.getFormatDate("yyyy.MM.dd", SystemUtil.converToDate("yyyyMMdd", tvDivorceDate.getText().toString())));
            }
        }

        // Image paths are sent whenever they are non-null, whatever the mode, so a path loaded by
        // allmessagenew is resent even when its section is hidden.
        if (null != accountPath) {
            map.put("hkb", accountPath);
        }
        if (null != marriagePath) {
            //结婚证
            map.put("jhz", marriagePath);
        }
        if (null != divorcePath) {
            map.put("lhz", divorcePath);
        }
        // getUser() is dereferenced with no null check, so a logged-in user record must exist
        // before submitting.
        map.put("yhbh", SharePreferHelper.getUser().getYhbh());
        mPresenter.saveponew(map);
    }


    private void initImagePicker() {
        // Configures the shared picker singleton that showCamera and showStorage open: a single
        // selection, with no grid camera button and no cropping. The rectangle style and the 900
        // by 600 sizes are set as well.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//显示图片的控件
        imagePicker.setShowCamera(false);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(900);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(900);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);//保存文件的高度。单位像素
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which calls showCamera or showStorage
        // on grant and the @OnPermissionDenied methods on denial.
        EntitledSpouseAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        //拍照
        intent = new Intent(mContext, ImageGridActivity.class);
        // The extra makes the picker open the camera directly. The result comes back with request
        // code 200, the same code as a gallery pick, so both paths share the upload branch of
        // onActivityResult.
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent, 200);
        if (photoPopWin != null)
            photoPopWin.hiddPop();
        // Hides the popup and restores the window 280 ms later through message 3, the same
        // sequence as the popup's dismiss branch.
        myHandler.sendEmptyMessageDelayed(3, 280);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        ToatUtils.getInstance().CenterShort("请开启摄像机权限");
    }


    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStorage() {
        if (type == FRONT) {
            // The output file name is the millisecond timestamp followed by a fixed suffix, for
            // example 1000pic_front.jpg. The activity returns this path in KEY_OUTPUT_FILE_PATH,
            // and the content type tells onActivityResult which face to recognise.
            String sdName = System.currentTimeMillis() + "pic_front.jpg";
            intent = new Intent(this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    SystemUtil.getSaveFile(sdName).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);
            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
            // 请手动使用CameraNativeHelper初始化和释放模型
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                    true);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else if (type == CONTRARY) {
            String sdName = System.currentTimeMillis() + "pic_contrary.jpg";
            intent = new Intent(this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    SystemUtil.getSaveFile(sdName).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);
            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
            // 请手动使用CameraNativeHelper初始化和释放模型
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                    true);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            // Any other type, meaning account, marriage or divorce, opens the plain picker with a
            // one-image limit and uses request code 200.
            ImagePicker.getInstance().setSelectLimit(1);
            //打开图片选择器
            intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, 200);
            if (photoPopWin != null)
                photoPopWin.hiddPop();
            myHandler.sendEmptyMessageDelayed(3, 280);
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        ToatUtils.getInstance().CenterShort("请开启SD卡权限");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never checked. Each branch relies on data and its extras being present
        // instead.
        LogUtils.i("----------requestCode====" + requestCode);
        switch (requestCode) {
            case 200:
                //打开相册后返回
                if (null != data) {
                    // A cancelled pick returns null data or no items, and then nothing is uploaded
                    // and no loading indicator appears.
                    final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null && images.size() > 0) {
                        loadingShow("正在上传文件...");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Index 0 is the only item, since the picker limit is 1. The local
                                // path is also used for the preview once the upload succeeds.
                                final String path = images.get(0).path;
                                final File file = new File(path);
                                mPresenter.uploadFile(file, new BasePresenterImpl.OnUploadFileListner() {
                                    @Override
                                    public void onError(final String msg) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToatUtils.getInstance().CenterShort(msg);
                                                loadingHide();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSuccess(final String remotePath) {
                                        // 上传完成
                                        //更新图片界面
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingHide();
                                                // Here the remote path is stored on the UI thread,
                                                // after the upload. A failed upload leaves the
                                                // previous path and preview in place.
                                                uploadFile(type, remotePath);
                                                if (type.equals(ACCOUNT)) {
                                                    rlAccount.setVisibility(View.VISIBLE);
                                                    llAccountAdd.setVisibility(View.GONE);
                                                    Glide.with(BaseApplication.mContext)
                                                            .load(path)
                                                            .into(ivAccount);
                                                } else if (type.equals(DIVORCE)) {
                                                    rlDivorce.setVisibility(View.VISIBLE);
                                                    llDivorceAdd.setVisibility(View.GONE);
                                                    Glide.with(BaseApplication.mContext)
                                                            .load(path)
                                                            .into(ivDivorce);
                                                } else if (type.equals(MARRIAGE)) {
                                                    rlMarriage.setVisibility(View.VISIBLE);
                                                    llMarriageAdd.setVisibility(View.GONE);
                                                    Glide.with(BaseApplication.mContext)
                                                            .load(path)
                                                            .into(ivMarriage);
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

            case REQUEST_CODE_PICK_IMAGE_FRONT:
                // Both pick-image codes call data.getData() with no null check, so these cases
                // need a result intent that carries a URI.
                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, getRealPathFromURI(data.getData()));
                break;

            case REQUEST_CODE_PICK_IMAGE_BACK:
                recIDCard(IDCardParams.ID_CARD_SIDE_BACK, getRealPathFromURI(data.getData()));
                break;

            case REQUEST_CODE_CAMERA:
                // The content type decides the face to recognise. The blocking dialog is shown
                // first, and recIDCard's callbacks dismiss it. If the content type is empty,
                // neither the dialog nor recognition starts.
                if (data != null) {
                    String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    String filePath = data.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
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
                }
                break;
            default:
                break;
        }

    }

    private String getRealPathFromURI(Uri contentUri) {
        String result;
        // If the resolver returns no cursor, the URI's own path is used. Otherwise the DATA column
        // of the first row gives the file path, and the cursor is closed before returning.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * 上传文件
     *
     * @param type       类型
     * @param remotePath 路径
     */
    public void uploadFile(String type, String remotePath) {
        // Maps a type tag to its remote-path field, and tags that match no case are ignored. A
        // null type throws NullPointerException, because a String switch calls hashCode on its
        // argument.
        switch (type) {
            case MARRIAGE:
                //结婚证
                marriagePath = remotePath;
                break;
            case DIVORCE:
                //离婚证
                divorcePath = remotePath;
                break;
            case FRONT:
                //身份证正面
                frontPath = remotePath;
                break;
            case CONTRARY:
                //身份证反面
                contraryPath = remotePath;
                break;
            case ACCOUNT:
                //户口页
                accountPath = remotePath;
                break;
            default:
                break;
        }
    }

    @Override
    public void saveponew(BaseEntity entity) {
        // Save succeeded: the server message is shown, then pageTurn(true) sets RESULT_OK and
        // leaves.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        pageTurn(true);
    }

    private void pageTurn(boolean isRefresh) {
        if (isRefresh) {
            // The result is set before onBackPressed so the caller receives it when this screen
            // finishes. Both presenter callbacks pass true.
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        onBackPressed();
    }

    @Override
    public void allmessagenew(EntitledDetailEntity entity) {
        // If either the response or its spouse part is null, the form stays empty and delete stays
        // hidden. Otherwise the delete button is shown first, then each sub-object is applied only
        // if present.
        if (null == entity) {
            return;
        }
        poxxEntity = entity.getPoxx();
        if (poxxEntity == null) {
            return;
        }
        tvTitleRight.setText("删除");
        tvTitleRight.setVisibility(View.VISIBLE);
        UserInfoEntity userInfoEntity = poxxEntity.getJtcy();
        SfzEntity sfz = poxxEntity.getSfz();
        if (sfz != null) {
            if (grhyzh.equals("已婚")) {
                etName.setText(sfz.getXm());
                etSex.setText(sfz.getXb());
                etNation.setText(sfz.getMz());
                // Stored dates use dots and are turned back into the pickers' yyyyMMdd text, for
                // example 1990.01.05 becomes 19900105. A null value becomes empty text.
                tvBirthdate.setText(sfz.getCsrq() == null ? "" : sfz.getCsrq().replaceAll("\\.", ""));
                etAdress.setText(sfz.getZz());
                etPassportNumber.setText(sfz.getZjhm());
                etVisaOffice.setText(sfz.getQfjg());
                // Stored validity like 2010.01.01-2030.01.01 loses its dots and splits to 20100101
                // and 20300101, the yyyyMMdd text the date pickers read. A null or empty getYxq()
                // leaves both fields unset.
                String[] data = StringUtil.isNullOrEmpty(sfz.getYxq()) ? null : sfz.getYxq().replaceAll("\\.", "").split("-");
                if (null != data && data.length >= 2) {
                    tvStartDate.setText(data[0]);
                    tvEndDate.setText(data[1]);
                }
            } else {
                // Manual-mode fields receive the same identity values, with empty strings in place
                // of nulls for most of them.
                llEtName.setText(sfz.getXm());
                llEtSex.setText(sfz.getXb() == null ? "" : sfz.getXb());
                llEtNation.setText(sfz.getMz() == null ? "" : sfz.getMz());
                llTvBirthdate.setText(sfz.getCsrq() == null ? "" : sfz.getCsrq().replaceAll("\\.", ""));
                llEtAdress.setText(sfz.getZz() == null ? "" : sfz.getZz());
                llEtPassportNumber.setText(sfz.getZjhm());
                llEtVisaOffice.setText(sfz.getQfjg() == null ? "" : sfz.getQfjg());
                if (!StringUtil.isNullOrEmpty(sfz.getYxq())) {
                    String[] data = sfz.getYxq().replaceAll("\\.", "").split("-");
                    if (null != data && data.length >= 2) {
                        llTvStartDate.setText(data[0]);
                        llTvEndDate.setText(data[1]);
                    }
                }
            }
        }
        if (userInfoEntity != null) {
            // A present family-member record reveals both ID-card layouts and fills the household
            // fields and phone. The phone is made non-focusable, and tapping it turns focus back
            // on.
            llFrontAdd.setVisibility(View.GONE);
            layoutFront.setVisibility(View.VISIBLE);
            llContraryAdd.setVisibility(View.GONE);
            layoutContrary.setVisibility(View.VISIBLE);
            tvHouseholdType.setText(userInfoEntity.getHjfl());
            tvDomicile.setText(userInfoEntity.getHjszd());
            etPhone.setText(userInfoEntity.getLxdh());
            etPhone.setFocusable(false);
            if (!grhyzh.equals("已婚")) {
                tvDivorceDate.setText(userInfoEntity.getLysj() == null ? "" : userInfoEntity.getLysj().replaceAll("\\.", ""));
            }
        }
        ZzxxEntity zzxx = poxxEntity.getZzxx();
        if (zzxx != null) {
            // Each non-empty stored image value is decrypted into its path field, so resubmitting
            // without a new upload still sends that image. The preview is loaded through
            // GlideUrlUtils from the stored value before decryption.
            if (!TextUtils.isEmpty(zzxx.getSfzzm())) {
                llFrontAdd.setVisibility(View.GONE);
                rlFront.setVisibility(View.VISIBLE);
                frontPath = DesUtil.decrypt(zzxx.getSfzzm());
                Glide.with(BaseApplication.mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(zzxx.getSfzzm()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                        .into(ivFront);
            }
            if (!TextUtils.isEmpty(zzxx.getSfzfm())) {
                llContraryAdd.setVisibility(View.GONE);
                rlContrary.setVisibility(View.VISIBLE);
                contraryPath = DesUtil.decrypt(zzxx.getSfzfm());
                Glide.with(BaseApplication.mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(zzxx.getSfzfm()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                        .into(ivContrary);
            }
            if (!TextUtils.isEmpty(zzxx.getJhz())) {
                llMarriageAdd.setVisibility(View.GONE);
                rlMarriage.setVisibility(View.VISIBLE);
                marriagePath = DesUtil.decrypt(zzxx.getJhz());
                Glide.with(BaseApplication.mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(zzxx.getJhz()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                        .into(ivMarriage);
            }
            if (!TextUtils.isEmpty(zzxx.getLhz())) {
                llDivorceAdd.setVisibility(View.GONE);
                rlDivorce.setVisibility(View.VISIBLE);
                divorcePath = DesUtil.decrypt(zzxx.getLhz());
                Glide.with(BaseApplication.mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(zzxx.getLhz()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                        .into(ivDivorce);
            }
            if (!TextUtils.isEmpty(zzxx.getHkb())) {
                llAccountAdd.setVisibility(View.GONE);
                rlAccount.setVisibility(View.VISIBLE);
                accountPath = DesUtil.decrypt(zzxx.getHkb());
                Glide.with(BaseApplication.mContext)
                        .load(GlideUrlUtils.GlideUrlUtils(zzxx.getHkb()))
                        .apply(ToolUtils.applyRequestOptions(R.mipmap.icon_house_empty, R.mipmap.icon_house_empty, 5))
                        .into(ivAccount);
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void delpo(BaseEntity entity) {
        // Delete succeeded: the same toast and RESULT_OK exit as after a save.
        ToatUtils.getInstance().CenterShort(entity.getMsg());
        pageTurn(true);
    }

    static class MyHandler extends Handler {
        /**
         * Holding the activity weakly means a delayed message, such as the 280 ms message 3, does
         * not keep a finished activity in memory. If the activity has been collected, the message
         * is dropped.
         */
        private final WeakReference<EntitledSpouseAddActivity> mActivity;

        public MyHandler(EntitledSpouseAddActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            EntitledSpouseAddActivity activity = mActivity.get();
            switch (msg.what) {
                case 3:
                    activity.windowBight();
                    break;
                case 4:
                    activity.loadingHide();
                    break;
                // Message 16 shows a local image, taken from msg.obj, in the preview that matches
                // the activity's current type. Other types, and any other message code, do
                // nothing.
                case 16:
                    //更新图片界面
                    if (activity.type.equals(ACCOUNT)) {
                        activity.rlAccount.setVisibility(View.VISIBLE);
                        activity.llAccountAdd.setVisibility(View.GONE);
                        Glide.with(BaseApplication.mContext)
                                .load(msg.obj.toString())
                                .into(activity.ivAccount);
                    } else if (activity.type.equals(DIVORCE)) {
                        activity.rlDivorce.setVisibility(View.VISIBLE);
                        activity.llDivorceAdd.setVisibility(View.GONE);
                        Glide.with(BaseApplication.mContext)
                                .load(msg.obj.toString())
                                .into(activity.ivDivorce);
                    } else if (activity.type.equals(MARRIAGE)) {
                        activity.rlMarriage.setVisibility(View.VISIBLE);
                        activity.llMarriageAdd.setVisibility(View.GONE);
                        Glide.with(BaseApplication.mContext)
                                .load(msg.obj.toString())
                                .into(activity.ivMarriage);
                    }
                    break;
            }
        }
    }

}
