/*
 * Binds the questions layout's views into the activity's fields and routes clicks on the back icon
 * and the empty layout to the activity's onClick. bind finds each required view by id, casts it
 * where the field is typed and assigns it. unbind nulls the five fields and leaves the listeners
 * on the views.
 */
package com.calnotec.loupan.hn.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

public class QuestionsActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.personal.QuestionsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener keeps a rapid double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // layout_empty is a plain View field, so it gets no cast. Tapping it retries the load in
        // the activity.
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
        target.layout_empty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the views be released once the activity is unbound.
        target.ivBack = null;
        target.tvTitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.layout_empty = null;
    }
}
