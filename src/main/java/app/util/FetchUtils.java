/*
 * Starts an ImageCompressor for the one given image and reports its outcome through the supplied
 * CompressListener.
 */
package app.util;

import android.content.Context;

import app.compress.ImageCompressor;
import callback.CompressListener;

public class FetchUtils {

    public static void fetchWithCallback(Context context, String imageUrl, final CompressListener imageUploadApi) {
        new ImageCompressor.Builder(context).addPhoto(imageUrl).setListener(imageUploadApi).start();
    }
}
