/*
 * Renders one PDF page to a screen-wide Bitmap on a thread pool, then shows, caches and reports
 * it. Callers set request, cache and tag and call submit; the queued task reads those fields when
 * it runs, not when it is queued, so changing them in between changes what that task renders and
 * where it stores the result.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.cache.ImageCache;

import app.model.PageSize;
import app.model.PdfViewState;

public class BitmapLoader {

    public final Context context;
    public final ExecutorService executor;
    /**
     * Keyed by tag; a second submit with the same tag replaces the earlier Future in the map
     * without cancelling it.
     */
    public final HashMap<String, Future<?>> futures;
    public ImageCache cache;
    public PdfViewState request;
    public String tag;

    public BitmapLoader(@NonNull Context context, int threads) {
        this.context = context;
        // Core and maximum size are both threads and the queue is unbounded, so at most threads
        // tasks run at once and the rest wait. threads must be at least 1 or the constructor
        // throws. Idle threads, core ones included, exit after 60 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
        this.futures = new HashMap<>();
    }

    public static BitmapLoader create(@NonNull Context context, int threads) {
        return new BitmapLoader(context, threads);
    }

    private void showBitmap(PageSize page, Bitmap bitmap) {
        View header = request.getPageViews().get(request.getCurrentPage());
        if (header == null) return;
        page.setHeaderView(header);
        // The tag check drops a stale result: if the view was rebound to another tag while
        // rendering, its image is left alone. The view must be an ImageView or the cast throws.
        if (header.getTag() != null && header.getTag().toString().equals(tag)) {
            ((ImageView) header).setImageBitmap(bitmap);
        }
    }

    private void loadBitmap(Condition condition) {
        if (condition == null || !condition.check()) return;

        if (request == null || request.getPdfiumCore() == null || request.getPdfDocument() == null) return;

        //初始化page
        request.getPdfiumCore().openPage(request.getPdfDocument(), request.getCurrentPage());
        PageSize page = new PageSize();
        page.setPassword(request.getPassword());
        int pageWidth = request.getPdfiumCore().getPageWidthPoint(request.getPdfDocument(), request.getCurrentPage());
        int pageHeight = request.getPdfiumCore().getPageHeightPoint(request.getPdfDocument(), request.getCurrentPage());
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Fits the page to the screen width, with scale in points per pixel. For a 612x792 page on
        // a 1080-pixel-wide screen, scale = 612/1080 rounded up to 0.566667 and height =
        // 792/0.566667 ≈ 1397.646, giving a 1080x1397 bitmap after intValue truncates.
        BigDecimal scale = new BigDecimal(pageWidth).divide(new BigDecimal(width), 6, BigDecimal.ROUND_UP);
        BigDecimal height = new BigDecimal(pageHeight).divide(scale, 6, BigDecimal.ROUND_UP);
        page.setWidth(pageWidth);
        page.setHeight(pageHeight);
        page.setSpacing(request.getPdfiumCore().getPageCount(request.getPdfDocument()));
        page.setPageIndex(request.getCurrentPage());
        BigDecimal result = new BigDecimal(pageHeight).divide(new BigDecimal(pageWidth), 6, BigDecimal.ROUND_UP);
        // A height-to-width ratio at or above 1.0, as for portrait or square pages, marks the page
        // as fit-to-width; wider pages get false.
        page.setFitWidth(result.doubleValue() >= 1.00d);


        //初始化bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height.abs().intValue(), request.getBitmapConfig());

        //数据可视化
        request.getPdfiumCore().renderPageBitmap(request.getPdfDocument(), bitmap,
                request.getCurrentPage(), 0, 0, width, height.abs().intValue(), true);


        page.setBitmap(bitmap);
        if (bitmap != null) {
            ((Activity) context).runOnUiThread(() -> showBitmap(page, bitmap));

            //缓存
            cache.putBitmap(tag, bitmap);
            cache.putPage(tag, page);

            request.getPageListener().onLoadComplete(page, request.getDataSource());
        }
    }

    public void setRequest(@NonNull PdfViewState request) {
        this.request = request;
    }

    public void setCache(ImageCache cache) {
        this.cache = cache;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void submit(Condition condition) {
        Future<?> future = executor.submit(() -> loadBitmap(condition));
        futures.put(this.tag, future);
    }

    public interface Condition {

        boolean check();
    }
}
