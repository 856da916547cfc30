package com.calnotec.basics.ui.activity;

import android.os.Bundle;

/**
 * Base of the old fragment-hosting screens: BaseAppCompatActivity with an optional
 * enter/exit animation chosen by the subclass.
 */
public abstract class BaseComFragmentActivity extends BaseAppCompatActivity {

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        LEFT
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.LEFT) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Whether getOverridePendingTransitionMode's animation is used when the screen opens.
     */
    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();
}
