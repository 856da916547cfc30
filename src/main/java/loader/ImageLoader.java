package loader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import app.cache.ImageCache;
import app.cache.LruMemoryCache;
import app.image.config.ImageConfig;
import app.listener.PdfListener;
import app.model.DataSource;
import app.model.PageSize;
import app.model.PdfViewState;
import app.pdf.PdfLoader;
import bitmap.BitmapPool;
import bitmap.PageTransform;
import listener.RenderListener;
import task.DownloadTask;

/**
 * Entry of the PDF page loader. ImageConfig.initDefault(activity) sets it up for a screen; then a
 * request names the PDF by its address (the key of its cached file) and either fetches it through a
 * download task and reports the page count, or draws one page into an ImageView:
 * <pre>
 * ImageLoader.with().load(url).downloadWith(task).onComplete(count -> ...).start();
 * ImageLoader.with().load(url).into(imageView).page(index).listener(...).render();
 * </pre>
 * The work runs on the loader's threads (PdfLoader, BitmapLoader); the callbacks come on them too.
 */
public class ImageLoader {

    public static volatile ImageLoader instance;

    public PdfLoader loader;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A loader for the screen the config was made for; it replaces the loader of an earlier screen.
     */
    public void init(ImageConfig config) {
        loader = new PdfLoader(config);
    }

    /**
     * Closes the open document and empties the memory cache.
     */
    public void release() {
        if (loader != null && loader.request != null) {
            loader.release();
        }
    }

    public static Request with() {
        return new Request(getInstance());
    }

    public static Request newRequest() {
        return with();
    }

    public static RequestManager getRequestManager() {
        return new RequestManager(getInstance());
    }

    /**
     * The memory cache of rendered pages (an empty one before any loader was set up).
     */
    public static ImageCache cache() {
        ImageLoader imageLoader = getInstance();
        if (imageLoader.loader == null || imageLoader.loader.memoryCache == null) {
            return new LruMemoryCache(1);
        }
        return imageLoader.loader.memoryCache;
    }

    public interface OnPageCountListener {
        void onPageCount(int count);
    }

    /**
     * Cancels the page renders that have not finished yet.
     */
    public static class RequestManager {
        public final ImageLoader imageLoader;

        public RequestManager(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public void cancelAll() {
            if (imageLoader.loader == null) {
                return;
            }
            Map<String, Future<?>> futures = imageLoader.loader.dispatcher.futures;
            synchronized (futures) {
                for (Future<?> future : futures.values()) {
                    if (future != null) {
                        future.cancel(true);
                    }
                }
                futures.clear();
            }
        }
    }

    /**
     * One load: the PDF, and either the download with its page-count callback or the page to draw
     * with its view and listener.
     */
    public static class Request {
        public final ImageLoader imageLoader;
        public final PdfViewState state = new PdfViewState();
        public final Map<Integer, View> pageViews = new HashMap<>();
        public ImageView target;
        public RenderListener renderListener;
        public OnPageCountListener pageCountListener;

        public Request(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            state.setBitmapConfig(Bitmap.Config.ARGB_8888);
            state.setPageViews(pageViews);
        }

        /**
         * The address of the PDF; it is also the key of its file in the disk cache.
         */
        public Request load(String url) {
            state.setPassword(url);
            return this;
        }

        public Request into(ImageView imageView) {
            target = imageView;
            return this;
        }

        public Request page(int index) {
            state.setCurrentPage(index);
            return this;
        }

        public Request index(int index) {
            return page(index);
        }

        public Request listener(RenderListener listener) {
            renderListener = listener;
            return this;
        }

        public Request transform(PageTransform transform) {
            return this;
        }

        /**
         * How the PDF is fetched when it is not in the disk cache yet.
         */
        public Request downloadWith(DownloadTask task) {
            state.setLinkHandler(task);
            return this;
        }

        public Request downloader(DownloadTask task) {
            return downloadWith(task);
        }

        public Request download(DownloadTask task) {
            return downloadWith(task);
        }

        /**
         * Told the page count once the PDF is opened.
         */
        public Request onComplete(OnPageCountListener listener) {
            pageCountListener = listener;
            return this;
        }

        public Request onPageCount(OnPageCountListener listener) {
            return onComplete(listener);
        }

        public Request onSuccess(OnPageCountListener listener) {
            return onComplete(listener);
        }

        /**
         * Sends the request: the PDF is opened from the disk cache, or downloaded first; the page, when
         * a view was given, is drawn into it.
         */
        public void start() {
            if (target != null) {
                pageViews.put(state.getCurrentPage(), target);
            }
            final RenderListener listener = renderListener;
            state.setPageListener(new BitmapPool() {
                @Override
                public void onLoadComplete(PageSize page, DataSource dataSource) {
                    if (listener != null) {
                        listener.onResourceReady(page, dataSource);
                    }
                }
            });
            final OnPageCountListener countListener = pageCountListener;
            if (countListener != null) {
                state.setScrollHandle(new PdfListener() {
                    @Override
                    public void onDocumentLoaded(int pageCount) {
                        countListener.onPageCount(pageCount);
                    }
                });
            }
            imageLoader.loader.load(state);
        }

        public void submit() {
            start();
        }

        public void render() {
            start();
        }

        public void show() {
            start();
        }
    }
}
