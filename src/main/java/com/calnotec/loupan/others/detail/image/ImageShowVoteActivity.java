/*
 * Shows one image fetched from the server. pdfName becomes the toolbar title, and pdfPath is put
 * into the download URL twice, once as the last path segment and once as the fileId query value.
 * Glide then loads that URL through an authenticated request into the image view.
 */
package com.calnotec.loupan.others.detail.image;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;

import othersbinding.ActivityImageShowBinding;

import com.bumptech.glide.Glide;

import app.util.GlideRequestFactory;

import router.ArouterInjector;

import net.ellazo.ApiConfig;

/**
 * Description：图片展示
 *
 */
public class ImageShowVoteActivity extends BaseActivity<ActivityImageShowBinding> {

    public String pdfName;

    public String pdfPath;

    public String imageUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills pdfName and pdfPath, so it runs before the title and URL are built from
        // them.
        ArouterInjector.getInstance().inject(this);
        initToolbar(binding.toolbar);
        binding.toolbar.setTitleContent(pdfName);
        // Example: pdfPath "abc" gives the base URL followed by
        // "hn-web/api/fund/private/down/file/abc?fileId=abc".
        imageUrl = ApiConfig.getBaseUrl() + "hn-web/api/fund/private/down/file/" + pdfPath + "?fileId=" + pdfPath;
        Glide.with(context)
                .load(GlideRequestFactory.buildAuthGlideUrl(context, imageUrl))
                .apply(GlideRequestFactory.buildRequestOptions(
                        0,
                        0,
                        5))
                .into(binding.imageView);
    }

    @Override
    public ActivityImageShowBinding createBinding() {
        return ActivityImageShowBinding.inflate(getLayoutInflater());
    }
}
