package listener;

import app.drag.DragBean;

/**
 * A drag view was released after a move, with its new position in its parent.
 */
public interface OnChildMovedListener {

    void onChildMoved(DragBean bean, float x, float y);
}
