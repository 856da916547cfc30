/*
 * Bitmaps live in an LruCache sized by byte count, page sizes in a plain map; when a bitmap leaves
 * the cache by eviction or removal, the removal hook drops its page size too.
 */
package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

import app.model.PageSize;

/**
 * ImageCache holding at most maxSize bytes of bitmaps; the least recently used page goes first, and
 * its size with it.
 */
public class LruMemoryCache extends ImageCache {

    public final Map<String, PageSize> pages = new HashMap<>();
    public final LruCache<String, Bitmap> bitmaps;

    public LruMemoryCache(int maxSize) {
        // LruCache rejects a size of zero or less, so maxSize 0 becomes 1 byte and no real bitmap
        // stays cached.
        bitmaps = new LruCache<String, Bitmap>(Math.max(1, maxSize)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // A 100 by 100 ARGB_8888 bitmap counts as 40000.
                return value.getByteCount();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // A put under an existing key reports the old bitmap with a non-null newValue, so
                // its page size stays.
                if (newValue == null) {
                    synchronized (pages) {
                        pages.remove(key);
                    }
                }
            }
        };
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    @Override
    public void putPage(String key, PageSize page) {
        synchronized (pages) {
            pages.put(key, page);
        }
    }

    @Override
    public Bitmap get(String key) {
        return bitmaps.get(key);
    }

    @Override
    public PageSize getPage(String key) {
        synchronized (pages) {
            return pages.get(key);
        }
    }

    @Override
    public void clear() {
        bitmaps.evictAll();
        synchronized (pages) {
            pages.clear();
        }
    }
}
