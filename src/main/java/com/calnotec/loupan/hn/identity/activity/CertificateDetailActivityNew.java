/*
 * Shows the current user's real-name record and its review state. onCreate fetches the user info
 * through IdentityApi, and a successful reply fills the shared userInfo field before bindUserInfo
 * writes the labels. The name and ID number start masked. The eye icon flips idNumberVisible and
 * redraws those two fields. The bottom button opens the about page, but showAuthState shows it
 * only for the approved and rejected states.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.identity.R;

import app.identity.binding.CertificateDetailsBinding;

import api.IdentityApi;

import app.util.ApiCallback;
import app.util.TextFormatUtils;

import router.Router;

import request.RequestBuilder;

import app.toast.TextViewUtils;

/**
 * 实名详情
 */
public class CertificateDetailActivityNew extends BaseActivity<CertificateDetailsBinding> {

    /**
     * Created in onCreate before loadUserInfo runs, because that request is built from it.
     */
    private IdentityApi identityViewModel;
    /**
     * Stays null until a reply carries data. Every view method below reads it, so nothing is drawn
     * before the first successful load.
     */
    private UserInfoEntity userInfo;
    /**
     * False by default, so the first draw is masked. Only toggleIdNumberVisibility changes it.
     */
    private boolean idNumberVisible = false;

    @Override
    public CertificateDetailsBinding createBinding() { return CertificateDetailsBinding.inflate(getLayoutInflater()); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        identityViewModel = serviceLocator.create(IdentityApi.class);

        // The click target is wired here, but showAuthState decides whether the button can be
        // seen.
        binding.tvSubmit.setOnClickListener(this::openAboutPage);
        loadUserInfo();
    }

    private void loadUserInfo() {
        addRequest(RequestBuilder.ApiRequestBuilder.from(identityViewModel.getUserInfo())
                .bindTo(this)
                .callback(new ApiCallback<BaseEntity<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoEntity> result) {
                        // A reply without data leaves userInfo and the views untouched.
                        if (result.getData() != null) {
                            userInfo = result.getData();
                            bindUserInfo();
                        }
                    }
                }).build());
    }

    private void bindUserInfo() {
        if (userInfo == null) return;
        TextViewUtils.setTextOrDefault(binding.tvTime, "申请时间：" + userInfo.getSqsj());
        TextViewUtils.setTextOrDefault(binding.tvCardType, "证件类型：" + userInfo.getZjlx());
        refreshNameAndId();
        showAuthState(userInfo.getRzzt());
        // The eye icon responds only after data exists, so refreshNameAndId never runs against a
        // null userInfo.
        binding.ivVisible.setOnClickListener(this::toggleIdNumberVisibility);
    }

    private void showAuthState(String rzzt) {
        // Each case sets the status text, its icon and whether the button shows. "0" and "1" both
        // mean pending, "2" approved and "3" rejected. Any other value leaves the views as the
        // layout or a previous bind left them.
        switch (rzzt) {
            case "0":
            case "1":
                binding.tvSubmit.setVisibility(View.GONE);
                TextViewUtils.setTextOrDefault(binding.tvCertificateStatus, "待审核");
                // The pending state shows the review note bare, while the rejected state below
                // prefixes it as a failure reason.
                TextViewUtils.setTextOrDefault(binding.tvReason, userInfo.getShyj());
                setTopDrawable(context, R.mipmap.icon_certificate_state_auth, binding.tvCertificateStatus);
                break;
            case "2":
                binding.tvSubmit.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrDefault(binding.tvCertificateStatus, "认证成功");
                setTopDrawable(context, R.mipmap.icon_certificate_state_approved, binding.tvCertificateStatus);
                break;
            case "3":
                binding.tvSubmit.setVisibility(View.VISIBLE);
                TextViewUtils.setTextOrDefault(binding.tvCertificateStatus, "认证失败");
                TextViewUtils.setTextOrDefault(binding.tvReason, "失败原因：" + userInfo.getShyj());
                setTopDrawable(context, R.mipmap.icon_certificate_state_unapproved, binding.tvCertificateStatus);
                break;

        }
    }

    private void refreshNameAndId() {
        // The icon and the field text switch together, so the icon always matches what is shown.
        binding.ivVisible.setImageResource(idNumberVisible
                ? R.mipmap.icon_certificate_detail_visible
                : R.mipmap.icon_certificate_detail_invisible);
        if (idNumberVisible) {
            TextViewUtils.setTextOrDefault(binding.tvName, "姓名：" + userInfo.getXm());
            TextViewUtils.setTextOrDefault(binding.tvCardNumber, "证件号码：" + userInfo.getZjhm());
        } else {
            // Masking goes through TextFormatUtils: the name by its own rule, and the number with
            // arguments 1 and 1.
            TextViewUtils.setTextOrDefault(binding.tvName, "姓名：" + TextFormatUtils.maskName(userInfo.getXm()));
            TextViewUtils.setTextOrDefault(binding.tvCardNumber, "证件号码：" + TextFormatUtils.mask(userInfo.getZjhm(), 1, 1));
        }
    }

    private void toggleIdNumberVisibility(View view) {
        idNumberVisible = !idNumberVisible;
        refreshNameAndId();
    }

    public static void setTopDrawable(Context context, int drawRes, TextView textView) {
        // Passing null for the other three positions places the icon above the text and clears any
        // side icons, drawn at the drawable's intrinsic size.
        Drawable draw = ResourcesCompat.getDrawable(context.getResources(), drawRes, null);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, draw, null, null);
    }

    private void openAboutPage(View view) {
        Router.getInstance().build("/identity/IdentityAboutActivity").prepare().navigation(this);
    }
}
