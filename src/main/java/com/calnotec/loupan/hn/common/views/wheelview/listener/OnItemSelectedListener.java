package com.calnotec.loupan.hn.common.views.wheelview.listener;

/**
 * Told the index the wheel settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
