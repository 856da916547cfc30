/*
 * Collects a travel permit identity form and submits it after a face check. Region and gender come
 * from one shared bottom wheel dialog, and the three dates come from a Material date picker. Each
 * permit photo is uploaded as soon as it is picked, and the returned URL is kept in a field. On
 * submit, validateInput copies and checks the view values into instance fields, and
 * requestVerification asks the server for a check token. handleVerifyResult runs the face check
 * with that token and, only on a passing code, posts the stored fields and opens the certificate
 * detail screen. The final request reads whatever validateInput last stored.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.raltedor.dialogs.helper.DialogHelper;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.common.views.wheelview.view.WheelView;
import com.calnotec.loupan.hn.identity.R;

import app.identity.binding.LmsActivityBinding;
import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.DateUtils;
import app.util.ImagePicker;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;

import api.IdentityApi;

import net.ellazo.ApiConfig;
import net.ellazo.UploadApi;

import log.Logger;
import wheel.ArrayWheelAdapter;

import com.calnotec.loupan.hn.util.DESUtils;

import dialog.TipDialog;

import request.ApiRequest;
import router.Router;
import storage.SpUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 通行证验证
 */
public class LMSActivity extends BaseActivity<LmsActivityBinding> {

    /**
     * Both services are looked up in onCreate and stay null until then, so no request can be built
     * earlier.
     */
    public IdentityApi apiService;
    public UploadApi uploadService;

    /**
     * These hold copies of the form made by validateInput. The final submit sends these copies, so
     * later edits to the views are ignored until the next validation.
     */
    public String region;
    public String name;
    public String gender;
    public String birthDate;
    public String idNumber;
    public String replaceCount;
    public String startDate;
    public String endDate;

    /**
     * The paths start empty so validateInput can tell whether a photo was picked. The URL fields
     * stay null until the upload for that side succeeds.
     */
    public String frontImagePath = "";
    public String frontImageUrl;
    public String backImagePath = "";
    public String backImageUrl;

    /**
     * These hold the wheel position last scrolled to for each picker, starting at 0. Reopening a
     * picker starts at that position, and confirm reads the entry at that index.
     */
    public int regionIndex = 0;
    public int genderIndex = 0;

    /**
     * A single dialog is built lazily and reused by both pickers. onDestroy dismisses it and
     * clears the reference.
     */
    public MaterialDialog dialog;

    public final void pickBackImage() {
        ImagePicker.pickImageWithCameraPermission(getSupportFragmentManager(),
                LMSActivity.this, this::onBackImageSelected);
    }

    /**
     * Only the first selected item is used. A null or empty list leaves the previous photo
     * unchanged. The compressed path is previewed at once and uploaded with the tag CLICK_BACK,
     * which uploadImage uses to choose the URL field to fill.
     */
    private void onBackImageSelected(List<LocalMedia> selected) {
        if (selected != null && selected.size() > 0) {
            backImagePath = selected.get(0).getCompressPath();
            binding.llContraryAdd.setVisibility(View.GONE);
            binding.rlContrary.setVisibility(View.VISIBLE);
            Glide.with(context).load(backImagePath).into(binding.ivContrary);
            uploadImage(backImagePath, "CLICK_BACK");
        }
    }

    public final void pickFrontImage() {
        ImagePicker.pickImageWithCameraPermission(getSupportFragmentManager(),
                LMSActivity.this, this::onFrontImageSelected);
    }

    /**
     * Same flow as the back side, but the tag CLICK_FRONT fills frontImageUrl.
     */
    private void onFrontImageSelected(List<LocalMedia> selected) {
        if (selected != null && selected.size() > 0) {
            frontImagePath = selected.get(0).getCompressPath();
            binding.llFrontAdd.setVisibility(View.GONE);
            binding.rlFront.setVisibility(View.VISIBLE);
            Glide.with(context).load(frontImagePath).into(binding.ivFront);
            uploadImage(frontImagePath, "CLICK_FRONT");
        }
    }

    /**
     * Each photo side has two click targets, the empty add area and the update icon on the
     * preview, and both open the same picker.
     */
    public final void bindListeners() {
        binding.tvSex.setOnClickListener(this::showGenderPicker);

        binding.tvRegion.setOnClickListener(this::showRegionPicker);

        binding.tvBirthdate.setOnClickListener(this::onBirthDateClick);

        binding.tvStartDate.setOnClickListener(this::onStartDateClick);

        binding.tvEndDate.setOnClickListener(this::onEndDateClick);

        binding.tvFrontHint.setOnClickListener(this::onFrontTipClick);

        binding.tvContraryHint.setOnClickListener(this::onBackTipClick);

        binding.llFrontAdd.setOnClickListener(this::onFrontImageClick);

        binding.ivFrontUpdata.setOnClickListener(this::onFrontPreviewClick);

        binding.llContraryAdd.setOnClickListener(this::onBackImageClick);

        binding.ivContraryUpdata.setOnClickListener(this::onPickBackClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Validation must run first because it stores the fields that the submit step after the face
     * check sends.
     */
    private void onSubmitClick(View view) {
        if (validateInput()) {
            requestVerification();
        }
    }

    private void onPickBackClick(View view) {
        pickBackImage();
    }

    private void onBackImageClick(View view) {
        pickBackImage();
    }

    private void onFrontPreviewClick(View view) {
        pickFrontImage();
    }

    private void onFrontImageClick(View view) {
        pickFrontImage();
    }

    /**
     * Shows the sample image of the permit's back side with one confirm button.
     */
    private void onBackTipClick(View view) {
        TipDialog.create().setShowTitle(false).setTitle(" ").setConfirmText("我知道了").setShowImage(true).setShowCancel(false).setImageRes(R.mipmap.icon_lms_contrary).setConfirmBackground(R.drawable.drawable_sign_bg).setCancelable(false).setCanceledOnTouchOutside(true).show(context);
    }

    private void onFrontTipClick(View view) {
        TipDialog.create().setShowTitle(false).setTitle(" ").setConfirmText("我知道了").setShowCancel(false).setShowImage(true).setImageRes(R.mipmap.icon_lms_front).setConfirmBackground(R.drawable.drawable_sign_bg).setCancelable(false).setCanceledOnTouchOutside(true).show(context);
    }

    private void onEndDateClick(View view) {
        showDatePicker(binding.tvEndDate);
    }

    private void onStartDateClick(View view) {
        showDatePicker(binding.tvStartDate);
    }

    private void onBirthDateClick(View view) {
        showDatePicker(binding.tvBirthdate);
    }

    /**
     * Each call builds a new picker with default constraints, so any date can be chosen. The
     * chosen day is written into the given view, where validateInput later reads it.
     */
    public final void showDatePicker(TextView dateText) {
        MaterialDatePicker.Builder<Long> builder =
                MaterialDatePicker.Builder.datePicker();
        builder.setCalendarConstraints(new CalendarConstraints.Builder().build());
        final MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(
                selection -> setDateText(dateText, selection)
        );
        picker.show(getSupportFragmentManager(), picker.toString());
    }

    /**
     * selection is epoch milliseconds. It is shown as eight digits (year, month, day), which
     * validateInput parses back with "yyyyMMdd", so both patterns must change together. The picker
     * gives the day as midnight UTC, so it is formatted in UTC.
     */
    public static void setDateText(TextView dateText, Long selection) {
        Logger.log("selection" + selection);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateText.setText(format.format(new Date(selection)));
    }

    /**
     * Type 2 selects the gender title, genderIndex and the gender field. The third option can be
     * chosen but validateInput rejects it.
     */
    private void showGenderPicker(View v) {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        list.add("保密");
        showWheelPicker(list, 2);
    }

    /**
     * Type 1 selects the region title, regionIndex and the region field.
     */
    private void showRegionPicker(View v) {
        List<String> list = new ArrayList<>();
        list.add("中国香港");
        list.add("中国澳门");
        list.add("中国台湾");
        showWheelPicker(list, 1);
    }

    /**
     * The dialog is shared, so the listeners are attached again on every call. This way the
     * confirm handler captures the current type and list. Any type other than 1 is handled as
     * gender.
     */
    public final void showWheelPicker(List<String> list, int type) {
        if (null == dialog) {
            dialog = new DialogHelper.Builder(context)
                    .setWrapContent(false)
                    .setCustomLayout(R.layout.common_single_wheelview, true)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .build();
        }
        View view = dialog.getCustomView();
        if (null != view) {
            view.setPadding(0, 0, 0, 0);
            view.findViewById(R.id.tv_finish).setOnClickListener(v -> onPickerConfirm(type, list, v));
            view.findViewById(R.id.tv_cancel).setOnClickListener(this::onPickerCancel);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            if (type == 1) {
                tvTitle.setText("请选择地区");
            } else {
                tvTitle.setText("请选择性别");
            }
            WheelView wheelView = view.findViewById(R.id.wheelView);
            if (type == 1) {
                wheelView.setCurrentItem(regionIndex);
            } else {
                wheelView.setCurrentItem(genderIndex);
            }
            wheelView.setCyclic(false);
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(list);
            wheelView.setAdapter(adapter);
            // Scrolling only records the index. The region or gender text changes only when the
            // user confirms.
            wheelView.setOnItemSelectedListener(index -> onWheelItemSelected(type, index));
        }
        dialog.show();
    }

    /**
     * For example, if the region wheel is at index 1, region becomes the second list entry and is
     * shown in tvRegion. If the wheel was never scrolled, the stored index of 0 picks the first
     * entry.
     */
    private void onPickerConfirm(int type, List<String> list, View v) {
        if (type == 1) {
            region = list.get(regionIndex);
            binding.tvRegion.setText(region);
        } else {
            gender = list.get(genderIndex);
            binding.tvSex.setText(gender);
        }
        dialog.dismiss();
    }

    private void onPickerCancel(View v) {
        dialog.dismiss();
    }

    private void onWheelItemSelected(int type, int index) {
        if (type == 1) {
            regionIndex = index;
        } else {
            genderIndex = index;
        }
    }

    @Override
    public LmsActivityBinding createBinding() {
        return LmsActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * The request is bound to this activity's lifecycle. The tag decides which URL field gets the
     * returned data, and any other tag discards it. If the upload does not succeed, the URL stays
     * unset, and for the front side validateInput then blocks submission.
     */
    public final void uploadImage(String file, final String tag) {
        addRequest(
                ApiRequest.Builder.observe(uploadService.uploadFile(ApiConfig.buildParams(file)))
                        .lifecycle(this)
                        .callback(new ApiCallback<BaseEntity<String>>() {
                            @Override
                            public void onSuccess(BaseEntity<String> data) {
                                if (tag.equals("CLICK_FRONT")) {
                                    frontImageUrl = data.getData();
                                } else if (tag.equals("CLICK_BACK")) {
                                    backImageUrl = data.getData();
                                }
                            }
                        })
                        .create()
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        apiService = serviceLocator.get(IdentityApi.class);
        uploadService = serviceLocator.get(UploadApi.class);

        bindListeners();
    }

    /**
     * This closes a picker that is still showing before the activity goes away. It also drops the
     * shared dialog reference.
     */
    @Override
    public void onDestroy() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }

    /**
     * Checks run in form order and stop at the first failure, which shows a toast. Every check it
     * reaches also writes its field. Date views hold the eight-digit yyyyMMdd text written by
     * setDateText, which is converted to yyyy.MM.dd. An empty conversion result counts as not
     * chosen.
     */
    public final boolean validateInput() {
        region = binding.tvRegion.getText().toString();//地区
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showToast("请选择地区");
            return false;
        }
        name = binding.etName.getText().toString();//姓名
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入名字");
            return false;
        }
        gender = binding.tvSex.getText().toString();//性别
        // Only the first two gender options pass. An unset view or the third option fails.
        if (TextUtils.isEmpty(gender) || (!gender.equals("男") && !gender.equals("女"))) {
            ToastUtils.showToast("请选择性别");
            return false;
        }
        birthDate = DateUtils.formatDate("yyyy.MM.dd",
                DateUtils.parseDate("yyyyMMdd", binding.tvBirthdate.getText().toString()));
        if (TextUtils.isEmpty(birthDate)) {
            ToastUtils.showToast("请选择出生日期");
            return false;
        }
        idNumber = binding.etPassportNumber.getText().toString();//证件号码
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast("请输入证件号码");
            return false;
        }
        replaceCount = binding.etNumber.getText().toString();
        if (TextUtils.isEmpty(replaceCount)) {
            ToastUtils.showToast("请输入换证次数");
            return false;
        }
        startDate = DateUtils.formatDate("yyyy.MM.dd",
                DateUtils.parseDate("yyyyMMdd", binding.tvStartDate.getText().toString()));
        if (TextUtils.isEmpty(startDate)) {
            ToastUtils.showToast("请选择开始日期");
            return false;
        }
        // The end date has no required check. If conversion yields empty text, the raw view text
        // is kept, and that may itself be empty.
        endDate = DateUtils.formatDate("yyyy.MM.dd",
                DateUtils.parseDate("yyyyMMdd", binding.tvEndDate.getText().toString()));
        if (TextUtils.isEmpty(endDate)) {
            endDate = binding.tvEndDate.getText().toString();
        }
        // Only the front photo is required, and it must be both picked and uploaded. backImageUrl
        // may still be null when submitting.
        if (TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(frontImagePath)) {
            ToastUtils.showToast("请点击上传本人通行证正面");
            return false;
        }
        return true;
    }

    /**
     * The current time in seconds is padded by the pattern to 16 digits. For example, 123 becomes
     * 0000000000000123. It is then DES-encrypted in ECB mode, and if encryption throws, an empty
     * string is sent instead. handleVerifyResult runs only when the response carries data.
     */
    public void requestVerification() {
        long l = System.currentTimeMillis() / 1000L;
        DecimalFormat decimalFormat = new DecimalFormat("0000000000000000");
        String verifyTime = decimalFormat.format(l);
        try {
            verifyTime = DESUtils.encryptECB(verifyTime, "KEY_HERE");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("httpcommon", "Exception:" + e);
            verifyTime = "";
        }
        Map<String, Object> data = new HashMap<>();
        data.put("verifyTime", verifyTime);//验证时间

        // The loading view is shown here and hidden by handleVerifyResult on a failed check or
        // after the final submit.
        showLoading();
        addRequest(ApiRequest.Builder.observe(apiService.verify(ParamSigner.sign(data)))
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> data) {
                        if (null != data && null != data.getData()) {
                            handleVerifyResult(data.getData());
                        }
                    }
                })
                .create());
    }

    /**
     * result is the check token: the face check runs with it, and only a pass ("1", or "3104" as
     * the older screen takes it) submits the form; any other outcome hides the loading view.
     */
    public final void handleVerifyResult(String result) {
        // The face check reports its outcome through onFinish. Its code alone decides whether the
        // form is submitted.
        RPVerify.startByNative(this, result, new RPEventListener() {
            @Override
            public void onFinish(RPResult rpResult, String code, String msg) {
                if (!"1".equals(code) && !"3104".equals(code)) {
                    hideLoading();
                    return;
                }
                // The payload combines the fields stored by validateInput with the phone number
                // saved in shared preferences. The validity period is sent as start and end joined
                // by a hyphen, as in yyyy.MM.dd-yyyy.MM.dd.
                Map<String, Object> params = new HashMap<>();
                params.put("rgsh", "0");
                params.put("sjhm", SpUtils.getString("client_phone"));
                params.put("zjlx", "港澳台来往大陆通行证");
                params.put("zz", region);
                params.put("xm", name);
                params.put("xb", gender);
                params.put("csrq", birthDate);
                params.put("zjhm", idNumber);
                params.put("hzcs", replaceCount);
                params.put("yxq", startDate + "-" + endDate);
                params.put("txzzm", frontImageUrl);
                params.put("txzfm", backImageUrl);
                addRequest(ApiRequest.Builder.observe(apiService.submitRealName(ParamSigner.sign(params)))
                        .callback(new ApiCallback<BaseEntity<UserInfoEntity>>() {
                            // This sends the callback's own hideLoading request to the activity's
                            // loading view.
                            @Override
                            public void hideLoading() {
                                LMSActivity.this.hideLoading();
                            }

                            @Override
                            public void onSuccess(BaseEntity<UserInfoEntity> data) {
                                LMSActivity.this.hideLoading();
                                // The clear-top flag makes navigation reuse an existing detail
                                // screen and drop the screens above it.
                                Router.getInstance().build("/identity/CertificateDetailActivityNew").withClearTop().navigate(context);
                            }
                        })
                        .create());
            }
        });
    }
}
