/*
 * Reads the picture's size, decodes it at a reduced sample size, scales it down further if it is
 * still too big, and writes it as a JPEG at quality 80. Every failure reports COMPRESS_FAILED with
 * the input path, and success reports the output file's absolute path. The bitmap is recycled on
 * every path after decoding.
 */
package compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.compress.ImageCompressor;
import callback.CompressCallback;
import error.CompressError;
import error.CompressErrorCode;
import storage.StorageDirs;

/**
 * Shrinks one picture to the compressor's maximum width and height and writes it as a JPEG into
 * its output folder (the "compress_cache" folder when none is set). Runs on the calling thread.
 */
public class Compressor {

    public final Context context;
    public final ImageCompressor config;

    public Compressor(Context context, ImageCompressor config) {
        // Keeps the application context when one exists, otherwise the context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public void compress(String path, CompressCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, with no pixels in memory; outWidth and outHeight stay at or below 0
        // when the file cannot be read as an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            callback.onError(new CompressError(CompressErrorCode.COMPRESS_FAILED), path);
            return;
        }
        int maxWidth = config.getMaxWidth();
        int maxHeight = config.getMaxHeight();
        // Decoded at the largest power-of-two reduction that still covers the maximum size.
        int sampleSize = 1;
        // Example: 4000x3000 with a maximum of 1000x1000 gives 2000x1500 ≥ 1000, so 2, then
        // 1000x750 fails the height test, so decoding is at 2, about 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            callback.onError(new CompressError(CompressErrorCode.COMPRESS_FAILED), path);
            return;
        }
        // Capped at 1 so small pictures are never enlarged; for the 2000x1500 decode this gives
        // min(0.5, 0.667) = 0.5, so 1000x750.
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            // Math.max keeps each side at least one pixel for very thin pictures.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, which must not be recycled before it
            // is written.
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        // A null or empty output dir falls back to the compress_cache folder.
        String dir = TextUtils.isEmpty(config.getOutputDir()) ? StorageDirs.getCacheDir("compress_cache") : config.getOutputDir();
        // The mkdirs result is not checked; a folder that cannot be made shows up as an
        // IOException when the file is opened.
        new File(dir).mkdirs();
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // "IMG_1.png" becomes "compress_<millis>_IMG_1.jpg"; dot > 0 keeps a name such as ".x"
        // whole instead of cutting it to nothing.
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            callback.onError(new CompressError(CompressErrorCode.COMPRESS_FAILED), path);
            return;
        } finally {
            // Recycled after the write or the failure, before either callback runs.
            bitmap.recycle();
        }
        callback.onSuccess(out.getAbsolutePath());
    }
}
