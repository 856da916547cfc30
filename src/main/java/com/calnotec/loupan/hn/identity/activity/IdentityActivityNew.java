/*
 * Collects a real-name identity submission (name, ID number, ID type and, depending on the type,
 * photo evidence), then runs face verification and posts the result. On creation it builds the two
 * services, wires the click listeners, fetches the ID-type list and the city's permanent-residence
 * flag, and sets up a three-column attachment grid. The next button validates the form into the
 * userName, idCardNumber and nationality fields. The confirm dialog and both parameter builders
 * read those fields, so validation must run first. After a passing face check, a plain ID card
 * submits at once; other types first upload their images. Each upload success stores the returned
 * string in a field and decrements pendingUploadCount, and the success that brings it to zero
 * sends the submit.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.identity.FaceVerifier;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.face.api.ZIMFacade;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.dialogs.helper.DialogHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;
import com.calnotec.loupan.hn.identity.R;
import com.calnotec.loupan.hn.identity.adapter.IdentityAdapter;

import api.IdentityApi;

import app.util.CountDownTimerHelper;

import app.textview.TextViewCallback;

import app.identity.binding.IdentityNewActivityBinding;

import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.DialogBuilder;
import app.util.ImagePicker;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;

import request.RequestBuilder.ApiRequestBuilder;

import storage.SpUtils;

import router.Router;

import app.network.ParamSigner;

import net.ellazo.ApiConfig;
import net.ellazo.UploadApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证页面 - 新版本
 */
public class IdentityActivityNew extends BaseActivity<IdentityNewActivityBinding> {


    /**
     * 图片上传接口
     */
    public UploadApi imageUploadService;


    /**
     * 证件类型列表
     */
    public List<String> idTypeOptions;

    /**
     * 证件照片
     */
    public final List<String> attachmentPaths = new ArrayList<>();

    /**
     * 身份认证仓库
     */
    public IdentityApi identityRepository;

    /**
     * 姓名
     */
    public String userName;

    /**
     * 证件号码
     */
    public String idCardNumber;

    /**
     * 国籍
     */
    public String nationality;

    /**
     * 国家选择请求码
     */
    private static final int REQUEST_CODE_COUNTRY = 300;

    /**
     * 待上传图片数量计数器
     */
    public int pendingUploadCount;

    /**
     * 承诺函照片
     */
    public String commitmentImagePath;

    /**
     * 头像照片
     */
    public String headPhotoPath;

    /**
     * 适配器
     */
    public IdentityAdapter attachmentAdapter;

    /**
     * 是否支持外国人永久居留身份证
     */
    public boolean isPermanentResident = false;

    /**
     * 承诺函上传结果
     */
    public String cnhNumber;

    /**
     * 證件背面(人像页)
     */
    public String backIdImage;
    /**
     * 證件正面(國徽頁)
     */
    public String frontIdImage;

    /**
     * 证件背面
     */
    public String backPhotoPath;

    /**
     * 证件照片上传结果
     */
    public List<String> cardImageList;

    /**
     * 创建View Binding
     */
    @Override
    public IdentityNewActivityBinding createBinding() {
        // Inflated with this activity's layout inflater; every view access below goes through the
        // resulting binding.
        return IdentityNewActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化仓库
        identityRepository = serviceLocator.create(IdentityApi.class);
        // Both services must exist before the calls below, since loadIdTypes and
        // loadPermanentResidenceStatus use identityRepository at once and uploads use
        // imageUploadService later.
        imageUploadService = serviceLocator.create(UploadApi.class);

        // 初始化标题栏
        initToolbar(binding.toolbar);

        // 绑定监听器
        bindListeners();

        // 加载证件类型
        loadIdTypes(false);

        // Runs alongside the ID-type request; until it succeeds, isPermanentResident stays false
        // and the permanent-residence panel is not offered on selection.
        loadPermanentResidenceStatus();

        // Adds the empty placeholder slot to attachmentPaths, so it must run exactly once per
        // activity.
        initAttachmentList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native camera helper from the OCR camera library when the page is
        // destroyed.
        CameraNativeHelper.release();
    }

    /**
     * 绑定所有监听器
     */
    public final void bindListeners() {
        // 承诺函点击 - PDF预览
        binding.llAttorney.setOnClickListener(this::openCommitmentPdf);
        // 承诺函上传
        binding.flIv.setOnClickListener(this::pickCommitment);
        // 承诺函删除
        binding.ivDelete.setOnClickListener(this::clearCommitment);
        // 证件类型选择
        binding.llCode.setOnClickListener(this::onIdTypeClick);
        // 下一步按钮
        binding.tvSubmit.setOnClickListener(this::onNextClick);
        // 国籍选择 点击事件
        binding.llCountry.setOnClickListener(this::openCountrySelector);
        // 头像上传
        binding.flIvHead.setOnClickListener(this::pickHeadPhoto);
        // 头像删除
        binding.ivHeadDelete.setOnClickListener(this::clearHeadPhoto);
        // 背面上传
        binding.flIvBack.setOnClickListener(this::pickBackPhoto);
        // 背面删除
        binding.ivBackDelete.setOnClickListener(this::clearBackPhoto);
        // 正面示例
        binding.tvHeadHint.setOnClickListener(this::showFrontIdExample);
        // 背面示例
        binding.tvBackhint.setOnClickListener(this::showBackIdExample);
    }

    /**
     * 承诺函点击
     */
    private void openCommitmentPdf(View view) {
        // Routes to the PDF viewer with a display name and a URL made of the configured base URL
        // plus a fixed path.
        Router.getInstance().build("/trade/PDFShowByUrlActivity").withString("pdfName", "承诺函.pdf").withString("pdfUrl", ApiConfig.getBaseUrl() + "down/prod/icon/实名认证申请.pdf").navigate(context);
    }

    /**
     * 承诺函删除
     */
    private void clearCommitment(View view) {
        // Setting the path back to null makes the next tap on flIv open the picker instead of the
        // preview, and makes validation ask for the commitment again.
        commitmentImagePath = null;
        binding.iv.setVisibility(View.GONE);
        binding.ivDelete.setVisibility(View.GONE);
    }

    /**
     * 承诺函选择
     */
    private void pickCommitment(View view) {
        // A null path means nothing is chosen yet, so pick one image; otherwise show the current
        // image in the previewer as a one-item list.
        if (commitmentImagePath == null) {
            ImagePicker.pickSingleImage(getSupportFragmentManager(), this, this::onCommitmentSelected);
        } else {
            ImagePicker.previewImages(this, Collections.singletonList(commitmentImagePath));
        }
    }

    /**
     * 证件类型点击
     */
    private void onIdTypeClick(View view) {
        // idTypeOptions stays null until the first load succeeds; the retry passes true so the
        // selector opens by itself once the list arrives.
        if (idTypeOptions == null) {
            ToastUtils.showToast("证件类型获取有误，请重试");
            loadIdTypes(true);
        } else {
            showIdTypeSelector();
        }
    }

    /**
     * 下一步按钮点击
     */
    private void onNextClick(View view) {
        // Validation also copies the form values into fields used by the dialog and the submit
        // parameters, so it has to pass before the dialog is built.
        if (validateInput()) {
            showConfirmDialog();
        }
    }

    /**
     * 承诺函选择回调
     */
    private void onCommitmentSelected(List<LocalMedia> result) {
        // Only one image is requested, but if several come back the last one wins; the compressed
        // path is preferred, and the real path is used when no compressed path exists.
        for (LocalMedia media : result) {
            String path = media.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getRealPath();
            }
            commitmentImagePath = path;
            Glide.with(context).load(commitmentImagePath).centerCrop().into(binding.iv);
        }
        // Both views are made visible after the loop, whatever the number of returned items.
        binding.iv.setVisibility(View.VISIBLE);
        binding.ivDelete.setVisibility(View.VISIBLE);
    }

    // ==================== 证件类型处理 ====================

    /**
     * 加载证件类型列表
     */
    public final void loadIdTypes(boolean showDialog) {
        // The silent load at startup passes this activity as the loading view, while the retry
        // after a tap passes null; on a retry the selector opens as soon as the list is stored.
        addRequest(ApiRequestBuilder.from(identityRepository.getIdTypes()).loadingView(showDialog ? null : this).callback(new ApiCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuccess(BaseEntity<List<String>> response) {
                idTypeOptions = response.getData();
                if (showDialog) {
                    showIdTypeSelector();
                }
            }
        }).build());
    }

    /**
     * 显示证件类型选择对话框
     */
    public final void showIdTypeSelector() {
        // Each item tap goes to onIdTypeSelected together with this dialog, so the dialog can be
        // dismissed after the choice is applied.
        ListSingleSelectDialog dialog = new ListSingleSelectDialog();
        dialog.setItems(idTypeOptions);
        dialog.setItemClickListener((adapter, view, position) -> onIdTypeSelected(dialog, adapter, view, position));
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 证件类型选择回调
     */
    private void onIdTypeSelected(ListSingleSelectDialog dialog, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes idTypeOptions directly, so the dialog's items must be this same list in
        // the same order.
        String selectedType = idTypeOptions.get(position);

        // Three layouts. A plain ID card needs no extra uploads. The permanent-residence card
        // shows its own two-photo panel, but only when the city flag is on. Every other type,
        // including that card when the flag is off, shows the commitment and attachment area.
        if ("身份证".equals(selectedType)) {
            // 选择身份证时隐藏可选内容区域
            binding.llBottom.setVisibility(View.GONE);
            binding.llPermanentResidents.setVisibility(View.GONE);
        } else if (isForeignPermanentId(selectedType) && isPermanentResident) {
            // 外国人永久居留身份证
            binding.llBottom.setVisibility(View.GONE);
            binding.llPermanentResidents.setVisibility(View.VISIBLE);
        } else {
            // 其他证件类型
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llPermanentResidents.setVisibility(View.GONE);
        }

        // This label is what validation, face verification and submission later read as the ID
        // type.
        binding.tvCardType.setText(selectedType);
        dialog.dismiss();
    }

    /**
     * 显示用户确认对话框
     */
    @SuppressLint("SetTextI18n")
    public final void showConfirmDialog() {
        // The dialog is not cancelable, so it closes only through the back, cancel or submit views
        // wired below.
        MaterialDialog dialog = new DialogHelper.Builder(context).setWrapContent(true).setCustomLayout(R.layout.identity_dialog_identity_new, true).setCancelable(false).setGravity(Gravity.CENTER).build();

        View customView = dialog.getCustomView();
        // When getCustomView returns null, the dialog is shown with none of these bindings.
        if (customView != null) {
            View tvNameCnn = customView.findViewById(R.id.tv_back);
            tvNameCnn.setOnClickListener(view -> onBackDialogClick(dialog, view));

            View tvPassCancel = customView.findViewById(R.id.iv_cancel);
            tvPassCancel.setOnClickListener(view -> onCancelDialogClick(dialog, view));

            TextView tvPassSubmit = customView.findViewById(R.id.tv_submit);


            TextView tvName = customView.findViewById(R.id.tv_name);
            // Shows the values captured by validateInput so the user can check them before the
            // face check.
            tvName.setText(userName);

            TextView tvPassNumber = customView.findViewById(R.id.tv_passport_number);
            tvPassNumber.setText(idCardNumber);

            // 倒计时启动
            startSubmitCountdown(tvPassSubmit);

            // The listener is attached at once; whether a click gets through is decided by the
            // countdown callbacks set up just before.
            tvPassSubmit.setOnClickListener(view -> onSubmitClick(dialog, view));
        }

        dialog.show();
    }


    /**
     * 开始提交按钮倒计时
     */
    public final void startSubmitCountdown(TextView tvPassSubmit) {
        if (tvPassSubmit == null) {
            return;
        }
        // A 3000 ms countdown with 100 ms ticks, driving the submit view.
        CountDownTimerHelper countDownTimer = new CountDownTimerHelper(tvPassSubmit, 3000L, 100L);

        countDownTimer.setCallback(new TextViewCallback() {
            @Override
            public void onLoadStart(TextView textView) {
                // Restores the confirm label, white text and enabled background, and makes the
                // button clickable again.
                tvPassSubmit.setText("确认提交");
                tvPassSubmit.setTextColor(context.getResources().getColor(R.color.white));
                tvPassSubmit.setBackgroundResource(R.drawable.drawable_sign_bg);
                textView.setClickable(true);
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onLoadProgress(TextView textView, long millisUntilFinished) {
                // Whole seconds left, shown one higher so the label never reads zero: 2950 ms
                // gives 2 and shows 3S后可提交, and 950 ms gives 0 and shows 1.
                long leftTime = millisUntilFinished / 1000;
                tvPassSubmit.setText(String.format("%d%s", Math.round(leftTime) + 1, "S后可提交"));
                tvPassSubmit.setTextColor(context.getResources().getColor(R.color.white));
                // Every tick reapplies the disabled background and blocks clicks, so nothing can
                // be submitted while the countdown label is shown.
                tvPassSubmit.setBackgroundResource(R.drawable.drawable_disable_bg);
                textView.setClickable(false);
            }
        });
        countDownTimer.start();
    }

    /**
     * 取消对话框点击
     */
    public static void onCancelDialogClick(MaterialDialog dialog, View view) {
        // Cancel and back both only dismiss the dialog and leave the form state unchanged.
        dialog.dismiss();
    }

    /**
     * 返回对话框点击
     */
    public static void onBackDialogClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 提交按钮点击
     */
    private void onSubmitClick(MaterialDialog dialog, View view) {
        // The loading shown here is hidden in onVerifyResult when the check fails, and otherwise
        // through the hideLoading overrides of the request callbacks.
        dialog.dismiss();
        showLoading();
        // The signed map is built now from the fields set by validation and the current ID-type
        // label.
        FaceVerifier.getInstance().authenticate(buildVerifyParams(), IdentityActivityNew.this::onVerifyResult);
    }

    /**
     * 人脸验证结果回调
     */
    private void onVerifyResult(String responseCode, String realBizId) {
        // A case-insensitive true or ignore counts as passing; any other code only hides the
        // loading and leaves the form as it was.
        if ("true".equalsIgnoreCase(responseCode) || "ignore".equalsIgnoreCase(responseCode)) {
            String permanentFbc;
            permanentFbc = "身份证";
            // realBizId from the verifier is carried into every upload callback and then into the
            // final submit.
            if (permanentFbc.equals(binding.tvCardType.getText().toString())) {
                // 只有身份证提交
                submitIdentity(realBizId);
            } else {
                if (isForeignPermanentId(binding.tvCardType.getText().toString())) {
                    // 上传外国人永久身份证文件
                    pendingUploadCount = 2;
                    showLoading();
                    uploadImage(headPhotoPath, 3, realBizId);
                    uploadImage(backPhotoPath, 4, realBizId);
                } else {
                    // 上传承诺函及证件照片
                    pendingUploadCount = attachmentPaths.size() - 1 + 1;
                    if (cardImageList != null) {
                        // Cleared so the URLs from an earlier attempt are not sent again with this
                        // run's uploads.
                        cardImageList.clear();
                    }
                    showLoading();
                    uploadImage(commitmentImagePath, 1, realBizId);
                    for (String imagePath : attachmentPaths) {
                        // Skips the empty placeholder so only real paths are uploaded as type 2.
                        if (!TextUtils.isEmpty(imagePath)) {
                            uploadImage(imagePath, 2, realBizId);
                        }
                    }
                }
            }
        } else {
            hideLoading();
        }
    }

    /**
     * 构建人脸验证参数
     */
    public final Map<String, Object> buildVerifyParams() {
        // Sends the name, ID type, ID number, a fixed realType and the device meta info from the
        // face SDK; the map is returned as signed by ParamSigner.
        Map<String, Object> params = new HashMap<>();
        params.put("name", userName);
        params.put("idType", binding.tvCardType.getText().toString());
        params.put("idCard", idCardNumber);
        params.put("realType", "bioRealAccount");
        params.put("metaInfo", ZIMFacade.getMetaInfos(BaseApplication.getInstance()));
        return ParamSigner.sign(params);
    }

    public static boolean isForeignPermanentId(String selectedType) {
        // Exact string match against the permanent-residence label, as used in idTypeOptions and
        // tvCardType.
        return "外国人永久居留身份证".equals(selectedType);
    }

    /**
     * 上传完成后提交身份认证
     */
    public final void submitIdentity(String realBizId) {
        // The parameters are built when this runs, so they include every upload result stored
        // before the counter reached zero.
        addRequest(ApiRequestBuilder.from(identityRepository.submitRealName(buildSubmitParams(realBizId))).callback(new ApiCallback<BaseEntity<UserInfoEntity>>() {
            @Override
            public void hideLoading() {
                // Sends the callback's loading hide to the activity's own.
                IdentityActivityNew.this.hideLoading();
            }

            @Override
            public void onSuccess(BaseEntity<UserInfoEntity> response) {
                // On success, hides the loading and routes to the certificate detail page with
                // clear-top.
                IdentityActivityNew.this.hideLoading();
                // 跳转到证件详情页面
                Router.getInstance().build("/identity/CertificateDetailActivityNew").withClearTop().navigate(context);
            }
        }).build());
    }

    /**
     * 构建提交参数
     */
    public final Map<String, Object> buildSubmitParams(String realBizId) {
        Map<String, Object> params = new HashMap<>();
        // A fixed flag of 0, the phone stored under client_phone, and the form values; gj is
        // nationality, which validation sets only for the permanent-residence type.
        params.put("rgsh", "0");
        params.put("sjhm", SpUtils.getString("client_phone"));
        params.put("zjhm", idCardNumber);
        params.put("zjlx", binding.tvCardType.getText().toString());
        params.put("xm", userName);
        params.put("gj", nationality);

        // Each upload result is added only when non-empty, so a plain ID card submission carries
        // none of them.
        if (!TextUtils.isEmpty(cnhNumber)) {
            params.put("cnh", cnhNumber);
        }
        if (!TextUtils.isEmpty(backIdImage)) {
            params.put("sfzfm", backIdImage);
        }
        if (!TextUtils.isEmpty(frontIdImage)) {
            params.put("sfzzm", frontIdImage);
        }
        if (!TextUtils.isEmpty(realBizId)) {
            params.put("realBizId", realBizId);
        }

        // Joined with commas and no trailing separator: [a, b, c] becomes a,b,c, and an existing
        // but empty list gives an empty string.
        if (cardImageList != null) {
            StringBuilder cardImagesStr = new StringBuilder();
            for (String imageUrl : cardImageList) {
                if (cardImagesStr.length() != 0) {
                    cardImagesStr.append(",");
                }
                cardImagesStr.append(imageUrl);
            }
            params.put("cardImages", cardImagesStr.toString());
        }

        return ParamSigner.sign(params);
    }

    // ==================== 文件上传处理 ====================

    /**
     * 上传单个图片文件
     *
     * @param filePath 文件路径
     * @param type     文件类型 (1=承诺函, 2=证件照片, 3=人像页, 4=国徽页)
     * @param realBizId 生物识别业务ID
     */
    public final void uploadImage(String filePath, int type, String realBizId) {
        // Each call is a separate request, so results may arrive in any order; type decides which
        // field the returned string lands in.
        addRequest(ApiRequestBuilder.from(imageUploadService.uploadFile(ApiConfig.createFilePart(filePath)))
                .callback(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void hideLoading() {
                        IdentityActivityNew.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseEntity<String> response) {
                        // Type 1 goes to cnhNumber, 3 to backIdImage and 4 to frontIdImage; any
                        // other type is appended to cardImageList in completion order.
                        if (1 == type) {
                            cnhNumber = response.getData();
                        } else if (3 == type) {
                            backIdImage = response.getData();
                        } else if (4 == type) {
                            frontIdImage = response.getData();
                        } else {
                            if (cardImageList == null) {
                                cardImageList = new ArrayList<>();
                            }
                            cardImageList.add(response.getData());
                        }
                        // Only successful responses decrement the counter, which onVerifyResult
                        // sets before the uploads start. So the submit goes out only after all
                        // pending uploads have returned successfully.
                        pendingUploadCount--;
                        if (pendingUploadCount == 0) {
                            submitIdentity(realBizId);
                        }
                    }
                }).build());
    }

    // ==================== 文件选择处理 ====================

    /**
     * 头像选择
     */
    private void pickHeadPhoto(View view) {
        // Same pick-or-preview rule as the commitment: a null path opens the single-image picker.
        if (headPhotoPath == null) {
            ImagePicker.pickSingleImage(getSupportFragmentManager(), this, this::showHeadPhotos);
        } else {
            ImagePicker.previewImages(this, Collections.singletonList(headPhotoPath));
        }
    }

    /**
     * 头像删除
     */
    private void clearHeadPhoto(View view) {
        // Resetting to null makes validation require a new head photo and makes the next tap pick
        // again.
        headPhotoPath = null;
        binding.ivHead.setVisibility(View.GONE);
        binding.ivHeadDelete.setVisibility(View.GONE);
    }

    /**
     * 头像选择回调
     */
    private void showHeadPhotos(List<LocalMedia> result) {
        // The last returned item wins, with the compressed path preferred over the real path.
        for (LocalMedia media : result) {
            String path = media.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getRealPath();
            }
            headPhotoPath = path;
            Glide.with(context).load(headPhotoPath).centerCrop().into(binding.ivHead);
        }
        binding.ivHead.setVisibility(View.VISIBLE);
        binding.ivHeadDelete.setVisibility(View.VISIBLE);
    }

    /**
     * 背面选择
     */
    private void pickBackPhoto(View view) {
        // A null back path opens the picker; otherwise the current image is previewed.
        if (backPhotoPath == null) {
            ImagePicker.pickSingleImage(getSupportFragmentManager(), this, this::onBackPhotoSelected);
        } else {
            ImagePicker.previewImages(this, Collections.singletonList(backPhotoPath));
        }
    }

    /**
     * 背面删除
     */
    private void clearBackPhoto(View view) {
        // Resetting to null makes validation require the back photo again.
        backPhotoPath = null;
        binding.ivBack.setVisibility(View.GONE);
        binding.ivBackDelete.setVisibility(View.GONE);
    }

    /**
     * 背面选择回调
     */
    private void onBackPhotoSelected(List<LocalMedia> result) {
        // Same selection rule as the head photo: the last item wins, and the compressed path is
        // used when present.
        for (LocalMedia media : result) {
            String path = media.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getRealPath();
            }
            backPhotoPath = path;
            Glide.with(context).load(backPhotoPath).centerCrop().into(binding.ivBack);
        }
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.ivBackDelete.setVisibility(View.VISIBLE);
    }

    /**
     * 显示证件示例
     */
    private void showFrontIdExample(View view) {
        // Shows the front sample image with one acknowledge button; it closes on that button or an
        // outside tap, but not on back.
        DialogBuilder.obtain().setContent("示例").setIcon(R.mipmap.icon_permanent_front).setCancelOnTouchOutside(true).setCancelable(false).setRightText("我知道了").show(getSupportFragmentManager());
    }

    /**
     * 显示背面示例
     */
    private void showBackIdExample(View view) {
        // Same sample dialog as the front one, using the back sample icon.
        DialogBuilder.obtain().setContent("示例").setIcon(R.mipmap.icon_permanent_contrary).setCancelOnTouchOutside(true).setCancelable(false).setRightText("我知道了").show(getSupportFragmentManager());
    }

    // ==================== 附件管理 ====================

    /**
     * 初始化附件列表
     */
    public final void initAttachmentList() {
        // 添加空项用于显示添加按钮
        attachmentPaths.add("");

        // The adapter is built over attachmentPaths, and the handlers below notify it after each
        // change to that list.
        attachmentAdapter = new IdentityAdapter(attachmentPaths);
        attachmentAdapter.setOnItemClickListener(this::onAttachmentClick);
        attachmentAdapter.setOnItemChildClickListener(this::onAttachmentDeleteClick);

        // Three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(attachmentAdapter);
    }

    /**
     * 附件点击 - 添加或预览
     */
    private void onAttachmentClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The last cell is always the placeholder, because additions insert at index 0.
        if (position == adapter.getItemCount() - 1) {
            // 点击添加按钮
            ImagePicker.pickMultipleImages(getSupportFragmentManager(), this, this::addAttachments);
        } else {
            // 预览已选图片
            List<String> previewList = new ArrayList<>();
            // The previewer gets every real image, not only the tapped one, and always starts from
            // the first.
            for (String imagePath : attachmentPaths) {
                if (!TextUtils.isEmpty(imagePath)) {
                    previewList.add(imagePath);
                }
            }
            ImagePicker.previewImages(this, previewList);
        }
    }

    /**
     * 添加图片
     */
    private void addAttachments(List<LocalMedia> result) {
        // A size of 7 means six images plus the placeholder, which is the cap.
        if (attachmentPaths.size() == 7) {
            ToastUtils.showToast("最多选择6个附件");
            return;
        }
        for (LocalMedia media : result) {
            String path = media.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getRealPath();
            }

            // Checked per item so a batch stops at the cap: with 4 images (size 5) and 4 picked,
            // two are added and the rest are dropped with a toast.
            if (attachmentPaths.size() == 7) {
                ToastUtils.showToast("最多选择6个附件");
                break;
            }
            // Inserting at index 0 keeps the placeholder last and puts the newest images first.
            attachmentPaths.add(0, path);
        }
        attachmentAdapter.notifyDataSetChanged();
    }


    /**
     * 附件删除点击
     */
    private void onAttachmentDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the delete icon removes an item; the adapter row position is used as the list
        // index.
        if (view.getId() == R.id.iv_delete) {
            attachmentPaths.remove(position);
            attachmentAdapter.notifyItemRemoved(position);
        }
    }

    // ==================== 表单验证 ====================

    /**
     * 验证输入
     */
    public final boolean validateInput() {
        // 验证姓名
        userName = binding.cetName.getText();
        // The captured value stays in userName for the dialog and both parameter maps.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast("请输入名字");
            return false;
        }

        // 验证证件号码
        idCardNumber = binding.cetCardNumber.getText();
        if (TextUtils.isEmpty(idCardNumber)) {
            ToastUtils.showToast("请输入证件号码");
            return false;
        }

        // 根据证件类型验证
        String idTypeText = binding.tvCardType.getText().toString();

        // This type is checked by its label alone, whatever isPermanentResident says; it needs a
        // chosen country and both photos.
        if (isForeignPermanentId(idTypeText)) {
            // 外国人永久居留身份证
            nationality = binding.tvCountry.getText().toString();
            // The placeholder text 请选择 counts as no country chosen.
            if (TextUtils.isEmpty(nationality) || "请选择".equals(nationality)) {
                ToastUtils.showToast("请选择国籍");
                return false;
            }
            if (headPhotoPath == null) {
                ToastUtils.showToast("请选择永久居留身份证头像页照片");
                return false;
            }
            if (backPhotoPath == null) {
                ToastUtils.showToast("请选择永久居留身份证国徽页照片");
                return false;
            }
        } else if (!idTypeText.equals("身份证")) {
            // 其他证件类型
            if (commitmentImagePath == null) {
                // Any label other than 身份证 and the permanent card, including a label never set by
                // the selector, requires a commitment photo and at least one attachment.
                ToastUtils.showToast("请选择承诺函照片");
                return false;
            }
            // 列表末尾固定有一个添加按钮占位项
            if (attachmentPaths.size() <= 1) {
                ToastUtils.showToast("请选择证件照片");
                return false;
            }
        }

        // For 身份证, a name and a number are enough.
        return true;
    }

    // ==================== 其他监听 ====================

    /**
     * 国籍选择
     */
    private void openCountrySelector(View view) {
        // The chosen country comes back through onActivityResult under REQUEST_CODE_COUNTRY.
        Router.getInstance().build("/identity/CountryActivity").navigateForResult(context, REQUEST_CODE_COUNTRY);
    }

    /**
     * 查询是否支持外国人永久居留身份证
     */
    public final void loadPermanentResidenceStatus() {
        // The answer depends on the stored city code; a null data value leaves the flag at false.
        String cityCode = AppPrefs.getCityCode();
        addRequest(ApiRequestBuilder.from(identityRepository.isForeignPermanentSupported(cityCode)).callback(new ApiCallback<BaseEntity<Boolean>>() {
            @Override
            public void onSuccess(BaseEntity<Boolean> response) {
                if (response.getData() != null) {
                    isPermanentResident = response.getData();
                }
            }
        }).build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country arrives in the data extra and is only displayed; validateInput reads it back
        // from tvCountry.
        if (requestCode == REQUEST_CODE_COUNTRY && data != null) {
            String country = data.getStringExtra("data");
            binding.tvCountry.setText(country);
        }
    }
}
