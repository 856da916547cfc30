/*
 * Wires the four bottom-bar image views of MainActivity. bind looks up each one by id, stores it
 * in the matching field of the target and attaches a debouncing click listener that passes the
 * tapped view to target.onClick, so all four share one switch keyed by view id. unbind clears the
 * same four fields, so it has to mirror bind whenever a view is added or removed.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description in its message when the id is absent
        // from the layout, so a layout without one of these ids fails during binding instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
        target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
        target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_information, "field 'ivInformation' and method 'onClick'");
        target.ivInformation = finder.castView(view, R.id.iv_information, "field 'ivInformation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_my, "field 'ivMy' and method 'onClick'");
        target.ivMy = finder.castView(view, R.id.iv_my, "field 'ivMy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the activity's field references are dropped; the listeners set in bind stay attached to
     * the views.
     */
    @Override public void unbind(T target) {
        target.ivHome = null;
        target.ivAttention = null;
        target.ivInformation = null;
        target.ivMy = null;
    }
}
