/*
 * Saves bitmaps as JPEG files and undoes camera rotation by reading a file's EXIF orientation and
 * rotating the bitmap to match. saveBitmap is static, while getExifRotation and rotateBitmap are
 * reached through the shared INSTANCE. rotateBitmap calls getExifRotation for the angle.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import t2.StorageUtils;
import toolkit.ToolkitManager;

public class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    public static void saveBitmap(Bitmap bitmap, String filePath, String fileName) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        FileOutputStream stream = null;
        // When external storage is writable, the file goes to filePath + fileName, joined without
        // a separator, so filePath must end with one. Otherwise it goes to the app's cache
        // directory and filePath is ignored.
        if (StorageUtils.isExternalStorageWritable()) {
            try {
                stream = new FileOutputStream(filePath + fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                stream = new FileOutputStream(ToolkitManager.getApplication().getCacheDir().getAbsolutePath() + File.separator + fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // If the file could not be opened, the error has already been printed and the method
        // returns without writing.
        if (stream == null) {
            return;
        }
        // JPEG at quality 100 keeps the most detail but gives the largest file, and any alpha in
        // the bitmap is lost.
        int quality = 100;
        try {
            bitmap.compress(format, quality, stream);
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the stream is closed even when compress or flush fails.
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public int getExifRotation(String file) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(
                    file);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the four plain rotation orientations are mapped. Flipped or transposed
            // orientations, and files that cannot be read, leave the angle at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            Log.e("exception msg",
                    Log.getStackTraceString(e));
        }
        return rotation;
    }

    public Bitmap rotateBitmap(Bitmap bm, String file) {
        Matrix m = new Matrix();
        // The EXIF angle becomes the rotation. For example, ROTATE_90 turns a 400x300 bitmap into
        // a 300x400 one; filtering smooths the resampled pixels.
        m.postRotate(getExifRotation(file));
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m,
                true);
        return bm;
    }
}
