/*
 * Binds the payment-list screen's title-bar views, header text and RecyclerView into the
 * activity's fields. It also makes rl_title_back call the activity's onClick. bind resolves each
 * id against source and casts it to the field's type. unbind sets all ten fields back to null.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class PurchasePayListActivity$$ViewBinder<T extends PurchasePayListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id here is required, so a layout without any of them makes bind fail with the
        // quoted field description.
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // rl_title_back is both stored as a field and given the click handler, so the whole back
        // area responds to taps, not only the icon or text inside it.
        view = finder.findRequiredView(source, R.id.rl_title_back, "field 'rlTitleBack' and method 'onClick'");
        target.rlTitleBack = finder.castView(view, R.id.rl_title_back, "field 'rlTitleBack'");
        // Debouncing ignores quick repeated taps, so finish is requested only once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view = finder.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight'");
        target.rlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'rlTitleRight'");
        view = finder.findRequiredView(source, R.id.rl_titles, "field 'rlTitles'");
        target.rlTitles = finder.castView(view, R.id.rl_titles, "field 'rlTitles'");
        // recyclerView is bound last; the activity sets its layout manager and adapter only after
        // bind has run.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the views themselves and the listener on
        // rl_title_back stay as they are.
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
    }
}
