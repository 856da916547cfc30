/*
 * A ScrollView that reports each change of its vertical scroll offset to one listener.
 */
package com.calnotec.basics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Only one listener is kept, and a new call replaces it.
     */
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so the scroll state is updated before the listener hears of it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new vertical offset t is passed on. The horizontal offset and the old
            // values are dropped.
            onScrollListener.onScroll(t);
        }
    }

    /**
     * scrollY: 当前纵向滚动的距离
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
