/*
 * Singleton facade that places DragView items over a PDF page. A DrawerBuilder collects sizes, the
 * parent container, content hooks and listeners. build() fills a fresh LruListCache from its
 * dataSource map of page index to items and, when dataLoaded is set, converts the stored
 * coordinates to view pixels. init() then copies the settings into a DragConfig and creates the
 * DragViewManager engine; build() should come first, since initEngine reuses the cache only if one
 * already exists. The remaining methods act through the engine or cache, logging an error and
 * doing nothing or returning null when the one they need is missing.
 */
package syririo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.raltedor.pdf.drawer.view.DragView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.list.ListCache;
import app.cache.list.LruListCache;

import app.drag.DragViewManager;

import custom.Decoder;
import custom.ImageProcessor;
import custom.Loader;
import custom.PageCallback;
import custom.Painter;
import custom.Renderer;

import app.drag.DragBean;
import bean.DragConfig;

/**
 * Pdf便签生成器
 */
public class SyriRio {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile SyriRio instance;

    /**
     * Null until init() runs initEngine; addPage, getFilePath, setSign, setSignWithSize and
     * getPage check it first.
     */
    public DragViewManager engine;
    /**
     * Null until build() runs initCache; each build replaces it with a new LruListCache before
     * filling it.
     */
    public ListCache cache;

    /**
     * Lazily creates the shared instance; the second null check inside the lock keeps two racing
     * threads from each creating one.
     */
    public static SyriRio getInstance(){
        if (instance == null) {
            synchronized (SyriRio.class) {
                if (instance == null) {
                    instance = new SyriRio();
                }
            }
            return instance;
        }
        return instance;
    }

    public static DrawerBuilder newBuilder(@NonNull Context context) {
        return new DrawerBuilder(context);
    }

    /**
     * Setters return this for chaining; the fields are read only when build() or init() runs.
     */
    public static class DrawerBuilder {
        public final Context context;
        public Renderer renderer;
        public Loader loader;
        public Decoder decoder;
        public ImageProcessor imageProcessor;
        public Painter painter;
        public PageCallback pageCallback;

        //pdf page生成对象的坐标, 其中包括这个便签的原始尺寸【width, height】
        public Map<Integer, List<DragBean>> dataSource;
        /**
         * No setter, so it is assigned directly; when false, build() caches the items without
         * converting their coordinates.
         */
        public boolean dataLoaded;
        /**
         * Reference width and height of the saved coordinate space; build() resets either one to
         * these defaults if it is zero.
         */
        public int ratioWidth = 600;
        public int ratioHeight = 840;
        public ViewGroup parentView;
        public int spacing;
        /**
         * No setters; both go unchanged into DragConfig.
         */
        public int dpiX = 160, dpiY = 160;
        public boolean cacheEnabled = true;
        /**
         * Passed only to DragConfig; build() converts the items of every page regardless.
         */
        public int pageIndex;
        public boolean editable;
        public DragConfig.DeleteListener dragFilter;
        public DragConfig.DragEventListener itemClickListener;
        public DragConfig.DragEventListener itemReleaseListener;
        public DragConfig.TouchListener pageTapListener;
        public DragConfig.OverlapListener overlapListener;

        public DrawerBuilder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * 资源尺寸，比如PDF 资源宽度
         * @param width 宽度
         */
        public DrawerBuilder setRatioWidth(int width) {
            this.ratioWidth = width;
            return this;
        }

        /**
         * 资源尺寸，比如PDF 资源高度
         * @param height 高度
         */
        public DrawerBuilder setRatioHeight(int height) {
            this.ratioHeight = height;
            return this;
        }

        /**
         * 显示便签等资源父容器
         * @param parentView RelativeLayout引用
         */
        public DrawerBuilder setParentView(RelativeLayout parentView) {
            this.parentView = parentView;
            return this;
        }

        /**
         * 自定义内容加载器
         * @param loader 加载器方法定义
         */
        public DrawerBuilder setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        /**
         * 自定义内容解码器
         * @param decoder 解码器方法定义
         */
        public DrawerBuilder setDecoder(Decoder decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * 自定义内容渲染器
         * @param renderer 渲染器方法定义
         */
        public DrawerBuilder setRenderer(Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * 自定义绘制器
         * @param painter 绘制器方法定义
         */
        public DrawerBuilder setPainter(Painter painter) {
            this.painter = painter;
            return this;
        }

        /**
         * 自定义图片处理器
         * @param imageProcessor 图片处理器
         */
        public DrawerBuilder setImageProcessor(ImageProcessor imageProcessor) {
            this.imageProcessor = imageProcessor;
            return this;
        }

        /**
         * 初始化 SyriRio
         */
        public void init() {
            SyriRio.getInstance().initEngine(this);
        }

        /**
         * 构建符合要求的便签等资源listCache
         */
        public void build() {
            // A missing map becomes empty, so initCache leaves the new cache empty and skips
            // conversion.
            if (dataSource == null) {
                Log.d("syriRio >>> ", "data source is null!");
                dataSource = new HashMap<>();
            }
            // A zero size would make the scale factors pageWidth / width and pageHeight / height
            // in initCache divide by zero.
            if (ratioWidth == 0) {
                Log.d("syriRio >>> ", "create default value is Constants.PDF_RATIO_WIDTH");
                ratioWidth = 600;
            }
            if (ratioHeight == 0) {
                Log.d("syriRio >>> ", "create default value is Constants.PDF_RATIO_HEIGHT");
                ratioHeight = 840;
            }
            // Only logged; initCache then scales against the screen width, as for a view not yet
            // laid out.
            if (parentView == null) {
                Log.d("syriRio >>> ", "parent view is null!");
            }
            SyriRio.getInstance().initCache(this);
        }

        /**
         * 设置默认边距
         * @param spacing 边距
         */
        public DrawerBuilder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * 设置是否开启缓存功能
         * @param cacheEnabled 是否开启缓存
         */
        public DrawerBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        /**
         * The page of the PDF whose items the engine shows in the parent view.
         */
        public DrawerBuilder setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        /**
         * Whether signed items stay movable and deletable.
         */
        public DrawerBuilder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        /**
         * Asked whether an item whose delete icon was tapped may be removed.
         */
        public DrawerBuilder setDragFilter(DragConfig.DeleteListener dragFilter) {
            this.dragFilter = dragFilter;
            return this;
        }

        public DrawerBuilder setOnItemClickListener(DragConfig.DragEventListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        /**
         * Told when an item is released after a move.
         */
        public DrawerBuilder setOnItemReleaseListener(DragConfig.DragEventListener listener) {
            this.itemReleaseListener = listener;
            return this;
        }

        /**
         * Told of a tap on the page outside the items.
         */
        public DrawerBuilder setOnPageTapListener(DragConfig.TouchListener listener) {
            this.pageTapListener = listener;
            return this;
        }

        /**
         * Told when an item comes to overlap another one of its page.
         */
        public DrawerBuilder setOnOverlapListener(DragConfig.OverlapListener listener) {
            this.overlapListener = listener;
            return this;
        }
    }

    /**
     * 加载数据源，生成新的便签显示到pageView上
     * @param bean 便签显示所需资源
     * @see DragBean
     */
    public void addPage(DragBean bean) {
        // Does nothing until init() has created the engine.
        if (isEngineNull()) return;
        engine.restoreDragView(bean);
    }

    public final void initEngine(DrawerBuilder builder) {
        // A fresh DragConfig on each call, so calling init() again replaces the engine and all its
        // settings.
        DragConfig config = new DragConfig();
        config.setRatioHeight(builder.ratioHeight);
        config.setRatioWidth(builder.ratioWidth);
        config.setParentView(builder.parentView);
        config.setSpacing(builder.spacing);

        config.setDpiX(builder.dpiX);
        config.setDpiY(builder.dpiY);

        config.setCache(cache != null ? cache : new LruListCache());
        config.setCacheEnabled(builder.cacheEnabled);

        config.setRenderer(builder.renderer);
        config.setLoader(builder.loader);
        config.setDecoder(builder.decoder);
        config.setImageProcessor(builder.imageProcessor);
        config.setPainter(builder.painter);
        config.setPageCallback(builder.pageCallback);

        config.setPageIndex(builder.pageIndex);
        config.setDeleteListener(builder.dragFilter);
        config.setClickListener(builder.itemClickListener);
        config.setMoveListener(builder.itemReleaseListener);
        config.setTouchListener(builder.pageTapListener);
        config.setOverlapListener(builder.overlapListener);
        // Applies the builder's editable flag to every item in the config's drag cache snapshot,
        // once, when the engine is created.
        for (List<DragBean> pageContent : config.getDragCache().snapshot().values()) {
            for (DragBean bean : pageContent) {
                bean.setEditable(builder.editable);
            }
        }

        engine = new DragViewManager(builder.context, config);
    }

    public final boolean isEngineNull() {
        if (engine == null) {
            Log.e("syriRio >>> ", "drawer engine is null!");
        }
        return engine == null;
    }

    public final void initCache(DrawerBuilder builder) {
        // Each build starts a new cache, so items from an earlier build are dropped unless
        // dataSource holds them again.
        cache = new LruListCache();
        if (!builder.dataSource.isEmpty()) {
            Set<? extends Integer> pageKeys = builder.dataSource.keySet();
            for (Integer pageIndex : pageKeys) {
                List<DragBean> value = builder.dataSource.get(pageIndex);
                // A null list is cached as an empty one but stays null in dataSource, which is why
                // the conversion loop below skips it.
                if (value == null) {
                    value = new ArrayList<>();
                }
                cache.replaceList(pageIndex, value);
            }
            // Without dataLoaded the items stay cached with their coordinates as given.
            if (!builder.dataLoaded) {
                return;
            }
            int width = builder.ratioWidth;
            int height = builder.ratioHeight;
            // getWidth and getHeight return 0 before layout, which sends the code to the fallback
            // below.
            float pageWidth = builder.parentView == null ? 0 : builder.parentView.getWidth();
            float pageHeight = builder.parentView == null ? 0 : builder.parentView.getHeight();
            if (pageWidth == 0 || pageHeight == 0) {
                //说明还没有显示，生成默认尺寸
                pageWidth = builder.context.getResources().getDisplayMetrics().widthPixels;
                // Fallback keeps the reference aspect: with a 1080-pixel-wide screen and the 600 x
                // 840 defaults, pageWidth = 1080 and pageHeight = 840 * 1.8 = 1512.
                pageHeight = height * (pageWidth / width);
            }
            for (List<DragBean> pageContent : builder.dataSource.values()) {
                if (pageContent == null) {
                    continue;
                }
                for (DragBean page : pageContent) {
                    //pdf保存时，转换成了统一的自定义坐标，需要前置转换回来
                    float positionX = Math.abs(page.getX());
                    float positionY = Math.abs(page.getY());
                    // Scales to view pixels, shifts by half the item's width and height, and flips
                    // y, since stored y counts up from the bottom; at scale 1.8, stored (300, 420)
                    // and a 100 x 60 item give x = 540 - 50 = 490 and y = 1512 - 756 - 30 = 726.
                    float x = (positionX * (pageWidth / width)) - ((float) page.getWidth() / 2);
                    float y = pageHeight - (positionY * (pageHeight / height)) - ((float) page.getHeight() / 2);
                    // Only the upper bound is clamped; after the half-size shift a point near the
                    // left or top edge can still come out negative.
                    x = x >= pageWidth ? pageWidth : x;
                    y = y >= pageHeight ? pageHeight : y;
                    // Writes into the beans held by dataSource's lists, the same lists passed to
                    // replaceList above.
                    page.setX(x);
                    page.setY(y);
                }
            }
        }
    }

    public final boolean isCacheNull() {
        if (cache == null) {
            Log.e("syriRio >>> ", "memory cache is null!");
        }
        return cache == null;
    }

    /**
     * 获取便签等资源的缓存路径
     * @return 缓存路径
     */
    public String getFilePath() {
        // Null without an engine; otherwise the tag the engine generates.
        return isEngineNull() ? null : engine.generateUniqueTag();
    }

    /**
     * 为指定标识的便签设置签名图片
     * @param tag  便签标识
     * @param sign 签名图片
     */
    public void setSign(@NonNull String tag, @NonNull Bitmap sign) {
        if (isEngineNull()) return;
        // A tag with no matching view leaves everything unchanged.
        DragView signView = engine.findDragViewByTag(tag);
        if (signView != null) {
            signView.setSignBitmap(sign);
        }
    }

    /**
     * 为指定标识的便签设置签名图片，并调整便签尺寸
     * @param tag    便签标识
     * @param sign   签名图片
     * @param width  便签宽
     * @param height 便签高
     */
    public void setSignWithSize(@NonNull String tag, @NonNull Bitmap sign, int width, int height) {
        if (isEngineNull()) return;
        DragView signView = engine.findDragViewByTag(tag);
        if (signView != null) {
            // The new size goes into the view's layout params before the bitmap is set.
            ViewGroup.LayoutParams params = signView.getLayoutParams();
            params.width = width;
            params.height = height;
            signView.setLayoutParams(params);
            signView.setSignBitmap(sign);
        }
    }

    /**
     * 获取所有页的便签集合
     * @return 页集合
     */
    public Map<Integer, List<DragBean>> getPageMap() {
        // Null until build() has run.
        return isCacheNull() ? null : cache.snapshot();
    }

    /**
     * 获取指定页中对应标识的便签
     * @param pageIndex 页码
     * @param tag 便签标识
     * @return 单个便签
     */
    public DragBean getPage(int pageIndex, @NonNull String tag) {
        // Needs both init() and build() to have run and returns null if either is missing, though
        // the lookup itself uses only the cache.
        return isEngineNull() || isCacheNull() ? null : cache.findItem(pageIndex, tag);
    }
}
