/*
 * Adds to the pull-to-refresh layout an optional header and footer drawn over the content, plus a
 * push-up gesture that loads more. dispatchTouchEvent lets SwipeRefreshLayout handle each touch
 * first. It then measures the finger's vertical travel since ACTION_DOWN, scales it by DRAG_RATE
 * and reports it to the pull or push listener, flipping a trigger flag whenever the travel crosses
 * a threshold. On release the footer either starts a load through setLoadMore(true) and
 * onLoadMore, or is hidden again. Refresh itself is started by SwipeRefreshLayout and forwarded to
 * the pull listener. Callers end each phase with setRefreshing(false) or setLoadMore(false), which
 * hide the view and reset the flags.
 */
package com.calnotec.basics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、上拉加载更多的布局。下拉由SwipeRefreshLayout处理，另有头部、底部布局：
 * 下拉时显示头部，刷新结束(setRefreshing(false))时隐藏；内容到底后上拉显示底部，
 * 松开时够远则开始加载(onLoadMore)，setLoadMore(false)时隐藏。
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * SwipeRefreshLayout moves its spinner by half the finger's distance.
     */
    private static final float DRAG_RATE = .5f;

    private View mHeaderView;
    private View mFooterView;
    private int mHeaderBackgroundColor;
    private boolean mHasHeaderBackground;
    private OnPullRefreshListener mOnPullRefreshListener;
    private OnPushLoadMoreListener mOnPushLoadMoreListener;
    /**
     * Pull threshold in pixels; it is also the push threshold when no footer is set.
     */
    private final int mTriggerDistance;
    /**
     * Y of the most recent ACTION_DOWN; every ACTION_MOVE measures its travel from here.
     */
    private float mDownY;
    /**
     * Whether the last reported pull passed the threshold; onPullEnable fires only when this value
     * changes.
     */
    private boolean mPullEnable;
    private boolean mPushEnable;
    /**
     * Set once a push-up has been reported during the current touch; only then does the release
     * decide whether to load more.
     */
    private boolean mPushing;
    /**
     * True while a load runs; it blocks new push gestures until setLoadMore(false).
     */
    private boolean mLoadMore;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SwipeRefreshLayout's own trigger distance (64dp of spinner travel)
        mTriggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        // Bridges the base refresh callback to mOnPullRefreshListener. setOnRefreshListener is not
        // overridden, so calling it later replaces this bridge and onRefresh no longer reaches the
        // pull listener.
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOnPullRefreshListener != null) {
                    mOnPullRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mOnPullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mOnPushLoadMoreListener = listener;
    }

    /**
     * The color is remembered as well as applied, so a header set afterwards also gets it.
     */
    public void setHeaderViewBackgroundColor(int color) {
        mHeaderBackgroundColor = color;
        mHasHeaderBackground = true;
        if (mHeaderView != null) {
            mHeaderView.setBackgroundColor(color);
        }
    }

    /**
     * Replaces any earlier header, and null just removes it. The new header starts hidden and is
     * added last among the children, so it draws above the content.
     */
    public void setHeaderView(View child) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = child;
        if (child == null) {
            return;
        }
        if (mHasHeaderBackground) {
            child.setBackgroundColor(mHeaderBackgroundColor);
        }
        child.setVisibility(View.GONE);
        addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View child) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = child;
        if (child == null) {
            return;
        }
        child.setVisibility(View.GONE);
        addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 开始(true)或结束(false)加载更多
     */
    public void setLoadMore(boolean loadMore) {
        // Starting a load shows the footer. Ending one hides it and clears both push flags, so the
        // next gesture starts from scratch and onPushEnable(true) can fire again.
        mLoadMore = loadMore;
        setVisible(mFooterView, loadMore);
        if (!loadMore) {
            mPushing = false;
            mPushEnable = false;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        setVisible(mHeaderView, refreshing);
        if (!refreshing) {
            // Cleared without calling onPullEnable(false); the next pull reports its crossing
            // anew.
            mPullEnable = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The base class runs first so the spinner and the children still get the touch;
        // everything after only tracks state and never changes the return value.
        boolean handled = super.dispatchTouchEvent(ev);
        if (!isEnabled()) {
            return handled;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A pull counts only while not refreshing, with the content scrolled to its top
                // and a pull listener set.
                if (dy > 0 && !isRefreshing() && !canChildScrollUp() && mOnPullRefreshListener != null) {
                    // Example: a finger 300 px below its down point gives 150, below a 192 px
                    // threshold; at 400 px it gives 200, so onPullEnable(true) fires once.
                    int distance = (int) (dy * DRAG_RATE);
                    setVisible(mHeaderView, true);
                    mOnPullRefreshListener.onPullDistance(distance);
                    boolean enable = distance > mTriggerDistance;
                    if (enable != mPullEnable) {
                        mPullEnable = enable;
                        mOnPullRefreshListener.onPullEnable(enable);
                    }
                } else if (dy < 0 && !mLoadMore && !canChildScrollDown() && mOnPushLoadMoreListener != null) {
                    int distance = (int) (-dy * DRAG_RATE);
                    mPushing = true;
                    setVisible(mFooterView, true);
                    mOnPushLoadMoreListener.onPushDistance(distance);
                    // The footer's height is the threshold. Example: a 150 px footer and a finger
                    // 320 px up gives 160 > 150, which enables the load.
                    boolean enable = distance > (mFooterView != null ? mFooterView.getHeight() : mTriggerDistance);
                    if (enable != mPushEnable) {
                        mPushEnable = enable;
                        mOnPushLoadMoreListener.onPushEnable(enable);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The header stays only if a refresh has actually started.
                if (!isRefreshing()) {
                    setVisible(mHeaderView, false);
                    mPullEnable = false;
                }
                if (mPushing) {
                    mPushing = false;
                    // Only a real ACTION_UP past the threshold loads. A cancel or a short push
                    // goes through setLoadMore(false), which hides the footer and resets the
                    // flags.
                    if (mPushEnable && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        setLoadMore(true);
                        mOnPushLoadMoreListener.onLoadMore();
                    } else {
                        setLoadMore(false);
                    }
                }
                break;
        }
        return handled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure runs first. The header and footer are then measured with the same
        // specs, so onLayout can read their measured heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 头部贴在顶部，底部贴在底部，盖在内容之上
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mHeaderView != null) {
            // The header spans the top edge down to its own measured height.
            mHeaderView.layout(0, 0, width, mHeaderView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            // The footer is bottom-aligned. Example: a 1000 px tall layout and a 150 px footer put
            // it from 850 to 1000.
            mFooterView.layout(0, height - mFooterView.getMeasuredHeight(), width, height);
        }
    }

    /**
     * The list inside: the first child after SwipeRefreshLayout's own spinner (child 0) that is
     * neither header nor footer.
     */
    private boolean canChildScrollDown() {
        // Starts at index 1 to skip child 0. With no other child this returns false, so no push
        // can start.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child.canScrollVertically(1);
            }
        }
        return false;
    }

    /**
     * A null view is ignored. Hiding uses GONE, so a hidden header or footer takes no touches.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 下拉刷新回调
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        /**
         * Called on every move of a pull with half the finger travel, in pixels.
         */
        void onPullDistance(int distance);

        /**
         * Called only when the pull crosses the threshold, in either direction.
         */
        void onPullEnable(boolean enable);
    }

    /**
     * 上拉加载更多回调
     */
    public interface OnPushLoadMoreListener {
        /**
         * Called after setLoadMore(true) has shown the footer; the listener ends the load with
         * setLoadMore(false).
         */
        void onLoadMore();

        /**
         * Called on every move of a push with half the upward finger travel, in pixels.
         */
        void onPushDistance(int distance);

        /**
         * Called only when the push crosses the footer-height threshold, in either direction.
         */
        void onPushEnable(boolean enable);
    }
}
