/*
 * Callback whose onSelected receives a list of LocalMedia items.
 */
package app.ocr.callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface MediaSelectCallback {
    void onSelected(List<LocalMedia> list);
}
