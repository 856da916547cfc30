/*
 * Binds the views of the subscription list screen to the activity's fields and wires its two tap
 * targets. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. The back arrow and the empty layout also get a click listener
 * that passes the tapped view to the activity's Onclick, which switches on the view's id. unbind
 * clears every field that bind set, so the activity no longer holds the views.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class MySubscritpActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.main.MySubscritpActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the field when the id is not in the
        // layout, and castView fails the same way when the view is not of the field's type. A
        // layout change that drops or retypes one of these ids therefore stops binding at that
        // line.
        target.head = finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'head'"), R.id.head, "field 'head'");
        View view1 = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Onclick'");
        target.ivBack = finder.castView(view1, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a quick double tap does not finish the screen twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });

        target.tvBack = finder.castView((View)finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.rlTitleBack = finder.castView((View)finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'"), R.id.rl_title_back, "field 'rlTitleBack'");
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTitleRight = finder.castView((View)finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.ivTitleRight = finder.castView((View)finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'"), R.id.iv_title_right, "field 'ivTitleRight'");
        target.rlTitleRight = finder.castView((View)finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'"), R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitles = finder.castView((View)finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'"), R.id.rl_titles, "field 'rlTitles'");


        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");

        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // The empty layout is kept as a plain View, so no cast is needed. Its taps reach Onclick,
        // where its id selects a reload of page one.
        View view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'Onclick'");
        target.layout_empty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the views.
        target.head = null;
        target.ivBack = null;
        target.tvBack = null;
        target.rlTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.rlTitles = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.layout_empty = null;

    }
}
