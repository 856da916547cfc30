/*
 * Lazy-loading Fragment base. Four flags decide which callback a visibility change fires.
 * isPrepared marks a view that is built and bound. isFirstVisible lets onFirstUserVisible run only
 * once. isFirstInvisible swallows the first hidden hint. isFirstResume skips the first onResume.
 * setUserVisibleHint and onViewCreated can come in either order: whichever finds both "prepared"
 * and "visible" true fires onFirstUserVisible. Later, resume/pause and hint changes call
 * onUserVisible / onUserInvisible.
 */
package com.calnotec.basics.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.calnotec.basics.ui.StateViews;

/**
 * Base of the old fragments. onCreateView inflates getContentViewLayoutID, the butterknife fields
 * are bound and initViewsAndEvents runs. Lazy loading: onFirstUserVisible runs once, the first
 * time the fragment is both created and visible to the user (getUserVisibleHint, as a ViewPager
 * sets it); afterwards onUserVisible / onUserInvisible follow the visible hint and resume/pause.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Set in onAttach and used as the context for the state views.
     */
    protected Context mContext;

    /**
     * True from the end of onViewCreated until onDestroyView.
     */
    private boolean isPrepared;
    private boolean isFirstVisible = true;
    /**
     * Lets the first "not visible" hint pass silently, since a pager can send it before the
     * fragment was ever shown.
     */
    private boolean isFirstInvisible = true;
    /**
     * Lets the first onResume pass, because first visibility is already handled in onViewCreated.
     */
    private boolean isFirstResume = true;

    /**
     * State view (loading, empty, network error) shown in place of getLoadingTargetView.
     */
    private StateViews stateViews = new StateViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            // attachToRoot is false, since the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViewsAndEvents();
        // Set only after binding and initViewsAndEvents, so onFirstUserVisible never sees unbound
        // views.
        isPrepared = true;
        // Covers the case where the hint became true before the view existed. setUserVisibleHint
        // skipped it then, because isPrepared was still false.
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new StateViews drops the reference to a state view that belonged to the destroyed view
        // tree.
        stateViews = new StateViews();
        ButterKnife.unbind(this);
        isPrepared = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows view creation, where onFirstUserVisible has already fired if
        // the fragment is visible.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment whose hint is visible gets onUserInvisible on pause.
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A true hint before the view is ready does nothing here. onViewCreated then fires
            // onFirstUserVisible.
            if (isFirstVisible) {
                if (isPrepared) {
                    firstVisible();
                }
            } else if (isPrepared) {
                // Later true hints call onUserVisible only once the view exists.
                onUserVisible();
            }
        } else if (isFirstInvisible) {
            isFirstInvisible = false;
        } else {
            // Unlike the true branch, this call does not check isPrepared.
            onUserInvisible();
        }
    }

    private void firstVisible() {
        // The guard makes onFirstUserVisible fire once, even though both onViewCreated and
        // setUserVisibleHint can reach this method.
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * The view that loading, empty and network-error states replace; null when the fragment has
     * none.
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    /**
     * 第一次对用户可见时调用(懒加载)
     */
    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    public void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void finish(Activity activity) {
        activity.finish();
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            stateViews.show(getLoadingTargetView(), StateViews.loadingView(mContext, msg));
        } else {
            stateViews.restore(getLoadingTargetView());
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            stateViews.show(getLoadingTargetView(), StateViews.messageView(mContext, msg, onClickListener));
        } else {
            stateViews.restore(getLoadingTargetView());
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            stateViews.show(getLoadingTargetView(), StateViews.messageView(mContext, "网络异常，点击重试", onClickListener));
        } else {
            stateViews.restore(getLoadingTargetView());
        }
    }
}
