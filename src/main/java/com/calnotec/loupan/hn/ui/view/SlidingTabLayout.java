package com.calnotec.loupan.hn.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calnotec.loupan.hn.common.views.CustomTabLayout;

/**
 * 滑动指示器的TabLayout: the tab layout with the picture indicator (CustomTabLayout) under the
 * name the older transaction screen uses.
 */
public class SlidingTabLayout extends CustomTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
