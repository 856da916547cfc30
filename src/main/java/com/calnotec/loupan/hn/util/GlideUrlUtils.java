package com.calnotec.loupan.hn.util;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.calnotec.loupan.hn.modle.http.HttpMethods;

/**
 * Glide addresses of the older file service's images, which are only served to a signed-in
 * session.
 */
public class GlideUrlUtils {

    /**
     * The image of the stored path (HttpMethods.IMG_URL + path), sent with the same Authorization
     * and area headers the older API calls carry.
     */
    public static GlideUrl GlideUrlUtils(String path) {
        String accessToken = SharePreferHelper.getAccessToken();
        String area = SharePreferHelper.getArea();
        return new GlideUrl(HttpMethods.IMG_URL + path, new LazyHeaders.Builder()
                .addHeader("Authorization", accessToken == null ? "" : accessToken)
                .addHeader("area", area == null ? "" : area)
                .build());
    }
}
