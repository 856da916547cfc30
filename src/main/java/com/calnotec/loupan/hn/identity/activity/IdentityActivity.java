/*
 * Runs personal identity verification from ID-card photos. Each side is scanned with the camera,
 * checked, previewed with Glide, uploaded, and its recognized fields copied into the form, and
 * showConfirmDialog echoes the collected values for a final submit. startIdCardCapture uses
 * clickAction to pick which side's file, result and views it fills. Upload outcomes, date choices
 * and clicks go to listener and callback objects that are given this activity, and its public
 * fields hold the scanned results, upload URLs and form values.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.raltedor.dialogs.helper.DialogHelper;
import com.calnotec.loupan.hn.common.base.ocr.OCRActivity;
import com.calnotec.loupan.hn.identity.R;

import callback.IdCardScanCallback;

import api.IdentityApi;

import call.ApiCall;

import databinding.IdentityActivityIdentityBinding;

import app.util.CountDownTimerHelper;

import listener.DateSelectionListener;
import listener.DialogButtonListener;
import listener.IdentityActionClickListener;
import listener.IdentityViewClickListener;
import listener.IdentitySubmitListener;
import listener.SubmitCountdownCallback;
import listener.UploadResultCallback;

import log.Logger;

import net.ellazo.ApiConfig;
import net.ellazo.UploadApi;

import app.identity.IdCardScanner;

import app.util.ToastUtils;
import app.util.DateUtils;
import app.util.IdCardValidator;

import java.io.File;
import java.util.Objects;

/**
 * 个人实名认证
 */
public class IdentityActivity extends OCRActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /*证件正面上传文件*/
    public File frontImageFile;
    /*证件反面上传文件*/
    public File backImageFile;
    /*证件正面信息*/
    public IDCardResult frontResult;
    /*证件反面信息*/
    public IDCardResult backResult;
    /*当前操作指令*/
    public String clickAction;
    public String tempKey;
    /*姓名*/
    public String name;
    /*性别*/
    public String sex;
    /*民族*/
    public String nation;
    /*出生日期*/
    public String birthdate;
    /*地址*/
    public String address;
    /*生效日期*/
    public String startDate = "";
    /*失效日期*/
    public String endDate = "";
    /*护照号*/
    public String passportNumber;
    /*签发机关*/
    public String visaOffice;
    public String ocrSource;
    /*证件正面上传地址*/
    public String frontImageUrl;
    /*证件反面上传地址*/
    public String backImageUrl;
    /**
     * Null until onCreate assigns it from serviceLocator; uploadImage reaches it through the
     * activity argument.
     */
    public UploadApi viewModel;
    /**
     * Assigned in onCreate but not read anywhere in this class.
     */
    public IdentityApi submitViewModel;

    @Override
    public ViewBinding createBinding() {
        // Every view access in this class casts binding to IdentityActivityIdentityBinding, so
        // this inflate decides the type that cast relies on.
        return IdentityActivityIdentityBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds a non-cancelable, centered dialog from identity_dialog_identity and fills its rows
     * from the activity's fields. The date row joins the two dates with a dash, so with startDate
     * and endDate still at their "" defaults it reads just "-".
     */
    @SuppressLint("SetTextI18n")
    public final void showConfirmDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder(context);
        builder.setWrapContent(true);
        builder.setCustomLayout(R.layout.identity_dialog_identity, true);
        // With cancelable off, closing depends on the dialog's own controls wired below: tv_back,
        // iv_cancel and tv_submit.
        builder.setCancelable(false);
        builder.gravity = Gravity.CENTER;
        MaterialDialog dialog = builder.build();
        View view = dialog.getCustomView();
        // When getCustomView returns null, no rows are filled and no listeners are set, yet the
        // dialog is still shown below.
        if (view != null) {
            view.findViewById(R.id.tv_back).setOnClickListener(new DialogButtonListener(dialog, 1));
            view.findViewById(R.id.iv_cancel).setOnClickListener(view1 -> dialog.dismiss());
            TextView tvSubmit = view.findViewById(R.id.tv_submit);
            ((TextView) view.findViewById(R.id.tv_name)).setText(name);
            ((TextView) view.findViewById(R.id.tv_sex)).setText(sex);
            ((TextView) view.findViewById(R.id.tv_nation)).setText(nation);
            ((TextView) view.findViewById(R.id.tv_birthdate)).setText(birthdate);
            ((TextView) view.findViewById(R.id.tv_adress)).setText(address);
            ((TextView) view.findViewById(R.id.tv_passport_number)).setText(passportNumber);
            ((TextView) view.findViewById(R.id.tv_visa_office)).setText(visaOffice);
            ((TextView) view.findViewById(R.id.tv_date)).setText(startDate + "-" + endDate);
            if (tvSubmit != null) {
                // The countdown runs 3000 ms and ticks every 100 ms, about 30 ticks.
                // SubmitCountdownCallback runs on each tick and when it finishes.
                CountDownTimerHelper timer = new CountDownTimerHelper(tvSubmit, 3000L, 100L);
                timer.callback = new SubmitCountdownCallback(this, tvSubmit);
                timer.start();
            }
            tvSubmit.setOnClickListener(new IdentitySubmitListener(this, dialog));
        }
        dialog.show();
    }

    /**
     * The services must be fetched before the listeners are set, because uploadImage reads
     * viewModel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = serviceLocator.create(UploadApi.class);
        submitViewModel = serviceLocator.create(IdentityApi.class);
        // The eight listeners below come from two classes, each taking indices 0 to 3. The view
        // listener gets front add, front update, birthdate and end date, and the action listener
        // gets back add, back update, start date and submit.
        initToolbar(((IdentityActivityIdentityBinding) binding).toolbar);
        ((IdentityActivityIdentityBinding) binding).llFrontAdd.setOnClickListener(new IdentityViewClickListener(this,0));
        ((IdentityActivityIdentityBinding) binding).llContraryAdd.setOnClickListener(new IdentityActionClickListener(this,0));
        ((IdentityActivityIdentityBinding) binding).ivFrontUpdate.setOnClickListener(new IdentityViewClickListener(this,1));
        ((IdentityActivityIdentityBinding) binding).ivContraryUpdata.setOnClickListener(new IdentityActionClickListener(this,1));
        ((IdentityActivityIdentityBinding) binding).tvBirthdate.setOnClickListener(new IdentityViewClickListener(this,2));
        ((IdentityActivityIdentityBinding) binding).tvStartDate.setOnClickListener(new IdentityActionClickListener(this,2));
        ((IdentityActivityIdentityBinding) binding).tvEndDate.setOnClickListener(new IdentityViewClickListener(this,3));
        ((IdentityActivityIdentityBinding) binding).tvSubmit.setOnClickListener(new IdentityActionClickListener(this,3));
        // The upload message is set only when the base class already has a loading dialog with a
        // message view; otherwise this step is skipped.
        if (loadingDialog != null && loadingDialog.messageView != null) {
            loadingDialog.setMessage("正在上传文件...");
        }
    }

    /**
     * Runs once camera permission is confirmed, as IdentityActivity_Permissions calls it. It
     * builds an IdCardScanner for the side in clickAction, points it at a file from
     * createCameraImageFile, opens the camera, and stores the scanner in ocrPicker.
     */
    public void startIdCardCapture() {
        Logger.debug("all permission pass");
        // A clickAction other than "CLICK_BACK" or "CLICK_FRONT" matches neither branch, so no
        // scan starts.
        if (clickAction.equals("CLICK_BACK")) {
            backImageFile = createCameraImageFile();
            IdCardScanner builder = new IdCardScanner(this);
            builder.requestCode = 102;
            builder.showOverlay = true;
            builder.outputFile = backImageFile;
            builder.callback = new IdCardScanCallback() {
                @Override
                public void onResult(IDCardResult r) {
                    // The back side counts as recognized only when issue authority, sign date and
                    // expiry date are all non-null with non-empty text. A null result fails the
                    // same test and only gets the retry toast.
                    boolean success = false;
                    if (r != null && r.getIssueAuthority() != null && !TextUtils.isEmpty(r.getIssueAuthority().toString())
                            && r.getSignDate() != null && !TextUtils.isEmpty(r.getSignDate().toString())
                            && r.getExpiryDate() != null && !TextUtils.isEmpty(r.getExpiryDate().toString())) {
                        success = true;
                    }
                    if (success) {
                        backResult = r;
                        Logger.debug(r.toString());
                        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                        request = request.load(backImageFile);
                        // width_empty serves as both placeholder and error image, so a file that
                        // fails to load shows the same empty frame.
                        int placeholder = R.mipmap.width_empty;
                        request.placeholder(placeholder).error(placeholder)
                                .into(((IdentityActivityIdentityBinding) binding).ivContraryAdd);
                        // Upload goes through the static helper with "CLICK_BACK", which is passed
                        // on to UploadResultCallback.
                        uploadImage(IdentityActivity.this, backImageFile.getAbsolutePath(), "CLICK_BACK");
                        // The toString calls below cannot meet a null, because the success test
                        // above required all three values to be non-null.
                        IDCardResult iidCardResult = backResult;
                        ((IdentityActivityIdentityBinding) binding).groupBack.setVisibility(View.VISIBLE);
                        ((IdentityActivityIdentityBinding) binding).ivContraryUpdata.setVisibility(View.VISIBLE);
                        ((IdentityActivityIdentityBinding) binding).etVisaOffice.setText(iidCardResult.getIssueAuthority().toString());
                        ((IdentityActivityIdentityBinding) binding).tvStartDate.setText(iidCardResult.getSignDate().toString());
                        ((IdentityActivityIdentityBinding) binding).tvEndDate.setText(iidCardResult.getExpiryDate().toString());
                    } else {
                        ToastUtils.show("识别失败，请重新识别");
                    }
                }

            };
            IdCardScanner scanner = builder.build();
            // Both sides use request code 102. The flag passed to openCamera is false for the back
            // and true for the front.
            scanner.openCamera(false);
            ocrPicker = scanner;
        } else if (clickAction.equals("CLICK_FRONT")) {
            frontImageFile = createCameraImageFile();
            IdCardScanner builder = new IdCardScanner(this);
            builder.requestCode = 102;
            builder.showOverlay = true;
            builder.outputFile = frontImageFile;
            builder.callback = new IdCardScanCallback() {
                @Override
                public void onResult(IDCardResult r) {
                    // Which front fields must be present is decided by
                    // IdCardValidator.isComplete.
                    if (r != null && IdCardValidator.isComplete(r)) {
                        frontResult = r;
                        Logger.debug(r.toString());
                        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                        request = request.load(frontImageFile);
                        int placeholder = R.mipmap.width_empty;
                        request.placeholder(placeholder).error(placeholder)
                                .into(((IdentityActivityIdentityBinding) binding).ivFrontAdd);
                        // Mirrors the back branch but tags the upload "CLICK_FRONT".
                        uploadImage(IdentityActivity.this, frontImageFile.getAbsolutePath(), "CLICK_FRONT");
                        // Unlike the back branch, these seven getters are dereferenced without a
                        // local null check, so they depend on what IdCardValidator.isComplete
                        // requires.
                        IDCardResult iidCardResult = frontResult;
                        ((IdentityActivityIdentityBinding) binding).groupFront.setVisibility(View.VISIBLE);
                        ((IdentityActivityIdentityBinding) binding).ivFrontUpdate.setVisibility(View.VISIBLE);
                        ((IdentityActivityIdentityBinding) binding).etName.setText(iidCardResult.getName().toString());
                        ((IdentityActivityIdentityBinding) binding).etSex.setText(iidCardResult.getGender().toString());
                        ((IdentityActivityIdentityBinding) binding).etNation.setText(iidCardResult.getEthnic().toString());
                        ((IdentityActivityIdentityBinding) binding).tvBirthdate.setText(iidCardResult.getBirthday().toString());
                        ((IdentityActivityIdentityBinding) binding).etAddress.setText(iidCardResult.getAddress().toString());
                        ((IdentityActivityIdentityBinding) binding).etPassportNumber.setText(iidCardResult.getIdNumber().toString());
                    } else {
                        ToastUtils.show("识别失败，请重新识别");
                    }
                }
            };
            IdCardScanner scanner = builder.build();
            scanner.openCamera(true);
            ocrPicker = scanner;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases CameraNativeHelper from the OCR camera UI library after the base class has
        // finished its own teardown.
        CameraNativeHelper.release();
    }

    /**
     * Opens a Material date picker positioned at the date already shown in textView, whose text is
     * parsed with the pattern yyyyMMdd. requireNonNull throws if parseDate returns null for that
     * text, and then no picker opens. A confirmed choice goes to DateSelectionListener along with
     * the same textView.
     */
    public final void showDatePicker(TextView textView) {
        /*日期选择*/
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        /*日期设定*/
        CalendarConstraints.Builder con = new CalendarConstraints.Builder();
        con.setOpenAt(Objects.requireNonNull(DateUtils.parseDate("yyyyMMdd", textView.getText().toString())).getTime());
        builder.setCalendarConstraints(con.build());
        /*日期显示*/
        MaterialDatePicker<Long> build = builder.build();
        /*添加日期选择监听器*/
        build.addOnPositiveButtonClickListener(new DateSelectionListener(textView));
        // build.toString() is used only as the fragment tag.
        build.show(getSupportFragmentManager(), build.toString());
    }

    /**
     * Turns the file path into a part with ApiConfig.createFilePart and sends it through
     * activity.viewModel.uploadFile. The call is wrapped in a request that uses the activity as
     * its loading view and UploadResultCallback, carrying action, for the response. The built
     * request is then handed to activity.addRequest.
     */
    public static void uploadImage(IdentityActivity activity,String photo,String action){
        ApiCall call = activity.viewModel.uploadFile(ApiConfig.createFilePart(photo));
        request.RequestBuilder builder = new request.RequestBuilder<>(call);
        builder.loadingView = activity;
        builder.callback = new UploadResultCallback(activity,action);
        activity.addRequest(builder.build());
    }

}
