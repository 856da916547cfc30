/*
 * Base for the home filter popups: it stores an optional ConfirmListener that subclasses call
 * after a submit, and supplies clearTypes, which walks an item tree depth-first and sets each
 * item's flag to false.
 */
package com.calnotec.loupan.hn.home.popup;

import android.content.Context;

import listener.ConfirmListener;

import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public abstract class BaseTabPopup extends BasePopupWindow {
    public ConfirmListener confirmListener;

    public BaseTabPopup(Context context) {
        super(context);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    // Recursively clears the selection state of the items and their sub-items.
    public void clearTypes(List<ConditionTabTwoItem> list) {
        for (ConditionTabTwoItem item : list) {
            item.setType(false);
            // Recursion stops at items whose showArray is null; the list passed in must itself be
            // non-null, since only child lists are checked.
            if (item.getShowArray() != null) {
                clearTypes(item.getShowArray());
            }
        }
    }
}
