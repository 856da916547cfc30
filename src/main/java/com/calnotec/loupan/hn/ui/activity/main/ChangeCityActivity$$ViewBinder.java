/*
 * Connects ChangeCityActivity's fields to views looked up in the given source by resource id, and
 * sends clicks on four of those views to the activity's single onClick handler. bind finds each
 * view through the finder, casts it to the field's type and assigns it. For the clickable views it
 * also attaches a DebouncingOnClickListener that forwards the clicked view. unbind nulls every
 * field that bind assigned, so the activity's view fields are only usable between the two calls.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.WaveSideBar;

public class ChangeCityActivity$$ViewBinder<T extends ChangeCityActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names both the field and the handler that rely on this id, and it
		// is what the finder reports if the view is missing or has the wrong type.
		view = (View) finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
		target.iv_cancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
		// The debouncing listener suppresses rapid repeat clicks. Each of the four listeners
		// passes the clicked view on, so onClick can tell them apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
		view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
		target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.recyclerViewo = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViewo, "field 'recyclerViewo'"), R.id.recyclerViewo, "field 'recyclerViewo'");
		target.main_side_bar = (WaveSideBar) finder.castView((View) finder.findRequiredView(source, R.id.main_side_bar, "field 'main_side_bar'"), R.id.main_side_bar, "field 'main_side_bar'");
		target.tv_default_location = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_default_location, "field 'tv_default_location'"), R.id.tv_default_location, "field 'tv_default_location'");
		view = (View) finder.findRequiredView(source, R.id.tv_location_fail, "field 'tv_location_fail' and method 'onClick'");
		target.tv_location_fail = (TextView) finder.castView(view, R.id.tv_location_fail, "field 'tv_location_fail'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// rl_layout and layout_empty are declared as plain View, so they are assigned without a
		// cast.
		target.rl_layout = (View) finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
		view = (View) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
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
		// Dropping the references lets the views be released once the activity no longer needs
		// them.
		target.iv_cancel = null;
		target.tv_title = null;
		target.iv_back = null;
		target.recyclerView = null;
		target.recyclerViewo = null;
		target.main_side_bar = null;
		target.tv_default_location = null;
		target.tv_location_fail = null;
		target.rl_layout = null;
		target.layout_empty = null;
	}
}
