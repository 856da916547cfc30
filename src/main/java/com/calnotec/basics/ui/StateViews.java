package com.calnotec.basics.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state view (loading, empty, network error) that a base screen shows in the place of its
 * loading target view: same parent, position and layout params. One per screen.
 */
public class StateViews {

    private View stateView;

    /** A spinner, with the message under it when there is one. */
    public static View loadingView(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            TextView textView = new TextView(context);
            textView.setText(msg);
            layout.addView(textView);
        }
        return layout;
    }

    public static TextView messageView(Context context, String msg, View.OnClickListener onClickListener) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(msg);
        textView.setOnClickListener(onClickListener);
        return textView;
    }

    /**
     * Puts the state view where the target view sits in its parent, with the same layout params.
     */
    public void show(View target, View view) {
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        restore(target);
        ViewGroup parent = (ViewGroup) target.getParent();
        parent.addView(view, parent.indexOfChild(target), target.getLayoutParams());
        target.setVisibility(View.GONE);
        stateView = view;
    }

    public void restore(View target) {
        if (stateView == null) {
            return;
        }
        if (stateView.getParent() instanceof ViewGroup) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        stateView = null;
        target.setVisibility(View.VISIBLE);
    }
}
