package listener;

import app.drag.DragBean;

/**
 * A tap on a drag view, with the view's position in its parent.
 */
public interface OnChildClickListener {

    void onChildClick(DragBean bean, float x, float y);
}
