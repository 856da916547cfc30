package popup;

import android.content.Context;

/**
 * The action popup under the name the signed-contract screen uses; it is ActionPopupWindow.
 */
public class ActionPopup extends ActionPopupWindow {

    public ActionPopup(Context context, int width, int height) {
        super(context, width, height);
    }
}
