/*
 * Places, restores and tracks draggable views on a parent container for one page, keeping one bean
 * per view in a cache keyed by page index. The constructor rebuilds the page from cached beans
 * after removing every DragView child of the parent, then listens for touches on the parent. A
 * touch release that yields a tag from the tag provider adds a new view centred on the release
 * point. Adding or restoring a view stores its bean in the cache, rebinds click, move and delete
 * listeners for every enabled bean on the page and, when enabled, runs the overlap check. Page
 * lookups go through getDragBeans, which falls back to a fresh empty list when the cache has no
 * list for this page.
 */
package app.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.cache.list.ListCache;

import com.raltedor.pdf.drawer.view.DragView;

import java.util.ArrayList;
import java.util.List;

import bean.DragConfig;
import util.IdGenerator;

public class DragViewManager {
    /**
     * Supplies the parent container, default view size, tag provider, listeners and the
     * overlap-check switch; the parent view is read from it on each use rather than stored.
     */
    private DragConfig config;
    private final Context context;
    private final int pageIndex;
    /**
     * Per-page bean lists; this manager reads and writes only the entry for pageIndex.
     */
    private final ListCache dragBeanMap;
    /**
     * Holds the delete listener's last answer; with a listener set, a view is removed only when
     * that answer is true.
     */
    private boolean deleteIntercepted;

    /**
     * Rebuilding must come before binding, and both steps log and return early when the config has
     * no parent view.
     */
    public DragViewManager(@NonNull Context context, @NonNull DragConfig config) {
        this.context = context;
        this.config = config;
        this.dragBeanMap = config.getDragCache();
        this.pageIndex = config.getPageIndex();
        initViews();
        bindTouchListener();
    }

    /**
     * Returns true for every event so the parent consumes the gesture; returning false on
     * ACTION_DOWN would mean the later ACTION_UP this method acts on never arrives.
     */
    private boolean handleTouchUp(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (config.getTouchListener() != null) {
                config.getTouchListener().onTouchUp(view, event.getX(), event.getY());
            }
            // A null or empty tag from the provider means no view is added for this release.
            if (config.getTagProvider() != null) {
                String tag = config.getTagProvider().provideTag();
                if (!TextUtils.isEmpty(tag)) {
                    addDragView(event.getX(), event.getY(), tag);
                }
            }
        }
        return true;
    }

    private void onChildClick(DragBean bean, DragBean b, float x, float y) {
        if (config.getClickListener() != null) {
            config.getClickListener().onDragEvent(bean, x, y);
        }
    }

    /**
     * The bean's translation is always updated, the move listener is called only when set, and the
     * overlap check runs either way.
     */
    private void onChildMoved(DragBean bean, DragBean b, float x, float y) {
        bean.setTranslationX(x);
        bean.setTranslationY(y);
        if (config.getMoveListener() != null) {
            config.getMoveListener().onDragEvent(bean, x, y);
        }
        if (config.isOverlapCheckEnabled()) {
            adjustOverlap(bean);
        }
    }

    /**
     * Without a delete listener the view is always removed; with one, removal happens only when
     * onDelete returns true. The return value is false in every case.
     */
    private boolean onDragDeleted(DragView view) {
        if (config.getDeleteListener() != null) {
            deleteIntercepted = config.getDeleteListener().onDelete(view);
        } else {
            removeDragView(view);
        }
        if (deleteIntercepted) {
            removeDragView(view);
        }
        return false;
    }

    // Add a new drag view at the specified position - 在指定位置添加新的拖动视图
    public void addDragView(float x, float y, String tag) {
        // The bean count is read before the parent check; through getDragBeans it is 0 when the
        // page has no list yet.
        List<DragBean> dragBeans = getDragBeans();
        if (isParentMissing()) {
            return;
        }
        // The new view is counted in: with 8 beans already on the page, 9 reaches the limit and
        // nothing is added, so this method stops at 8 views per page.
        if (!isUnderLimit(dragBeans.size() + 1)) {
            return;
        }
        DragView dragView = new DragView(context);
        DragBean dragBean = new DragBean();

        if (TextUtils.isEmpty(tag)) {
            // Empty tags get an id from nextUniqueId, while restore and init fall back to
            // generateDragTag.
            tag = generateUniqueTag();
        }
        dragView.setTag(tag);
        // Centres the view on the point by subtracting half the configured size; with a width of
        // 200 and an x of 500, translationX is 500 - 100 = 400.
        dragView.setTranslationX(x - (config.getDragWidth() >> 1));
        dragView.setTranslationY(y - (config.getDragHeight() >> 1));

        // The view is added before its layout params are read because a newly created view has
        // none until the parent assigns defaults in addView.
        config.getParentView().addView(dragView);
        ViewGroup.LayoutParams params = dragView.getLayoutParams();
        params.width = config.getDragWidth();
        params.height = config.getDragHeight();
        dragView.setLayoutParams(params);

        dragBean.setTag(tag);
        dragBean.setAdded(true);
        dragBean.setParentView(config.getParentView());
        // The stored point is clamped at 0 while the translations below use the raw values; for x
        // = -10 and a width of 200, X is 0 but translationX is -110.
        dragBean.setX(x < 0 ? 0 : x);
        dragBean.setY(y < 0 ? 0 : y);
        dragBean.setTranslationX(x - (config.getDragWidth() >> 1));
        dragBean.setTranslationY(y - (config.getDragHeight() >> 1));
        dragBean.setWidth(config.getDragWidth());
        dragBean.setHeight(config.getDragHeight());
        dragBean.setDragView(dragView);

        // After the bean is cached, listeners are rebound for all enabled beans on the page, this
        // one included, and the overlap check then finds it in the page list.
        dragBeanMap.addItem(pageIndex, dragBean);
        bindChildListeners();

        if (config.isOverlapCheckEnabled()) {
            adjustOverlap(dragBean);
        }
    }

    // Restore a drag view from previously saved data - 从之前保存的数据中恢复拖动视图
    public void restoreDragView(DragBean dragBean) {
        // Same sequence as addDragView but starting from an existing bean, whose view is reused
        // when it has one.
        List<DragBean> dragBeans = getDragBeans();
        if (isParentMissing()) {
            return;
        }
        if (!isUnderLimit(dragBeans.size() + 1)) {
            return;
        }
        DragView dragView = dragBean.getDragView();
        if (dragView == null) {
            dragView = new DragView(context);
        }

        if (TextUtils.isEmpty(dragBean.getTag())) {
            dragBean.setTag(generateDragTag());
        }
        dragView.setTag(dragBean.getTag());
        // The view is positioned from the stored point before clamping; the bean's translation
        // below is recomputed after clamping, so the two differ when a coordinate was negative.
        dragView.setTranslationX(dragBean.getX() - (config.getDragWidth() >> 1));
        dragView.setTranslationY(dragBean.getY() - (config.getDragHeight() >> 1));

        config.getParentView().addView(dragView);
        ViewGroup.LayoutParams params = dragView.getLayoutParams();
        params.width = config.getDragWidth();
        params.height = config.getDragHeight();
        dragView.setLayoutParams(params);

        dragBean.setAdded(true);
        dragBean.setParentView(config.getParentView());
        dragBean.setX(dragBean.getX() < 0 ? 0 : dragBean.getX());
        dragBean.setY(dragBean.getY() < 0 ? 0 : dragBean.getY());
        dragBean.setTranslationX(dragBean.getX() - (config.getDragWidth() >> 1));
        dragBean.setTranslationY(dragBean.getY() - (config.getDragHeight() >> 1));

        // A stored size of 0 is treated as unset and replaced by the configured size.
        if (dragBean.getWidth() == 0) {
            dragBean.setWidth(config.getDragWidth());
        }
        if (dragBean.getHeight() == 0) {
            dragBean.setHeight(config.getDragHeight());
        }

        dragBean.setDragView(dragView);
        dragBeanMap.addItem(pageIndex, dragBean);
        bindChildListeners();

        if (config.isOverlapCheckEnabled()) {
            adjustOverlap(dragBean);
        }
    }

    // Initialize drag views from bean data - 从bean数据中初始化拖动视图
    private void initDragViews(List<DragBean> dragBeans) {
        // Both branches below add their bean, so this list ends up holding every input bean in
        // input order.
        List<DragBean> updatedBeans = new ArrayList<>();

        for (DragBean bean : dragBeans) {
            DragView dragView = bean.getDragView();
            if (dragView == null) {
                dragView = new DragView(context);
            }

            bean.setDragView(dragView);
            dragView.setEnabled(bean.isEnabled());
            dragView.setMovable(bean.isMovable());
            dragView.setChildClickEnabled(bean.isChildClickEnabled());

            if (TextUtils.isEmpty(bean.getTag())) {
                Log.d("syriRio >>> ", "init drags to generator tag");
                String tag = generateDragTag();
                dragView.setTag(tag);
                bean.setTag(tag);
            } else {
                dragView.setTag(bean.getTag());
            }

            // Signed beans that are not editable lose the delete button and dragging; the bean's
            // own delete flag is cleared too, so the later setDeleteVisible call keeps the button
            // hidden.
            if (bean.isSigned() && !bean.isEditable()) {
                bean.setDeleteVisible(false);
                dragView.setDeleteVisible(false);
                dragView.setDragEnabled(false);
            }

            if (bean.getSignBitmap() != null) {
                dragView.setSignBitmap(bean.getSignBitmap());
            }

            dragView.setDeleteVisible(bean.isDeleteVisible());

            // A positioned bean reuses its saved translation and skips background, icon and text
            // setup; any other bean uses its x and y directly as the translation, not centred as
            // in addDragView, and is marked added.
            if (bean.isPositioned()) {
                dragView.setTranslationX(bean.getTranslationX());
                dragView.setTranslationY(bean.getTranslationY());
                updatedBeans.add(bean);
            } else {
                if (bean.getBackgroundResource() != 0){
                    dragView.setDragViewBackgroundResource(bean.getBackgroundResource());
                }
                if (bean.getDeleteIconResource() != 0) {
                    dragView.setDeleteIcon(bean.getDeleteIconResource());
                }
                if (!TextUtils.isEmpty(bean.getText())) {
                    dragView.setText(bean.getText());
                }
                dragView.setTranslationX(bean.getX());
                dragView.setTranslationY(bean.getY());
                bean.setAdded(true);
                bean.setParentView(config.getParentView());
                bean.setTranslationX(bean.getX());
                bean.setTranslationY(bean.getY());
                updatedBeans.add(bean);
            }

            // Unlike add and restore, the size comes from the bean rather than the config, and it
            // is applied after addView has given the view layout params.
            config.getParentView().addView(dragView);
            ViewGroup.LayoutParams params = dragView.getLayoutParams();
            params.width = bean.getWidth();
            params.height = bean.getHeight();
            dragView.setLayoutParams(params);
        }

        // The page's cached list is replaced by the beans set up in this pass, positioned or not.
        if (!updatedBeans.isEmpty()) {
            dragBeanMap.replaceList(pageIndex, updatedBeans);
        }
    }

    public float dpToPx(float dp) {
        // For example, 15dp on a screen with density 2.0 gives 30px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // Generate unique tag for drag view - 为拖动视图生成唯一标识
    public String generateDragTag() {
        return "drag_view_" + pageIndex + "_" + IdGenerator.nextId();
    }
    // Generate unique tag for drag view - 为拖动视图生成唯一标识
    public String generateUniqueTag() {
        return "drag_view_" + pageIndex + "_" + IdGenerator.nextUniqueId();
    }
    // Find drag view by tag - 根据标识查找拖动视图
    public DragView findDragViewByTag(@NonNull String tag) {
        // Matches on the view's tag rather than the bean's and returns the first match, or null
        // when no bean on the page has that tag.
        List<DragBean> dragBeans = getDragBeans();
        for (DragBean bean : dragBeans) {
            if (tag.equals(bean.getDragView().getTag())) {
                return bean.getDragView();
            }
        }
        return null;
    }

    // Get drag beans for current page - 获取当前页面的拖动bean列表
    private List<DragBean> getDragBeans() {
        // When the page is missing or maps to null, callers get a fresh empty list that is not
        // stored in the cache.
        if (hasCurrentPage()) {
            return dragBeanMap.get(pageIndex);
        }
        return new ArrayList<>();
    }

    // Initialize all drag views - 初始化所有拖动视图
    private void initViews() {
        if ((dragBeanMap.snapshot() == null || dragBeanMap.snapshot().isEmpty())) {
            Log.d("syriRio >>> ", "memory cache data source is null!");
        }
        if (isParentMissing()) {
            return;
        }
        List<DragBean> dragBeans = getDragBeans();
        // Every DragView child of the parent is removed, including ones not in the cache, so
        // rebuilding never duplicates views; when the page holds 9 or more beans, the views stay
        // removed and nothing is re-added.
        removeAllDragViews();
        if (isUnderLimit(dragBeans.size())) {
            initDragViews(dragBeans);
            bindChildListeners();
        }
    }
    /**
     * Builds one rectangle for the given bean's view and one for each page bean's view. On the
     * first overlap with a different tag it flags both beans, tells the overlap listener and
     * stops. Each bean visited up to that point has its flag cleared first; beans after the stop
     * keep their previous flags.
     */
    public void adjustOverlap(@NonNull DragBean bean) {
        if (bean.getWidth() == 0 || bean.getHeight() == 0) {
            Log.e("syriRio >>> ", "drag view width or height is zero!");
        }
        RelativeLayout leftDragView = findDragViewByTag(bean.getTag());
        for (DragBean item : getDragBeans()) {
            item.setOverlapped(false);

            Rect leftVisibleRect = new Rect();
            leftDragView.getLocalVisibleRect(leftVisibleRect);

            Rect rightVisibleRect = new Rect();
            item.getDragView().getLocalVisibleRect(rightVisibleRect);

            // Absolute positions are rounded to the nearest pixel by adding 0.5 before the int
            // cast, so 12.6 becomes 13. The given bean's extent uses its stored size, while the
            // other bean's extent uses its view's measured size.
            float left1 = Math.abs(leftDragView.getX());
            float top1 = Math.abs(leftDragView.getY());
            int intLeft1 = (int) (left1 + 0.5f);
            int intTop1 = (int) (top1 + 0.5f);
            int intRight1 = intLeft1 + bean.getWidth();
            int intBottom1 = intTop1 + bean.getHeight();

            float left2 = Math.abs(item.getDragView().getX());
            float top2 = Math.abs(item.getDragView().getY());
            int intLeft2 = (int) (left2 + 0.5f);
            int intTop2 = (int) (top2 + 0.5f);
            int intRight2 = intLeft2 + item.getDragView().getWidth();
            int intBottom2 = intTop2 + item.getDragView().getHeight();

            // 15dp margin used to adjust the compared bounds - 用于调整比较区域的15dp边距
            float subSize = dpToPx(15f);

            // When the other bean is signed, both rectangles move up by the margin and lose the
            // margin from their right edge and bottom; with a 30px margin, a view at top 100 and
            // height 200 spans 70 to 240. The next two blocks override this when only one side is
            // signed, so it stands only when both are.
            if (item.isSigned()) {
                intTop1 = (int) (top1 - subSize + 0.5f);
                intRight1 = (int) (intLeft1 + bean.getWidth() - subSize);
                intBottom1 = (int) (intTop1 + bean.getHeight() - subSize);

                intTop2 = (int) (top2 - subSize + 0.5f);
                intRight2 = (int) (intLeft2 + item.getDragView().getWidth() - subSize);
                intBottom2 = (int) (intTop2 + item.getDragView().getHeight() - subSize);
            }

            // Only the other view is signed: keep this view's full bounds - 仅另一视图已签名：保留当前视图完整区域
            if (item.isSigned() && !bean.isSigned()) {
                intTop1 = (int) (top1 + 0.5f);
                intRight1 = intLeft1 + bean.getWidth();
                intBottom1 = intTop1 + bean.getHeight();

                // The other view keeps the right edge reduced above, while its top moves down by
                // half the margin; at top 100, height 200 and a 30px margin it spans 115 to 285.
                intTop2 = (int) (top2 + subSize / 2 + 0.5f);
                intBottom2 = (int) (intTop2 + item.getDragView().getHeight() - subSize);
            }

            // Only this view is signed: shrink its bounds - 仅当前视图已签名：缩小其区域
            if (!item.isSigned() && bean.isSigned()) {
                // Mirror case: this view moves down by half the margin and shrinks, while the
                // other keeps its full rounded bounds.
                intTop1 = (int) (top1 + subSize / 2 + 0.5f);
                intRight1 = (int) (intLeft1 + bean.getWidth() - subSize);
                intBottom1 = (int) (intTop1 + bean.getHeight() - subSize);

                intTop2 = (int) (top2 + 0.5f);
                intRight2 = (intLeft2 + item.getDragView().getWidth());
                intBottom2 = intTop2 + item.getDragView().getHeight();
            }

            Rect rectLeft = new Rect(intLeft1, intTop1, intRight1, intBottom1);
            Rect rectRight = new Rect(intLeft2, intTop2, intRight2, intBottom2);

            // The tag test skips comparing a bean with itself; Rect.intersect returns true only
            // for a non-empty shared area.
            if (!item.getTag().equals(bean.getTag()) && rectLeft.intersect(rectRight)) {
                //记录发生重叠得DragBean
                item.setOverlapped(true);
                bean.setOverlapped(true);
                if (config.getOverlapListener() != null) {
                    config.getOverlapListener().onOverlap(bean, item);
                }
                break;
            }
        }
    }
    // Set up touch listener on parent container - 在父容器上设置触摸监听器
    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener() {
        if (isParentMissing()) {
            return;
        }
        config.getParentView().setOnTouchListener((v, event) -> handleTouchUp(v, event));
    }

    private boolean isParentMissing() {
        if (config.getParentView() == null) {
            Log.e("syriRio >>> ", "parent view is null!");
        }
        return config.getParentView() == null;
    }

    // Remove all drag views from parent - 从父容器中移除所有拖动视图
    public void removeAllDragViews() {
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        for (int i = config.getParentView().getChildCount() - 1; i >= 0; i--) {
            if (config.getParentView().getChildAt(i) instanceof DragView) {
                config.getParentView().removeView(config.getParentView().getChildAt(i));
            }
        }
    }

    /**
     * Drops the last bean whose view is this exact instance, removes the page entry once its list
     * is empty, and always detaches the view from the parent.
     */
    private void removeDragView(DragView view) {
        List<DragBean> dragBeans = getDragBeans();
        for (int i = dragBeans.size() - 1; i >= 0; i--) {
            if (view == dragBeans.get(i).getDragView()) {
                dragBeans.remove(i);
                break;
            }
        }
        if (dragBeans.isEmpty()) {
            dragBeanMap.remove(pageIndex);
        }
        config.getParentView().removeView(view);
    }

    // Set up listeners on child drag views - 在子拖动视图上设置监听器
    private void bindChildListeners() {
        // Only enabled beans get listeners; each lambda captures its bean so the callbacks know
        // which bean the view belongs to.
        int size = getDragBeans().size();
        for (int i = 0; i < size; i++) {
            DragBean bean = getDragBeans().get(i);
            if (bean.isEnabled()) {
                bean.getDragView().setChildClickListener((v, x, y) -> onChildClick(bean, v, x, y));
                bean.getDragView().setChildMovedListener((v, x, y) -> onChildMoved(bean, v, x, y));
                bean.getDragView().setDeletedListener(v -> onDragDeleted(v));
            }
        }
    }

    // Check if drag view count is under maximum - 检查拖动视图数量是否低于最大值
    private boolean isUnderLimit(int count) {
        // 9 is the first rejected count: callers pass size + 1 when adding and the current size
        // when rebuilding.
        if (count >= 9) {
            Log.e("syriRio >>> ", "dragViews size out maximum in current PDF page!");
            return false;
        }
        return true;
    }

    // Check if current page exists in drag bean map - 检查拖动bean映射中是否存在当前页面
    private boolean containsCurrentPage() {
        if (!dragBeanMap.snapshot().containsKey(pageIndex)) {
            Log.d("syriRio >>> ", "dragViews don't contains currentPDFPage!");
            return false;
        }
        return true;
    }

    // Check if current page has valid drag beans - 检查当前页面是否有有效的拖动bean
    private boolean hasCurrentPage() {
        // True only when the page key exists and its list is non-null.
        if (!containsCurrentPage()) {
            return false;
        }
        if (dragBeanMap.get(pageIndex) == null) {
            Log.d("syriRio >>> ", "drawBeans is null!");
            return false;
        }
        return true;
    }
}
