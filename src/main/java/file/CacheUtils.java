package file;

import java.io.File;

import app.config.AppPaths;
import storage.StorageDirs;

/**
 * Empties the app's cache folders (their contents; the folders themselves stay).
 */
public class CacheUtils {

    /**
     * Pictures: the images cache and the camera captures.
     */
    public static void clearImageCache() {
        clearPath(AppPaths.imagesCacheDir);
        clearPath(AppPaths.cameraCacheDir);
    }

    /**
     * Working files: crops, downloads, compressed and decoded pictures.
     */
    public static void clearTempCache() {
        clearCacheDir("crop_cache");
        clearCacheDir("down_cache");
        clearCacheDir("compress_cache");
        clearCacheDir("bitmaps_cache");
    }

    /**
     * A folder under the files root, e.g. "pdf".
     */
    public static void clearDir(String name) {
        clearPath(StorageDirs.getDir(name));
    }

    /**
     * A folder under the cache root, e.g. "pdf_cache".
     */
    public static void clearCacheDir(String name) {
        clearPath(StorageDirs.getCacheDir(name));
    }

    static void clearPath(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) return;
        for (File child : children) {
            FileUtils.delete(child);
        }
    }
}
