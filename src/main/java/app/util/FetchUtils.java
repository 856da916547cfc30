package app.util;

import android.content.Context;

import app.compress.ImageCompressor;
import p0.ImageUploadApi;

public class FetchUtils {

    /**
     * Runs ImageCompressor on imageUrl and reports through imageUploadApi.
     */
    public static void fetchWithCallback(Context context, String imageUrl, final ImageUploadApi imageUploadApi) {
        ImageCompressor.createBuilder(context).load(imageUrl).setCallback(imageUploadApi).launch();
    }
}
