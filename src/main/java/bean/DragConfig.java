package bean;

import android.view.View;
import android.view.ViewGroup;

import com.raltedor.pdf.drawer.view.DragView;

import app.cache.list.ListCache;
import app.drag.DragBean;
import custom.Decoder;
import custom.ImageProcessor;
import custom.Loader;
import custom.PageCallback;
import custom.Painter;
import custom.Renderer;

/**
 * What a DragViewManager works with for one PDF page: the page view that holds the drag views, the
 * page's index in the shared item cache, the default size of a new drag view, and the listeners of
 * taps, moves, deletes and overlaps. The drawer (SyriRio) fills it from its builder.
 */
public class DragConfig {

    public interface TouchListener {
        void onTouchUp(View view, float x, float y);
    }

    public interface TagProvider {
        String provideTag();
    }

    public interface DragEventListener {
        void onDragEvent(DragBean bean, float x, float y);
    }

    /**
     * Answers whether a drag view whose delete icon was tapped may be removed.
     */
    public interface DeleteListener {
        boolean onDelete(DragView view);
    }

    public interface OverlapListener {
        void onOverlap(DragBean bean, DragBean other);
    }

    public ViewGroup parentView;
    public int pageIndex;
    public ListCache dragCache;
    public boolean cacheEnabled = true;
    /**
     * Size in pixels of a drag view before its signature sets its own size.
     */
    public int dragWidth = 200;
    public int dragHeight = 100;
    public int ratioWidth;
    public int ratioHeight;
    public int spacing;
    public int dpiX;
    public int dpiY;
    public TouchListener touchListener;
    public TagProvider tagProvider;
    public DragEventListener clickListener;
    public DragEventListener moveListener;
    public DeleteListener deleteListener;
    public OverlapListener overlapListener;
    public Renderer renderer;
    public Loader loader;
    public Decoder decoder;
    public ImageProcessor imageProcessor;
    public Painter painter;
    public PageCallback pageCallback;

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public ListCache getDragCache() {
        return dragCache;
    }

    public void setCache(ListCache cache) {
        this.dragCache = cache;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public int getDragWidth() {
        return dragWidth;
    }

    public int getDragHeight() {
        return dragHeight;
    }

    public void setRatioWidth(int ratioWidth) {
        this.ratioWidth = ratioWidth;
    }

    public void setRatioHeight(int ratioHeight) {
        this.ratioHeight = ratioHeight;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setDpiX(int dpiX) {
        this.dpiX = dpiX;
    }

    public void setDpiY(int dpiY) {
        this.dpiY = dpiY;
    }

    /**
     * Overlaps are looked for only when someone listens for them.
     */
    public boolean isOverlapCheckEnabled() {
        return overlapListener != null;
    }

    public TouchListener getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public TagProvider getTagProvider() {
        return tagProvider;
    }

    public DragEventListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(DragEventListener clickListener) {
        this.clickListener = clickListener;
    }

    public DragEventListener getMoveListener() {
        return moveListener;
    }

    public void setMoveListener(DragEventListener moveListener) {
        this.moveListener = moveListener;
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public OverlapListener getOverlapListener() {
        return overlapListener;
    }

    public void setOverlapListener(OverlapListener overlapListener) {
        this.overlapListener = overlapListener;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public void setImageProcessor(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
    }

    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }
}
