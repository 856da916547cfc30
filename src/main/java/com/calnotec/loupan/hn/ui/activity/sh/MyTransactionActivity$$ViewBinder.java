/*
 * Attaches MyTransactionActivity's title, two back icons, tab strip, pager, fragment container and
 * second-house layout to views in the source. Clicks on the first back icon are routed to the
 * activity's Onclick method. unbind nulls the seven view fields.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.SlidingTabLayout;

public class MyTransactionActivity$$ViewBinder<T extends MyTransactionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_property_title_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_title_name, "field 'tv_property_title_name'"), R.id.tv_property_title_name, "field 'tv_property_title_name'");
    View view;
    // The description names both the field and the Onclick method, so a missing view reports both
    // users of the id.
    view = (View) finder.findRequiredView(source, R.id.iv_property_title_back, "field 'iv_property_title_back' and method 'Onclick'");
    target.iv_property_title_back = (ImageView) finder.castView(view, R.id.iv_property_title_back, "field 'iv_property_title_back'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so a rapid double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // The white back icon gets no click handler here; the activity hides it in initView.
    target.iv_property_title_back_white = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_property_title_back_white, "field 'iv_property_title_back_white'"), R.id.iv_property_title_back_white, "field 'iv_property_title_back_white'");
    target.mTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'"), R.id.mTabLayout, "field 'mTabLayout'");
    target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.fragment_contain = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_contain, "field 'fragment_contain'"), R.id.fragment_contain, "field 'fragment_contain'");
    target.ll_second_house = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_second_house, "field 'll_second_house'"), R.id.ll_second_house, "field 'll_second_house'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.tv_property_title_name = null;
    target.iv_property_title_back = null;
    target.iv_property_title_back_white = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.fragment_contain = null;
    target.ll_second_house = null;
  }
}
