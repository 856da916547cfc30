/*
 * Ties the views of RecognitionActivity's layout to its fields and click handler. bind looks up
 * each view by id in the source, casts it into the matching field, and sends clicks on the
 * title-right icon, the empty layout and the back icon to target.onClick through a debouncing
 * listener. unbind clears the five fields again. Each lookup is required, so a layout missing one
 * of these ids makes bind fail.
 */
package com.calnotec.loupan.hn.ui.activity.recognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

public class RecognitionActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.recognition.RecognitionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and the method, so a failed lookup points at every
        // use of this id.
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
        target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
        // layout_empty is a plain View field, so it is stored without a cast.
        target.layout_empty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon has no field and is looked up only to attach the click listener.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay on the views.
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.layout_empty = null;
    }
}
