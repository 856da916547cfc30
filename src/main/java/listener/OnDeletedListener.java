package listener;

import com.raltedor.pdf.drawer.view.DragView;

/**
 * The delete icon of a drag view was tapped.
 */
public interface OnDeletedListener {

    boolean onDeleted(DragView view);
}
