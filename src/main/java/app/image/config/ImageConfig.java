/*
 * Assembles the image loader's configuration through a Builder and installs it in the ImageLoader
 * singleton. build first fills in any missing factory, disk cache, thread count and memory cache
 * through CacheFactory. The ImageConfig constructor then copies the disk cache, memory cache and
 * thread count into a RequestState. initialize and initDefault are the entry points that build and
 * install in one call.
 */
package app.image.config;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cache.FileStore;
import app.cache.ImageCache;
import app.model.RequestState;
import loader.ImageLoader;
import diskcache.DiskCacheFactory;

public class ImageConfig {
    public final Context context;
    public final RequestState requestConfig;

    public ImageConfig(Builder builder) {
        this.context = builder.appContext;
        // The disk cache, memory cache and thread count are handed over through setState, setMode
        // and setLevel, so the RequestState, not this object, carries them onward.
        requestConfig = new RequestState();
        requestConfig.setState(builder.diskCache);
        requestConfig.setMode(builder.memoryCache);
        requestConfig.setLevel(builder.threadCount);
    }

    public static void initDefault(Context context) {
        // Five threads, a 104857600-byte (100 MiB) memory cache and a null directory name, so the
        // disk cache uses the default cache directory.
        initialize(context, 5, 100 * 1024 * 1024, null);
    }

    public static void initialize(Context context, int threadCount, int memoryCacheSize, String cacheDirName) {
        ImageConfig imageConfig = new ImageConfig.Builder(context)
                .setThreadCount(threadCount)
                .setMemoryCacheSize(memoryCacheSize)
                .setCacheDirName(cacheDirName)
                .build();
        // The finished configuration is passed to the loader singleton. Calling this again passes
        // a newly built configuration.
        ImageLoader.getInstance().init(imageConfig);
    }

    public Context getContext() {
        return context;
    }

    public RequestState getRequestConfig() {
        return requestConfig;
    }

    public static class Builder {
        public final Context appContext;
        public FileStore diskCache;
        public DiskCacheFactory diskCacheFactory;
        public ImageCache memoryCache;
        public String cacheDirName;
        public int memoryCacheSize;
        public int threadCount;

        public Builder(@NonNull final Context context) {
            appContext = context;
        }

        public Builder setMemoryCacheSize(int memoryCacheSize) {
            this.memoryCacheSize = memoryCacheSize;
            return this;
        }

        public Builder setCacheDirName(String cacheDirName) {
            this.cacheDirName = cacheDirName;
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public ImageConfig build() {
            // Defaults must be filled before construction, because the constructor reads
            // diskCache, memoryCache and threadCount directly.
            fillDefaults();
            return new ImageConfig(this);
        }

        public final void fillDefaults() {
            // The factory is resolved first because createDiskCache below needs it.
            if (diskCacheFactory == null) {
                diskCacheFactory = CacheFactory.createDiskCacheFactory();
            }
            if (diskCache == null) {
                diskCache = CacheFactory.createDiskCache(appContext, cacheDirName, diskCacheFactory);
            }
            // A zero or unset thread count falls back to 5.
            if (threadCount == 0) {
                threadCount = 5;
            }
            if (memoryCache == null) {
                // Zero becomes 104857600, so createMemoryCache always receives a non-zero size
                // from this path.
                if (memoryCacheSize == 0) {
                    memoryCacheSize = 100 * 1024 * 1024;
                }
                memoryCache = CacheFactory.createMemoryCache(appContext, memoryCacheSize);
            }
        }

        public static Context getAppContext(Builder builder) {
            return builder.appContext;
        }

        public static FileStore getDiskCache(Builder builder) {
            return builder.diskCache;
        }

        public static ImageCache getMemoryCache(Builder builder) {
            return builder.memoryCache;
        }

        public static int getThreadCount(Builder builder) {
            return builder.threadCount;
        }
    }
}
