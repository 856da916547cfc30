/*
 * Compresses a batch of image files in the background and reports progress to a listener. Builder
 * gathers photo paths and a listener, and start() builds an instance whose constructor copies the
 * builder's settings, creates a cached thread pool and, when a context was given, a Compressor.
 * startCompressing sets a shared pending counter to the photo count, calls onStart, shows the
 * dialog and queues one task per photo. Each task applies the optional filter and then either
 * passes the file through unchanged or hands it to the Compressor. Finished and failed photos
 * lower the counter under a lock, and the call that takes it to zero dismisses the dialog and
 * calls onComplete.
 */
package app.compress;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import photo.PhotoItem;
import compressor.Compressor;
import error.CompressError;
import error.CompressErrorCode;
import callback.CompressCallback;
import callback.CompressListener;
import com.calnotec.loupan.hn.ui.view.LoadingDialog;
import callback.PhotoFilter;

/**
 * 图片压缩处理器，负责承接图片列表、压缩参数与回调监听等信息；
 */

public class ImageCompressor {

    /**
     * Same list object as the builder's, so the photos added through Builder.addPhoto before
     * start() are the ones processed; finishPhoto updates these items in place and the whole list
     * is handed to onComplete.
     */
    private final List<PhotoItem> photos;
    private String outputDir;
    private final int maxWidth;
    private final int maxHeight;
    private final int targetWidth;
    private final int sizeThreshold;
    private final boolean compressEnabled;
    private final boolean dialogEnabled;
    private final LoadingDialog dialog;
    private final PhotoFilter filter;
    private final CompressListener listener;
    private Compressor compressor;
    private final Executor executor;
    private List<File> fileList;
    private List<String> pathList;
    /**
     * Photos still outstanding; set to the photo count in startCompressing and lowered only
     * through decrementPending, so the worker that takes it to zero is the one that reports
     * completion.
     */
    private int pendingCount;

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getSizeThreshold() {
        return sizeThreshold;
    }

    public String getOutputDir() {
        return outputDir;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public boolean isCompressEnabled() {
        return compressEnabled;
    }

    public boolean isDialogEnabled() {
        return dialogEnabled;
    }

    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }

    private ImageCompressor(Builder builder) {
        this.photos = Builder.getPhotos(builder);
        this.outputDir = Builder.getOutputDir(builder);
        this.maxWidth = Builder.getMaxWidth(builder);
        this.maxHeight = Builder.getMaxHeight(builder);
        this.targetWidth = Builder.getTargetWidth(builder);
        this.sizeThreshold = Builder.getSizeThreshold(builder);
        this.compressEnabled = Builder.isCompressEnabled(builder);
        this.dialogEnabled = Builder.isDialogEnabled(builder);
        Builder.isAutoRotate(builder);
        this.dialog = Builder.getDialog(builder);
        this.filter = Builder.getFilter(builder);
        this.listener = Builder.getListener(builder);
        // Must run after photos is assigned, because the thread factory's constructor reads
        // photos.size() to seed its counter.
        this.executor = createExecutor();
        // Without a context no Compressor exists, and compressPhoto then counts photos that need
        // real compression as done without compressing them.
        if (Builder.getContext(builder) != null) {
            compressor = new Compressor(Builder.getContext(builder), this);
        }
    }

    private Executor createExecutor() {
        return Executors.newCachedThreadPool(createThreadFactory());
    }

    private ThreadFactory createThreadFactory() {
        // Priority 5 equals Thread.NORM_PRIORITY.
        return new PoolThreadFactory(5, "images-pool-d-");
    }

    /**
     * Non-static inner class so its constructor can read the outer photos list; it can only be
     * created after that field is set.
     */
    public class PoolThreadFactory implements ThreadFactory {
        final ThreadGroup threadGroup;
        final AtomicInteger counter;
        final int priority;
        final String namePrefix;

        public PoolThreadFactory(int priority, String namePrefix) {
            // The counter is seeded with the photo count and feeds both the prefix and the thread
            // numbers; with 3 photos the prefix becomes images-pool-d-3-thread- and the first
            // thread is named images-pool-d-3-thread-4.
            this.counter = new AtomicInteger(photos.size());
            this.priority = priority;

            this.threadGroup = Thread.currentThread().getThreadGroup();

            this.namePrefix = namePrefix + counter.getAndIncrement() + "-thread-";
        }


        @Override
        public Thread newThread(@NonNull Runnable r) {
            // A stack size of 0 lets the runtime choose its default.
            Thread thread = new Thread(threadGroup, r, namePrefix + counter.getAndIncrement(), 0);
            // New threads inherit the creating thread's daemon flag, so it is cleared explicitly.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(priority);
            return thread;
        }
    }

    /**
     * Runs on the worker thread whose decrement reached zero; onComplete receives the full list,
     * with compressed flags and paths already set by finishPhoto.
     */
    private void notifyAllDone() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onComplete(photos);
        }
    }

    /**
     * Synchronized because tasks on several pool threads can finish at the same time; the <= 0
     * test returns true to the call that reaches zero.
     */
    private synchronized boolean decrementPending() {
        pendingCount--;
        return pendingCount <= 0;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final List<PhotoItem> photos;
        private final Context context;
        private String outputDir;
        private int maxWidth = 1000;
        private int maxHeight = 2000;
        private int targetWidth = 1200;
        /**
         * 204800 bytes; files shorter than this skip compression and keep their original path.
         */
        private int sizeThreshold = 200 * 1024;
        private boolean compressEnabled = true;
        private boolean dialogEnabled = true;
        private boolean autoRotate = true;
        private LoadingDialog dialog;
        private PhotoFilter filter;
        private CompressListener listener;

        public Builder(Context context) {
            this.context = context;
            this.photos = new ArrayList<>();
        }

        /**
         * Private static accessors read by the outer constructor, which is where the builder's
         * state is copied out.
         */
        private static List<PhotoItem> getPhotos(Builder builder) {
            return builder.photos;
        }

        private static String getOutputDir(Builder builder) {
            return builder.outputDir;
        }

        private static int getMaxWidth(Builder builder) {
            return builder.maxWidth;
        }

        private static int getMaxHeight(Builder builder) {
            return builder.maxHeight;
        }

        private static int getTargetWidth(Builder builder) {
            return builder.targetWidth;
        }

        private static int getSizeThreshold(Builder builder) {
            return builder.sizeThreshold;
        }

        private static boolean isCompressEnabled(Builder builder) {
            return builder.compressEnabled;
        }

        private static boolean isDialogEnabled(Builder builder) {
            return builder.dialogEnabled;
        }

        private static boolean isAutoRotate(Builder builder) {
            return builder.autoRotate;
        }

        private static LoadingDialog getDialog(Builder builder) {
            return builder.dialog;
        }

        private static PhotoFilter getFilter(Builder builder) {
            return builder.filter;
        }

        private static CompressListener getListener(Builder builder) {
            return builder.listener;
        }

        private static Context getContext(Builder builder) {
            return builder.context;
        }

        public Builder addPhoto(String filePath) {
            photos.add(PhotoItem.fromPath(filePath));
            return this;
        }

        public Builder setListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        private ImageCompressor build() {
            return new ImageCompressor(this);
        }

        /**
         * Each call builds a fresh instance with its own pool and counter, working over the same
         * builder-owned photo list.
         */
        public void start() {
            build().startCompressing();
        }
    }

    private void startCompressing() {
        // An empty list returns before onStart, so neither onStart nor onComplete is called.
        if (photos.isEmpty()) {
            return;
        }

        // The counter is set before any task is queued, so no task can decrement it from an unset
        // value.
        pendingCount = photos.size();

        if (listener != null) {
            listener.onStart();
        }
        if (dialog != null) {
            dialog.show();
        }

        for (final PhotoItem photo : photos) {
            // One task per photo; the cached pool may run them in parallel, so callbacks arrive on
            // pool threads in any order.
            executor.execute(() -> processPhoto(photo));
        }
    }

    /**
     * The filter is given the photo's path; when it returns false, compressPhoto is not called for
     * that photo.
     */
    private void processPhoto(PhotoItem photo) {
        if (filter != null) {
            if (filter.apply(photo.getPath())) {
                compressPhoto(photo);
            }
        } else {
            compressPhoto(photo);
        }
    }

    private void compressPhoto(final PhotoItem photo) {
        // An empty path, or a path that is not an existing regular file, is reported as
        // PHOTOS_NULL and the photo still counts as done.
        if (TextUtils.isEmpty(photo.getPath())) {
            if (listener != null) {
                listener.onError(new CompressError(CompressErrorCode.PHOTOS_NULL));
            }
            if (decrementPending()) {
                notifyAllDone();
            }
            return;
        }
        final File imageFile = new File(photo.getPath());
        if (!imageFile.exists() || !imageFile.isFile()) {
            if (listener != null) {
                listener.onError(new CompressError(CompressErrorCode.PHOTOS_NULL));
            }
            if (decrementPending()) {
                notifyAllDone();
            }
            return;
        }
        // For example, a 150 KB file (153600 bytes) is below the 204800-byte default and is
        // finished with its own path as the compress path.
        if (imageFile.length() < sizeThreshold) {
            finishPhoto(photo, photo.getPath());
            return;
        }
        // An item already marked compressed, or one that already holds a compress path, is
        // finished again with its original path, which overwrites the stored compress path.
        if (photo.isCompressed()) {
            finishPhoto(photo, photo.getPath());
            return;
        }
        if (!TextUtils.isEmpty(photo.getCompressPath())) {
            finishPhoto(photo, photo.getPath());
            return;
        }
        // Counted as done without an error callback and without marking the photo.
        if (compressor == null) {
            if (decrementPending()) {
                notifyAllDone();
            }
            return;
        }

        compressor.compress(photo.getPath(), new CompressCallback() {
            // The compressor's own error is not forwarded; the listener gets COMPRESS_FAILED
            // together with the file the compressor reported.
            @Override
            public void onError(CompressError error, String file) {
                if (listener != null) {
                    listener.onError(new CompressError(CompressErrorCode.COMPRESS_FAILED), file);
                }
                if (decrementPending()) {
                    notifyAllDone();
                }
            }

            @Override
            public void onSuccess(String originalPath) {
                // The path reported by the compressor becomes the photo's compress path.
                finishPhoto(photo, originalPath);
            }
        });
    }

    /**
     * Shared end step for passed-through and compressed photos: marks the item, records the path
     * in the path and file lists when they exist, then counts the photo as done.
     */
    private void finishPhoto(PhotoItem photo, String path) {
        photo.setCompressed(true);
        photo.setCompressPath(path);
        if (pathList != null) {
            pathList.add(path);
        }
        if (fileList != null) {
            fileList.add(new File(path));
        }
        if (decrementPending()) {
            notifyAllDone();
        }
    }
}
