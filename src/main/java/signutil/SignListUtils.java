package signutil;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.drag.DragBean;

/**
 * Lists of the signed items.
 */
public class SignListUtils {

    /**
     * The images of all items, page by page, for the confirm dialog.
     */
    public static List<Bitmap> toList(Map<Integer, List<DragBean>> map) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (List<DragBean> items : map.values()) {
            for (DragBean item : items) {
                if (item.getSignBitmap() != null) {
                    bitmaps.add(item.getSignBitmap());
                }
            }
        }
        return bitmaps;
    }
}
