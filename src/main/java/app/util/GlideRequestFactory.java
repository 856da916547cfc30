package app.util;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;

import app.config.AppPaths;
import storage.SpUtils;

/**
 * Glide requests for files the server only hands to a signed-in user.
 */
public class GlideRequestFactory {

    /**
     * The address with the stored token as its Authorization header, as the API calls send it.
     */
    public static GlideUrl buildAuthGlideUrl(Context context, String url) {
        String token = SpUtils.getString(AppPaths.tokenKey);
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", token == null ? "" : token)
                .build());
    }

    /**
     * Placeholder and error images (0 = none) and corners rounded by radiusDp.
     */
    public static RequestOptions buildRequestOptions(int placeholderId, int errorId, int radiusDp) {
        return new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId)
                .transform(new RoundedCornersTransform(radiusDp));
    }
}
