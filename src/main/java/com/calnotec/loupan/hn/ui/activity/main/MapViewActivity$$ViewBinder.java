/*
 * Wires MapViewActivity's views. bind looks up seven ids and stores each in the matching field of
 * the target; only iv_back and ll_address also get a debouncing click listener, which forwards to
 * target.Onclick, whose switch tells them apart by id. The other five views are only assigned.
 * unbind nulls the same seven fields, so both methods must change together when a view is added or
 * removed.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class MapViewActivity$$ViewBinder<T extends MapViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with the quoted description in its message if the id is absent from
        // the layout, so a layout missing any of these views fails during binding instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Onclick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.mMapView = finder.castView(finder.findRequiredView(source, R.id.mapview, "field 'mMapView'"), R.id.mapview, "field 'mMapView'");
        target.address_big_name = finder.castView(finder.findRequiredView(source, R.id.address_big_name, "field 'address_big_name'"), R.id.address_big_name, "field 'address_big_name'");
        target.address_small_name = finder.castView(finder.findRequiredView(source, R.id.address_small_name, "field 'address_small_name'"), R.id.address_small_name, "field 'address_small_name'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'Onclick'");
        target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.ll_title_search = finder.castView(finder.findRequiredView(source, R.id.ll_title_search, "field 'll_title_search'"), R.id.ll_title_search, "field 'll_title_search'");
    }

    /**
     * Only the activity's references are dropped; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.mMapView = null;
        target.address_big_name = null;
        target.address_small_name = null;
        target.ll_address = null;
        target.ll_title_search = null;
    }
}
