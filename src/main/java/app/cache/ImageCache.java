package app.cache;

import android.graphics.Bitmap;

import app.model.PageSize;

/**
 * Memory cache of rendered PDF pages: the page bitmap and its size, both under the page's key.
 */
public abstract class ImageCache {

    public abstract void putBitmap(String key, Bitmap bitmap);

    public abstract void putPage(String key, PageSize page);

    public abstract Bitmap get(String key);

    public abstract PageSize getPage(String key);

    public abstract void clear();
}
