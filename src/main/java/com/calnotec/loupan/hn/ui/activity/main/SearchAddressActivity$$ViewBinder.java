/*
 * Wires the search-results screen's views and click handlers into a SearchAddressActivity through
 * ButterKnife. bind looks up each required view in source, casts the typed ones and stores them in
 * the target's package-visible fields. Six clickable views forward to the target's single onClick,
 * each wrapped in a DebouncingOnClickListener. unbind sets the stored fields back to null but
 * leaves the listeners on the views. bind has to run before any activity code reads these fields.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;

/**
 * The bound T lets a subclass of the activity reuse this binder, since every field and onClick it
 * touches is inherited.
 */
public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws instead of returning null when an id is absent from source, and the
     * string argument names the field or method in that error, so a layout lacking any of these
     * ids fails binding at once.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.supplierListProductTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supplier_list_product_tv, "field 'supplierListProductTv'"), R.id.supplier_list_product_tv, "field 'supplierListProductTv'");
        target.ivArrow1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow1, "field 'ivArrow1'"), R.id.iv_arrow1, "field 'ivArrow1'");
        target.supplierListSortTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supplier_list_sort_tv, "field 'supplierListSortTv'"), R.id.supplier_list_sort_tv, "field 'supplierListSortTv'");
        target.ivArrow2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow2, "field 'ivArrow2'"), R.id.iv_arrow2, "field 'ivArrow2'");
        target.supplierListActivityTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.supplier_list_activity_tv, "field 'supplierListActivityTv'"), R.id.supplier_list_activity_tv, "field 'supplierListActivityTv'");
        target.ivArrow3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow3, "field 'ivArrow3'"), R.id.iv_arrow3, "field 'ivArrow3'");
        // No cast is needed because the field is a plain View; the activity later anchors the
        // filter popup to it.
        target.libraryView = (View) finder.findRequiredView(source, R.id.library_view, "field 'libraryView'");
        // tv_search is both a bound field and a click source, so the looked-up view is kept in a
        // local, cast for the field, and reused for the listener.
        View view = (View) finder
                .findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = (TextView) finder.castView(view, R.id.tv_search, "field 'tv_search'");
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layout_empty is stored as a plain View and also used directly to attach its click
        // handler.
        target.layout_empty = (View) finder
                .findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
        target.layout_empty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.supplier_list_product, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.supplier_list_sort, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.supplier_list_activity, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are cleared here; the four views bound just for clicks have no field, so nothing
     * else needs releasing.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.supplierListProductTv = null;
        target.ivArrow1 = null;
        target.supplierListSortTv = null;
        target.ivArrow2 = null;
        target.supplierListActivityTv = null;
        target.ivArrow3 = null;
        target.libraryView = null;
        target.tv_search=null;
        target.layout_empty=null;
    }
}
