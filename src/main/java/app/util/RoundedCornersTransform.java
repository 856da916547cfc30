/*
 * Rounds a bitmap's corners for Glide, turning the dp radius into pixels only when the transform
 * runs. The identity methods below all depend on the radius alone, so Glide can reuse results of
 * equal radii from its memory and disk caches.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image corners by a radius given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    public static final String ID = "app.util.RoundedCornersTransform";
    public static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public final int radiusDp;

    public RoundedCornersTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 8 dp at density 2.75 gives 22.5
        // and becomes 22. The density comes from the system resources, not from a context.
        int radiusPx = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    /**
     * Glide keys its caches by these three, so two transforms of the same radius share entries.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the ID as four big-endian bytes (8 gives 00 00 00 08), so each radius
        // gets its own disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
