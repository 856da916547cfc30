/*
 * Fills InformationServiceActivity's view fields from its layout and sends taps on the empty-state
 * layout and the back button to the activity's Onclick. bind looks each view up by id as required,
 * casts it into its field and attaches the listeners. unbind clears the four fields again.
 */
package com.calnotec.loupan.hn.ui.activity.certification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class InformationServiceActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.certification.InformationServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field \'recyclerView\'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'");
        // One lookup serves two purposes: the view is stored in layout_empty and also gets the
        // retry click listener.
        view = finder.findRequiredView(source, R.id.layout_empty, "field \'layout_empty\' and method \'Onclick\'");
        target.layout_empty = view;
        // The library's debouncing listener wraps the call, and the activity's switch on view id
        // then tells the two sources apart.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.Onclick(view);
                    }
                }
        );
        // The back button only gets a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.iv_back, "method \'Onclick\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.Onclick(view);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; the click listeners stay attached to the views.
        target.tvTitle = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.layout_empty = null;
    }
}
