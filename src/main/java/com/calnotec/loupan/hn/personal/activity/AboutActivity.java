/*
 * Shows the app's about screen. On creation it sets up the toolbar, gets the house API service
 * from the service locator and requests the about information, whose response fills the content,
 * author and version texts. The agreement and privacy texts each open the shared web-view page
 * through the router, passing a title and a fixed page address. The product text starts the push
 * manager.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ApiCallback;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.AboutBean;

import api.ImageUploadApi;

import router.Router;

import push.PushManager;

import api.HouseApiService;

import personal.binding.AboutAppBinding;

import java.lang.ref.SoftReference;

import request.Request;

/**
 * 描述：关于页面
 */
public class AboutActivity extends BaseActivity<AboutAppBinding> {


    /**
     * Assigned in onCreate just before loadAboutInfo runs, because that method reads it to build
     * the request; a call made earlier would find it null.
     */
    public HouseApiService viewModel;

    @Override
    public AboutAppBinding createBinding() {
        return AboutAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar);
        viewModel = serviceLocator.create(HouseApiService.class);
        loadAboutInfo();
        binding.agreementText.setOnClickListener(this::openUserAgreement);
        binding.privacyText.setOnClickListener(this::openPrivacyPolicy);
        binding.productText.setOnClickListener(this::showLogoutDialog);
        binding.logo.setOnClickListener(this::onOtherClick);
    }

    private void openUserAgreement(View view) {
        Router.getInstance().build("/common/WebViewActivity").withString("title", "用户协议").withString("url", "http://portal.example:18000/storage/app/agreement_hn.html").navigate(context);
    }

    private void openPrivacyPolicy(View view) {
        Router.getInstance().build("/common/WebViewActivity").withString("title", "隐私政策").withString("url", "http://portal.example:18000/storage/app/privacy_hn.html").navigate(context);
    }

    private void showLogoutDialog(View view) {
        // The activity is wrapped in a soft reference, so the push manager's hold on it does not
        // by itself keep the activity from being collected.
        PushManager.getInstance().start(new SoftReference<>(this), true);
    }

    private void onOtherClick(View view) {

    }

    /**
     * 描述：获取关于信息
     */
    public final void loadAboutInfo() {
        // Wraps the about-info call in a request with no loading indicator and registers it
        // through addRequest; only the success path is handled here.
        Request aboutRequest = Request.Builder.create(viewModel.getAboutInfo())
                .callback(new ApiCallback<BaseEntity<AboutBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AboutBean> response) {
                        AboutBean aboutBean = response.getData();
                        // A response without data leaves all three texts as the layout set them,
                        // including the version line.
                        if (aboutBean != null) {
                            binding.contentText.setText(aboutBean.getNr());
                            binding.authorText.setText(aboutBean.getXgrm());
                            // The version line comes from a string resource filled with the app's
                            // version name, not from the response.
                            binding.updateText.setText(getString(R.string.personal_update_version, ImageUploadApi.getVersionName()));
                        }
                    }
                }).build();
        addRequest(aboutRequest);
    }
}
