package com.calnotec.loupan.hn.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' name for the letter index bar; it is common.views.WaveSideBar.
 */
public class WaveSideBar extends com.calnotec.loupan.hn.common.views.WaveSideBar {

    public WaveSideBar(Context context) {
        super(context);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
