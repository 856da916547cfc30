package widget;

import android.content.Context;

import popup.ActionPopupWindow;

/**
 * The action popup under the name the contract list uses for its filter; it is ActionPopupWindow.
 */
public class FilterPopup extends ActionPopupWindow {

    public FilterPopup(Context context, int width, int height) {
        super(context, width, height);
    }
}
