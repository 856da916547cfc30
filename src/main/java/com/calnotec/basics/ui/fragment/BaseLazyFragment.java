package com.calnotec.basics.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the old fragments. onCreateView inflates getContentViewLayoutID, the butterknife fields
 * are bound and initViewsAndEvents runs. Lazy loading: onFirstUserVisible runs once, the first
 * time the fragment is both created and visible to the user (getUserVisibleHint, as a ViewPager
 * sets it); afterwards onUserVisible / onUserInvisible follow the visible hint and resume/pause.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;

    private boolean isPrepared;
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isFirstResume = true;

    /**
     * State view (loading, empty, network error) shown in place of getLoadingTargetView.
     */
    private View stateView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViewsAndEvents();
        isPrepared = true;
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stateView = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                if (isPrepared) {
                    firstVisible();
                }
            } else {
                onUserVisible();
            }
        } else if (isFirstInvisible) {
            isFirstInvisible = false;
        } else {
            onUserInvisible();
        }
    }

    private void firstVisible() {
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
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(mContext));
            if (!TextUtils.isEmpty(msg)) {
                TextView textView = new TextView(mContext);
                textView.setText(msg);
                layout.addView(textView);
            }
            showStateView(layout);
        } else {
            restoreTargetView();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle) {
            showStateView(createMessageView(msg, onClickListener));
        } else {
            restoreTargetView();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            showStateView(createMessageView("网络异常，点击重试", onClickListener));
        } else {
            restoreTargetView();
        }
    }

    private TextView createMessageView(String msg, View.OnClickListener onClickListener) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText(msg);
        textView.setOnClickListener(onClickListener);
        return textView;
    }

    /**
     * Puts the state view where the target view sits in its parent, with the same layout params.
     */
    private void showStateView(View view) {
        View target = getLoadingTargetView();
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        restoreTargetView();
        ViewGroup parent = (ViewGroup) target.getParent();
        parent.addView(view, parent.indexOfChild(target), target.getLayoutParams());
        target.setVisibility(View.GONE);
        stateView = view;
    }

    private void restoreTargetView() {
        if (stateView == null) {
            return;
        }
        if (stateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        stateView = null;
        getLoadingTargetView().setVisibility(View.VISIBLE);
    }
}
