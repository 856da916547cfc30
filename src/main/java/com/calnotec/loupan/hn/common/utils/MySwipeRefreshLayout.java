/*
 * Subclasses SwipeRefreshLayout with only the two constructors used from code and from XML, so it
 * behaves exactly like the base layout.
 */
package com.calnotec.loupan.hn.common.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh root of the building and article tabs.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
