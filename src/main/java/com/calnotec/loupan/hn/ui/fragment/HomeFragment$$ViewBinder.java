/*
 * Connects HomeFragment's view fields and click handling to the inflated home layout. bind looks
 * up each id in source with findRequiredView, which fails if the view is missing, and castView
 * converts it to the field's declared type. The quoted strings name the field or method so that
 * failure says which binding broke. Every click listener it installs forwards to the single
 * target.onClick, which tells the views apart by id. unbind clears the same fields so the fragment
 * stops holding views once its layout is gone.
 */
package com.calnotec.loupan.hn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calnotec.basics.view.MyScrollView;
import com.calnotec.basics.view.SuperSwipeRefreshLayout;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.RecyclerViewHeader;

/**
 * Binder for HomeFragment and its subclasses, so field access goes through the type parameter T
 * rather than a cast.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Views are bound in order into one reused local; each click listener captures the final
	 * target, not the local view.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// barView is declared as a plain View, so it is assigned without castView.
		view = finder.findRequiredView(source, R.id.barView, "field 'barView'");
		target.barView = view;
		view = finder.findRequiredView(source, R.id.home_recyclerView, "field 'home_recyclerView'");
		target.home_recyclerView = finder.castView(view, R.id.home_recyclerView, "field 'home_recyclerView'");
		view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.scrollable, "field 'scrollable'");
		target.scrollable = finder.castView(view, R.id.scrollable, "field 'scrollable'");
		view = finder.findRequiredView(source, R.id.im_recommend_one, "field 'im_recommend_one'");
		target.im_recommend_one = finder.castView(view, R.id.im_recommend_one, "field 'im_recommend_one'");
		view = finder.findRequiredView(source, R.id.im_recommend_two, "field 'im_recommend_two'");
		target.im_recommend_two = finder.castView(view, R.id.im_recommend_two, "field 'im_recommend_two'");
		view = finder.findRequiredView(source, R.id.im_recommend_three, "field 'im_recommend_three'");
		target.im_recommend_three = finder.castView(view, R.id.im_recommend_three, "field 'im_recommend_three'");
		// The description mentions both the field and onClick because this one view is also given
		// a click listener below.
		view = finder.findRequiredView(source, R.id.rl_recommend_one, "field 'rl_recommend_one' and method 'onClick'");
		target.rl_recommend_one = finder.castView(view, R.id.rl_recommend_one, "field 'rl_recommend_one'");
		// Debounced listener: rapid repeated taps are collapsed before reaching target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_recommend_two, "field 'rl_recommend_two' and method 'onClick'");
		target.rl_recommend_two = finder.castView(view, R.id.rl_recommend_two, "field 'rl_recommend_two'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_recommend_three, "field 'rl_recommend_three' and method 'onClick'");
		target.rl_recommend_three = finder.castView(view, R.id.rl_recommend_three, "field 'rl_recommend_three'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_recommend_one, "field 'tv_recommend_one'");
		target.tv_recommend_one = finder.castView(view, R.id.tv_recommend_one, "field 'tv_recommend_one'");
		view = finder.findRequiredView(source, R.id.tv_recommend_two, "field 'tv_recommend_two'");
		target.tv_recommend_two = finder.castView(view, R.id.tv_recommend_two, "field 'tv_recommend_two'");
		view = finder.findRequiredView(source, R.id.tv_recommend_three, "field 'tv_recommend_three'");
		target.tv_recommend_three = finder.castView(view, R.id.tv_recommend_three, "field 'tv_recommend_three'");
		view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
		target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
		view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
		target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
		view = finder.findRequiredView(source, R.id.im_recommend, "field 'im_recommend'");
		target.im_recommend = finder.castView(view, R.id.im_recommend, "field 'im_recommend'");
		view = finder.findRequiredView(source, R.id.tv_more_house, "field 'tv_more_house' and method 'onClick'");
		target.tv_more_house = finder.castView(view, R.id.tv_more_house, "field 'tv_more_house'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		// layout_empty is a plain View that is clickable, so tapping the empty state reaches
		// onClick.
		view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
		target.layout_empty = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_city_not_open, "field 'layout_city_not_open'");
		target.layout_city_not_open = view;
		view = finder.findRequiredView(source, R.id.view_recommend, "field 'view_recommend'");
		target.view_recommend = view;
		view = finder.findRequiredView(source, R.id.house_flipper, "field 'houseFlipper'");
		target.houseFlipper = finder.castView(view, R.id.house_flipper, "field 'houseFlipper'");
		view = finder.findRequiredView(source, R.id.home_gfzc, "field 'homeGfzc'");
		target.homeGfzc = finder.castView(view, R.id.home_gfzc, "field 'homeGfzc'");
		view = finder.findRequiredView(source, R.id.header, "field 'header'");
		target.header = finder.castView(view, R.id.header, "field 'header'");
		view = finder.findRequiredView(source, R.id.home_gfzc_title, "field 'home_gfzc_title'");
		target.home_gfzc_title = finder.castView(view, R.id.home_gfzc_title, "field 'home_gfzc_title'");
		// tv_search, rl_change_city and btn_home_scan have no fields; they are only looked up to
		// attach onClick.
		view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_change_city, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_home_scan, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Nulls exactly the fields bind set; listeners stay attached to the views and still reference
	 * target.
	 */
	@Override
	public void unbind(T target) {
		target.barView = null;
		target.home_recyclerView = null;
		target.swipeRefreshLayout = null;
		target.scrollable = null;
		target.im_recommend_one = null;
		target.im_recommend_two = null;
		target.im_recommend_three = null;
		target.rl_recommend_one = null;
		target.rl_recommend_two = null;
		target.rl_recommend_three = null;
		target.tv_recommend_one = null;
		target.tv_recommend_two = null;
		target.tv_recommend_three = null;
		target.tvAdress = null;
		target.convenientBanner = null;
		target.im_recommend = null;
		target.tv_more_house = null;
		target.recyclerView = null;
		target.layout_empty = null;
		target.layout_city_not_open = null;
		target.view_recommend = null;
		target.houseFlipper = null;
		target.homeGfzc = null;
		target.header = null;
		target.home_gfzc_title = null;
	}
}
