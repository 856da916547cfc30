/*
 * Callback whose onShow receives a CommonDialogFragment instance.
 */
package app.ocr.callback;

import com.calnotec.loupan.hn.common.views.CommonDialogFragment;

public interface DialogCallback {
    void onShow(CommonDialogFragment commonDialogFragment);
}
