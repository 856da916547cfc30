/*
 * Loads a PDF for a page-view request and opens it with Pdfium. It tries a memory cache of page
 * bitmaps first, then a disk cache, then the source named by the request's password string. load
 * passes loadInternal to the dispatcher. loadInternal stores the request in a shared field that
 * renderPdf, loadUri, loadFromMemoryCache, deliverBitmap and release read later, so results go to
 * the latest request. For HTTP and HTTPS, a missing disk file starts the link handler with this
 * loader. A file that has arrived comes back through onFileLoaded.
 */
package app.pdf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.cache.FileStore;
import app.cache.ImageCache;
import app.image.BitmapLoader;
import app.image.config.ImageConfig;
import app.model.DataSource;
import app.model.LoadException;
import app.model.PageSize;
import app.model.PdfViewState;
import app.model.SchemeType;

import storage.StorageUtils;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

import app.listener.PdfListener;

import app.loader.PdfLoaderBase;

public class PdfLoader extends PdfLoaderBase {

    public final FileStore diskCache;
    public final BitmapLoader dispatcher;
    public final Context context;
    // 当前pdf数据源
    public PdfViewState request;

    /**
     * The dispatcher is given this same cache object, so it shares its entries with
     * loadFromMemoryCache. release clears the cache and then sets this field to null.
     */
    public ImageCache memoryCache;

    /**
     * Replaced by the request's scroll handle on every loadInternal. renderPdf sends it the page
     * count of each document it opens.
     */
    public PdfListener pdfListener;

    /**
     * The request config's state becomes the disk store and its mode the memory cache. Its level
     * is used to build the dispatcher.
     */
    public PdfLoader(ImageConfig config) {
        this.context = config.getContext();
        this.diskCache = config.getRequestConfig().getState();
        this.memoryCache = config.getRequestConfig().getMode();
        this.dispatcher = BitmapLoader.create(context, config.getRequestConfig().getLevel());
        this.dispatcher.setCache(memoryCache);
        bindLoader(dispatcher);
    }

    /**
     * Passing true moves the file into the disk cache first and tags the data source as NETWORK.
     */
    @Override
    public void onFileLoaded(File file) {
        renderPdf(diskCache, file, true);
    }


    /**
     * Each call creates a new PdfiumCore, opens the file read-only and stores the core and
     * document on the current request. Only IOException is caught. On failure the file is deleted
     * and the error is reported as IO_ERROR.
     */
    public final void renderPdf(FileStore destDiskCache, File file, boolean saveLocalFile) {
        if (saveLocalFile) {
            // The file returned by renameFile replaces the argument, so the later open and the
            // delete use the renamed file.
            file = destDiskCache.renameFile(file);
        }
        try {

            ParcelFileDescriptor parcelFileDescriptor =
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

            PdfiumCore pdfiumCore = new PdfiumCore(context);

            PdfDocument pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor);

            if (request != null) {
                request.setPdfiumCore(pdfiumCore);
                request.setPdfDocument(pdfDocument);
                // Only onFileLoaded passes true. Disk-cache and asset renders both pass false and
                // are therefore tagged DISC_CACHE.
                request.setDataSource(saveLocalFile ?
                        DataSource.NETWORK : DataSource.DISC_CACHE);
            }

            if (pdfListener != null) {
                pdfListener.onDocumentLoaded(pdfiumCore.getPageCount(pdfDocument));
            }
        } catch (IOException e) {
            // Removing the unreadable file means the next lookup for this source will not find it
            // on disk again.
            if (file.exists()) {
                file.delete();
            }
            if (request != null) {
                request.getPageListener().onLoadFailed(request.getPassword(),
                        new LoadException(LoadException.ErrorType.IO_ERROR, e));
            }
            e.printStackTrace();
        }
    }

    // 加载assets中的pdf文件
    public final void loadAsset(String assetFileName) {
        try {
            // The asset is copied to the cache directory once and reused after that. For example,
            // the asset "guide.pdf" is looked for as "guide.pdf_asset.pdf". If that file is
            // missing, the file returned by copyAsset is rendered instead.
            File cacheFile = new File(StorageUtils.getCacheDir(context), assetFileName + "_asset.pdf");
            if (!cacheFile.exists()) {
                cacheFile = StorageUtils.copyAsset(context, assetFileName);
            }
            renderPdf(diskCache, cacheFile, false);
        } catch (IOException ex) {
            request.getPageListener().onLoadFailed(request.getPassword(),
                    new LoadException(LoadException.ErrorType.IO_ERROR, ex));
        }
    }

    public final void loadUri(Uri uri) {
        try {
            // Opens the content through the resolver in read mode and bypasses renderPdf. So the
            // page listener gets no page count, and no file is deleted on failure. Every Exception
            // is reported as UNKNOWN.
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            request.setPdfiumCore(new PdfiumCore(context));
            request.setPdfDocument(request.getPdfiumCore().newDocument(parcelFileDescriptor));
            request.setDataSource(DataSource.DISC_CACHE);
        } catch (Exception e) {
            // Errors here are printed and reported to the page listener.
            request.getPageListener().onLoadFailed(request.getPassword(),
                    new LoadException(LoadException.ErrorType.UNKNOWN, e));
            e.printStackTrace();
        }
    }

    public void load(@NonNull PdfViewState request) {
        // When loadInternal actually runs depends on the dispatcher's submit.
        dispatcher.submit(() -> loadInternal(request));
    }

    /**
     * Returns true after starting a content, file or asset load, or after a non-antialiased disk
     * render. Returns false on a memory-cache hit, an empty key, an unknown scheme, a network
     * fetch or an error.
     */
    private boolean loadInternal(PdfViewState request) {
        this.request = request;
        bindRequest(request);
        pdfListener = this.request.getScrollHandle();
        // Antialiased requests skip the memory cache and always reopen the source.
        if (!this.request.isAntialiasing()) {
            // The key is the password string followed by the current page, so "a.pdf" with page 3
            // gives "a.pdf3".
            String key = this.request.getPassword() + this.request.getCurrentPage();
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            setCacheKey(key);
            View pageView = this.request.getPageViews().get(this.request.getCurrentPage());
            if (pageView != null) {
                pageView.setTag(key);
            }
            // On a hit, the cached bitmap is shown and no file is opened.
            if (loadFromMemoryCache(key)) {
                return false;
            }
        }

        try {
            switch (SchemeType.ofUri(this.request.getPassword())) {
                case HTTP:
                case HTTPS:
                    return loadFromDiskCache(diskCache, this.request);
                case FILE:
                    // There is no break here, so a FILE source falls through and is opened as a
                    // content URI.
                    Log.e("pdf_loader >>> ", "暂不支持FILE");
                    // 仍按uri方式加载
                case CONTENT:
                    loadUri(Uri.parse(this.request.getPassword()));
                    break;
                case ASSETS:
                    String assetName = SchemeType.ASSETS.crop(this.request.getPassword());
                    loadAsset(assetName);
                    break;
                default:
                    Log.d("pdf_loader >>> ", "UNKNOWN");
                    return false;
            }
            return true;
        } catch (IllegalStateException e) {
            this.request.getPageListener().onLoadFailed(this.request.getPassword(),
                    new LoadException(LoadException.ErrorType.NETWORK_DENIED, e));
        } catch (OutOfMemoryError e) {
            this.request.getPageListener().onLoadFailed(this.request.getPassword(),
                    new LoadException(LoadException.ErrorType.OUT_OF_MEMORY, e));
        } catch (Throwable e) {
            this.request.getPageListener().onLoadFailed(this.request.getPassword(),
                    new LoadException(LoadException.ErrorType.UNKNOWN, e));
        }
        return false;
    }

    /**
     * 释放资源
     */
    public void release() {
        // The request must already be set by a load. After release, memoryCache is null, so any
        // later memory-cache lookup has no cache to use.
        if (request.getPdfiumCore() != null && request.getPdfDocument() != null) {
            request.getPdfiumCore().closeDocument(request.getPdfDocument());
        }
        if (memoryCache != null) {
            memoryCache.clear();
        }
        request.setPdfiumCore(null);
        request.setPdfDocument(null);
        memoryCache = null;
    }

    public final boolean loadFromDiskCache(@NonNull FileStore destDiskCache,
                                           @NonNull PdfViewState pdfViewState) {
        // The disk entry is found by the cache key derived from the password string.
        File diskCacheFile = destDiskCache.get(StorageUtils.toCacheKey(pdfViewState.getPassword()));
        boolean diskCacheFileExist =
                diskCacheFile != null && diskCacheFile.exists();
        // When there is no disk file, the source is marked NETWORK and false is returned. If the
        // link handler is present, it is started with this loader.
        if (!diskCacheFileExist) { // 磁盘缓存不存在，网络请求
            // 网络请求
            pdfViewState.setDataSource(DataSource.NETWORK);
            if (pdfViewState.getLinkHandler() != null) {
                pdfViewState.getLinkHandler().start(this);
            }
            return false;
        }
        // 从本地磁盘加载
        renderPdf(destDiskCache, diskCacheFile, false);
        // 正常加载
        return !pdfViewState.isAntialiasing();
    }

    public final boolean loadFromMemoryCache(String key) {
        // The source is set to MEMORY_CACHE even on a miss. Later branches replace it with their
        // own value, except the unknown-scheme case.
        request.setDataSource(DataSource.MEMORY_CACHE);
        PageSize pageSize = memoryCache.getPage(key);
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            ((Activity) context).runOnUiThread(() -> deliverBitmap(bitmap, pageSize));
            return true;
        }
        return false;
    }

    /**
     * This reads the request when it runs, not when it was queued. The view for the current page
     * must be an ImageView. onLoadComplete fires only when a page size was cached.
     */
    private void deliverBitmap(Bitmap bitmap, PageSize pageSize) {
        View pageView = request.getPageViews().get(request.getCurrentPage());
        if (pageView != null) {
            ((ImageView) pageView).setImageBitmap(bitmap);
        }
        if (pageSize != null) {
            request.getPageListener().onLoadComplete(pageSize,
                    request.getDataSource());
        }
    }
}
