package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.FileUtils;

/**
 * Folders and files of the PDF loader.
 */
public class StorageUtils {

    /**
     * The loader's disk cache: the app's "pdf_cache" folder, where the contract downloads leave
     * their copies.
     */
    public static File getCacheDirectory(Context context) {
        return new File(StorageDirs.getCacheDir("pdf_cache"));
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }

    /**
     * Where copies of asset files are kept.
     */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Copies the asset to getCacheDir as "name_asset.pdf" and returns the copy.
     */
    public static File copyAsset(Context context, String assetFileName) throws IOException {
        File target = new File(getCacheDir(context), assetFileName + "_asset.pdf");
        try (InputStream in = context.getAssets().open(assetFileName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return target;
    }

    /**
     * The name a source is kept under in the disk cache; the same name the contract downloads give
     * their copies.
     */
    public static String toCacheKey(String source) {
        return FileUtils.toFileName(source);
    }
}
