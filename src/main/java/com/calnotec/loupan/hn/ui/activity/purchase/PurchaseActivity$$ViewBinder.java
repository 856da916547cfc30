/*
 * Attaches the activity's views and click handling once its layout exists. Each of the three
 * annotated fields is looked up by id in the source and cast to its declared type. The back button
 * and the empty-state view each get a listener that forwards to target.onClick, where the view id
 * decides the action. unbind clears the fields again.
 */
package com.calnotec.loupan.hn.ui.activity.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

public class PurchaseActivity$$ViewBinder<T extends PurchaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the source, using the quoted
        // description in the message, so each of these ids must exist in the inflated layout.
        target.tv_property_title_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_title_name, "field 'tv_property_title_name'"), R.id.tv_property_title_name, "field 'tv_property_title_name'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        ((View) finder.findRequiredView(source, R.id.iv_property_title_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_empty, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to their views.
        target.tv_property_title_name = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
