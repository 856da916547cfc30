/*
 * Connects the activity's layout views to its fields and sends clicks on three of them to its
 * onClick. bind looks up each view by id from source, casts it to the field's declared type and
 * assigns it to the target. It also gives the back icon, the right title text and the submit text
 * a debouncing click listener. unbind clears the same eleven fields. bind must run before any
 * field is used, and each field name here must match a field declared on the activity.
 */
package com.calnotec.loupan.hn.ui.activity.entitled;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class EntitledSpecialActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.entitled.EntitledSpecialActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn, so it can be cast and, for clickable views,
        // given a listener before the next lookup replaces it.
        View view;
        // findRequiredView fails with the quoted description when the id is absent. A layout
        // missing any of these ids therefore stops binding at that point instead of leaving a null
        // field.
        view = (View) finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = (TextView) finder.castView(view, R.id.head, "field 'head'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
        // fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward to the same target.onClick, which branches on the
                // view id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack'");
        target.rlTitleBack = (RelativeLayout) finder.castView(view, R.id.rl_title_back, "field 'rlTitleBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitleRight = (RelativeLayout) finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
        target.rlTitles = (RelativeLayout) finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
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
        target.tvSubmit = null;
    }
}
