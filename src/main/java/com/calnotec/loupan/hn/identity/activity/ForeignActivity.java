/*
 * Collects a foreign user's passport details and submits them for real-name review. The text
 * fields, the pickers (country screen, gender wheel, date picker) and two photo picks feed a set
 * of fields. Each photo is uploaded as soon as it is picked, and the returned URL is stored beside
 * its local path. Submit runs validateInput first, which copies the form into those fields. It
 * then fetches a token with an encrypted timestamp, runs the face check with it, and only on a
 * pass posts the passport data and opens the certificate detail screen.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.raltedor.dialogs.helper.DialogHelper;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.common.views.wheelview.view.WheelView;
import com.calnotec.loupan.hn.identity.R;

import com.bumptech.glide.Glide;

import app.identity.binding.ForeignBinding;

import api.IdentityApi;

import app.util.ApiCallback;
import app.util.DateUtils;
import app.util.ImagePicker;
import app.util.ToastUtils;

import net.ellazo.ApiConfig;
import net.ellazo.UploadApi;

import app.network.ParamSigner;
import com.calnotec.loupan.hn.util.DESUtils;
import router.Router;
import storage.SpUtils;
import log.Logger;
import wheel.ArrayWheelAdapter;
import dialog.TipDialog;
import request.RequestBuilder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ForeignActivity extends BaseActivity<ForeignBinding> {

    /**
     * Both services are created in onCreate, before any listener that uses them can fire.
     */
    private IdentityApi identityViewModel;
    private UploadApi uploadViewModel;
    /**
     * Built on the first gender click and reused afterward. The listeners and adapter are re-set
     * on every show.
     */
    private MaterialDialog genderDialog;
    /**
     * Updated as soon as the wheel scrolls, not only on confirm. Confirm reads it, and the next
     * show starts the wheel at it.
     */
    private int selectedGenderIndex = 0;
    private String name;
    private String gender;
    private String nationality;
    private String birthDate;
    private String passportNumber;
    /**
     * The fields from name through passportEndDate are written only by validateInput.
     * applyVerifyResult reads them, so they hold whatever the last validation copied.
     */
    private String passportStartDate;
    private String passportEndDate;
    private String frontImagePath;
    private String backImagePath;
    /**
     * The server URLs of the uploaded photos. They are set only when an upload succeeds, so each
     * can lag behind a newly picked path while its upload is in flight.
     */
    private String frontImageUrl;
    private String backImageUrl;

    @Override
    public ForeignBinding createBinding() { return ForeignBinding.inflate(getLayoutInflater()); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is the request code used in openCountryPicker. Without data the nationality text
        // stays as it was.
        if (requestCode == 300 && data != null) {
            String countryName = data.getStringExtra("data");
            binding.tvNationality.setText(countryName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        identityViewModel = serviceLocator.create(IdentityApi.class);
        uploadViewModel = serviceLocator.create(UploadApi.class);

        binding.tvNationality.setOnClickListener(this::openCountryPicker);
        binding.tvSex.setOnClickListener(this::onGenderFieldClick);
        binding.tvBirthdate.setOnClickListener(this::onBirthDateClick);
        binding.tvStartDate.setOnClickListener(this::onPassportStartDateClick);
        binding.tvEndDate.setOnClickListener(this::onPassportEndDateClick);
        binding.tvFrontHint.setOnClickListener(this::showFrontPhotoTip);
        binding.tvContraryHint.setOnClickListener(this::showBackPhotoTip);
        binding.llFrontAdd.setOnClickListener(this::onFrontPhotoClick);
        binding.ivFrontUpdata.setOnClickListener(this::onFrontPhotoLabelClick);
        // The two back-photo views call different handlers here, but both handlers end in
        // pickBackImage, so either tap opens the same picker.
        binding.llContraryAdd.setOnClickListener(this::onBackPhotoLabelClick);
        binding.ivContraryUpdata.setOnClickListener(this::onBackPhotoClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }


    private void onBackPhotoClick(View view) {
        pickBackImage();
    }

    private void onSubmitClick(View view) {
        // Nothing is sent unless every required field passes. The first failing check shows its
        // own toast.
        if (validateInput()) {
            // 验签
            requestVerifyTime();
        }
    }

    private void onBirthDateClick(View view) {
        showDatePicker(binding.tvBirthdate);
    }

    private void onPassportStartDateClick(View view) {
        showDatePicker(binding.tvStartDate);
    }

    private void onPassportEndDateClick(View view) {
        showDatePicker(binding.tvEndDate);
    }

    private void showFrontPhotoTip(View view) {
        TipDialog.newInstance().setTitleVisible(false)
                .setContent("各国护照样式不同，请上传包含个人信息 的页面").setButtonText("我知道了").setCancelButtonVisible(false).setImageVisible(true).setImageRes(R.mipmap.icon_foreign_front).setBackgroundRes(R.drawable.drawable_sign_bg).setCancelable(false).setDismissOnConfirm(true).show(this.context);
    }

    private void showBackPhotoTip(View view) {
        TipDialog.newInstance().setTitleVisible(false)
                .setContent("各国护照样式不同，请上传包含个人信息 的页面").setButtonText("我知道了").setImageVisible(true).setCancelButtonVisible(false).setImageRes(R.mipmap.icon_foreign_contrary).setBackgroundRes(R.drawable.drawable_sign_bg).setCancelable(false).setDismissOnConfirm(true).show(this.context);
    }

    private void onFrontPhotoClick(View view) {
        pickFrontImage();
    }

    private void onFrontPhotoLabelClick(View view) {
        pickFrontImage();
    }

    private void onBackPhotoLabelClick(View view) {
        pickBackImage();
    }

    private void pickFrontImage() {
        ImagePicker.pick(getSupportFragmentManager(), this, result -> onFrontImagePicked(result));
    }

    private void pickBackImage() {
        ImagePicker.pick(getSupportFragmentManager(), this, result -> onBackImagePicked(result));
    }

    private void onFrontImagePicked(List result) {
        if (result != null && result.size() > 0) {
            // Only the first picked item is used, and its compressed file path is taken. The
            // placeholder is hidden, the preview is shown and the upload starts right away.
            frontImagePath = ((LocalMedia) result.get(0)).getCompressPath();
            binding.llFrontAdd.setVisibility(View.GONE);
            binding.rlFront.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(frontImagePath).into(binding.ivFront);
            uploadImage(frontImagePath, "CLICK_FRONT");
        }
    }

    private void onBackImagePicked(List result) {
        if (result != null && result.size() > 0) {
            backImagePath = ((LocalMedia) result.get(0)).getCompressPath();
            binding.llContraryAdd.setVisibility(View.GONE);
            binding.rlContrary.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(backImagePath).into(binding.ivContrary);
            uploadImage(backImagePath, "CLICK_BACK");
        }
    }

    private void openCountryPicker(View view) {
        // Opens CountryActivity with request code 300. The chosen name comes back in
        // onActivityResult.
        Router.getInstance().build("/identity/CountryActivity").navigationForResult(this.context, 300);
    }

    private void onGenderFieldClick(View view) {
        // The list has three choices, but validateInput accepts only the first two. Picking the
        // third keeps the gender prompt on submit.
        List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        genders.add("保密");
        showGenderDialog(genders);
    }

    private void showDatePicker(TextView tv) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        CalendarConstraints.Builder cDBuilder = new CalendarConstraints.Builder();
        // The constraints builder gets no settings, so any date can be chosen for all three date
        // fields.
        builder.setCalendarConstraints(cDBuilder.build());
        MaterialDatePicker<Long> datePicker = builder.build();
        datePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> setDateText(tv, selection));
        datePicker.show(getSupportFragmentManager(), datePicker.toString());
    }

    /**
     * Writes the selection as eight digits, year-month-day. validateInput parses this text back
     * with the same pattern. The picker gives the day as midnight UTC, so it is formatted in UTC.
     */
    public static void setDateText(TextView tv, Long timestamp) {
        Logger.debug("selection" + timestamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = format.format(new Date(timestamp));
        tv.setText(dateString);
    }

    private void showGenderDialog(List<String> genders) {
        if (genderDialog == null) {
            genderDialog = new DialogHelper.Builder(this.context)
                    .setWrapContent(false)
                    .setCustomLayout(R.layout.common_single_wheelview, true)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .build();
        }
        View customView = genderDialog.getCustomView();
        // The wheel, title and buttons are set up only when the custom layout exists. The dialog
        // is shown either way.
        if (customView != null) {
            customView.setPadding(0, 0, 0, 0);
            customView.findViewById(R.id.tv_finish).setOnClickListener(view -> onGenderConfirm(genders, view));
            customView.findViewById(R.id.tv_cancel).setOnClickListener(view -> onGenderCancel(view));
            ((TextView) customView.findViewById(R.id.tv_title)).setText("请选择性别");
            WheelView wv = customView.findViewById(R.id.wheelView);
            wv.setCurrentItem(selectedGenderIndex);
            wv.setCyclic(false);
            ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(genders);
            wv.setAdapter(wheelAdapter);
            wv.setOnItemSelectedListener(index -> onGenderWheelChanged(index));
        }
        genderDialog.show();
    }

    private void onGenderConfirm(List<String> genders, View view) {
        // Reads the last scrolled index, not a value passed by the wheel. This works because
        // onGenderWheelChanged stores every scroll.
        gender = genders.get(selectedGenderIndex);
        binding.tvSex.setText(gender);
        genderDialog.dismiss();
    }

    private void onGenderCancel(View view) {
        genderDialog.dismiss();
    }

    private void onGenderWheelChanged(int index) {
        selectedGenderIndex = index;
    }

    private void uploadImage(String imgPath, String type) {
        // 上传图片
        addRequest(RequestBuilder.ApiRequestBuilder.from(uploadViewModel.uploadFile(ApiConfig.toPart(imgPath))).bindTo(this).callback(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> result) {
                if(type.equals("CLICK_FRONT")) {
                    frontImageUrl = result.getData();
                } else if(type.equals("CLICK_BACK")) {
                    backImageUrl = result.getData();
                }
            }
        }).build());
    }

    private boolean validateInput() {
        // Every value is read fresh from the views, so edits made after an earlier failed submit
        // count.
        name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入名字");
            return false;
        }

        gender = binding.tvSex.getText().toString();
        if (TextUtils.isEmpty(gender) || (!gender.equals("男") && !gender.equals("女"))) {
            ToastUtils.show("请选择性别");
            return false;
        }

        nationality = binding.tvNationality.getText().toString();
        if (TextUtils.isEmpty(nationality)) {
            ToastUtils.show("请选择国籍");
            return false;
        }

        // The date picker writes yyyyMMdd text, and it is rewritten as yyyy.MM.dd for the request.
        // An empty result means no usable date was chosen.
        birthDate = DateUtils.formatDate("yyyy.MM.dd", DateUtils.parseDate("yyyyMMdd", binding.tvBirthdate.getText().toString()));
        if (TextUtils.isEmpty(birthDate)) {
            ToastUtils.show("请选择出生日期");
            return false;
        }

        passportNumber = binding.etPassportNumber.getText().toString();
        if (TextUtils.isEmpty(passportNumber)) {
            ToastUtils.show("请输入护照号码");
            return false;
        }

        passportStartDate = DateUtils.formatDate("yyyy.MM.dd", DateUtils.parseDate("yyyyMMdd", binding.tvStartDate.getText().toString()));
        if (TextUtils.isEmpty(passportStartDate)) {
            ToastUtils.show("请选择开始日期");
            return false;
        }

        passportEndDate = DateUtils.formatDate("yyyy.MM.dd", DateUtils.parseDate("yyyyMMdd", binding.tvEndDate.getText().toString()));
        // The end date is not required. When it cannot be reformatted, the raw text is kept as is,
        // even if that text is empty.
        if (TextUtils.isEmpty(passportEndDate)) {
            passportEndDate = binding.tvEndDate.getText().toString();
        }

        // A photo counts only once both the local pick and its upload have finished. Submitting
        // while an upload is pending shows the scan prompt.
        if (TextUtils.isEmpty(frontImagePath) || TextUtils.isEmpty(frontImageUrl)) {
            ToastUtils.show("请点击扫描本人护照正面");
            return false;
        }

        if (TextUtils.isEmpty(backImagePath) || TextUtils.isEmpty(backImageUrl)) {
            ToastUtils.show("请点击扫描本人护照反面");
            return false;
        }

        return true;
    }

    public void requestVerifyTime() {
        String encryToEmpty = "";
        // The current time in whole seconds.
        long l = System.currentTimeMillis() / 1000;
        // 格式化整数成字符串
        DecimalFormat df = new DecimalFormat("0000000000000000");
        // Zero-padded to sixteen digits before encryption, so 123 becomes "0000000000000123".
        String message = df.format(l);
        try {
            encryToEmpty = DESUtils.encryptECB(message, "ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("httpcommon", "Exception:" + e);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("verifyTime", encryToEmpty);
        // The loading view stays up through the face check. It is hidden only in
        // applyVerifyResult, on a failed check or at the end of the submit request.
        showLoading();
        // The map is signed by ParamSigner before sending. A reply without data starts no face
        // check.
        addRequest(RequestBuilder.ApiRequestBuilder.from(identityViewModel.verify(ParamSigner.sign(map))).callback(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> result) {
                if (result != null && result.getData() != null) {
                    applyVerifyResult(result.getData());
                }
            }

        }).build());
    }

    /**
     * verifyTime is the check token: the face check runs with it, and only a pass ("1", or "3104"
     * as the older screen takes it) submits the passport; any other outcome hides the loading view.
     */
    private void applyVerifyResult(String verifyTime) {
        RPVerify.startByNative(this, verifyTime, new RPEventListener() {
            @Override
            public void onFinish(RPResult rpResult, String code, String msg) {
                if (!"1".equals(code) && !"3104".equals(code)) {
                    hideLoading();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("rgsh", "0");
                map.put("sjhm", SpUtils.getString("client_phone"));
                // The certificate type is fixed to passport for this screen. The keys are the
                // server's field names and are used as they stand.
                map.put("zjlx", "护照");
                map.put("xm", name);
                map.put("xb", gender);
                map.put("gj", nationality);
                map.put("csrq", birthDate);
                map.put("zjhm", passportNumber);
                // The validity period is sent as start and end joined by "-", in the form
                // yyyy.MM.dd-yyyy.MM.dd.
                map.put("yxq", passportStartDate + "-" + passportEndDate);
                map.put("hz", frontImageUrl);
                map.put("hzqzy", backImageUrl);
                addRequest(RequestBuilder.ApiRequestBuilder.from(identityViewModel.submitRealName(ParamSigner.sign(map))).callback(new ApiCallback<BaseEntity<UserInfoEntity>>() {
                    @Override
                    public void hideLoading() {
                        ForeignActivity.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseEntity<UserInfoEntity> result) {
                        ForeignActivity.this.hideLoading();
                        // Clearing the top of the stack lands the user on the certificate detail
                        // screen, which loads the record just submitted.
                        Router.getInstance().build("/identity/CertificateDetailActivityNew").withClearTop().navigate(context);
                    }
                }).build());
            }
        });
    }


}
