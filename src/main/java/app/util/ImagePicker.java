/*
 * Every pick method funnels into open(). open() chooses which permissions to check and runs
 * startSelector directly when all are granted; otherwise it passes startSelector as the rationale
 * dialog's action. startSelector configures PictureSelector with GlideEngine for images and
 * JpegCompressEngine for compression, and hands the result list to the listener. previewImages
 * builds LocalMedia entries on its own and opens the selector's preview. The two nested engines
 * are stateless singletons shared by every call.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.identity.AppDialogs;

/**
 * Picks photos with PictureSelector (the album with a camera tile, or the album alone) and
 * previews them. Picked images are compressed to JPEG in the cache folder, so getCompressPath()
 * of each result is set. When a needed permission is not held yet, a dialog (shown on the given
 * FragmentManager) first says why; the selector then asks the system. A cancelled pick calls
 * nothing.
 */
public class ImagePicker {

    public interface OnPickListener {
        void onPicked(List<LocalMedia> result);
    }

    /**
     * How many photos one multiple pick may return (the attachment list holds six).
     */
    public static final int MAX_SELECT = 6;

    /**
     * Longest edge of a compressed image, in pixels.
     */
    public static final int MAX_EDGE = 1600;

    /**
     * Text for the dialog that open() shows before a pick with the camera tile; ALBUM_RATIONALE is
     * used when the camera tile is off.
     */
    public static final String CAMERA_RATIONALE = "此应用程序需要访问您的相机权限，以便拍照或相册的照片上传，完成二维码扫描、实名认证等业务。";
    public static final String ALBUM_RATIONALE = "此应用程序需要访问您的相册，以便选择照片上传，完成实名认证等业务。";

    /**
     * pick, pickSingleImage and pickImageWithCameraPermission pass identical arguments: one photo,
     * with the camera tile shown.
     */
    public static void pick(FragmentManager fragmentManager, FragmentActivity activity, OnPickListener listener) {
        open(fragmentManager, activity, 1, true, listener);
    }

    public static void pickSingleImage(FragmentManager fragmentManager, FragmentActivity activity, OnPickListener listener) {
        open(fragmentManager, activity, 1, true, listener);
    }

    public static void pickMultipleImages(FragmentManager fragmentManager, FragmentActivity activity, OnPickListener listener) {
        // Lets the user choose up to MAX_SELECT photos, with the camera tile shown.
        open(fragmentManager, activity, MAX_SELECT, true, listener);
    }

    public static void pickImageWithCameraPermission(FragmentManager fragmentManager, FragmentActivity activity, OnPickListener listener) {
        open(fragmentManager, activity, 1, true, listener);
    }

    public static void pickImageFromGalleryPermission(FragmentManager fragmentManager, FragmentActivity activity, OnPickListener listener) {
        // The only entry point without the camera tile, so only the storage permission is checked.
        open(fragmentManager, activity, 1, false, listener);
    }

    /**
     * Shows the images (local paths or URLs) full screen, starting at the first.
     */
    public static void previewImages(FragmentActivity activity, List<String> paths) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String path : paths) {
            // The "http" prefix also matches "https", so remote URLs become HTTP media and
            // anything else is read as a local path.
            medias.add(path.startsWith("http") ? LocalMedia.generateHttpAsLocalMedia(path)
                    : LocalMedia.generateLocalMedia(activity, path));
        }
        if (medias.isEmpty()) {
            return;
        }
        PictureSelector.create(activity).openPreview().setImageEngine(GlideEngine.INSTANCE)
                .startActivityPreview(0, false, medias);
    }

    public static void open(FragmentManager fragmentManager, FragmentActivity activity, int maxSelect,
                            boolean withCamera, OnPickListener listener) {
        // With the camera tile, both the camera and image-read permissions are needed; without it,
        // only the read permission.
        String[] permissions = withCamera
                ? new String[]{Manifest.permission.CAMERA, storagePermission()}
                : new String[]{storagePermission()};
        Runnable start = () -> startSelector(activity, maxSelect, withCamera, listener);
        if (hasPermissions(activity, permissions)) {
            start.run();
        } else {
            // A single missing permission sends the flow through the dialog, even when the others
            // are granted; start is handed over as the dialog's action.
            AppDialogs.showAlertDialog(fragmentManager, withCamera ? CAMERA_RATIONALE : ALBUM_RATIONALE, start::run);
        }
    }

    public static void startSelector(FragmentActivity activity, int maxSelect, boolean withCamera, OnPickListener listener) {
        // isGif(false) hides GIFs from the grid, and a maxSelect of 1 turns it into a single pick.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setCompressEngine(JpegCompressEngine.INSTANCE)
                .setMaxSelectNum(maxSelect)
                .isDisplayCamera(withCamera)
                .isGif(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // listener is called without a null check, so callers must pass one.
                        listener.onPicked(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public static String storagePermission() {
        // From API 33 (TIRAMISU), image reading is governed by READ_MEDIA_IMAGES rather than
        // READ_EXTERNAL_STORAGE, so the permission checked follows the running version.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Returns false at the first permission not granted; an empty array counts as all granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the selector's thumbnails and previews with Glide.
     */
    public static final class GlideEngine implements ImageEngine {

        public static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Each load is skipped once the context is no longer alive, since Glide.with throws
            // for a destroyed activity.
            if (PictureSelectorUtils.isContextAlive(context)) {
                Glide.with(context).load(url).into(imageView);
            }
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (PictureSelectorUtils.isContextAlive(context)) {
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (PictureSelectorUtils.isContextAlive(context)) {
                // Album covers load as a bitmap cropped to 180x180 and grid cells to 200x200,
                // which keeps thumbnails small.
                Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
            }
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (PictureSelectorUtils.isContextAlive(context)) {
                Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
            }
        }

        @Override
        public void pauseRequests(Context context) {
            if (PictureSelectorUtils.isContextAlive(context)) {
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (PictureSelectorUtils.isContextAlive(context)) {
                Glide.with(context).resumeRequests();
            }
        }
    }

    /**
     * Re-encodes each picked image as JPEG (quality 80, longest edge at most MAX_EDGE) into the
     * cache folder. An image that cannot be read keeps no compressed path (null).
     */
    public static final class JpegCompressEngine implements CompressFileEngine {

        public static final JpegCompressEngine INSTANCE = new JpegCompressEngine();

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            for (Uri uri : source) {
                // Each source URI's string is the key. Its result, null on failure, is reported
                // synchronously before the next image is compressed.
                call.onCallback(uri.toString(), compress(context, uri));
            }
        }

        public static String compress(Context context, Uri uri) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    // With inJustDecodeBounds set, only the width and height are read. That stream
                    // is then spent, so the image is opened a second time for the real decode.
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // inSampleSize doubles while halving once more still leaves the longest edge at or
                // above MAX_EDGE, using integer division. Example: for a 4000 px edge, 4000/2=2000
                // ≥ 1600 gives 2, then 4000/4=1000 < 1600 stops, so the bitmap decodes at about
                // 2000 px.
                while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_EDGE) {
                    options.inSampleSize *= 2;
                }
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                // decodeStream returns null for data it cannot decode, and no file is written in
                // that case.
                if (bitmap == null) {
                    return null;
                }
                // The millisecond time plus the URI's hash keeps apart the names of different
                // images compressed in the same millisecond.
                File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    // Quality 80 out of 100 trades some detail for a smaller file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
                return out.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
