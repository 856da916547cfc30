/*
 * Connects OpenNoticeFragment's recyclerView, swipeRefreshLayout and layout_empty fields to views
 * looked up by id in the source. It also routes clicks on the empty-state view to the fragment's
 * OnClick method. unbind clears the same three fields so the fragment no longer holds the views.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

public class OpenNoticeFragment$$ViewBinder<T extends OpenNoticeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");

        target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");

        // The description string names the field and the method, so a layout without this id
        // yields an error that points at both.
        View view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'OnClick'");
        target.layout_empty = view;
        // The debouncing listener keeps quick repeated taps on the empty view from starting
        // several reloads at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.recyclerView = null;

        target.swipeRefreshLayout = null;

        target.layout_empty = null;
    }
}
