package app.drag;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.raltedor.pdf.drawer.view.DragView;

/**
 * One signature or seal placed on a PDF page: what it shows (bitmap and its base64 data, or a
 * text), where it sits in its page view (x/y and the view's translation), its nominal size
 * (width/height) and the size it is shown at (display width/height), and the flags of its drag view.
 * The tag names the item everywhere: it is the item's id, its key in the page cache and the tag of
 * its drag view.
 */
public class DragBean {

    private String tag;
    private String viewId;
    private String name;
    private String text;
    /**
     * 1 hand-written signature, 2 seal.
     */
    private int type;
    private String data;
    private Bitmap signBitmap;
    private float x;
    private float y;
    private float translationX;
    private float translationY;
    private int width;
    private int height;
    private int displayWidth;
    private int displayHeight;
    private int backgroundResource;
    private int deleteIconResource;
    private boolean enabled = true;
    private boolean movable = true;
    private boolean childClickEnabled = true;
    private boolean deleteVisible = true;
    private boolean editable;
    /**
     * Set once the item's view was added to its page, from then on the view keeps its translation.
     */
    private boolean added;
    private boolean overlapped;
    private ViewGroup parentView;
    private DragView dragView;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return tag;
    }

    public void setId(String id) {
        this.tag = id;
    }

    public String getKey() {
        return tag;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Bitmap getSignBitmap() {
        return signBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.signBitmap = bitmap;
    }

    /**
     * Signed once it carries a signature or seal image.
     */
    public boolean isSigned() {
        return signBitmap != null;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public int getDeleteIconResource() {
        return deleteIconResource;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMovable() {
        return movable;
    }

    public boolean isChildClickEnabled() {
        return childClickEnabled;
    }

    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isPositioned() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setOverlapped(boolean overlapped) {
        this.overlapped = overlapped;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public DragView getDragView() {
        return dragView;
    }

    public void setDragView(DragView dragView) {
        this.dragView = dragView;
    }
}
