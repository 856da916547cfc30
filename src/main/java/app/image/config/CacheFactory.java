/*
 * Builds the cache pieces the image loader configuration needs: a PdfFileStore on disk, an LRU
 * bitmap pool, a disk cache factory and an LRU memory cache. createDiskCache picks either the
 * app's default cache directory or a caller-named one. createMemoryCache sizes itself from the
 * device's heap class when given zero.
 */
package app.image.config;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;

import app.cache.FileStore;
import app.cache.ImageCache;
import app.cache.LruMemoryCache;
import app.cache.PdfFileStore;
import storage.StorageUtils;
import bitmap.BitmapPool;
import bitmap.LruBitmapPool;
import diskcache.DefaultDiskCacheFactory;
import diskcache.DiskCacheFactory;

public class CacheFactory {
    /**
     * An empty or null cacheDirName keeps the default directory from StorageUtils. Otherwise the
     * named directory is created if missing and used instead.
     */
    public static FileStore createDiskCache(Context context, String cacheDirName, DiskCacheFactory diskCacheFactory) {
        File cacheDirectory = StorageUtils.getCacheDirectory(context);
        if (!TextUtils.isEmpty(cacheDirName)) {
            if (!StorageUtils.exists(cacheDirName)) {
                StorageUtils.createDirectory(cacheDirName);
            }
            cacheDirectory = new File(cacheDirName);
        }
        return new PdfFileStore(cacheDirectory, diskCacheFactory);
    }

    public static BitmapPool createBitmapPool() {
        return new LruBitmapPool();
    }

    public static DiskCacheFactory createDiskCacheFactory() {
        return new DefaultDiskCacheFactory();
    }

    public static ImageCache createMemoryCache(Context context, int memoryCacheSize) {
        // Zero means size automatically. If no ActivityManager is available, the zero passes
        // through to LruMemoryCache unchanged.
        if (memoryCacheSize == 0) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                int memoryClass = activityManager.getMemoryClass();
                // Apps that declare a large heap use the larger memory class instead of the normal
                // one.
                if (isLargeHeap(context)) {
                    memoryClass = activityManager.getLargeMemoryClass();
                }
                // Uses one eighth of the memory class in megabytes, scaled to bytes. A class of
                // 256 gives 1024*1024*256/8 = 33554432.
                memoryCacheSize = 1024 * 1024 * memoryClass / 8;
            }
        }
        return new LruMemoryCache(memoryCacheSize);
    }

    public static boolean isLargeHeap(Context context) {
        // Tests the FLAG_LARGE_HEAP bit in the application flags, which the manifest's largeHeap
        // setting controls.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }
}
